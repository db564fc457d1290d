/*
 * Builds the request parameters for the discover list. Unlike the other builders, it takes the
 * qtype from the caller, along with the page, area and coordinates.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 *发现
 */
public class qtype_10099{
    public static RequestParams getParaems(String qtype,String _currentPage,String _area,String longitude,String latitude){
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("qtype",qtype);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("_currentPage",_currentPage);
        params.addBodyParameter("_area",_area);
        // longitude and latitude are plain Strings sent as passed, so the caller decides how the
        // coordinates are formatted.
        params.addBodyParameter("longitude",longitude);
        params.addBodyParameter("latitude",latitude);
        return params;
    }
}
