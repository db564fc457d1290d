/*
 * Builds the paged type 10048 request for an account, with the timestamp and derived key.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10048 {
    public static RequestParams getParams(String _account, String _currentPage) {
        RequestParams rp = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        rp.addBodyParameter("_time", _time);
        rp.addBodyParameter("_keystr", _keystr);
        rp.addBodyParameter("qtype", "10048");
        rp.addBodyParameter("_account", _account);
        // The page arrives as a String and is sent as is, unlike builders that convert an int. The
        // caller must therefore supply the decimal form, such as "1".
        rp.addBodyParameter("_currentPage", _currentPage);
        return rp;
    }
}
