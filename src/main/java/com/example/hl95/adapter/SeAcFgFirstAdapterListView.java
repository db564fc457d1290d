/*
 * Lists search-history strings, one text row each. The adapter holds the caller's own list rather
 * than a copy, so edits to that list appear after the usual notifyDataSetChanged.
 */
package com.example.hl95.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.example.hl95.R;

/**
 * 搜索页历史记录的适配器
 */
public class SeAcFgFirstAdapterListView extends BaseAdapter {
    private Context mContext;
    private List<String> mHistoryList;

    public SeAcFgFirstAdapterListView(Context mContext, List<String> mHistoryList) {
        this.mContext = mContext;
        this.mHistoryList = mHistoryList;
    }

    @Override
    public int getCount() {
        // An empty history gives zero rows.
        return mHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first bind inflates the row and keeps its TextView in a ViewHolder tag; later binds
        // reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_history_item, null);
            holder.mTvHistory = (TextView) convertView.findViewById(R.id.mTvHistory);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The history string is shown exactly as stored.
        holder.mTvHistory.setText(mHistoryList.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView mTvHistory;
    }
}
