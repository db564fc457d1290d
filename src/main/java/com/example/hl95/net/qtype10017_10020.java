/*
 * Builds the xUtils POST parameters for an order request whose qtype the caller chooses. A
 * DateUtils timestamp is put after a fixed prefix and hashed with MD5 into _keystr, and both
 * values go into the body. The body also carries the caller's card, contact, device and payment
 * fields, a constant _formType of aphone, and an _area read through SharedPreferencesBean.outCity
 * with the given context.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;

import com.example.hl95.been.MD5;

import org.xutils.http.RequestParams;

public class qtype10017_10020 {
    public static RequestParams getParams(String qtype, String _cardType, String _account, String _cardno, String _address,
                                          String _memoDesc, String _orderName, Double int_price, Context context, String _uuid,
                                          String _phoneOS, String _phoneVer, String _payType, String _card_no_price,String _agentCode,
                                          String _realCard,String _email,String _usersfz,String _app_ver) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        // _time is computed once and used both as its own field and inside _keystr, so the two
        // always match.
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_KEY" + _time);
        // _cardno and _card_no_price are sent together, and only when _cardno is non-empty.
        // _cardno must not be null, since equals is called on it.
        if (!_cardno.equals("")){
            params.addBodyParameter("_cardno", _cardno);
            params.addBodyParameter("_card_no_price", _card_no_price);
        }
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_account", _account);
        params.addBodyParameter("_address", _address);
        // _email and _usersfz are likewise left out when empty, and each must be non-null.
        if (!_email.equals("")){
            params.addBodyParameter("_email",_email);
        }
        if (!_usersfz.equals("")){
            params.addBodyParameter("_usersfz",_usersfz);
        }
        params.addBodyParameter("_realCard", _realCard);
        params.addBodyParameter("_formType", "aphone");
        params.addBodyParameter("_uuid", _uuid);
        params.addBodyParameter("_app_ver", _app_ver);
        params.addBodyParameter("_phoneOS", _phoneOS);
        params.addBodyParameter("_phoneVer", _phoneVer);
        params.addBodyParameter("_memoDesc", _memoDesc);
        params.addBodyParameter("_cardType", _cardType);
        params.addBodyParameter("_orderName", _orderName);
        params.addBodyParameter("_payType", _payType);
        //取销售员id
        params.addBodyParameter("_agentCode", _agentCode);
        String _area = new SharedPreferencesBean().outCity(context);
        params.addBodyParameter("_area", _area);
        return params;
    }
}
