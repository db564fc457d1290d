/*
 * Feeds a list with one fixed header row followed by one row per ServiceModel item, and reuses
 * inflated rows through a ViewHolder kept in each view's tag. The header shows a title and a
 * "more" link that opens ProblemActivity. The list is held by reference, so the owner changes its
 * contents and then calls notifyDataSetChanged.
 */
package com.example.hl95.service.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.service.model.ServiceModel;
import com.example.hl95.service.view.ProblemActivity;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {

    // 列表项
    private List<ServiceModel.ItemsBean> mDataItemList;
    // 上下文对象
    private Context mContext;

    public ServiceAdapter(List<ServiceModel.ItemsBean> mDataItemList, Context mContext) {
        this.mDataItemList = mDataItemList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The extra row is the header, so an empty list still yields a count of 1 and shows the
        // header alone.
        return mDataItemList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Row 0 is the header; row i shows list index i-1, as in getView.
        return i == 0 ? null : mDataItemList.get(i-1);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, header included.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view; its child views are looked up
        // once and cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.service_list_item, null);
            holder.mTvTitle = (TextView) view.findViewById(R.id.mTvTitle);
            holder.mTvMore = (TextView) view.findViewById(R.id.mTvMore);
            holder.mImMore = (ImageView) view.findViewById(R.id.mImMore);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set every text and visibility because a recycled view may have been bound
        // as the other row type: the header shows the link and hides the arrow, and item rows do
        // the reverse.
        if(i == 0){
            holder.mTvTitle.setText("常见问题");
            holder.mTvMore.setText("更多");
            holder.mImMore.setVisibility(View.GONE);
            holder.mTvMore.setVisibility(View.VISIBLE);

            holder.mTvTitle.setTextColor(Color.rgb(51,51,51));
        }else {

            String title = mDataItemList.get(i-1).getTitle();
            holder.mTvTitle.setText(title);
            holder.mImMore.setVisibility(View.VISIBLE);
            holder.mTvMore.setText("");
            holder.mTvMore.setVisibility(View.GONE);
            holder.mTvTitle.setTextColor(Color.rgb(51,51,51));
        }
        // The listener is attached again on every bind, but it can only be tapped on the header,
        // since item rows hide this text.
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,ProblemActivity.class));
            }
        });

        return view;
    }

    class ViewHolder {
        private TextView mTvMore;
        private TextView mTvTitle;
        private ImageView mImMore;
    }
}
