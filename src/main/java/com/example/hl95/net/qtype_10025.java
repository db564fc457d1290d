/*
 * Builds a request for a caller-supplied qtype that sends a name, active code, identity type and
 * id, card number and account. It attaches a photo file and authenticates with the timestamp key
 * plus the saved login password hashed with that same timestamp.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;

import java.io.File;

import org.xutils.http.RequestParams;

public class qtype_10025 {
    public static RequestParams getParams(String qtype, String _name, String _activeCode,
                                          String _identity_type, String identity_id, String _cardno,
                                          String _account, String image_photo_url, Context context) {
        RequestParams params = new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", qtype);
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        params.addBodyParameter("_name", _name);
        params.addBodyParameter("_activeCode", _activeCode);
        params.addBodyParameter("_identity_type", _identity_type);
        // The form key is _identity_id even though the argument is named identity_id.
        params.addBodyParameter("_identity_id", identity_id);
        params.addBodyParameter("_cardno", _cardno);
        params.addBodyParameter("_account", _account);
        // The path string is wrapped as a File as given, which lets xUtils send it as a file part
        // of the body.
        params.addBodyParameter("upload", new File(image_photo_url));
        // This is hashed with the same _time as _keystr, so both values belong to this single
        // request.
        params.addBodyParameter("_userpwd", MD5.md5(SharedPreferencesBean.readLoginModel(context).get_userpwd() + _time));
        return params;
    }
}
