/*
 * Binds a list of RecommendedModel items to rows that reuse the homepager_listview_item layout,
 * with a view holder cached in each row's tag. Each bind loads the image through xUtils with
 * options from ImageOptionsUtils, sets content, category name and title, and shows the distance
 * line only for a non-empty distance. Row ids are positions.
 */
package com.example.hl95.homepager.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.been.ImageOptionsUtils;
import com.example.hl95.homepager.model.RecommendedModel;

import java.util.List;

import org.xutils.x;

public class RecommendedAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's changes appear after notifyDataSetChanged. A null list
     * throws in getCount.
     */
    private List<RecommendedModel.ItemsBean> mItemList;

    public RecommendedAdapter(List<RecommendedModel.ItemsBean> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    /**
     * This field is declared after the constructor but is set there, and it is used for inflating
     * rows.
     */
    private Context context;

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

        // The position serves as the id, so ids are not stable across data changes.
        return position;

    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A null parent drops the root's layout_* attributes from the layout.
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
            // A recycled row brings back the holder saved by setTag.
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh ImageOptionsUtils is built for each bound row.
        x.image().bind(holder.homepager_listview_item_imageview, mItemList.get(position).get_image_url(),
                new ImageOptionsUtils().imageOptions());
        // The regex "/n" matches a literal slash-n, so "a/nb" becomes "a", a newline, then "b".
        // Null content throws.
        holder.homepager_listview_item_textView.setText(mItemList.get(position).get_content().replaceAll(
                "/n", "\n"));
        holder.mTvName.setText(mItemList.get(position).get_category_type_zh());
        holder.mTvHomePagerListViewTitle.setText(mItemList.get(position).get_name());
        // Visibility is reset on every bind so recycled rows do not keep the old state. A null or
        // "" distance hides the line, and "1.2km" shows as "距您:1.2km".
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
     * Holds a row's looked-up child views between binds.
     */
    class ViewHolder {
        private ImageView homepager_listview_item_imageview;
        private TextView homepager_listview_item_textView,
                mTvdistanceHomePager, mTvHomePagerListViewTitle, mTvName, mTvOldPrice, mTvPrice;
    }

}
