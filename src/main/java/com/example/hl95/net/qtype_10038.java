/*
 * Builds the type 10038 request with a payment order's details: address, total fee, pay type,
 * identity number, phone, name, account and email, with _pay_from fixed to "aphone". It takes the
 * password as an argument instead of reading the saved login.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10038 {
    public static RequestParams getParams(String _useraddress, String _total_fee, String _pay_type,
                                          String _usersfz, String _userPhone, String _userName,
                                          String _account, String _email, String _user_pwd) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", "10038");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        // The password is hashed together with _time, the same timestamp behind _keystr, so the
        // same password yields a different value on each call.
        params.addBodyParameter("_user_pwd", MD5.md5(_user_pwd + _time));
        params.addBodyParameter("_useraddress", _useraddress);
        // The fee is forwarded as the caller's string, with no formatting or validation here.
        params.addBodyParameter("_total_fee", _total_fee);
        params.addBodyParameter("_pay_from", "aphone");
        params.addBodyParameter("_pay_type", _pay_type);
        params.addBodyParameter("_usersfz", _usersfz);
        params.addBodyParameter("_userPhone", _userPhone);
        params.addBodyParameter("_userName", _userName);
        params.addBodyParameter("_account", _account);
        params.addBodyParameter("_email", _email);
        return params;
    }
}
