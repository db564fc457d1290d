/*
 * Builds the body parameters for the payment request, qtype 10055, from the caller's account,
 * card, device and order fields. Some fields are left out depending on their values.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

/**
 * 支付
 */

public class qtype_10055 {
    public static RequestParams getParams(String account,String user_pwd,String card_type,String pay_type,String form_type,String phone_os,String phone_ver,String area,String uuid,String real_card,String address,
                                          String phone,String order_name,String memo_desc,String agent_code){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr=MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10055");
        // An empty account is left out of the body rather than sent empty. account, real_card and
        // agent_code must be non-null, because equals is called on each of them.
        if(!account.equals(""))
        params.addBodyParameter("account",account);
        params.addBodyParameter("user_pwd",user_pwd);
        params.addBodyParameter("card_type",card_type);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("form_type",form_type);
        params.addBodyParameter("phone_os",phone_os);
        params.addBodyParameter("phone_ver",phone_ver);
        params.addBodyParameter("area",area);
        params.addBodyParameter("uuid",uuid);
        // address is added only when real_card is exactly "1"; any other value drops it, while
        // real_card itself is always sent.
        if(real_card.equals("1")){
            params.addBodyParameter("address",address);
        }
        params.addBodyParameter("real_card",real_card);
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("order_name",order_name);
        params.addBodyParameter("memo_desc",memo_desc);
        // agent_code is likewise sent only when it is non-empty.
        if(!agent_code.equals(""))
        params.addBodyParameter("agent_code",agent_code);
        return params;
    }
}
