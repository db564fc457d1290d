/*
 * Builds a body for a caller-chosen qtype with the timestamp, the derived key and an agent code.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10035 {
    public static RequestParams getParams(String qtype, String _agentCode) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        // _agentCode must not be null, since equals is called on it. An empty code is replaced, so
        // "" and "000000" both send "000000", while any other value such as "123456" is sent
        // unchanged.
        if (_agentCode.equals("000000") || _agentCode.equals("")) {
            params.addBodyParameter("_agentCode", "000000");
        } else {
            params.addBodyParameter("_agentCode", _agentCode);
        }
        return params;
    }
}
