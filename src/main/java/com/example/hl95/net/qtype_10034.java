/*
 * Builds a body for a caller-chosen qtype carrying only the timestamp, the key hashed from a fixed
 * prefix plus that timestamp, and the account.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10034 {

    public static RequestParams getParams(String qtype, String _account) {
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        RequestParams params = new RequestParams(net_2.BaseUrl);
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_account", _account);
        return params;
    }
}
