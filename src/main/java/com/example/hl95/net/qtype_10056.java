/*
 * Builds the request parameters for sending an SMS verification code, qtype 10056, with the caller
 * choosing the code type.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 发送短信验证码
 */

public class qtype_10056 {
    public static RequestParams getParams(String _codeType){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        // Derived from this call's own _time, so each returned object carries a matching time and
        // key.
        String _keystr= MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10056");
        params.addBodyParameter("_codeType",_codeType);
        return params;
    }
}
