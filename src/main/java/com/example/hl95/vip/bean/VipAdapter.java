/*
 * Binds each card offer from the list to a row showing its image, title, description, price, an
 * optional price note and a buy button. Each row view is inflated once and then reused through the
 * holder stored in its tag, so every bind must reset the visibility and listener left by the
 * previous row. Tapping the button hands the row position and the card's uid to the fragment's pay
 * method.
 */
package com.example.hl95.vip.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.vip.model.VipDataModel;
import com.example.hl95.vip.view.VipFragment;

import java.util.List;

public class VipAdapter extends BaseAdapter {
    private List<VipDataModel.ItemBean> mCardMessageItem;
    private VipFragment vipFragment;

    public VipAdapter(List<VipDataModel.ItemBean> mCardMessageItem,
                      VipFragment mVipFragment) {
        this.mCardMessageItem = mCardMessageItem;
        this.vipFragment = mVipFragment;
    }

    @Override
    public int getCount() {
        return mCardMessageItem.size();
    }

    @Override
    public Object getItem(int i) {
        return mCardMessageItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflation takes its context from the fragment's activity, so the fragment must be
            // attached when rows are built. Passing a null parent means the layout's root
            // parameters are not resolved against the list.
            view = LayoutInflater.from(vipFragment.getActivity()).inflate(R.layout.vip_listview_item, null);
            holder = new ViewHolder();
            holder.mImTitleVipFragment = (ImageView) view.findViewById(R.id.mImTitleVipFragment);
            holder.mTvPayMessageVipFragment = (TextView) view.findViewById(R.id.mTvPayMessageVipFragment);
            holder.mTvPayBtnVipFragment = (TextView) view.findViewById(R.id.mTvPayBtnVipFragment);
            holder.mTvPriceLeft = (TextView) view.findViewById(R.id.mTvPriceLeft);
            holder.mTvPrice = (TextView) view.findViewById(R.id.mTvPrice);
            holder.mTvCardMessageVipFragment = (TextView) view.findViewById(R.id.mTvCardMessageVipFragment);
            holder.mTvLineVipFragment = (TextView) view.findViewById(R.id.mTvLineVipFragment);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //隐藏第三个item的下边的线
        if (position == 2) {
            holder.mTvLineVipFragment.setVisibility(View.GONE);
        } else {
            // Restoring visibility matters because a view recycled from row 2 would otherwise keep
            // its divider hidden in whatever row it lands in.
            holder.mTvLineVipFragment.setVisibility(View.VISIBLE);
        }
        /*大图片*/
        final String card_image_url = mCardMessageItem.get(position).get_card_image_url();
        /*小图片*/
        final String card_small_image_url = mCardMessageItem.get(position).get_card_small_image_url();
        /*价格数据*/
        final String price = mCardMessageItem.get(position).get_card_price();
        /*卡的服务*/
        final String cardService = mCardMessageItem.get(position).get_card_service();
        /*卡的描述*/
        final String cardMessage = mCardMessageItem.get(position).get_card_decription();
        /*卡的标题*/
        final String cardTitle = mCardMessageItem.get(position).get_card_title();
        /*卡名*/
        final String cardName = mCardMessageItem.get(position).get_card_name();
        /*卡的序号*/
        final int uid = mCardMessageItem.get(position).get_uid();
        // Glide shows the placeholder while the large image URL loads. Loading into the recycled
        // ImageView replaces any earlier request made for it.
        Glide
                .with(holder.mImTitleVipFragment.getContext())
                .load(card_image_url)
                .placeholder(R.mipmap.icon_occupied_card)
                .into(holder.mImTitleVipFragment);
        holder.mTvPayMessageVipFragment.setText(cardTitle);
        holder.mTvCardMessageVipFragment.setText(cardMessage);
        // The price is kept as text from the data model, so a value of 99 displays as ¥99 with no
        // parsing or formatting.
        holder.mTvPrice.setText("¥" + price);
        String willGiveIntegral = mCardMessageItem.get(position).get_card_price_desc();
        holder.mTvPriceLeft.setText(willGiveIntegral);
        // Only an exactly empty note hides the label. A null note is not equal to the empty
        // literal, so the label stays visible with no text.
        if("".equals(willGiveIntegral) ){
            holder.mTvPriceLeft.setVisibility(View.GONE);
        }else{
            holder.mTvPriceLeft.setVisibility(View.VISIBLE);
        }

        String payBtnMessage = "购买";
        holder.mTvPayBtnVipFragment.setText(payBtnMessage);
        // A fresh listener is set on each bind, so the captured position and uid belong to the row
        // now shown and not to the row the view was first built for.
        holder.mTvPayBtnVipFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipFragment.pay(position, uid);
            }
        });
        return view;
    }

    class ViewHolder {
        private ImageView mImTitleVipFragment;
        private TextView mTvPayMessageVipFragment;
        private TextView mTvPriceLeft;
        private TextView mTvPayBtnVipFragment;
        private TextView mTvPrice, mTvCardMessageVipFragment, mTvLineVipFragment;

    }
}
