/*
 * Two helpers for the card purchase form: a check that rejects text with emoji-like characters,
 * and a method that packs the form values into a Bundle and opens the order payment screen.
 */
package com.example.hl95.vip.bean;

import android.content.Intent;
import android.os.Bundle;

import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.vip.view.OrderPayActivity;
import com.example.hl95.vip.view.PayActivity;

/**
 * 购买相关的字符串工具：表情检查，以及把购卡表单交给订单支付页
 */
public class PayStringUtils {

    /**
     * 含有表情（代理对或其他符号）时返回 true，表单据此拒绝输入
     */
    public boolean containsEmoji(String str) {
        // The scan works on UTF-16 chars, so a character outside the basic plane is caught at the
        // first half of its surrogate pair, and OTHER_SYMBOL characters are caught directly; an
        // empty string returns false.
        for (int i = 0; i < str.length(); i++) {
            int type = Character.getType(str.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把购卡信息放进 payMessageBundle，打开订单支付页（from = payActivity）
     */
    public void openOrderPay(PayActivity payActivity, String inviteCode, int cardType, int realCard, String cardNo,
                       String payPrice, String name, String idCard, String email, String address, String note,
                       String card_type, String card_no_price, String card_small_image_url, String card_title,
                       String card_name) {
        // Every value is stored as a String, realCard included, and the city is read from saved
        // preferences at the moment of the call.
        Bundle bundle = new Bundle();
        bundle.putString("realCard", String.valueOf(realCard));
        bundle.putString("inviteCode", inviteCode);
        bundle.putString("mPayPrice", payPrice);
        bundle.putString("name", name);
        bundle.putString("idCard", idCard);
        bundle.putString("email", email);
        bundle.putString("city", new SharedPreferencesBean().outCity(payActivity));
        bundle.putString("address", address);
        bundle.putString("note", note);
        bundle.putString("cardNo", cardNo);
        bundle.putString("cardType", card_type);
        bundle.putString("cardNoPrice", card_no_price);
        bundle.putString("cardSmallImageUrl", card_small_image_url);
        bundle.putString("cardTitle", card_title);
        bundle.putString("cardName", card_name);

        // The Bundle travels as one extra named payMessageBundle, and the from extra marks this
        // screen as the caller.
        Intent intent = new Intent(payActivity, OrderPayActivity.class);
        intent.putExtra("payMessageBundle", bundle);
        intent.putExtra("from", "payActivity");
        payActivity.startActivity(intent);
    }
}
