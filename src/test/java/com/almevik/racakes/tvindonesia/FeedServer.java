package com.almevik.racakes.tvindonesia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Serves a feed at the link R.string.string_data names, and beside it the logos in stubs/. */
class FeedServer {
    private final HttpServer server;

    /** The feed's link, R.string.string_data. */
    static URI link() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.string_data));
    }

    FeedServer(String feed) throws IOException {
        URI link = link();
        // Binds to the host and port of R.string.string_data, so that link must name a local
        // address free to bind.
        server = HttpServer.create(new InetSocketAddress(link.getHost(), link.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any path but the feed's is read from stubs/ under the working directory; "/red.png"
            // gives stubs/red.png.
            byte[] body = path.equals(link.getPath()) ? feed.getBytes(UTF_8) : Files.readAllBytes(Paths.get("stubs", path));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    void stop() {
        // Zero delay: open exchanges are cut off, so a load still running fails.
        server.stop(0);
    }

    /** A feed row for the channel name, its logo in stubs/ served beside the feed. */
    static String row(String name, String logo) {
        URI link = link();
        // Name and logo go into the JSON unescaped; links resolve beside the feed, e.g. a feed at
        // /x/feed gives /x/Merah.m3u8.
        return String.format("{\"judul\":\"%s\",\"info\":\"%s info\",\"link_tv\":\"%s\",\"image_url\":\"%s\"}",
                name, name, link.resolve(name + ".m3u8"), link.resolve(logo));
    }

    /** Runs the main looper and waits, five seconds at most, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the five-second limit; on timeout it returns without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping lets download threads run; idling then runs what they posted to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
