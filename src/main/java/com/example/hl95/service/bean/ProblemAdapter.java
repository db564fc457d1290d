/*
 * Binds ServiceModel items to rows inflated from problem_list_item in the given ProblemActivity,
 * recycling rows through a ViewHolder kept in each view's tag. The list is held by reference, so
 * the count and rows follow it directly.
 */
package com.example.hl95.service.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.service.model.ServiceModel;
import com.example.hl95.service.view.ProblemActivity;

import java.util.List;

/**
 * 常见问题列表的适配器：每行一个问题标题
 */
public class ProblemAdapter extends BaseAdapter {
    private List<ServiceModel.ItemsBean> mDataItemList;
    private ProblemActivity problemActivity;

    public ProblemAdapter(List<ServiceModel.ItemsBean> mDataItemList, ProblemActivity problemActivity) {
        this.mDataItemList = mDataItemList;
        this.problemActivity = problemActivity;
    }

    @Override
    public int getCount() {
        return mDataItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id, so ids are not stable when items shift.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // No recycled row: inflate and cache the title view in the tag; otherwise reuse the holder
        // from an earlier inflation, which works because every row uses the same layout.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(problemActivity).inflate(R.layout.problem_list_item, null);
            holder.mTvProblemTitle = (TextView) view.findViewById(R.id.mTvProblemTitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the title is read from each item.
        holder.mTvProblemTitle.setText(mDataItemList.get(i).getTitle());
        return view;
    }

    class ViewHolder {
        private TextView mTvProblemTitle;
    }
}
