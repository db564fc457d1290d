/*
 * Builds POST parameters with qtype 10003 at net_2.BaseUrl. It adds a fresh DateUtils timestamp,
 * its MD5-based _keystr, and the caller's keyword, page, area and coordinates.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10003 {
    /**
     * Every argument goes into the body as given, so the caller must format _currentPage and the
     * coordinates as strings.
     */
    public static RequestParams getParaems(String _keyword,String _currentPage,String _area,String longitude,String latitude){
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype", "10003");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_keyword", _keyword);
        params.addBodyParameter("_currentPage", _currentPage);
        params.addBodyParameter("_area", _area);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        return params;
    }
}
