/*
 * Builds the type 10050 request for an account and card number, optionally attaching a file. It
 * signs the request with the timestamp key and the saved login password hashed with that
 * timestamp.
 */
package com.example.hl95.net;

import android.content.Context;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;

import java.io.File;

import org.xutils.http.RequestParams;

public class qtype_10050 {
    public static RequestParams getParams(String _account, String card_no, String upload, Context context) {
        RequestParams rp =new RequestParams(net_2.BaseUrl);
        String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        rp.addBodyParameter("_time", _time);
        rp.addBodyParameter("_keystr", _keystr);
        rp.addBodyParameter("qtype","10050");
        rp.addBodyParameter("account",_account );
        rp.addBodyParameter("card_no",card_no );
        // upload must be non-null. An empty path means no file is attached; otherwise the path is
        // wrapped as a File part.
        if (!upload.equals("")){
            rp.addBodyParameter("upload",new File(upload));
        }
        // This key keeps the underscore, while this request's other own fields drop it. A login
        // model must be readable for context.
        rp.addBodyParameter("_userpwd",MD5.md5(SharedPreferencesBean.readLoginModel(context).get_userpwd()+_time));
        return rp;
    }
}
