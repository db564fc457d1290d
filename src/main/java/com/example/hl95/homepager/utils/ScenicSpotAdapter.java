/*
 * Binds a list of scenic spot items to list rows, one row per entry in the list given to the
 * constructor. getView inflates a row only when no recycled row is offered. It caches that row's
 * child views in a ViewHolder stored as the row's tag and reuses the holder on later calls. Each
 * call then rebuilds the star row from the item's price level and picks which card icons to show
 * from its category_type and taocan fields. It also starts a Glide image load and fills in title,
 * distance, prices and description.
 */
package com.example.hl95.homepager.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.homepager.model.ScenicSpotModel;

import java.util.List;

public class ScenicSpotAdapter extends BaseAdapter {
    /**
     * Context used to inflate rows, create star ImageViews and scope Glide loads.
     */
    private Context mContext;
    /**
     * The caller's list is kept by reference rather than copied, so getCount and getView see later
     * changes to it. It must not be null, or getCount throws.
     */
    List<ScenicSpotModel.ItemsBean> mDataItemList;
    public ScenicSpotAdapter(Context context, List<ScenicSpotModel.ItemsBean> mDataItemList) {
        this.mContext=context;
        this.mDataItemList=mDataItemList;
    }

    @Override
    public int getCount(){
        return mDataItemList.size();
    }
    @Override
    public Object getItem(int position){
        return mDataItemList.get(position);
    }
    /**
     * The id is just the position, so ids shift when items are inserted or removed and are not
     * stable across data changes.
     */
    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // children are looked up once. Otherwise the holder saved in the tag already points at the
        // recycled row's children.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout parameters declared on the item layout's
            // root are not applied from the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.scenicspot_list_item, null);
            // Storing the holder before the lookups works because the same holder object is filled
            // in just afterwards.
            convertView.setTag(holder);
            holder.mRelCardType= (RelativeLayout) convertView.findViewById(R.id.mRelCardType);
            holder.mImScenicSpotOldTitle = (ImageView) convertView.findViewById(R.id.mImScenicSpotOldTitle);
            holder.mImCardType1 = (ImageView) convertView.findViewById(R.id.mImCardType1);
            holder.mImCardType2 = (ImageView) convertView.findViewById(R.id.mImCardType2);
            holder.mImCardType3 = (ImageView) convertView.findViewById(R.id.mImCardType3);
            holder.mTvScenicSpotLv = (TextView) convertView.findViewById(R.id.mTvScenicSpotLv);
            holder.mLinScenicSpotLv = (LinearLayout) convertView.findViewById(R.id.mLinScenicSpotLv);
            holder.mTvScenicSpotDistance = (TextView) convertView.findViewById(R.id.mTvScenicSpotDistance);
            holder.mTvScenicSpotTitle = (TextView) convertView.findViewById(R.id.mTvScenicSpotTitle);
            holder.mTvScenicSpotOldPrice = (TextView) convertView.findViewById(R.id.mTvScenicSpotOldPrice);
            holder.mTvScenicSpotPrice = (TextView) convertView.findViewById(R.id.mTvScenicSpotPrice);
            holder.mTvScenicSpotBody = (TextView) convertView.findViewById(R.id.mTvScenicSpotBody);
            holder.mTvCardType = (TextView) convertView.findViewById(R.id.mTvCardType);
            holder.mTvCardType1 = (TextView) convertView.findViewById(R.id.mTvCardType1);
            holder.mTvCardType2 = (TextView) convertView.findViewById(R.id.mTvCardType2);
            holder.mTvCardType3 = (TextView) convertView.findViewById(R.id.mTvCardType3);
            holder.mLinCardType = (LinearLayout) convertView.findViewById(R.id.mLinCardType);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title_image_url = mDataItemList.get(position).get_title_image_url();
        int price_level = mDataItemList.get(position).get_price_level();
        // A recycled row still holds the previous item's stars, so they are cleared before new
        // ones are added. A price_level of 3 adds three star icons, and 0 or a negative value adds
        // none.
        holder.mLinScenicSpotLv.removeAllViews();
        for (int i=0;i<price_level;i++){
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.mipmap.icon_star);
            holder.mLinScenicSpotLv.addView(imageView);
        }
        String ticket_original_price = mDataItemList.get(position).get_ticket_original_price();
        String _ticket_single_card_off = mDataItemList.get(position).get_ticket_single_card_off();
        String _detail_description = mDataItemList.get(position).get_detail_description();
        String distance = mDataItemList.get(position).get_distance();
        String title = mDataItemList.get(position).get_title();
        String category_type = mDataItemList.get(position).get_category_type();
        // Items whose category_type is exactly JQ never show the card panel. A null category_type
        // throws here, before any text is set.
        if (!category_type.equals("JQ")){
            String taocan = mDataItemList.get(position).get_taocan();
            // These are the only taocan values that show the panel, and matching is exact and
            // case-sensitive.
            String V1 = "V1";
            String V2 = "V2";
            String V3 = "V3";
            String V2V3 = "V2/V3";
            String CHANG = "CHANG";
            String CHANG3 = "CHANG3";
            String CHANG23 = "CHANG23";
            // Each branch sets the visibility of all three icon and label pairs because the row
            // may be recycled. The first icon and label are never hidden. A taocan value matching
            // no branch hides the panel. A null taocan throws.
            if (taocan.equals(V1)){
                // Every showing branch sets the same header text and a fresh first-slot icon, so a
                // recycled row keeps no stale icon in slot one.
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_v1);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.GONE);
                holder.mImCardType2.setVisibility(View.GONE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(V2)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_v2);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.GONE);
                holder.mImCardType2.setVisibility(View.GONE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(V3)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_v3);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.GONE);
                holder.mImCardType2.setVisibility(View.GONE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(V2V3)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_v2);
                holder.mImCardType2.setImageResource(R.mipmap.icon_v3);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.VISIBLE);
                holder.mImCardType2.setVisibility(View.VISIBLE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(CHANG)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_vchang);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.GONE);
                holder.mImCardType2.setVisibility(View.GONE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(CHANG3)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_vchang);
                holder.mImCardType2.setImageResource(R.mipmap.icon_v3);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.VISIBLE);
                holder.mImCardType2.setVisibility(View.VISIBLE);
                holder.mTvCardType3.setVisibility(View.GONE);
                holder.mImCardType3.setVisibility(View.GONE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else if (taocan.equals(CHANG23)){
                holder.mTvCardType.setText("尊诚卡");
                holder.mImCardType1.setImageResource(R.mipmap.icon_vchang);
                holder.mImCardType2.setImageResource(R.mipmap.icon_v2);
                holder.mImCardType3.setImageResource(R.mipmap.icon_v3);
                holder.mTvCardType1.setVisibility(View.VISIBLE);
                holder.mTvCardType2.setVisibility(View.VISIBLE);
                holder.mImCardType2.setVisibility(View.VISIBLE);
                holder.mTvCardType3.setVisibility(View.VISIBLE);
                holder.mImCardType3.setVisibility(View.VISIBLE);
                holder.mRelCardType.setVisibility(View.VISIBLE);
            }else {
                holder.mRelCardType.setVisibility(View.GONE);
            }
        }else {
            // Hiding the panel here also resets recycled rows that showed it for an earlier item.
            holder.mRelCardType.setVisibility(View.GONE);
        }

        // Glide replaces any earlier load aimed at the same ImageView, so a recycled row does not
        // end up showing the previous item's picture. The placeholder shows until the new image
        // arrives.
        Glide.with(mContext)
                .load(title_image_url)
                .placeholder(R.mipmap.icon_occupied)
                .into(holder.mImScenicSpotOldTitle);
        holder.mTvScenicSpotTitle.setText(title);
        // Text is built by concatenation, so a distance of 2.5km displays as 距您2.5km, and a null
        // field displays as null after the prefix.
        holder.mTvScenicSpotDistance.setText("距您"+distance);
        holder.mTvScenicSpotOldPrice.setText("¥"+ticket_original_price);
        holder.mTvScenicSpotPrice.setText("¥"+_ticket_single_card_off);
        holder.mTvScenicSpotBody.setText(_detail_description);
        // OR-ing the flag into the current flags keeps the other paint flags, and repeating it on
        // a recycled row changes nothing.
        holder.mTvScenicSpotOldPrice.setPaintFlags(holder.mTvScenicSpotOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        return convertView;
    }
    /**
     * Holds one row's child views so a recycled row skips findViewById. One instance lives in each
     * inflated row's tag.
     */
    class ViewHolder {
        private ImageView mImScenicSpotOldTitle;
        private ImageView mImCardType1;
        private ImageView mImCardType2;
        private ImageView mImCardType3;
        private TextView mTvScenicSpotLv;
        private LinearLayout mLinScenicSpotLv;
        private TextView mTvScenicSpotDistance;
        private TextView mTvScenicSpotTitle;
        private TextView mTvScenicSpotOldPrice;
        private TextView mTvScenicSpotPrice;
        private TextView mTvScenicSpotBody;
        private TextView mTvCardType;
        private TextView mTvCardType1;
        private TextView mTvCardType2;
        private TextView mTvCardType3;
        private RelativeLayout mRelCardType;
        private LinearLayout mLinCardType;
    }
}
