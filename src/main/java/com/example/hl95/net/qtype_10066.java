/*
 * Builds the request parameters that change the avatar or nickname, qtype 10066, together with
 * area and sex. A new avatar travels as a file added to the same request.
 */
package com.example.hl95.net;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;

import java.io.File;

import org.xutils.http.RequestParams;

/**
 * 改变头像或呢称
 */

public class qtype_10066 {
    public static RequestParams getParams(String _area,String account,String _sex,String _nick_name,String upload){
        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        String _keystr= MD5.md5("YOUR_API_SECRET"+_time);
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("qtype","10066");
        params.addBodyParameter("_area",_area);
        params.addBodyParameter("_account",account);
        params.addBodyParameter("_sex",_sex);
        params.addBodyParameter("_nick_name",_nick_name);
        // An empty path omits the upload field entirely. Any other path is wrapped in a File, so a
        // File, not the path string, is added. upload must be non-null because equals is called on
        // it.
        if(!upload.equals(""))
            params.addBodyParameter("upload",new File(upload));

        return params;
    }
}
