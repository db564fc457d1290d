/*
 * Runs a password-recovery screen: the user enters a phone number, asks for an SMS code, then
 * submits the code with a new password. onViewClicked checks the input and hands requests to
 * CodeUtils or ChangePwdUtils along with this activity. The four public get*Data* callbacks take
 * the replies, parse the JSON with Gson and post a message to mHandler, whose handleMessage does
 * the UI work on the main thread: starting the resend countdown, showing toasts, or returning
 * account and plaintext password through setResult before finishing. mTimeCount exists only after
 * a code was sent, and onDestroy cancels it.
 */
package com.example.hl95.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.example.hl95.been.ToastUtil;
import com.example.hl95.login.model.ChangePwdModel;
import com.example.hl95.login.model.CodelModel;
import com.example.hl95.login.model.UserPwdModel;
import com.example.hl95.login.presenter.ChangePwdUtils;
import com.example.hl95.login.presenter.CodeUtils;
import com.example.hl95.login.utils.Contents;
import com.example.hl95.login.utils.TimeCount;
import com.google.gson.Gson;

public class ChangePwdActivity extends AppCompatActivity {

    /**
     * Each bound field stays null until ButterKnife.bind in onCreate runs.
     */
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
    @Bind(R.id.mEditTextPhoneChangePwd)
    EditText mEditTextPhoneChangePwd;
    @Bind(R.id.mEditTextCodeChangePwd)
    EditText mEditTextCodeChangePwd;
    @Bind(R.id.mTvGetCodeChangePwd)
    TextView mTvGetCodeChangePwd;
    @Bind(R.id.mEditTextPwdChangePwd)
    EditText mEditTextPwdChangePwd;
    @Bind(R.id.mTvChangePwd)
    TextView mTvChangePwd;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mImDisplayPwdPhone)
    ImageView mImDisplayPwdPhone;
    @Bind(R.id.mRelDisplayPwdPhone)
    RelativeLayout mRelDisplayPwdPhone;
    /**
     * Null until the first successful code request; each later success replaces it with a new
     * countdown.
     */
    private TimeCount mTimeCount;

    /**
     * Created while the activity is constructed on the main thread, so messages from the callbacks
     * below are handled on the thread that may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Contents.SEND_CODE_SUCESS:
                    // Counts 60000 ms in 1000 ms steps, 60 ticks in all, and is given the get-code
                    // button.
                    mTimeCount = new TimeCount(60000, 1000, mTvGetCodeChangePwd);
                    mTimeCount.start();
                    break;
                case Contents.SEND_CODE_ERROR:
                    // obj carries either the desc from the reply or the text passed to
                    // getCodeDataError.
                    String codeDesc = (String) msg.obj;
                    ToastUtil.showToast(ChangePwdActivity.this, codeDesc);
                    break;
                case Contents.CHANGE_PWD_SUCESS:
                    ToastUtil.showToast(ChangePwdActivity.this, "密码修改成功");
                    // The credentials come from the submitted form, passed through
                    // getChangePwdDataSuccess, not from the server reply.
                    UserPwdModel userPwdModel = (UserPwdModel) msg.obj;
                    String account = userPwdModel.getAccount();
                    String password = userPwdModel.getPassword();
                    // The caller gets the plaintext password typed here, not its MD5, under result
                    // code FORGET_PWD_RESULT.
                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    intent.putExtra("password", password);
                    setResult(Contents.FORGET_PWD_RESULT, intent);
                    finish();
                    break;

                case Contents.CHANGE_PWD_ERROR:
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(ChangePwdActivity.this, desc);
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd_acvtivity);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        mRelIncludeTitle.setBackground(null);
        mImIncludeFinish.setImageResource(R.mipmap.icon_login_back);
        mTvIncludeTitle.setTextColor(Color.WHITE);
        String title = "找回密码";
        mTvIncludeTitle.setText(title);
        mTvLineParent.setBackgroundColor(Color.argb(20, 255, 255, 255));

        // The tag records which icon is shown; the toggle in onViewClicked casts it to Integer, so
        // without this line the first tap on the eye area would fail on a null tag.
        mImDisplayPwdPhone.setTag(R.mipmap.icon_notdisplay_pwd);//密码不显示
        // Starts masked, matching the not-displayed tag.
        mEditTextPwdChangePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * account and password are the phone and plaintext password handed in with the request, so
     * success can return them to the caller.
     */
    public void getChangePwdDataSuccess(String json,String account,String password){
        Log.i(ToastUtil.TAG, json);
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, ChangePwdModel.class).getResult();
        String desc = mGson.fromJson(json, ChangePwdModel.class).getDesc();
        // A result of 0 posts success with the credentials; any other value, say 1 with desc X,
        // posts X to be shown as a toast.
        if (result == 0){
            UserPwdModel model = new UserPwdModel(account,password);
            Message msg = Message.obtain();
            msg.what = Contents.CHANGE_PWD_SUCESS;
            msg.obj = model;
            mHandler.sendMessage(msg);
        }else {
            Message msg = Message.obtain();
            msg.what = Contents.CHANGE_PWD_ERROR;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * For failures that come without a parsed reply; desc is shown unchanged.
     */
    public void getChangePwdDataError(String desc){
        Message msg = Message.obtain();
        msg.what = Contents.CHANGE_PWD_ERROR;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Same pattern for the code request: result 0 starts the countdown, any other value toasts
     * desc.
     */
    public void getCodeDataSuccess(String json) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, CodelModel.class).getResult();
        String desc = mGson.fromJson(json, CodelModel.class).getDesc();
        if (result == 0) {
            Message msg = Message.obtain();
            msg.what = Contents.SEND_CODE_SUCESS;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = Contents.SEND_CODE_ERROR;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    public void getCodeDataError(String desc) {
        Message msg = Message.obtain();
        msg.what = Contents.SEND_CODE_ERROR;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Each case reads the fields afresh on every click, so the values sent are whatever the inputs
     * hold at that moment.
     */
    @OnClick({R.id.mTvGetCodeChangePwd, R.id.mImIncludeFinish, R.id.mTvChangePwd, R.id.mRelDisplayPwdPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvGetCodeChangePwd:
                String _smsType = "pwd";
                String mPhone = mEditTextPhoneChangePwd.getText().toString().trim();
                // Only length is checked: 11 characters after trimming, so 13800000000 passes,
                // while a 10-digit entry gets the toast and no request is made.
                if (mPhone.length() == 11) {
                    new CodeUtils().getCode(null, null,this, mPhone, _smsType);
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvChangePwd:
                String _phone = mEditTextPhoneChangePwd.getText().toString().trim();
                String _password = mEditTextPwdChangePwd.getText().toString().trim();
                // The code is not trimmed, so a stray space makes a six-digit code fail the length
                // check below.
                String _code = mEditTextCodeChangePwd.getText().toString();
                // The hash is what goes out as the password; the plaintext rides along as the last
                // argument so it can be returned to the caller.
                String _md5Pwd = MD5.md5(_password);
                // Checks run in the order phone, password, code; the first failure shows its own
                // toast and nothing is sent.
                if (_phone.length() == 11) {
                    if (Validator.isPassword(_password)){
                        if (_code.length() == 6){
                            new ChangePwdUtils().changePwd(this,_phone,_md5Pwd,_code,_password);
                        }else {
                            ToastUtil.showToast(this,"请输入正确的验证码");
                        }
                    }else {
                        ToastUtil.showToast(this,"请输入6-16位字母数字组合密码");
                    }
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.mRelDisplayPwdPhone:
                // The tag, not the drawable, holds the current state; each branch swaps the
                // transformation, icon and tag together so they stay in step.
                int imageTag = (Integer) mImDisplayPwdPhone.getTag();
                if (imageTag == R.mipmap.icon_notdisplay_pwd) {
                    mEditTextPwdChangePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImDisplayPwdPhone.setImageResource(R.mipmap.icon_display_pwd);
                    mImDisplayPwdPhone.setTag(R.mipmap.icon_display_pwd);
                } else if (imageTag == R.mipmap.icon_display_pwd) {
                    mEditTextPwdChangePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImDisplayPwdPhone.setImageResource(R.mipmap.icon_notdisplay_pwd);
                    mImDisplayPwdPhone.setTag(R.mipmap.icon_notdisplay_pwd);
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
