/*
 * Sends request 10015 with the phone, hashed password and verification code, then passes the raw
 * reply to the change-password screen. On success the screen also gets the phone and the plain
 * password captured from the call; on failure it gets only the error text. No input checks or
 * progress dialog happen here.
 */
package com.example.hl95.login.presenter;

import com.example.hl95.login.view.ChangePwdActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10015;

import org.xutils.http.RequestParams;

public class ChangePwdUtils {
    public void changePwd(final ChangePwdActivity changePwdActivity, final String _phone, String _md5Pwd, String code, final String _password){
        RequestParams params=qtype_10015.getParams(_phone,_md5Pwd,code);

        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                changePwdActivity.getChangePwdDataSuccess(json,_phone,_password);
            }

            @Override
            public void onError(String errorResult) {
                changePwdActivity.getChangePwdDataError(errorResult);
            }
        });
    }
}
