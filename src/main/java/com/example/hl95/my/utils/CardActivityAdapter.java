/*
 * Binds each card record in the shared list to a recycled row, showing holder details, the
 * validity range, the avatar and QR images, and upgrade and renew links chosen by the record's
 * flags. Click handlers call back into the owning CardActivity. The avatar-upload link goes
 * through two confirmation dialogs, stores the card number on the activity, then starts an image
 * picker for a result. Tapping the QR compares today with the card's end period, then either
 * offers renewal or shows the QR enlarged in the activity's overlay. Renewal packs six card fields
 * into a bundle and opens OrderPayActivity.
 */
package com.example.hl95.my.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.been.ImageOptionsUtils;
import com.example.hl95.my.model.CardActivityModel;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.vip.view.OrderPayActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.x;

/**
 * 卡列表适配器 ： CardActivityAdapter
 */

public class CardActivityAdapter extends BaseAdapter {
    /**
     * The activity serves as the Context for inflating rows and building dialogs, and as the owner
     * of the fields cardNo, IMAGE_PICKER, mImBigBitmap and mRelBigBitmap and of the method
     * upgrade, which the handlers use.
     */
    private CardActivity cardActivity;
    /**
     * The list is assigned, not copied, so getCount and getView always read the caller's current
     * contents.
     */
    private List<CardActivityModel.ItemsBean> mDataItemList;

