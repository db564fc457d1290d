/*
 * Builds the request parameters that check a bound card, qtype 10062. The card number and uid are
 * sent exactly as the caller passes them, next to the usual time-and-key pair.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 检查绑定卡
 */

public class qtype_10062 {
    public static RequestParams getParams(String _cardno,String _uid){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr= MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10062");
        params.addBodyParameter("_cardno",_cardno);
        params.addBodyParameter("_uid",_uid);
        return params;
    }
}
