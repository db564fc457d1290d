/*
 * Builds POST parameters for the caller's qtype with account, password and area. It uses a _time
 * supplied by the caller instead of creating one here.
 */
package com.example.hl95.net;

import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10009 {
//登陆接口
    public static RequestParams getParams(String qtype,String _account,String _userpwd,String _area,String _time){
        RequestParams params = new RequestParams(net_2.BaseUrl);
        // _keystr is hashed from that same _time, so the caller decides the timestamp that both
        // fields carry.
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype",qtype);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_account", _account);
        params.addBodyParameter("_userpwd", _userpwd);
        params.addBodyParameter("_area",_area);
        return params;
    }
}
