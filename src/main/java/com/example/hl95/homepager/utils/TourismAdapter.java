/*
 * Feeds TourismModel items to a list widget, inflating tourism_list_item rows and recycling them
 * through a ViewHolder stored in each row's tag. The list is held by reference, so edits to it
 * appear only after the caller notifies the adapter.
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
import com.example.hl95.homepager.model.TourismModel;

import java.util.List;

/**
 * 城市旅游产品列表的适配器：图片、标题、总价
 */
public class TourismAdapter extends BaseAdapter {
    private Context mContext;
    private List<TourismModel.ItemsBean> mDataItemList;

    public TourismAdapter(Context mContext, List<TourismModel.ItemsBean> mDataItemList) {
        this.mContext = mContext;
        this.mDataItemList = mDataItemList;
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
        // The row position doubles as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row: inflate and cache the three views in the tag;
        // otherwise reuse the cached holder, which works because every row comes from the same
        // layout.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tourism_list_item, null);
            holder.mImTourismTitle = (ImageView) convertView.findViewById(R.id.mImTourismTitle);
            holder.mTvTourismTitle = (TextView) convertView.findViewById(R.id.mTvTourismTitle);
            holder.mTvTourismPrice = (TextView) convertView.findViewById(R.id.mTvTourismPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = mDataItemList.get(position).get_imageUrl();
        String title = mDataItemList.get(position).get_title();
        String totalPrice = mDataItemList.get(position).get_totalPrice();

        // Every bind starts a fresh load into the row's ImageView, replacing any pending load
        // there, so a recycled row does not keep the previous item's image.
        Glide.with(mContext).load(imageUrl).placeholder(R.mipmap.icon_occupied3)
                .transform(new GlideRoundTransform(mContext, 5))
                .into(holder.mImTourismTitle);
        holder.mTvTourismTitle.setText(title);
        // The price string is shown as is after the yen sign, e.g. "128" displays ¥128 and a null
        // price displays ¥null.
        holder.mTvTourismPrice.setText("¥" + totalPrice);
        return convertView;
    }

    class ViewHolder {
        private ImageView mImTourismTitle;
        private TextView mTvTourismTitle;
        private TextView mTvTourismPrice;
    }
}
