/*
 * Builds the request parameters for the product list, qtype 10080, filtered by area and keyword
 * and paged by _currentPage.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 产品
 */

public class qtype_10080 {
    public static RequestParams getParams(String _area, String _currentPage, String _keyword){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10080");
        params.addBodyParameter("_area",_area);
        // The keyword is added before the page, although the signature lists the page first; all
        // three are Strings sent unchanged.
        params.addBodyParameter("_keyword",_keyword);
        params.addBodyParameter("_currentPage",_currentPage);
        return params;
    }
}