    public CardActivityAdapter(CardActivity cardActivity, List<CardActivityModel.ItemsBean> dataItemList) {
        this.cardActivity = cardActivity;
        mDataItemList = dataItemList;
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
        // The id is just the position, so an id follows the slot, not the card, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View conveView, ViewGroup parent) {
        ViewHolder holder;
        if (conveView == null) {
            holder = new ViewHolder();
            // Because the parent is passed as null, the layout root's own layout params are not
            // applied when the row is inflated.
            conveView = LayoutInflater.from(cardActivity).inflate(R.layout.card_cativity_listview_item, null);
            holder.mImUserHeadCard = (ImageView) conveView.findViewById(R.id.mImUserHeadCard);   //头像
            holder.mImCardBitmap = (ImageView) conveView.findViewById(R.id.mImCardBitmap);  //二维码图片
            holder.mTvContent = (TextView) conveView.findViewById(R.id.mTvContent); //卡名称
            holder.mTvCardName = (TextView) conveView.findViewById(R.id.mTvCardName); //持有人
            holder.mTvCardNo = (TextView) conveView.findViewById(R.id.mTvCardNo); //会员号
            holder.mTvIdCardNo = (TextView) conveView.findViewById(R.id.mTvIdCardNo); //身份证号
            holder.mTvPhotoCard = (TextView) conveView.findViewById(R.id.mTvPhotoCard); // 点我上传
            holder.mTvRenew = (TextView) conveView.findViewById(R.id.mTvRenew); //升级
            holder.mTvRenews = (TextView) conveView.findViewById(R.id.mTvRenews); //线
            holder.mTvRenew2 = (TextView) conveView.findViewById(R.id.mTvRenew2); //续费
            holder.mTvRenew2s = (TextView) conveView.findViewById(R.id.mTvRenew2s); //线
            holder.mTvDate = (TextView) conveView.findViewById(R.id.mTvDate); //有效期

            // The holder is kept in the tag so a recycled row skips the findViewById lookups on
            // later binds.
            conveView.setTag(holder);
        } else {
            holder = (ViewHolder) conveView.getTag();
        }
        // Every field is rewritten on each bind because conveView may be a recycled row still
        // showing another card.
        holder.mTvIdCardNo.setText(mDataItemList.get(position).get_identity_id());//身份证号
        holder.mTvCardName.setText(mDataItemList.get(position).get_card_name()); // 持有人名称
        holder.mTvCardNo.setText(mDataItemList.get(position).get_card_no());//会员号
        // The range is shown as start and end period strings joined by a hyphen, with no
        // reformatting.
        holder.mTvDate.setText(mDataItemList.get(position).get_start_period()+"-"+mDataItemList.get(position).get_end_period());
        // An empty URL means no avatar. The else branch resets the image so a recycled row does
        // not keep another card's picture.
        if (!mDataItemList.get(position).get_user_image_url().equals("")) {
            x.image().bind(holder.mImUserHeadCard, mDataItemList.get(position).get_user_image_url(), new ImageOptionsUtils().imageOptions(true)); // 头像
        } else {
            holder.mImUserHeadCard.setImageResource(R.mipmap.icon_set_head); // 设置默认头像
        }
        holder.mTvContent.setText(mDataItemList.get(position).get_orderName()); //名称
        x.image().bind(holder.mImCardBitmap, mDataItemList.get(position).get_card_qr_image_url(), new ImageOptionsUtils().imageOptions()); // 二维码
        // The upload link uses the same empty-URL test as the avatar, so it shows only when the
        // default icon is showing.
        if (mDataItemList.get(position).get_user_image_url().equals("")) {
            holder.mTvPhotoCard.setVisibility(View.VISIBLE);
        } else {
            holder.mTvPhotoCard.setVisibility(View.GONE);

        }
        // 续费与 升级
        boolean isSj = mDataItemList.get(position).isIsSj();
        boolean isXf = mDataItemList.get(position).isIsXf();
        // isSj drives the upgrade link and its divider, and isXf drives the renew link and its
        // divider. Each branch sets both views because a recycled row may have them in the
        // opposite state.
        if (isSj) {
            holder.mTvRenew.setVisibility(View.VISIBLE);
            holder.mTvRenews.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRenew.setVisibility(View.GONE);
            holder.mTvRenews.setVisibility(View.GONE);

        }
        if (isXf) {
            holder.mTvRenew2.setVisibility(View.VISIBLE);
            holder.mTvRenew2s.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRenew2.setVisibility(View.GONE);
            holder.mTvRenew2s.setVisibility(View.GONE);

        }
        /**
         *  点我上传图片
         */
        holder.mTvPhotoCard.setOnClickListener(new View.OnClickListener() {   // 点击上传头像
            @Override
            public void onClick(View v) {
                // The upload flow has two steps. The first dialog states the photo rules, and its
                // 确定 dismisses it and opens a second dialog titled 打开相册. Only that second 确定
                // starts the picker. In both dialogs 确定 sits in the negative slot and 取消 in the
                // positive slot, so their places on screen follow the slot, not the label.
                AlertDialog.Builder builder = new AlertDialog.Builder(cardActivity);
                builder.setMessage("1.请务必上传持卡本人的证件照片;\n" +
                        "2.游玩景区时需出示身份证和电子卡，如照片不符，景区将有权利拒绝进入！");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(cardActivity);
                        TextView title = new TextView(cardActivity);
                        title.setText("打开相册");
                        title.setTextSize(16);
                        title.setTextColor(Color.BLACK);
                        title.setPadding(0, 10, 0, 10);
                        title.setGravity(Gravity.CENTER);
                        builder1.setCustomTitle(title);
                        builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picker intent carries no card data. The activity's cardNo
                                // field, set here before the picker starts, is the only link
                                // between the picked image and this row's card.
                                cardActivity.cardNo = mDataItemList.get(position).get_card_no();
                                Intent intents = new Intent(cardActivity, ImageGridActivity.class);
                                // The call is made on the activity, so the result is delivered to
                                // CardActivity.onActivityResult under the request code
                                // IMAGE_PICKER.
                                cardActivity.startActivityForResult(intents, cardActivity.IMAGE_PICKER);
                                dialog.dismiss();
                            }
                        });
                        builder1.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder1.create().show();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });

        /**
         *    显示二维码图片
         */
        holder.mImCardBitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today is formatted as yyyyMMdd, and the end period has its dots stripped. Both
                // are parsed to int. Because the digits run from year to day, numeric order
                // matches date order.
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String data = sdf.format(date);
                String end = mDataItemList.get(position).get_end_period().replaceAll("[.]", "");
                try {
                    // The comparison is strict, so on the end date itself the card still counts as
                    // valid and the QR is shown. If either parse fails, for example because the
                    // end period uses another separator or is empty, the catch below finishes the
                    // whole activity.
                    int time = Integer.parseInt(data);
                    int times = Integer.parseInt(end);
                    if (time > times) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(cardActivity);
                        builder.setMessage("此卡已到期,是否续费");
                        builder.setTitle("提示");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // Confirming opens payment with the same six fields and keys as the renew
                        // link, in a bundle under "payMessageBundle" with "from" set to
                        // "CardActivity".
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                String cardNo = mDataItemList.get(position).get_card_no();      //卡号
                                String cardType = mDataItemList.get(position).get_card_type(); //卡类型
                                String smallImageUrl = mDataItemList.get(position).get_card_small_image_url();
                                String cardTitle = mDataItemList.get(position).get_card_title(); //支付页的大标题
                                String cardName = mDataItemList.get(position).get_card_name(); //支付页小标题
                                String userPay = mDataItemList.get(position).get_user_pay(); //  支付金额,
                                Bundle bundle = new Bundle();
                                bundle.putString("cardNo", cardNo);
                                bundle.putString("cardType", cardType);
                                bundle.putString("cardSmallImageUrl", smallImageUrl);
                                bundle.putString("cardTitle", cardTitle);
                                bundle.putString("cardName", cardName);
                                bundle.putString("userPay", userPay);
                                Intent intent = new Intent(cardActivity, OrderPayActivity.class);
                                intent.putExtra("payMessageBundle", bundle);
                                intent.putExtra("from", "CardActivity");
                                cardActivity.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // For a card still in date, the QR is loaded into the activity's large
                        // image view and the overlay is made visible. Nothing in this adapter
                        // hides it again.
                        x.image().bind(cardActivity.mImBigBitmap, mDataItemList.get(position).get_card_qr_image_url(), new ImageOptionsUtils().imageOptions());
                        cardActivity.mRelBigBitmap.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    cardActivity.finish();
                }
            }
        });
        /***
         *   显示头像
         */
        holder.mImUserHeadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar uses the same overlay as the QR but skips the date check, and it
                // binds whatever URL the record holds, empty or not.
                x.image().bind(cardActivity.mImBigBitmap, mDataItemList.get(position).get_user_image_url(), new ImageOptionsUtils().imageOptions());
                cardActivity.mRelBigBitmap.setVisibility(View.VISIBLE);
            }
        });
        /**
         *    升级
         */
        holder.mTvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record is handed to the activity, which decides how to upgrade it.
                cardActivity.upgrade(mDataItemList.get(position));
            }
        });
        /**
         *    续费
         */
        holder.mTvRenew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This builds the same payment bundle as the expired-card dialog, but it opens
                // payment directly with no date check or confirmation.
                String cardNo = mDataItemList.get(position).get_card_no();      //卡号
                String cardType = mDataItemList.get(position).get_card_type(); //卡类型
                String smallImageUrl = mDataItemList.get(position).get_card_small_image_url();
                String cardTitle = mDataItemList.get(position).get_card_title(); //支付页的大标题
                String cardName = mDataItemList.get(position).get_card_name(); //支付页小标题
                String userPay = mDataItemList.get(position).get_user_pay(); //  支付金额,
                Bundle bundle = new Bundle();
                bundle.putString("cardNo", cardNo);
                bundle.putString("cardType", cardType);
                bundle.putString("cardSmallImageUrl", smallImageUrl);
                bundle.putString("cardTitle", cardTitle);
                bundle.putString("cardName", cardName);
                bundle.putString("userPay", userPay);
                Intent intent = new Intent(cardActivity, OrderPayActivity.class);
                intent.putExtra("payMessageBundle", bundle);
                intent.putExtra("from", "CardActivity");
                cardActivity.startActivity(intent);
            }
        });

        return conveView;
    }

    /**
     * Caches one row's child views. The fields match the lookups done when a row is first inflated
     * in getView.
     */
    class ViewHolder {
        private ImageView mImUserHeadCard;   // 头像
        private TextView mTvIdCardNo;       // 身份证 号码
        private TextView mTvCardName;       // 会员  姓名
        private TextView mTvCardNo;             //会员号
        private TextView mTvPhotoCard;      //点我上传图片
        private ImageView mImCardBitmap;  //二维码
        private TextView mTvContent;    //名称
        private TextView mTvRenew;      //升级
        private TextView mTvRenews;     //竖线
        private TextView mTvRenew2;         //续费
        private TextView mTvRenew2s;     //竖线
        private TextView mTvDate;   //有效期
    }
}
