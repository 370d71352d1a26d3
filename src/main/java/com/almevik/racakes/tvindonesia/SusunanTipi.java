/*
 * Main grid screen. onCreate attaches a banner ad, binds BotroPoLayoutMina to the GridView, starts
 * a PenyambungPoLayoutMina download of the URL in string_data and shows a progress dialog. That
 * helper reports back through get_data, which parses a JSON array into dataparse, the list the
 * adapter reads. get_data then refreshes the grid and closes the dialog. Tapping a cell reads its
 * four TextViews and sends their text as extras to Banyak_TVMina, and the options menu offers
 * share, rate and privacy actions.
 */
package com.almevik.racakes.tvindonesia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SusunanTipi extends AppCompatActivity implements PenyambungPoLayoutMina.download_complete {

    /**
     * Shared with the adapter, which reads it on each getCount and getView call; in this code only
     * get_data appends to it.
     */
    public ArrayList<YoLayoutJsonRahmat> dataparse = new ArrayList<>();
    public GridView list;
    public BotroPoLayoutMina adapter;
    ProgressDialog dialog;
    private TextView txlink, txname, txberita, imguri;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tusa_aktifitasmina);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.Banner), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        list = (GridView) findViewById(R.id.list);

        // The adapter is set before any data arrives, so that notifyDataSetChanged in get_data
        // reaches the grid.
        adapter = new BotroPoLayoutMina(this);

        list.setAdapter(adapter);
        // The helper gets this activity as its download_complete listener, which is how get_data
        // receives the downloaded text.
        PenyambungPoLayoutMina download_data = new PenyambungPoLayoutMina(this);
        download_data.download_data_from_link(getString(R.string.string_data));

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading, please wait");
        dialog.show();
        // The dialog cannot be cancelled, so it stays up until get_data has parsed the data.
        dialog.setCancelable(false);

        // Data is taken from the tapped cell's views by id rather than from dataparse, so the
        // extras match whatever the adapter last wrote into that cell.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                txlink = (TextView) convertView.findViewById(R.id.code);
                txname = (TextView) convertView.findViewById(R.id.name2);
                txberita = (TextView) convertView.findViewById(R.id.name);
                imguri = (TextView) convertView.findViewById(R.id.imgs);

                String JudulIntent = txname.getText().toString();
                String BeritaIntent = txberita.getText().toString();
                String TvLink = txlink.getText().toString();
                String ImageIntent = imguri.getText().toString();
                Intent objIntent = new Intent(SusunanTipi.this, Banyak_TVMina.class);
                objIntent.putExtra("judul1", JudulIntent);
                objIntent.putExtra("berita1", BeritaIntent);
                objIntent.putExtra("tvLink", TvLink);
                objIntent.putExtra("img1", ImageIntent);
                startActivity(objIntent);

            }
        });


    }

    @Override
    public void get_data(String data) {
        try {
            // Expects a top-level array of objects such as
            // [{"judul":..,"info":..,"link_tv":..,"image_url":..}]. A payload that is not an array
            // throws here, and no rows are added.
            JSONArray data_array = new JSONArray(data);
            for (int i = 0; i < data_array.length(); i++) {
                // Each element is turned back into a string and then reparsed into its own
                // JSONObject.
                JSONObject obj = new JSONObject(data_array.get(i).toString());
                YoLayoutJsonRahmat add = new YoLayoutJsonRahmat();
                // getString throws if a key is missing. Rows parsed before that point stay in
                // dataparse and are shown.
                add.judul = obj.getString("judul");
                add.info = obj.getString("info");
                add.link_tv = obj.getString("link_tv");
                add.image_url = obj.getString("image_url");

                dataparse.add(add);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the grid refreshes and the dialog closes even when
        // parsing failed part way or failed entirely.
        adapter.notifyDataSetChanged();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three checks are independent, and the superclass handler is called afterwards
        // whichever item matched.
        if(item.getItemId() == R.id.shared){
            shareApp();
        }

        if(item.getItemId() == R.id.rated){
            rateApps();
        }

        if(item.getItemId() == R.id.privacy){
            privacyApp();
        }

        return super.onOptionsItemSelected(item);
    }
    private void shareApp(){
        // ACTION_SEND with plain text carries the store page URL built from this package name, and
        // the chooser lets the user pick the target app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share App Via"));
    }

    private void rateApps(){
        // The Ok button tries to open the store listing; Not Now only closes the dialog.
        AlertDialog.Builder alertboxRate = new AlertDialog.Builder(SusunanTipi.this);
        alertboxRate.setTitle("Give Star & Comment");

        alertboxRate.setMessage("Please give your star rating and comment for this apps....!");

        alertboxRate.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int which)
            {
                Intent rate = new Intent(Intent.ACTION_VIEW);
                // Uses the market scheme; without an app that handles it nothing opens.
                rate.setData(Uri.parse("market://details?id="+getPackageName()));
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        alertboxRate.setNegativeButton("Not Now", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int which)
            {

            }
        });

        Dialog mDialog  = alertboxRate.create();
        mDialog.show();
    }

    private void privacyApp(){
        AlertDialog.Builder alertboxPrivacy = new AlertDialog.Builder(SusunanTipi.this);
        alertboxPrivacy.setTitle("Privacy Policy");
        // Html.fromHtml turns the bold tags and line breaks into styled text for the dialog
        // message.
        alertboxPrivacy.setMessage(Html.fromHtml("<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/><b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/><b>3.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and ads by facebook.<br/><br/><b>4.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>"));

        alertboxPrivacy.setNeutralButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int which)
            {

            }
        });
        Dialog mDialog = alertboxPrivacy.create();
        mDialog.show();
    }

}
