/*
 * Builds the type 10033 request. Besides the timestamp and derived key, it forwards account, card
 * number, _userPay, a uuid, phone OS and version, area and pay type, then tags the request with
 * _formType "aphone". Every value passes through as given, so the caller controls its formatting.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10033 {
    public static RequestParams getParams(String _account, String _cardno, String _userPay, String _uuid,
                                          String _phoneOS, String _phoneVer, String _area, String _payType) {
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        RequestParams params = new RequestParams(net_2.BaseUrl);
        params.addBodyParameter("qtype", "10033");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);

        params.addBodyParameter("_account", _account);
        params.addBodyParameter("_cardno", _cardno);
        params.addBodyParameter("_userPay", _userPay);
        params.addBodyParameter("_uuid", _uuid);
        params.addBodyParameter("_phoneOS", _phoneOS);
        params.addBodyParameter("_phoneVer", _phoneVer);
        params.addBodyParameter("_area", _area);
        params.addBodyParameter("_payType", _payType);

        // This fixed platform marker uses the key _formType, where other builders use _phone_type
        // or _pay_from.
        params.addBodyParameter("_formType", "aphone");
        return params;
    }
}
