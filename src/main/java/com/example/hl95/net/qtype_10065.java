/*
 * Builds the request parameters for activating a physical card, qtype 10065, from the card's uid,
 * the account and a type value.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 激活实体卡
 */

public class qtype_10065 {
    public static RequestParams getParams(String uid,String account,String type){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10065");
        params.addBodyParameter("uid",uid);
        params.addBodyParameter("account",account);
        // type is forwarded as given; nothing here checks or defaults it, so the caller decides
        // which type is sent.
        params.addBodyParameter("type",type);
        return params;
    }
}
