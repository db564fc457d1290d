/*
 * Builds the body for a caller-chosen qtype carrying suggestion text plus the phone's OS, OS
 * version and area. It is keyed by timestamp like the other builders.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10026 {
    public static RequestParams getParams(String qtype, String _suggest_info, String _phoneOS,
                                          String _phoneVer, String _area, String _account) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_suggest_info", _suggest_info);
        params.addBodyParameter("_phoneOS", _phoneOS);
        params.addBodyParameter("_phoneVer", _phoneVer);
        params.addBodyParameter("_area", _area);
        // _account is optional. When it is null the key is left out entirely, while an empty
        // string is still sent as an empty value.
        if (_account != null) {
            params.addBodyParameter("_account", _account);
        }
        return params;
    }
}
