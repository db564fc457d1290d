/*
 * Requests an SMS verification code (qtype 10007) for a phone number on behalf of one of three
 * screens: quick login, registration or password change. The caller passes its own screen and null
 * for the other two. The first non-null screen, in that order, gets the progress dialog and later
 * the response callback. The request is signed with a key made by hashing a fixed string joined
 * with the current timestamp.
 */
package com.example.hl95.login.presenter;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.net_2;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.view.ChangePwdActivity;
import com.example.hl95.login.view.QuickLoginActivity;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.net.Xutils;

import org.xutils.http.RequestParams;

public class CodeUtils {

    /**
     * This is a field, not a local, so a second getCode call on the same instance replaces the
     * dialog that the first call's callback will dismiss.
     */
    DialogUtils mDialog=null;
    public void getCode(final QuickLoginActivity quickLoginActivity,final RigActivity rigActivity,final ChangePwdActivity changePwdActivity,String _mphone,String _smsType){
        //获取验证码的代码
        if(quickLoginActivity!=null){
            mDialog=new DialogUtils(quickLoginActivity,"正在发送验证码...");
        }else if(rigActivity!=null){
            mDialog=new DialogUtils(rigActivity,"正在发送验证码...");
        }else if(changePwdActivity!=null){
            mDialog=new DialogUtils(changePwdActivity,"正在发送验证码...");
        }

        mDialog.showDialog();

        RequestParams params=new RequestParams(net_2.BaseUrl);
        String _time=new DateUtils().getDates();
        // The signature hashes the constant with the same _time sent below, which ties it to this
        // request's timestamp.
        String _keystr=MD5.md5("YOUR_API_KEY"+_time);
        params.addBodyParameter("qtype","10007");
        params.addBodyParameter("_time",_time);
        params.addBodyParameter("_keystr",_keystr);
        params.addBodyParameter("_smsType", _smsType);
        params.addBodyParameter("_mphone", _mphone);
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                // The dialog is dismissed before the reply is handed on, and the error path does
                // the same, so the screen handler runs after the dialog has been dismissed.
                if(mDialog!=null){
                    mDialog.dissDialog();
                }

                if(quickLoginActivity!=null){
                    quickLoginActivity.getCodeDataSuccess(json);
                }else if(rigActivity!=null){
                    rigActivity.getCodeDataSuccess(json);
                }else if(changePwdActivity!=null){
                    changePwdActivity.getCodeDataSuccess(json);
                }
            }

            @Override
            public void onError(String errorResult) {
                if(mDialog!=null){
                    mDialog.dissDialog();
                }

                if(quickLoginActivity!=null){
                    quickLoginActivity.getCodeDataError(errorResult);
                }else if(rigActivity!=null){
                    rigActivity.getCodeDataError(errorResult);
                }else if(changePwdActivity!=null){
                    changePwdActivity.getCodeDataError(errorResult);
                }
            }
        });


    }
}
