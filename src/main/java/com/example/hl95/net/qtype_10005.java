/*
 * Builds POST parameters for the qtype the caller passes, with a fresh timestamp, its MD5-based
 * _keystr, _uid and _account.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10005 {
    public static RequestParams getparams(String qtype, String _uid, String _category_type, String account) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype", qtype);
        // _category_type is sent only when it is non-empty. It must not be null, since equals is
        // called on it.
        if (!_category_type.equals("")) {
            params.addBodyParameter("_category_type", _category_type);
        }
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_uid", _uid);
        params.addBodyParameter("_account", account);
        return params;
    }
}
