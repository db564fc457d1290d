/*
 * Binds order entries to list rows. Each row's status code, "0" to "7", is turned into a label,
 * and any other code hides the status view. The order type then chooses a layout: "S" shows the
 * travel-service panel and "C" shows the card panel. After that, the sale id, payment amount and
 * card number are filled in, with a notice when no card number exists yet. The activation-code row
 * appears only when a code is present, and the card image loads through Glide. Views are cached in
 * a ViewHolder stored in each row's tag.
 */
package com.example.hl95.my.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.my.model.MyOrderFormModel;

import java.util.List;

public class MyOrderFormAdapter extends BaseAdapter {
    private List<MyOrderFormModel.ItemsBean> mDataItemList;
    private Context context;

    public MyOrderFormAdapter(Context context, List<MyOrderFormModel.ItemsBean> DataItemList) {
        this.context = context;
        this.mDataItemList = DataItemList;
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
        // The id equals the position; no stable id from the data is used.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (converView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent. The holder built here is stored in the tag, so recycled
            // rows reuse these lookups.
            converView = LayoutInflater.from(context).inflate(R.layout.my_order_from_activity_listview_item, null);
            holder.mLinActivateCode = (LinearLayout) converView.findViewById(R.id.mLinActivateCode); //激活码
            holder.mImCardBitmap = (ImageView) converView.findViewById(R.id.mImCardBitmap);//图片
            holder.mTvSaleId = (TextView) converView.findViewById(R.id.mTvSaleId);
            holder.mTvStatus = (TextView) converView.findViewById(R.id.mTvStatus);
            holder.mTvCardName = (TextView) converView.findViewById(R.id.mTvCardName);
            holder.mTvCardService = (TextView) converView.findViewById(R.id.mTvCardService);
            holder.mTvCardNo = (TextView) converView.findViewById(R.id.mTvCardNo);
            holder.mTvActivCode = (TextView) converView.findViewById(R.id.mTvActivCode);
            holder.mTvUserPay = (TextView) converView.findViewById(R.id.mTvUserPay);
            holder.mLinSanMaoyou = (LinearLayout) converView.findViewById(R.id.mLinSanMaoyou);//三毛游
            holder.mLinCard = (LinearLayout) converView.findViewById(R.id.mLinCard); //卡包
            holder.mTvOrderType = (TextView) converView.findViewById(R.id.mTvOrderType);//订单类型
            holder.mTvScenicName = (TextView) converView.findViewById(R.id.mTvScenicName);
            holder.mTvPhone = (TextView) converView.findViewById(R.id.mTvPhone);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }
        // Status is compared as a string, e.g. "3" shows the shipped-but-not-activated label.
        // Every matching branch sets the view to VISIBLE again because a recycled row may have had
        // it hidden.
        String status = mDataItemList.get(position).get_card_status();
        //卡包状态：0未购买；1已锁定；2已购买，未发货；3已发货，未激活；4已激活；5已过有效期；6 已付款；7 未付款
        if (status.equals("0")) {
            holder.mTvStatus.setText("未购买");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("1")) {
            holder.mTvStatus.setText("已锁定");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("2")) {
            holder.mTvStatus.setText("已购买，未发货");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("3")) {
            holder.mTvStatus.setText("已发货，未激活");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            holder.mTvStatus.setText("已激活");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("5")) {
            holder.mTvStatus.setText("已过有效期");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("6")) {
            holder.mTvStatus.setText("已付款");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else if (status.equals("7")) {
            holder.mTvStatus.setText("未付款");
            holder.mTvStatus.setVisibility(View.VISIBLE);
        } else {
            // Any code outside "0" to "7" hides the status text instead of showing a stale label.
            holder.mTvStatus.setVisibility(View.GONE);
        }


        // 订单的类型: C 卡包, S 智能旅游
        String _ddtype = mDataItemList.get(position).get_ddtype();
        // For "S", the card name fills the scenic-name field and the account fills the phone
        // field, and the card panel is hidden. For "C", the panels swap and the card name and
        // number are shown instead.
        if (_ddtype.equals("S")) {
            holder.mLinCard.setVisibility(View.GONE);
            holder.mLinSanMaoyou.setVisibility(View.VISIBLE);
            holder.mTvOrderType.setText("智能旅游服务");
            holder.mTvScenicName.setText(mDataItemList.get(position).get_card_name());
            holder.mTvPhone.setText(mDataItemList.get(position).get_account());

        } else if (_ddtype.equals("C")) {
            holder.mLinCard.setVisibility(View.VISIBLE);
            holder.mLinSanMaoyou.setVisibility(View.GONE);
            holder.mTvCardName.setText(mDataItemList.get(position).get_card_name());
            holder.mTvCardNo.setText(mDataItemList.get(position).get_card_no());
        }


        String SaleId = mDataItemList.get(position).get_sale_id();
        String ActiveCode = mDataItemList.get(position).get_active_code();
        String UserPay = mDataItemList.get(position).get_user_pay();
        String CardNO = mDataItemList.get(position).get_card_no();
        holder.mTvSaleId.setText(SaleId);
        holder.mTvUserPay.setText(UserPay);
        // Null and empty card numbers both show a notice that the number is still being assigned
        // and will appear after a refresh. For example, "" shows the notice and "1001" is shown as
        // is.
        if (CardNO != null && !CardNO.equals("")) {
            holder.mTvCardNo.setText(CardNO);
        } else {
            holder.mTvCardNo.setText("正在分配卡号,刷新后显示...");
        }
        // The activation row shows only for a non-null, non-empty code. Null and "" both hide it,
        // and the row is set explicitly either way because recycled rows keep their previous
        // visibility.
        if (ActiveCode != null) {
            if (!ActiveCode.equals("")) {
                holder.mLinActivateCode.setVisibility(View.VISIBLE);
                holder.mTvActivCode.setText(ActiveCode);
            } else {
                holder.mLinActivateCode.setVisibility(View.GONE);
            }
        } else {
            holder.mLinActivateCode.setVisibility(View.GONE);
        }
        String CardSmallImageUrl = mDataItemList.get(position).get_card_small_image_url();
        // The placeholder image shows until the small card image URL finishes loading into the
        // row's image view.
        Glide.with(context)
                .load(CardSmallImageUrl)
                .placeholder(R.mipmap.icon_occupied)
                .into(holder.mImCardBitmap);
        return converView;
    }

    class ViewHolder {
        private TextView mTvSaleId;  //订单号
        private TextView mTvStatus;  //订单状态
        private TextView mTvCardName; //卡名
        private TextView mTvCardService;
        private TextView mTvCardNo;//卡号
        private ImageView mImCardBitmap;//卡图片
        private LinearLayout mLinActivateCode;//激活码 存在 就显示 不存在就不显示
        private TextView mTvActivCode; //激活码
        private TextView mTvUserPay; //支付金额
        private TextView mTvOrderType;//三毛游订单类型
        private TextView mTvPhone;//手机号
        private TextView mTvScenicName;//景区名名
        private LinearLayout mLinCard;//卡包布局
        private LinearLayout mLinSanMaoyou;//三毛游 布局

    }

}
