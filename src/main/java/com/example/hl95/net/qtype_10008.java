/*
 * Builds POST parameters for qtype 10008 with a fresh timestamp, its MD5-based _keystr, and the
 * caller's account, password, device details, _regCode and _area.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10008 {
    public static RequestParams getParams(String qtype, String _account, String _userpwd, String _uuid, String _phoneOS, String _phoneVer, String _regCode,String _area) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        // One DateUtils call supplies _time, and the same value is hashed into _keystr, so the two
        // fields always agree.
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype", "10008");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_account", _account);
        // _userpwd is sent exactly as passed, with no transformation in this method.
        params.addBodyParameter("_userpwd", _userpwd);
        params.addBodyParameter("_uuid", _uuid);
        params.addBodyParameter("_phoneOS", _phoneOS);
        params.addBodyParameter("_phoneVer", _phoneVer);
        params.addBodyParameter("_regCode", _regCode);
        params.addBodyParameter("_area",_area);
        return params;
    }
}
