/*
 * Builds the xUtils POST body for request type 10022 sent to net_2.BaseUrl. It carries a
 * timestamp, a key hashed from a fixed prefix plus that timestamp, the page number, the account,
 * and the saved login password hashed together with the same timestamp.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10022 {
    public static RequestParams getParams(int currentPage, String account, Context context) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", "10022");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_currentPage", currentPage + "");
        // A login model must be readable for this context. The password value is combined with
        // _time before hashing, so the result differs on every call.
        params.addBodyParameter("_userpwd", MD5.md5(SharedPreferencesBean.readLoginModel(context).get_userpwd() + _time));
        params.addBodyParameter("_account", account);
        return params;
    }
}
