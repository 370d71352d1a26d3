/*
 * Supplies GridView cells from the dataparse list owned by the SusunanTipi activity. The adapter
 * reads that list directly rather than keeping a copy, so calling notifyDataSetChanged after the
 * list grows is enough to refresh the grid. getView inflates daujsonmina only when no recycled
 * cell is given, and caches the cell's views in a ViewHolderItem tag. It then fills four TextViews
 * and loads the image with Picasso.
 */
package com.almevik.racakes.tvindonesia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class BotroPoLayoutMina extends BaseAdapter {
    private Context mContext;
    SusunanTipi main;
    BotroPoLayoutMina( SusunanTipi m) {
       main = m;
    }

    @Override
    public int getCount() {
        return main.dataparse.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row object, so callers that need the data read
        // dataparse or the cell's TextViews.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolderItem holder;
        if (convertView == null) {
            holder = new ViewHolderItem();
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.daujsonmina, null);

                holder.judul = (TextView) convertView.findViewById(R.id.name2);
                holder.info = (TextView) convertView.findViewById(R.id.name);
                holder.link_tv = (TextView) convertView.findViewById(R.id.code);
            holder.image_url = (TextView) convertView.findViewById(R.id.imgs);
            holder.ImageList = (ImageView) convertView.findViewById(R.id.imageView);



            convertView.setTag(holder);

        } else {

            holder = (ViewHolderItem) convertView.getTag();
        }
        // All four fields go into TextViews, including the link and the image URL, because the
        // list screen's click handler reads them back from these views by id.
        holder.judul.setText(main.dataparse.get(position).judul);
        holder.info.setText(main.dataparse.get(position).info);
        holder.link_tv.setText(main.dataparse.get(position).link_tv);
        holder.image_url.setText(main.dataparse.get(position).image_url);
        // The launcher icon is set as the background on every bind, so a recycled cell shows it
        // behind the image Picasso loads next.
        holder.ImageList.setBackgroundResource(R.mipmap.ic_launcher);
        Picasso.with(this.main).load(main.dataparse.get(position).image_url).into(holder.ImageList);
            return convertView;

    }
    static class ViewHolderItem {
        TextView judul, info, link_tv, image_url;
        ImageView  ImageList;
    }





}
