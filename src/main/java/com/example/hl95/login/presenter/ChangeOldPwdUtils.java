/*
 * Validates a password change entered on the change-password screen, sends it as request 10016 and
 * routes the server's reply back to that screen. The checks run in a fixed order and stop at the
 * first failure with a toast: empty fields, mismatched new passwords, the password rule, then
 * network connectivity.
 */
package com.example.hl95.login.presenter;

import com.example.hl95.Validator;
import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.login.view.ChangeOldPwdActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10016;

import org.xutils.http.RequestParams;

public class ChangeOldPwdUtils {
    public void changeOldPwd(final ChangeOldPwdActivity changeOldPwdActivity , String oldPwd,String newPwd1,String newPwd2,String account){
        // isEmpty is called directly on the three password arguments, so all of them must be
        // non-null.
        if(oldPwd.isEmpty()||newPwd1.isEmpty()||newPwd2.isEmpty()){//判断是否为空
            ToastUtil.showToast(changeOldPwdActivity ,"密码不能为空");
            return;
        }else if(!newPwd1.equals(newPwd2)){//判断一致性
            ToastUtil.showToast(changeOldPwdActivity ,"两次输入密码不一致");
            return;
        }else if(!Validator.isPassword(newPwd1)){//判断正确性
            ToastUtil.showToast(changeOldPwdActivity ,"请输入6-16位字母数字组合密码");
            return;
        }

        if (!new netUtils().isNetworkConnected(changeOldPwdActivity)) {
            ToastUtil.showToast(changeOldPwdActivity ,"网络连接失败...");
            return;
        }

        // One timestamp both salts the old-password hash and goes out as a request parameter, so
        // both uses must come from this same call.
        String _time=new DateUtils().getDates();
        // The old password is hashed, the hash is joined with the timestamp, and the result is
        // hashed again. The new password gets a single unsalted MD5, which is also handed to the
        // screen on success.
        final String md5OldPwd= MD5.md5(MD5.md5(oldPwd)+_time);
        final String md5NewPwd1=MD5.md5(newPwd1);

        RequestParams params=qtype_10016.getParams("10016",md5NewPwd1,md5OldPwd,account,_time);
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                changeOldPwdActivity.changePwdSucces(json,md5NewPwd1);
            }

            @Override
            public void onError(String errorResult) {
                changeOldPwdActivity.changePwdError(errorResult);
            }
        });
    }
}
