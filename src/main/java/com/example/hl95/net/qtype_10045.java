/*
 * Builds the type 10045 request, which sends the app version string with the _formType marker
 * "aphone" plus the timestamp and derived key.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10045 {
    public static RequestParams getParams(String _app_ver) {
        RequestParams rp =new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        rp.addBodyParameter("_time", _time);
        rp.addBodyParameter("_keystr", _keystr);
        rp.addBodyParameter("qtype","10045");
        rp.addBodyParameter("_formType","aphone");
        // The version is forwarded as given, and no comparison happens here.
        rp.addBodyParameter("_app_ver",_app_ver);
        return rp;
    }
}
