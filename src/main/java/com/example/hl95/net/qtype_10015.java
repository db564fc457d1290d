/*
 * Builds POST parameters for qtype 10015 with a fresh timestamp, its MD5-based _keystr, the
 * account, the new password and _code, each sent as given.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

//忘记密码
public class qtype_10015 {
    public static RequestParams getParams(String _account,String _newpwd,String _code){
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        // The hash input is the fixed prefix followed by _time, with nothing from the account or
        // passwords.
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        params.addBodyParameter("qtype","10015");
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_account", _account);
        params.addBodyParameter("_newpwd",_newpwd);
        params.addBodyParameter("_code",_code);
        return params;
    }
}
