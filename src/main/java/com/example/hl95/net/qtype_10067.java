/*
 * Builds the registration request parameters, qtype 10067, from the account, registration code,
 * area and device details (uuid, OS and OS version).
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 注册
 */

public class qtype_10067 {
    public static RequestParams getParams(String account,String regCode,String area,String uuid,String phoneOS,String phoneVer){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10067");
        // Every field here goes out under an underscore-prefixed camel-case key such as _regCode.
        // qtype_10055 uses different snake-case keys, such as phone_os, for the same device data.
        params.addBodyParameter("_account",account);
        params.addBodyParameter("_regCode",regCode);
        params.addBodyParameter("_area",area);
        params.addBodyParameter("_uuid",uuid);
        params.addBodyParameter("_phoneOS",phoneOS);
        params.addBodyParameter("_phoneVer",phoneVer);
        return params;
    }
}
