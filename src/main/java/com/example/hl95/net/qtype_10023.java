/*
 * Assembles the body for request type 10023 against net_2.BaseUrl: the _time/_keystr pair, then a
 * sale id and a _ddtype value passed through unchanged.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10023 {
    public static RequestParams getParams(String _sale_id, String _ddtype) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        // _keystr depends only on _time, so both must come from this one call. A time T yields MD5
        // of the prefix followed by T.
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", "10023");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_sale_id", _sale_id);
        params.addBodyParameter("_ddtype", _ddtype);

        return params;
    }
}
