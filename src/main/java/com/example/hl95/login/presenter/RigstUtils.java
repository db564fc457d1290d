/*
 * Registers an account through request 10008, showing a progress dialog while the post runs. Each
 * callback notifies the screen first and closes the dialog afterwards. On success, rigstSuccess
 * gets the reply plus the account and plain password captured from the call; on failure,
 * rigstError gets only the error text. Of the two password arguments, md5Pwd goes into the request
 * and password only back to the screen.
 */
package com.example.hl95.login.presenter;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10008;

import org.xutils.http.RequestParams;

public class RigstUtils {

    public void rigst(final RigActivity rigActivity, final String account, final String md5Pwd, final String password, final String regCode, String phoneVer, String phoneOS, String uuid, String _area){
        final DialogUtils mDialog=new DialogUtils(rigActivity,"正在注册...");

        RequestParams params=qtype_10008.getParams("10008",account,md5Pwd,uuid,phoneOS,phoneVer,regCode,_area);
        mDialog.showDialog();
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                rigActivity.rigstSuccess(json,account,password);
                if(mDialog!=null){
                    mDialog.dissDialog();
                }
            }

            @Override
            public void onError(String errorResult) {
                rigActivity.rigstError(errorResult);
                if(mDialog!=null){
                    mDialog.dissDialog();
                }
            }
        });
    }
}
