/*
 * Shows the SeAcFgFirstToolss list in a grid, one text cell per entry, using each entry's
 * get_keyWord value. Cells are recycled through a ViewHolder.
 */
package com.example.hl95.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.json.SeAcFgFirstToolss;

import java.util.List;

/**
 * 搜索页热门标签的适配器
 */
public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private List<SeAcFgFirstToolss> mDataItemList;

    public GridAdapter(Context mContext, List<SeAcFgFirstToolss> mDataItemList) {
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
        // The id is the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated and its TextView looked up once, then kept in the tag. A recycled
        // convertView reuses that holder and skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_hot_tag, null);
            holder.mTvHotTag = (TextView) convertView.findViewById(R.id.mTvHotTag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled cell never keeps the previous keyword.
        holder.mTvHotTag.setText(mDataItemList.get(position).get_keyWord());
        return convertView;
    }

    class ViewHolder {
        private TextView mTvHotTag;
    }
}
