/*
 * Shows each scenic spot as a row with a Glide-loaded image and a title, reusing row views through
 * a holder kept in the view's tag.
 */
package com.example.hl95.vip.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.vip.model.ScenicSpotModel;
import com.example.hl95.vip.view.ScenicSpotActivity;

import java.util.List;

/**
 * 会员卡可用景区列表的适配器：图片和名称
 */
public class ScenicSpotAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; getCount reads its size each time, so it must not be null.
     */
    private List<ScenicSpotModel.ItemsBean> mDataItemList;
    private ScenicSpotActivity scenicSpotActivity;

    public ScenicSpotAdapter(List<ScenicSpotModel.ItemsBean> mDataItemList, ScenicSpotActivity scenicSpotActivity) {
        this.mDataItemList = mDataItemList;
        this.scenicSpotActivity = scenicSpotActivity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout once and caches its two child views in a holder set as the
        // tag; a recycled row gets them back from the tag without findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(scenicSpotActivity).inflate(R.layout.vip_scenic_spot_item, null);
            holder.mImVipScenicSpot = (ImageView) convertView.findViewById(R.id.mImVipScenicSpot);
            holder.mTvVipScenicSpotTitle = (TextView) convertView.findViewById(R.id.mTvVipScenicSpotTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title_image_url = mDataItemList.get(position).getTitle_image_url();
        String title = mDataItemList.get(position).getTitle();
        // The placeholder shows until the image arrives, and loading into a recycled row's
        // ImageView replaces its earlier request, so the row does not keep a stale picture.
        Glide.with(scenicSpotActivity).load(title_image_url).placeholder(R.mipmap.icon_occupied).into(holder.mImVipScenicSpot);
        holder.mTvVipScenicSpotTitle.setText(title);
        return convertView;
    }

    class ViewHolder {
        private ImageView mImVipScenicSpot;
        private TextView mTvVipScenicSpotTitle;
    }
}
