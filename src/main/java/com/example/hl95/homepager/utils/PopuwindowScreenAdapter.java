/*
 * Adapter for a pop-up filter list. It pairs each label in mList with an optional count at the
 * same index in mNumList. Rows use a view holder stored in the view tag. The row whose index
 * equals defItem gets the highlighted colors and background, and the others get the plain style.
 * Calling setDefSelect moves the highlight and redraws the list.
 */
package com.example.hl95.homepager.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hl95.R;

import java.util.List;

public class PopuwindowScreenAdapter extends BaseAdapter {

    private List<String> mList;
    /**
     * This list may be shorter than mList, and missing entries show no count.
     */
    private List<String> mNumList;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until setDefSelect is called.
     */
    private int defItem;

    public PopuwindowScreenAdapter(List<String> mList, List<String> mNumList, Context mContext) {
        this.mList = mList;
        this.mNumList = mNumList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The row count follows the labels, not the counts.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.popu_window_screen_item, null);
            holder.mTvBodyScreenPopu = (TextView) view.findViewById(R.id.mTvBodyScreenPopu);
            holder.mLinBodyScreenPopu = (LinearLayout) view.findViewById(R.id.mLinBodyScreenPopu);
            holder.mTvNum = (TextView) view.findViewById(R.id.mTvNum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTvBodyScreenPopu.setText(mList.get(i));
        // Index 2 with counts ["5","","12"] shows "(12)". An empty string, or an index past the
        // end of the list, clears the count.
        if (mNumList.size() > i) {
            if (!mNumList.get(i).equals("")) {
                holder.mTvNum.setText("(" + mNumList.get(i) + ")");
            } else {
                holder.mTvNum.setText("");
            }
        } else {
            holder.mTvNum.setText("");
        }
        /**
         * 设置默认的样式，和选中样式
         */
        if (defItem == i) {
            // Both branches set colors and background, because a recycled row would otherwise keep
            // a stale highlight.
            holder.mTvBodyScreenPopu.setTextColor(Color.rgb(0, 166, 176));
            holder.mTvNum.setTextColor(Color.rgb(0, 166, 176));
            holder.mLinBodyScreenPopu.setBackgroundResource(R.mipmap.mask_bar_list);
        } else {
            holder.mTvNum.setTextColor(Color.rgb(178, 178, 178));
            holder.mTvBodyScreenPopu.setTextColor(Color.rgb(178, 178, 178));
            holder.mLinBodyScreenPopu.setBackgroundResource(R.mipmap.bg_bar_list);
        }
        return view;
    }

    class ViewHolder {
        private TextView mTvBodyScreenPopu, mTvNum;
        private LinearLayout mLinBodyScreenPopu;
    }

    /**
     * 记录ListView中选中的项
     */
    public void setDefSelect(int position) {
        // A position outside the list, such as -1, leaves every row unhighlighted.
        this.defItem = position;
        // This call forces getView to run again, so the new highlight is drawn.
        notifyDataSetChanged();
    }
}
