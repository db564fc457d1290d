/*
 * Builds a body for a caller-chosen qtype carrying the timestamp, the key derived from it and a
 * numeric user id.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;

import org.xutils.http.RequestParams;

public class qtype_10032 {
    public static RequestParams getParams(String qtype, int _uid) {

        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        RequestParams params = new RequestParams();
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        // The int id is sent as its decimal string, so 42 becomes "42".
        params.addBodyParameter("_uid", _uid + "");
        return params;
    }
}
