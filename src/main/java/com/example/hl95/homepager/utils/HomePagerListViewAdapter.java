/*
 * Binds a list of Items3Bean home-page entries to ListView rows inflated from
 * homepager_listview_item. It uses a view holder: a new row has its child views looked up once and
 * stored in its tag, and a recycled row reuses that holder. Each bind loads the image with Glide,
 * sets content, category name and title, and shows the distance line only when a distance is
 * present.
 */
package com.example.hl95.homepager.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.homepager.model.HomePagerModelBean;

import java.util.List;

public class HomePagerListViewAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference. Changes the caller makes appear after
     * notifyDataSetChanged, and a null list makes getCount throw.
     */
    private List<HomePagerModelBean.Items3Bean> mItemList;
    private Context context;

    public HomePagerListViewAdapter(List<HomePagerModelBean.Items3Bean> items, Context context) {

        this.mItemList = items;

        this.context = context;
    }

    @Override

    public int getCount() {

        return mItemList.size();
    }

    @Override

    public Object getItem(int position) {

        return mItemList.get(position);

    }

    @Override

    public long getItemId(int position) {

        // The id is the row position, so ids are not stable when items are added or removed.
        return position;

    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout_* attributes on the item's root view
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homepager_listview_item, null);
            holder = new ViewHolder();
            holder.homepager_listview_item_imageview = (ImageView) convertView.findViewById(R.id.homepager_listview_item_imageview);
            holder.homepager_listview_item_textView = (TextView) convertView.findViewById(R.id.homepager_listview_item_textView);
            holder.mTvdistanceHomePager = (TextView) convertView.findViewById(R.id.mTvdistanceHomePager);
            holder.mTvHomePagerListViewTitle = (TextView) convertView.findViewById(R.id.mTvHomePagerListViewTitle);
            holder.mTvName = (TextView) convertView.findViewById(R.id.mTvName);
            holder.mTvOldPrice = (TextView) convertView.findViewById(R.id.mTvOldPrice);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.mTvPrice);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder stored by setTag when it was first created.
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder shows until the image loads.
        Glide.with(context).load(mItemList.get(position).get_image_url()).placeholder(R.mipmap.icon_occupied).into(holder.homepager_listview_item_imageview);
        // replaceAll takes a regex, and "/n" matches the literal slash-n pair. For example
        // "Open/nDaily" shows as "Open" and "Daily" on two lines. Null content throws here.
        holder.homepager_listview_item_textView.setText(mItemList.get(position).get_content().replaceAll("/n", "\n"));
        holder.mTvName.setText(mItemList.get(position).get_category_type_zh());
        holder.mTvHomePagerListViewTitle.setText(mItemList.get(position).get_name());
        // Visibility is set on every bind, because a recycled row would otherwise keep the
        // previous item's state. A null or empty distance hides the line, and "3km" shows as
        // "距您:3km".
        if (mItemList.get(position).get_distance() != null) {
            if (!mItemList.get(position).get_distance().equals("")) {
                holder.mTvdistanceHomePager.setVisibility(View.VISIBLE);
                holder.mTvdistanceHomePager.setText("距您:" + mItemList.get(position).get_distance());
            } else {
                holder.mTvdistanceHomePager.setVisibility(View.GONE);
            }
        } else {
            holder.mTvdistanceHomePager.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so each bind avoids findViewById calls.
     */
    class ViewHolder {
        private ImageView homepager_listview_item_imageview;
        private TextView homepager_listview_item_textView,
                mTvdistanceHomePager, mTvHomePagerListViewTitle, mTvName, mTvOldPrice, mTvPrice;
    }
}
