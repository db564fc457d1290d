/*
 * Shows each card record as a row with the holder name, card number, price and an activation
 * status badge. The status value chooses the badge: "8888" and "1" get drawable styles, and any
 * other value shows its description text. Tapping the status area opens a confirmation dialog for
 * any status except "1". Confirming starts WriteAirMessageActivity for a result, passing the whole
 * list and the tapped position. A status of "1", or a null status, shows a toast instead.
 */
package com.example.hl95.my.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.json.MyAirJson;
import com.example.hl95.my.view.MyAirAmbulance;
import com.example.hl95.my.view.WriteAirMessageActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 空中急救适配器 ： MyAirActAdapter
 */
public class MyAirActAdapter extends BaseAdapter {

    /**
     * The activity serves as the Context for inflation and dialogs and as the target of
     * startActivityForResult.
     */
    private MyAirAmbulance airAmbulance;
    /**
     * The list is held by reference. The same object is later put whole into the intent extra.
     */
    private List<MyAirJson.ItemsBean> list;


    public MyAirActAdapter(MyAirAmbulance airAmbulance, List<MyAirJson.ItemsBean> list) {
        this.airAmbulance = airAmbulance;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int positionId) {
        // The id equals the position, so it is not stable if the list changes.
        return positionId;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHoder holder;
        if (converView == null) {
            holder = new ViewHoder();
            // The row is inflated with a null parent, so the root's layout params from the XML are
            // not applied.
            converView = LayoutInflater.from(airAmbulance).inflate(R.layout.my_air_item, null);
            holder.tv_my_order_form_price_my_air = (TextView) converView.findViewById(R.id.tv_my_order_form_price_my_air);
            holder.tv_sale_id_my_air = (TextView) converView.findViewById(R.id.tv_sale_id_my_air);               //卡号
            holder.tv_name_myAir = (TextView) converView.findViewById(R.id.tv_name_myAir);
            holder.tv_cardState_myAir = (TextView) converView.findViewById(R.id.tv_cardState_myAir);            // 显示开通
            holder.rel_playCardState_myAir = (RelativeLayout) converView.findViewById(R.id.rel_playCardState_myAir);
            converView.setTag(holder);
        } else {
            holder = (ViewHoder) converView.getTag();
        }
        // A null field shows empty, so a recycled row keeps nothing of another card.
        if (list.get(position).getUsername() != null) {
            holder.tv_name_myAir.setText(list.get(position).getUsername());  //姓名
        } else {
            holder.tv_name_myAir.setText("");
        }
        if (list.get(position).getSale_id() != null) {
            holder.tv_sale_id_my_air.setText(list.get(position).getSale_id());  //卡号
        } else {
            holder.tv_sale_id_my_air.setText("");
        }
        if (list.get(position).getUser_pay() != null) {
            // The amount is wrapped in currency marks. For example, a user_pay of "199" shows as
            // "¥199元".
            holder.tv_my_order_form_price_my_air.setText("¥" + list.get(position).getUser_pay() + "元");  //金额
        } else {
            holder.tv_my_order_form_price_my_air.setText("");
        }
        if (list.get(position).getKzjj_status() != null) {
            String status = list.get(position).getKzjj_status();
            // "8888" and "1" show a badge; any other status shows its description as plain text.
            if (status.equals("8888")) {                 // 未开通
                holder.tv_cardState_myAir.setText("点击开通");
                holder.tv_cardState_myAir.setTextColor(Color.WHITE);
                holder.tv_cardState_myAir.setBackgroundResource(R.drawable.air_unbg);
            } else if (status.equals("1")) {            //已开通
                holder.tv_cardState_myAir.setText("已开通");
                holder.tv_cardState_myAir.setTextColor(Color.rgb(51, 51, 51));
                holder.tv_cardState_myAir.setBackgroundResource(R.drawable.air_bg);
            } else {                //其他
                holder.tv_cardState_myAir.setText(list.get(position).getKzjj_desc());
                holder.tv_cardState_myAir.setTextColor(Color.rgb(51, 51, 51));
                // Resource 0 removes any badge drawable left on a recycled row by the other two
                // branches.
                holder.tv_cardState_myAir.setBackgroundResource(0);
            }
        } else {
            holder.tv_cardState_myAir.setText("");
        }
        // A new listener is set on every bind, capturing this call's final position, so a recycled
        // row never acts on its previous card.
        holder.rel_playCardState_myAir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getKzjj_status() != null) {
                    // Every status other than "1" leads to the dialog, including "8888" and any
                    // status that shows a description.
                    if (!list.get(position).getKzjj_status().equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(airAmbulance);
                        builder.setMessage("开通空中急救");
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(airAmbulance, WriteAirMessageActivity.class);
                                // The whole list is cast to Serializable, so its runtime type must
                                // be serializable or putExtra fails. The tapped index is sent with
                                // it.
                                intent.putExtra("myAirList", (Serializable) list);
                                intent.putExtra("position",position);
                                // The result comes back to MyAirAmbulance.onActivityResult under
                                // request code 100.
                                airAmbulance.startActivityForResult(intent, 100);
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        ToastUtil.showToast(airAmbulance, "此卡已经开通");
                    }
                } else {
                    ToastUtil.showToast(airAmbulance, "此卡无开通状态");
                }
            }
        });
        return converView;
    }

    /**
     * Caches the five views looked up when a row is first inflated, so recycled rows skip
     * findViewById.
     */
    class ViewHoder {
        private TextView tv_my_order_form_price_my_air;   //金额
        private TextView tv_sale_id_my_air;               //卡号
        private TextView tv_name_myAir;                 //姓名
        private TextView tv_cardState_myAir;             //开通状态
        private RelativeLayout rel_playCardState_myAir;  //开通状态下
    }
}
