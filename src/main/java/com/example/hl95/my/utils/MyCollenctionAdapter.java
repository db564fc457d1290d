/*
 * Binds favorite-list items to list rows. Each row shows a title, an original price drawn struck
 * through, a discounted price, and a rounded image loaded with Glide. A row's checkbox state is
 * read from the public map, keyed by list position, and the checkbox is tagged with that position
 * so outside code can write the choice back. showDeleteBtn switches delete mode and refreshes the
 * list. A status tag on each recycled delete panel (1 shown, 0 hidden) makes sure its slide-in or
 * reset runs only once per mode change.
 */
package com.example.hl95.my.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.homepager.utils.GlideRoundTransform;
import com.example.hl95.my.model.MyCollectionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollenctionAdapter extends BaseAdapter {
    private List<MyCollectionModel.ItemsBean> mDataItemList;
    private Context mContext;
    /**
     * Delete-mode flag read on every getView call; after construction it changes only through
     * showDeleteBtn.
     */
    private boolean isShowDeleteBtn;
    /**
     * Checked state per list position; a missing key renders as unchecked. Keys are positions, not
     * items, so an entry stays with its row index if the list changes.
     */
    public Map<Integer, Boolean> map = new HashMap<>();

    public MyCollenctionAdapter(List<MyCollectionModel.ItemsBean> DataItemList, Context context, boolean isShowDeleteBtn) {
        this.mDataItemList = DataItemList;
        this.mContext = context;
        this.isShowDeleteBtn = isShowDeleteBtn;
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
        // The id is just the position, e.g. row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mycollection_list_item, null);
            holder = new ViewHolder();
            holder.mTvTitle = (TextView) convertView.findViewById(R.id.mTvTitle);
            holder.mTvOldPrice = (TextView) convertView.findViewById(R.id.mTvOldPrice);
            holder.mTvPrice = (TextView) convertView.findViewById(R.id.mTvPrice);
            holder.mRelDelete = (RelativeLayout) convertView.findViewById(R.id.mRelDelete);
            holder.mImTitle = (ImageView) convertView.findViewById(R.id.mImTitle);
            holder.mLinTitle = (LinearLayout) convertView.findViewById(R.id.mLinTitle);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.mCheckBoxDelete);
            // Caching the holder in the tag lets a recycled convertView skip the findViewById
            // lookups on later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String category_title = mDataItemList.get(position).getCategory_title();
        String category_image_url = mDataItemList.get(position).getCategory_image_url();
        String ticket_original_price = mDataItemList.get(position).getTicket_original_price();
        String ticket_single_card_off = mDataItemList.get(position).getTicket_single_card_off();
        String uid = mDataItemList.get(position).getUid();


        holder.mTvTitle.setText(category_title);
        holder.mTvOldPrice.setText(ticket_original_price);
        holder.mTvPrice.setText(ticket_single_card_off);

        Glide.with(mContext)
                .load(category_image_url)
                .placeholder(R.mipmap.icon_occupied3)
                .transform(new GlideRoundTransform(mContext, 5))
                .into(holder.mImTitle);
        // Adds the strike-through bit to the existing flags with OR, so applying it again to a
        // recycled view changes nothing.
        holder.mTvOldPrice.setPaintFlags(holder.mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The state must be set on every bind because a recycled checkbox keeps the previous row's
        // state; a position never toggled has no entry and shows unchecked.
        if (map.get(position) == null) {
            holder.mCheckBox.setChecked(false);
        } else {
            holder.mCheckBox.setChecked(map.get(position));
        }
        // Re-tagged on each bind so a listener can use the tag as the map key for the row the view
        // now shows.
        holder.mCheckBox.setTag(position);

        //应该判断，每个ITem对应的状态，而不是一个状态对应所有的
        if (isShowDeleteBtn) {
            holder.mRelDelete.setVisibility(View.VISIBLE);
            // Panel tag is null on a fresh view, 1 after the slide-in and 0 after a reset; a tag
            // of 1 skips the animation so scrolling in delete mode does not replay it.
            if (holder.mRelDelete.getTag() != null) {
                int currentStatus = (int) holder.mRelDelete.getTag();
                if (currentStatus == 1) {
                } else if (currentStatus == 0) {
                    // Slides the panel in from 88 pixels to the left over 100 ms; fill-after keeps
                    // its final position, and the title row shifts 40 pixels left to make room.
                    Animation animation = new TranslateAnimation(-88, 0, 0, 0);
                    animation.setDuration(100);
                    animation.setFillAfter(true); //设置为true，动画转化结束后被应用
                    holder.mRelDelete.startAnimation(animation);
                    holder.mRelDelete.setTag(1);
                    holder.mLinTitle.setTranslationX(-40);
                }
            } else {
                // A fresh view with no tag gets the same slide-in as status 0.
                Animation animation = new TranslateAnimation(-88, 0, 0, 0);
                animation.setDuration(100);
                animation.setFillAfter(true); //设置为true，动画转化结束后被应用
                holder.mRelDelete.startAnimation(animation);
                holder.mRelDelete.setTag(1);
                holder.mLinTitle.setTranslationX(-40);
            }
        } else {
            holder.mRelDelete.setVisibility(View.GONE);
            // Leaving delete mode resets only views tagged 1 or untagged: the animation is
            // cleared, the tag is set to 0 and the title returns to offset 0.
            if (holder.mRelDelete.getTag() != null) {
                int currentStatus = (int) holder.mRelDelete.getTag();
                if (currentStatus == 0) {
                } else if (currentStatus == 1) {
                    holder.mRelDelete.clearAnimation();
                    holder.mRelDelete.setTag(0);
                    holder.mLinTitle.setTranslationX(0);
                }
            } else {
                holder.mRelDelete.clearAnimation();
                holder.mRelDelete.setTag(0);
                holder.mLinTitle.setTranslationX(0);
            }

        }
        return convertView;
    }

    public class ViewHolder {
        public CheckBox mCheckBox;
        public LinearLayout mLinTitle;
        private TextView mTvTitle;
        private TextView mTvPrice;
        private TextView mTvOldPrice;
        public RelativeLayout mRelDelete;
        private ImageView mImTitle;
    }

    /**
     * Acts only when the mode actually changes, so repeated calls with the same value do not
     * refresh the list. Entering delete mode also empties the map, so selection starts with
     * nothing checked.
     */
    public void showDeleteBtn(boolean isShowDeleteBtn) {
        if (isShowDeleteBtn != this.isShowDeleteBtn) {
            this.isShowDeleteBtn = isShowDeleteBtn;
            notifyDataSetChanged();
            if (this.isShowDeleteBtn) {
                map.clear();
            }
        }
    }

}
