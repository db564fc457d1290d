/*
 * Drives two login routes for the login screen: account-and-password login through request 10009,
 * and third-party login through the UMeng SDK for WeChat, QQ or Sina Weibo. Password login posts
 * after a fixed delay; on success it stores the returned user item and the auto-login flags, then
 * closes the screen. Third-party login runs in two steps. doOauthVerify reports to umAuthListener,
 * whose success fetches the profile through platformInfoListener, which builds a Model and passes
 * it to the screen's getData. The login string given to the constructor selects the platform at
 * every step.
 */
package com.example.hl95.login.presenter;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.example.hl95.AutoLogin;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.model.Model;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.my.view.ActivivateActivity;
import com.example.hl95.net.qtype_10009;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginUtils {
    /**
     * Progress dialog for the authorization step, created by both constructors.
     */
    DialogUtils mDialog;
    DialogUtils mLoginDialog;
    DialogUtils mGetUserDialog;

    /**
     * Platform key: "wx", "qq" or "sina". With any other value, the no-argument login does
     * nothing.
     */
    private String login;
    UMShareAPI mShareAPI;
    private LoginActivity mActivity;
    private RigActivity mRigActivity;

    /**
     * Only this constructor sets mActivity, login and mShareAPI, which both login methods and both
     * listeners rely on.
     */
    public LoginUtils(LoginActivity activity, String login){
        this.mActivity = activity;
        this.login=login;
        mShareAPI = UMShareAPI.get(activity);
        mDialog=new DialogUtils(activity,"正在加载数据...");
    }
    /**
     * Sets only the registration screen and the shared dialog, leaving mActivity, login and
     * mShareAPI null.
     */
    public LoginUtils(RigActivity rigActivity){
        this.mRigActivity=rigActivity;
        mDialog=new DialogUtils(rigActivity,"正在加载数据...");
    }

    /**
     * When isActivivate is 1, a successful login also opens the activation screen; any other value
     * skips it.
     */
    public void login(String account, String _md5Pwd, String area, String _time,final int isActivivate) {
        mLoginDialog=new DialogUtils(mActivity,"正在登录...");
        mLoginDialog.showDialog();

        final RequestParams params=qtype_10009.getParams("10009",account,_md5Pwd,area,_time);

        // The post is held back 2000 ms on a Handler bound to the calling thread's Looper, so the
        // caller needs a Looper thread such as the main thread. The login dialog stays up during
        // the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // The reply is parsed into LoginModel, and result 0 means success. Any
                        // other value shows the server's desc as a toast. The item and desc are
                        // read from fresh parses of the same JSON rather than from this object.
                        int result=new Gson().fromJson(json, LoginModel.class).getResult();
                        if(result==0){
                            LoginModel.ItemBean loginModel=new Gson().fromJson(json, LoginModel.class).getItem();
                            // The user item is stored through SharedPreferencesBean before the
                            // auto-login flag is set to true and the mode to "phone".
                            SharedPreferencesBean.saveLoginModel(mActivity,loginModel);

                            AutoLogin.setLogin(mActivity,true);
                            AutoLogin.putLoginMode(mActivity,"phone");

                            if(isActivivate==1){
                                mActivity.startActivity(new Intent(mActivity,ActivivateActivity.class));
                            }

                            ToastUtil.showToast(mActivity,"登录成功");
                            // Calling finish after startActivity removes the login screen while
                            // the activation screen, if started, remains.
                            mActivity.finish();
                        }else{
                            ToastUtil.showToast(mActivity,new Gson().fromJson(json, LoginModel.class).getDesc());
                        }
                        // Dismissed after either branch. onError and onCancelled also dismiss it,
                        // and onFinished does nothing.
                        mLoginDialog.dissDialog();
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        ToastUtil.showToast(mActivity,"网络异常");
                        mLoginDialog.dissDialog();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {
                        mLoginDialog.dissDialog();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        },2000);
    }

    /**
     * deleteOauth removes any stored authorization for the platform before doOauthVerify asks
     * again. The dialog opened here is closed by umAuthListener.
     */
    public void login() {
        if (login.equals("wx")) {
            mDialog.showDialog();
            mShareAPI.deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, null);
            mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else if (login.equals("qq")) {
            mDialog.showDialog();
            mShareAPI.deleteOauth(mActivity, SHARE_MEDIA.QQ, null);
            mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.QQ, umAuthListener);
        } else if (login.equals("sina")) {
            mDialog.showDialog();
            mShareAPI.deleteOauth(mActivity, SHARE_MEDIA.SINA, null);
            mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.SINA, umAuthListener);
        }
    }

    /**
     * Every outcome closes mDialog and shows a toast; only success goes on to request the user
     * profile from the same platform.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(mDialog!=null){
                mDialog.dissDialog();
            }
            Toast.makeText(mActivity, "授权成功", Toast.LENGTH_LONG).show();
            if (login.equals("qq")) {
                mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.QQ, platformInfoListener);
            } else if (login.equals("wx")) {
                mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, platformInfoListener);
            } else if (login.equals("sina")) {
                mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.SINA, platformInfoListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if(mDialog!=null){
                mDialog.dissDialog();
            }
            Toast.makeText(mActivity, "授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if(mDialog!=null){
                mDialog.dissDialog();
            }
            Toast.makeText(mActivity, "授权取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * onStart opens mGetUserDialog, and each of the other three outcomes closes it.
     */
    UMAuthListener platformInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mGetUserDialog=new DialogUtils(mActivity,"正在加载数据...");
            mGetUserDialog.showDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (login.equals("qq")) {
                String name = data.get("name");
                // QQ is read under the "uid" key, while WeChat and Sina are read from "openid".
                // All three put that value in the same Model position.
                String openid = data.get("uid");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                String city = data.get("city");
                String province = data.get("province");

                // The platform key is passed as Model's last argument, alongside the profile
                // fields.
                Model model = new Model(name, openid, gender, iconurl, city, province,login);

                mActivity.getData(model);

            } else if (login.equals("wx")) {
                String name = data.get("name");
                String openid = data.get("openid");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                String city = data.get("city");
                String province = data.get("province");
                Model model = new Model(name, openid, gender, iconurl, city, province,login);
                mActivity.getData(model);
            } else if (login.equals("sina")) {
                String name = data.get("name");
                String openid = data.get("openid");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                String city = data.get("city");
                String province = data.get("province");
                Model model = new Model(name, openid, gender, iconurl, city, province,login);
                mActivity.getData(model);
            }
            // Closed only after getData returns, so it stays up during that call.
            if(mGetUserDialog!=null){
                mGetUserDialog.dissDialog();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mActivity, "获取用户资料失败", Toast.LENGTH_LONG).show();
            if(mGetUserDialog!=null){
                mGetUserDialog.dissDialog();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mActivity, "取消获取用户资料", Toast.LENGTH_LONG).show();
            if(mGetUserDialog!=null){
                mGetUserDialog.dissDialog();
            }

        }
    };


}
