/*
 * Builds the request parameters for binding a superior agent, qtype 10059. It sends the sale id
 * and the contact details passed in, plus a value derived from the logged-in user's stored
 * password, which is read through the Context.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 绑定上级代理
 */

public class qtype_10059 {
    public static RequestParams getParams(String account, Context context,String _saleId,String _kname,String _kidcard,String _kphone,String _kemail,String _kaddress){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr= MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10059");
        params.addBodyParameter("_saleId",_saleId);
        params.addBodyParameter("_kname",_kname);
        params.addBodyParameter("_kidcard",_kidcard);
        params.addBodyParameter("_kphone",_kphone);
        params.addBodyParameter("_kemail",_kemail);
        params.addBodyParameter("_kaddress",_kaddress);
        params.addBodyParameter("_account",account);
        // The stored password from SharedPreferencesBean is concatenated with the same _time used
        // for _keystr and passed through MD5.md5, rather than sent directly. This field therefore
        // changes on every call, and context must reach a saved login model.
        params.addBodyParameter("_userpwd",MD5.md5(SharedPreferencesBean.readLoginModel(context).get_userpwd()+_time));
        return params;
    }
}
