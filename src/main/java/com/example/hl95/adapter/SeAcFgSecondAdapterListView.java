/*
 * Binds each search-result ItemsBean to a row with an image and a title. Glide loads the image
 * from the bean's URL, and rows are recycled through a ViewHolder that keeps both views.
 */
package com.example.hl95.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.json.SeAcFgSecondTools;

import java.util.List;

/**
 * 搜索结果列表的适配器：图片和名称
 */
public class SeAcFgSecondAdapterListView extends BaseAdapter {
    private Context mContext;
    /**
     * This is the caller's list, not a copy, so changes to it show after notifyDataSetChanged.
     */
    private List<SeAcFgSecondTools.ItemsBean> mDataItemList;

    public SeAcFgSecondAdapterListView(Context mContext, List<SeAcFgSecondTools.ItemsBean> mDataItemList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and both views are looked up once. A recycled row reads them back
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_result_item, null);
            holder.mImSearchResult = (ImageView) convertView.findViewById(R.id.mImSearchResult);
            holder.mTvSearchResult = (TextView) convertView.findViewById(R.id.mTvSearchResult);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title_image_url = mDataItemList.get(position).get_title_image_url();
        String title = mDataItemList.get(position).get_title();
        // The image is loaded again on each bind, so a recycled row gets the right picture. The
        // placeholder is shown until the load finishes, and stays if the URL is null or fails.
        Glide.with(mContext).load(title_image_url).placeholder(R.mipmap.icon_occupied).into(holder.mImSearchResult);
        holder.mTvSearchResult.setText(title);
        return convertView;
    }

    class ViewHolder {
        private ImageView mImSearchResult;
        private TextView mTvSearchResult;
    }
}
