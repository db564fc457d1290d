/*
 * Builds a paged request for a caller-chosen qtype with the timestamp, the derived key, a page
 * number and an account.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10036 {
    public static RequestParams getParams(String qtype, Context context, int _currentPage, String _account) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        // The page number goes out as a decimal string, so page 1 is sent as "1". Any int,
        // including zero or a negative, is passed on as is.
        params.addBodyParameter("_currentPage", _currentPage + "");
        params.addBodyParameter("_account", _account);
        return params;
    }
}
