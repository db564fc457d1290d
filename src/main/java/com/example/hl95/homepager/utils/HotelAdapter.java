/*
 * Adapter for the hotel list. Each row is inflated from hotel_list_item, and its image and name
 * views are cached in a holder kept in the row's tag. On each bind the item's title image is
 * loaded through Glide with a placeholder, and the hotel title is set. Position doubles as the
 * item id.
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
import com.example.hl95.homepager.model.HotelModel;

import java.util.List;

/**
 * 类的介绍 酒店列表的适配器
 */

public class HotelAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the caller's edits appear after notifyDataSetChanged.
     */
    private List<HotelModel.ItemsBean> mDataItemList;
    private Context mContext;

    public HotelAdapter(List<HotelModel.ItemsBean> mDataItemList, Context mContext) {
        this.mDataItemList = mDataItemList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mDataItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root layout_* attributes in hotel_list_item are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hotel_list_item, null);
            holder.mImTitle = (ImageView) convertView.findViewById(R.id.mImTitle);
            holder.mTvHotelName = (TextView) convertView.findViewById(R.id.mTvHotelName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String titleImageUrl = mDataItemList.get(position).get_title_image_url();
        String hotelName = mDataItemList.get(position).get_title();

        // The placeholder shows until the title image arrives.
        Glide.with(mContext).load(titleImageUrl).placeholder(R.mipmap.icon_occupied).into(holder.mImTitle);
        holder.mTvHotelName.setText(hotelName);
        return convertView;
    }

    class ViewHolder {
        private ImageView mImTitle;
        private TextView mTvHotelName;
    }
}
