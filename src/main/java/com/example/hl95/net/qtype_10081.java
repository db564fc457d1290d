/*
 * Builds the request parameters for an express recharge, qtype 10081. It combines the account,
 * phone, password, payment and device details, product, total price, trade number and product
 * type.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 闪电充值
 */

public class qtype_10081 {
    public static RequestParams getParams(String _account,String _phone,String _password,String _pay_type,String _form_type,String _uuid,String _phone_os,String _phone_ver,String _area, String _productId,String _totalPrice,String out_trade_no,String product_type){
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10081");
        params.addBodyParameter("_account",_account);
        params.addBodyParameter("_phone",_phone);
        // The raw password is concatenated with this call's _time and run through MD5.md5, the
        // same scheme _keystr uses with its fixed prefix. _user_pwd therefore only matches the
        // _time in this same request.
        params.addBodyParameter("_user_pwd",MD5.md5(_password+_time));
        params.addBodyParameter("_pay_type",_pay_type);
        params.addBodyParameter("_form_type",_form_type);
        params.addBodyParameter("_uuid",_uuid);
        params.addBodyParameter("_phone_os",_phone_os);
        params.addBodyParameter("_phone_ver",_phone_ver);
        params.addBodyParameter("_area",_area);
        params.addBodyParameter("_productId",_productId);
        params.addBodyParameter("_totalPrice",_totalPrice);
        // out_trade_no is sent under the key _out_trade_no, with an added underscore.
        params.addBodyParameter("_out_trade_no",out_trade_no);
        params.addBodyParameter("_product_type",product_type);
        return params;
    }
}
