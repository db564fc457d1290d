/*
 * Builds the request parameters for fetching version information, qtype 10060, from the caller's
 * version string and phone type.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 获取版本信息
 */

public class qtype_10060 {
    public static RequestParams getParams(String _ver,String phoneType){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10060");
        params.addBodyParameter("_ver",_ver);
        // The phone type goes out under the key _ptype, not under the argument's name.
        params.addBodyParameter("_ptype",phoneType);
        return params;
    }
}
