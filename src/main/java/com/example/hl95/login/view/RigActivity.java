/*
 * Runs the registration screen: the user enters a phone number, requests an SMS code, then enters
 * the code and an alphanumeric password and submits. Clicks arrive in onViewClicked. Submitting
 * first asks for storage permission, then phone-state permission, and only after both are granted
 * does mTvRigst validate the input and hand it to RigstUtils. Results come back through
 * rigstSuccess, rigstError, getCodeDataSuccess and getCodeDataError. These post messages to
 * mHandler, so toasts, the resend countdown and finishing with the account and password as result
 * extras all run on the handler's thread.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.MD5;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.login.model.CodelModel;
import com.example.hl95.login.model.UserPwdModel;
import com.example.hl95.login.presenter.CodeUtils;
import com.example.hl95.login.presenter.RigstUtils;
import com.example.hl95.login.utils.Contents;
import com.example.hl95.login.utils.RigstModel;
import com.example.hl95.login.utils.TimeCount;
import com.google.gson.Gson;

import java.util.regex.Pattern;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and are null before that call
 * and after unbinding.
 */
public class RigActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mEditTextPhoneRigst)
    EditText mEditTextPhoneRigst;
    @Bind(R.id.mEditTextCodeRigst)
    EditText mEditTextCodeRigst;
    @Bind(R.id.mTvGetCodeRigst)
    TextView mTvGetCodeRigst;
    @Bind(R.id.mEditTextPwdRigst)
    EditText mEditTextPwdRigst;
    @Bind(R.id.mTvRigst)
    TextView mTvRigst;
    @Bind(R.id.mRelProtocolRigst)
    TextView mRelProtocolRigst;
    @Bind(R.id.mImDisplayPwdPhoneRigst)
    ImageView mImDisplayPwdPhoneRigst;
    @Bind(R.id.mRelDisplayPwdPhoneRigst)
    RelativeLayout mRelDisplayPwdPhoneRigst;
    /**
     * Null until the first successful code send, then replaced on each later one. The field keeps
     * only the newest countdown, which is the one onDestroy cancels.
     */
    private TimeCount mTimeCount;

    /**
     * Request codes for the two permission prompts. onRequestPermissionsResult switches on them to
     * decide which step of the registration chain comes next.
     */
    public final int PERMISSIONS_REQUEST_READ = 1;
    public final int PERMISSIONS_REQUEST_PHONE = 2;
    /**
     * Created without an explicit Looper, so it attaches to the thread that constructs the
     * activity and runs every case there, whatever thread sent the message. Each case reads
     * msg.obj as the type its sender stored: a String for the two error cases, a UserPwdModel for
     * registration success, and nothing for a sent code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String errorDesc;
            switch (msg.what) {
                case Contents.SEND_CODE_SUCESS://获取验证码
                    ToastUtil.showToast(RigActivity.this, "验证码发送成功");
                    // The countdown gets 60000 ms in total, 1000 ms steps, and the get-code button
                    // it drives.
                    mTimeCount = new TimeCount(60000, 1000, mTvGetCodeRigst);
                    mTimeCount.start();
                    break;
                case Contents.SEND_CODE_ERROR:
                    errorDesc = (String) msg.obj;
                    ToastUtil.showToast(RigActivity.this, errorDesc);
                    break;
                case Contents.RIGST_SUCCESS://注册成功
                    String rigstSuccess = "注册成功";
                    ToastUtil.showToast(RigActivity.this, rigstSuccess);
                    UserPwdModel userPwdModel = (UserPwdModel) msg.obj;
                    String account = userPwdModel.getAccount();
                    String password = userPwdModel.getPassword();
                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    intent.putExtra("password", password);
                    // setResult has to come before finish for the account and password extras to
                    // reach the activity that started this one.
                    RigActivity.this.setResult(Contents.RIGST_LOGIN_RESULT, intent);
                    finish();
                    break;
                case Contents.RIGST_ERROR:
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(RigActivity.this, desc);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rigst_activity);
        // bind must follow setContentView, since the views it looks up exist only once the layout
        // is inflated. It must also precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRelIncludeTitle.setBackground(null);
        mImIncludeFinish.setImageResource(R.mipmap.icon_login_back);
        mTvIncludeTitle.setTextColor(Color.WHITE);
        String title = "注册";
        mTvIncludeTitle.setText(title);
        mTvIncludeTitleRight.setTextColor(Color.WHITE);
        String titleRight = "登录";
        mTvIncludeTitleRight.setText(titleRight);
        // Alpha 20 of 255 makes the divider white at roughly 8% opacity.
        mTvLineParent.setBackgroundColor(Color.argb(20, 255, 255, 255));

        //获取密码数字字母组合正则验证
        mEditTextPwdRigst.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The tag stores the resource id of the eye icon currently shown and acts as the show/hide
        // state. It must be set here because the toggle in onViewClicked casts getTag to int and
        // would fail on null.
        mImDisplayPwdPhoneRigst.setTag(R.mipmap.icon_notdisplay_pwd);
        mEditTextPwdRigst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text, strips every character outside ASCII letters and
                // digits, then trims. For example, "ab c!1" becomes "abc1".
                String editable = mEditTextPwdRigst.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String subString = p.matcher(editable).replaceAll("").trim();
                // Rewriting only when something was stripped stops endless recursion: setText
                // fires this watcher again, but the second pass finds nothing to remove. The
                // cursor is moved to the end because setText resets it.
                if (!editable.equals(subString)) {
                    mEditTextPwdRigst.setText(subString);
                    mEditTextPwdRigst.setSelection(subString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * A result of 0 posts RIGST_SUCCESS carrying the account and password passed in. Any other
     * result posts RIGST_ERROR with the response's desc text. A json string Gson cannot parse into
     * RigstModel throws out of this method before any message is posted.
     */
    public void rigstSuccess(String json,String account,String password){
        Gson mGson=new Gson();
        int result = mGson.fromJson(json, RigstModel.class).getResult();
        String desc = mGson.fromJson(json, RigstModel.class).getDesc();
        if (result==0){
            UserPwdModel userPwdModel = new UserPwdModel(account, password);
            Message msg=Message.obtain();
            msg.what=Contents.RIGST_SUCCESS;
            msg.obj=userPwdModel;
            mHandler.sendMessage(msg);
        }else {
            Message msg=Message.obtain();
            msg.what=Contents.RIGST_ERROR;
            msg.obj=desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Failure path for the request itself: desc goes straight to the RIGST_ERROR toast.
     */
    public void rigstError(String desc){
        Message msg=Message.obtain();
        msg.what=Contents.RIGST_ERROR;
        msg.obj=desc;
        mHandler.sendMessage(msg);
    }

    //注册获取验证码-成功
    public void getCodeDataSuccess(String json){
        // Uses the same result convention as rigstSuccess. 0 posts SEND_CODE_SUCESS, which starts
        // the countdown; anything else posts desc for a toast.
        Gson mGson=new Gson();
        int result = mGson.fromJson(json, CodelModel.class).getResult();
        String desc = mGson.fromJson(json, CodelModel.class).getDesc();
        if (result==0){
            Message msg=new Message();
            msg.what=Contents.SEND_CODE_SUCESS;
            mHandler.sendMessage(msg);
        }else {
            Message msg=new Message();
            msg.what=Contents.SEND_CODE_ERROR;
            msg.obj=desc;
            mHandler.sendMessage(msg);
        }
    }
    //注册获取验证码-失败
    public void getCodeDataError(String  desc){
        Message msg=new Message();
        msg.what=Contents.SEND_CODE_ERROR;
        msg.obj=desc;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight, R.id.mTvRigst, R.id.mRelProtocolRigst,
            R.id.mTvGetCodeRigst,R.id.mRelDisplayPwdPhoneRigst})
    public void onViewClicked(View view) {
        // Each case is one of the six ids the binder wires to this method. Back and the title-bar
        // login link both just finish without calling setResult, so the starting activity gets the
        // default cancelled result.
        switch (view.getId()) {
            case R.id.mImIncludeFinish://返回
                finish();
                break;
            case R.id.mTvIncludeTitleRight://登录
                finish();
                break;
            case R.id.mTvRigst://注册
                // Submitting does not register directly. It asks for storage permission under
                // PERMISSIONS_REQUEST_READ, and the flow continues in onRequestPermissionsResult.
                PermissionsUtils permissionsUtils=new PermissionsUtils();
                permissionsUtils.permissionsRead(this,PERMISSIONS_REQUEST_READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.mRelProtocolRigst:
                startActivity(new Intent(RigActivity.this, ProtocolActivity.class));
                break;
            case R.id.mTvGetCodeRigst://获取验证码
                // "reg" is passed to CodeUtils as the SMS type. The phone must pass
                // Validator.isMobile before any request is made, unlike the length-only test in
                // mTvRigst.
                String _smsType="reg";
                String phone = mEditTextPhoneRigst.getText().toString();
                boolean isSuccess = Validator.isMobile(phone);
                if (isSuccess) {
                    CodeUtils codeUtils = new CodeUtils();
                    codeUtils.getCode(null,RigActivity.this,null,phone,_smsType);
                } else {
                    String tip = "手机号格式不正确";
                    ToastUtil.showToast(RigActivity.this, tip);
                }
                break;
            case R.id.mRelDisplayPwdPhoneRigst://显示隐藏密码
                // HideReturnsTransformationMethod shows the password as typed and
                // PasswordTransformationMethod masks it. The icon and the tag are swapped
                // together, so the next click takes the other branch.
                int imageTag=(int)mImDisplayPwdPhoneRigst.getTag();
                if (imageTag==R.mipmap.icon_notdisplay_pwd){
                    mEditTextPwdRigst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImDisplayPwdPhoneRigst.setImageResource(R.mipmap.icon_display_pwd);
                    mImDisplayPwdPhoneRigst.setTag(R.mipmap.icon_display_pwd);
                }else if (imageTag==R.mipmap.icon_display_pwd){
                    mEditTextPwdRigst.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImDisplayPwdPhoneRigst.setImageResource(R.mipmap.icon_notdisplay_pwd);
                    mImDisplayPwdPhoneRigst.setTag(R.mipmap.icon_notdisplay_pwd);
                }
                break;
        }
    }

    /**
     * Second step of the permission chain, reached only after storage permission is granted. Its
     * result arrives under PERMISSIONS_REQUEST_PHONE.
     */
    public void mTvRigstRead(){
        PermissionsUtils   permissionsUtils=new PermissionsUtils();
        permissionsUtils.permissions(this,PERMISSIONS_REQUEST_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Final step of the chain. It gathers the form fields, the saved area and device details, then
     * checks the phone length, the password rule and the code length in that order. The first
     * failure shows its toast and no request is sent. For example, an 11-character phone and an
     * accepted password with a 5-digit code stop at the code check.
     */
    public void mTvRigst(){
        SharedPreferencesBean sharedPreferencesBean = new SharedPreferencesBean();//外部
        String _area = sharedPreferencesBean.outCity(RigActivity.this);//地区
        String account = mEditTextPhoneRigst.getText().toString();
        String password = mEditTextPwdRigst.getText().toString();
        // The MD5 digest is computed before any validation, so it is taken even of an empty
        // password. RigstUtils receives both the digest and the plain password.
        String md5Pwd = MD5.md5(password);
        String regCode = mEditTextCodeRigst.getText().toString();
        getPhoneMsg getPhoneMsg = new getPhoneMsg(this);
        String phoneVer = getPhoneMsg.getPhoneVERSION();
        // phoneOS is the model string followed directly by the SDK value, with no separator.
        String phoneOS = getPhoneMsg.getMODEL() + getPhoneMsg.getSDK();
        String uuid = getPhoneMsg.getIMEM();

        //网络请求
        if (account.length() == 11) {
            boolean flag = Validator.isPassword(password);
            if (flag) {
                if (regCode.length() == 6) {
                    new RigstUtils().rigst(this, account, md5Pwd, password, regCode, phoneVer, phoneOS, uuid, _area);
                } else {
                    ToastUtil.showToast(RigActivity.this, "请输入正确的验证码");
                }
            } else {
                ToastUtil.showToast(RigActivity.this, "请输入6-16位字母数字组合密码");
            }
        } else {
            ToastUtil.showToast(RigActivity.this, "请输入正确的手机号");
        }
    }

    /**
     * 申请权限的回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // 请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first grant result is read; each request code here asks for a single
        // permission.
        int permissionsResult = grantResults[0];

        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ:
                if (permissionsResult == PackageManager.PERMISSION_GRANTED) {
                    mTvRigstRead();
                } else if (permissionsResult == PackageManager.PERMISSION_DENIED) {//不允许权限
                    // A denial offers to open this app's details page in system settings through
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI. Cancelling just
                    // closes the dialog. Either way registration does not continue until submit is
                    // tapped again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RigActivity.this);
                    builder.setMessage("未读取到储存权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
                // A grant runs mTvRigst, which reads device details through getPhoneMsg. A denial
                // shows the same settings dialog with a phone-permission message.
                if (permissionsResult == PackageManager.PERMISSION_GRANTED) {
                    mTvRigst();
                } else if (permissionsResult == PackageManager.PERMISSION_DENIED) {//不允许权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(RigActivity.this);
                    builder.setMessage("未读取到电话权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds the get-code button, so it ends with the screen.
        if (mTimeCount != null) mTimeCount.cancel();
    }
}
