/*
 * Drives an SMS-code login screen. The user types a phone number and taps the get-code text to
 * request a code of type qlogin. Tapping the register text asks for storage permission, then
 * phone-state permission, and once both are granted it sends the phone, code, city and device
 * details through QuickLoginUtils. The network callbacks do not touch views; they post a Message
 * to mHandler. Its handleMessage starts the resend countdown, shows error toasts, or saves the
 * user and finishes with Contents.QUICK_LOGIN_RESULT.
 */
package com.example.hl95.login.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.been.netUtils;
import com.example.hl95.login.model.CodelModel;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.model.QuickLoginModel;
import com.example.hl95.login.presenter.CodeUtils;
import com.example.hl95.login.presenter.QuickLoginUtils;
import com.example.hl95.login.utils.Contents;
import com.example.hl95.login.utils.TimeCount;
import com.google.gson.Gson;

public class QuickLoginActivity extends AppCompatActivity {


    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mEditTextPhoneQuickLogin)
    EditText mEditTextPhoneQuickLogin;
    @Bind(R.id.mEditTextCodeQuickLogin)
    EditText mEditTextCodeQuickLogin;
    @Bind(R.id.mTvGetCodeQuickLogin)
    TextView mTvGetCodeQuickLogin;
    @Bind(R.id.mTvUserPwdLoginQuickLogin)
    TextView mTvUserPwdLoginQuickLogin;
    @Bind(R.id.mTvRigstQuickLogin)
    TextView mTvRigstQuickLogin;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    /**
     * Stays null until the first code-send success, which is why onDestroy checks it before
     * cancelling.
     */
    private TimeCount mTimeCount;
    //权限请求码
    public final int PERMISSIONS_REQUEST_READ = 1;
    /**
     * The phone-state request uses 2 so that its result can be told apart from the storage request
     * (1) in onRequestPermissionsResult.
     */
    public final int PERMISSIONS_REQUEST_PHONE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quicklogin_activity);
        // Binding must follow setContentView, because the binder looks up every view in the
        // inflated layout and throws if one is missing; initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing the header background lets the screen's own background show behind the title.
        mRelIncludeTitle.setBackground(null);
        mImIncludeFinish.setImageResource(R.mipmap.icon_login_back);
        mTvIncludeTitle.setTextColor(Color.WHITE);
        String title = "验证码快速登录";
        mTvIncludeTitle.setText(title);
        // Alpha 20 out of 255 gives the divider only a faint white tint.
        mTvLineParent.setBackgroundColor(Color.argb(20, 255, 255, 255));
    }

    /*******************************************************************************
     * 快速登录
     */
    public void quickLoginSuccess(String json) {
        // The JSON is parsed into QuickLoginModel again for each getter. A result of 0 posts the
        // item as a success, and any other value posts desc as the error text.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, QuickLoginModel.class).getResult();
        String desc = mGson.fromJson(json, QuickLoginModel.class).getDesc();
        if (result == 0) {
            QuickLoginModel.ItemBean loginModel = mGson.fromJson(json, QuickLoginModel.class).getItem();
            Message msg = new Message();
            msg.obj = loginModel;
            msg.what = Contents.QUICK_LOGIN_SUCESS;
            // Posting rather than acting here lets this be called from any thread. The no-argument
            // Handler takes the looper of the thread that built the activity, so handleMessage
            // runs there.
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = Contents.QUICK_LOGIN_ERROR;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Shares the error code with a non-zero result, so request failures and server rejections both
     * end as a toast of desc.
     */
    public void quickLoginError(String desc) {
        Message msg = new Message();
        msg.what = Contents.QUICK_LOGIN_ERROR;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }
    /*******************************************************************************
     * 获取验证码
     */

    public void getCodeDataSuccess(String json) {
        // Mirrors quickLoginSuccess, but a success carries no payload because only the countdown
        // has to start.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, CodelModel.class).getResult();
        String desc = mGson.fromJson(json, CodelModel.class).getDesc();
        if (result == 0) {
            Message msg = new Message();
            msg.what = Contents.SEND_CODE_SUCESS;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = Contents.SEND_CODE_ERROR;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    public void getCodeDataError(String desc) {
        Message msg = new Message();
        msg.what = Contents.SEND_CODE_ERROR;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }


    @OnClick({R.id.mImIncludeFinish, R.id.mTvGetCodeQuickLogin, R.id.mTvUserPwdLoginQuickLogin, R.id.mTvRigstQuickLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the back image and the password-login text only close this screen.
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvGetCodeQuickLogin:
                String mPhone = mEditTextPhoneQuickLogin.getText().toString();
                String smsType = "qlogin";
                // Connectivity is checked before length, so with no network the network toast
                // shows even for a malformed number.
                boolean isConnected = new netUtils().isNetworkConnected(this);
                if (isConnected) {
                    // Only the character count is checked: any 11-character entry is sent, while
                    // 10 or 12 characters show the invalid-number toast.
                    if (mPhone.length() == 11) {
                        new CodeUtils().getCode(this, null, null, mPhone, smsType);
                    } else {
                        ToastUtil.showToast(this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtil.showToast(this, "网络连接失败...");
                }
                break;
            case R.id.mTvUserPwdLoginQuickLogin:
                finish();
                break;
            case R.id.mTvRigstQuickLogin:
                // Despite its name, this starts the login chain: storage permission first, then
                // phone-state in mTvRigstQuickLoginRead, then mTvRigstQuickLogin. Each later step
                // runs from onRequestPermissionsResult when the step before it is granted.
                new PermissionsUtils().permissionsRead(this,PERMISSIONS_REQUEST_READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

        }
    }

    /**
     * Second step of the chain, reached from onRequestPermissionsResult when the storage request
     * is granted.
     */
    public void mTvRigstQuickLoginRead() {
        //读取手机信息
        new PermissionsUtils().permissions(this,PERMISSIONS_REQUEST_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Final step, reached only when the phone-state request is granted; the phone and code fields
     * are sent exactly as typed.
     */
    public void mTvRigstQuickLogin() {
        String phone = mEditTextPhoneQuickLogin.getText().toString();
        String code = mEditTextCodeQuickLogin.getText().toString();
        String area = new SharedPreferencesBean().outCity(this);
        getPhoneMsg getPhoneMsg = new getPhoneMsg(this);
        String phoneVer = getPhoneMsg.getPhoneVERSION();
        // phoneOS is the model and SDK strings joined with no separator.
        String phoneOS = getPhoneMsg.getMODEL() + getPhoneMsg.getSDK();
        String uuid = getPhoneMsg.getIMEM();
        //快速登录
        new QuickLoginUtils().login(this, phone, code, area, uuid, phoneOS, phoneVer);
    }

    /************************************
     * 读取存储、电话权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first entry is read, since each request here asks for a single permission.
        int grantResult = grantResults[0];
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ:
                // A granted storage request moves on to the phone-state request rather than
                // straight to login.
                if (grantResult == PackageManager.PERMISSION_GRANTED) {   //权限被授予
                    mTvRigstQuickLoginRead();
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {  //权限被拒绝
                    // A denial offers to open the app's system settings page. Cancelling only
                    // dismisses the dialog, so the chain stays stopped until the user taps
                    // register again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到储存权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Which settings page opens depends on the package name written into
                            // this URI.
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case PERMISSIONS_REQUEST_PHONE:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {   //权限被授予
                    // Both permissions are now held, so the login request is sent.
                    mTvRigstQuickLogin();
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {  //权限被拒绝
                    // The same settings offer as the storage case, shown with a phone-permission
                    // message.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到电话权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            default:
                break;
        }
    }
    /**************************************************************
     * 处理验证码与登录结果
     */

    private Handler mHandler = new Handler() {
        // Every posted result is handled here, so toasts, the countdown and finish all run on the
        // handler's looper thread.
        @Override
        public void handleMessage(Message msg) {
            String str = "";
            switch (msg.what) {
                case Contents.SEND_CODE_SUCESS:    //短信获取成功,开启定时器
                    // Each send success builds a new timer from 60000, 1000 and the get-code view
                    // and replaces whatever mTimeCount held before.
                    mTimeCount = new TimeCount(60000, 1000, mTvGetCodeQuickLogin);
                    mTimeCount.start();
                    break;
                case Contents.SEND_CODE_ERROR:    //获取短信失败
                    // obj is cast to String without a check, so senders must attach desc as a
                    // String for the error codes.
                    str = (String) msg.obj;
                    ToastUtil.showToast(QuickLoginActivity.this, str);
                    break;
                case Contents.QUICK_LOGIN_SUCESS:    //验证码登录成功
                    QuickLoginModel.ItemBean loginModel = (QuickLoginModel.ItemBean) msg.obj;
                    // saveLoginModel takes the LoginModel item type, so five fields are copied
                    // across and the rest keep their defaults.
                    LoginModel.ItemBean item = new LoginModel.ItemBean();
                    item.set_head_image_url(loginModel.get_head_image_url());
                    item.set_userpwd(loginModel.get_userpwd());
                    item.set_nick_name(loginModel.get_nick_name());
                    item.set_sex(loginModel.get_sex());
                    item.set_account(loginModel.get_account());
                    SharedPreferencesBean.saveLoginModel(QuickLoginActivity.this, item);
                    AutoLogin.setLogin(QuickLoginActivity.this, true);
                    // setResult must come before finish so that the caller receives
                    // QUICK_LOGIN_RESULT.
                    setResult(Contents.QUICK_LOGIN_RESULT);
                    finish();
                    break;
                case Contents.QUICK_LOGIN_ERROR:    //快速登录失败
                    str = (String) msg.obj;
                    ToastUtil.showToast(QuickLoginActivity.this, str);
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds the get-code button, so it ends with the screen.
        if (mTimeCount != null) mTimeCount.cancel();
    }
}
