package com.almevik.racakes.tvindonesia;

/**
 * Holds the four string fields of one JSON array entry. SusunanTipi.get_data fills them and
 * BotroPoLayoutMina reads them.
 */
public class YoLayoutJsonRahmat {

    String judul;
    String info;
    String link_tv;
    String image_url;

}
