/*
 * Builds the type 10049 order request, whose own fields use plain keys without a leading
 * underscore. It sends account, password hashed with the timestamp, card number and type, pay
 * type, phone OS and version, area and uuid, with form_type fixed to "aphone". An optional address
 * and email are added depending on positions.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import org.xutils.http.RequestParams;

public class qtype_10049 {
    public static RequestParams getParams(String account, String user_pwd, String card_no,
                                          String card_type, String pay_type, String phone_os,
                                          String phone_ver, String area, String uuid, String address, String email, int positions) {
        RequestParams rp = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        rp.addBodyParameter("_time", _time);
        rp.addBodyParameter("_keystr", _keystr);
        rp.addBodyParameter("qtype", "10049");
        rp.addBodyParameter("account", account);
        // The password is salted with the same _time as _keystr before hashing.
        rp.addBodyParameter("user_pwd", MD5.md5(user_pwd + _time));
        rp.addBodyParameter("card_no", card_no);
        rp.addBodyParameter("card_type", card_type);
        rp.addBodyParameter("pay_type", pay_type);
        rp.addBodyParameter("form_type", "aphone");
        rp.addBodyParameter("phone_os", phone_os);
        rp.addBodyParameter("phone_ver", phone_ver);
        rp.addBodyParameter("area", area);
        rp.addBodyParameter("uuid", uuid);

        // Positions 1 and 3 send neither address nor email. Any other value, such as 0 or 2, falls
        // to default, which adds each field only when it is non-empty. In that branch address and
        // email must be non-null, because equals is called on them.
        switch (positions) {
            case 1:
                break;
            case 3:
                break;
            default:
                if (!address.equals(""))
                    rp.addBodyParameter("address", address);
                if (!email.equals(""))
                    rp.addBodyParameter("email", email);
                break;
        }
        return rp;
    }
}
