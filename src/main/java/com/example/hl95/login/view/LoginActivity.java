/*
 * Shows the phone-and-password login screen and starts the other account screens from it. onCreate
 * inflates the layout, binds the fields and then styles the header in initView. Every button then
 * reaches onViewClicked, which does one of three things: it acts locally (clearing the account or
 * showing/hiding the password), starts a sub-screen for a result, or hands a platform key to
 * LoginUtils. Typed credentials, and credentials returned in onActivityResult from the
 * password-change and registration screens, all go through login. login checks the account length
 * and sends a salted password hash with its timestamp through LoginUtils; a result from the
 * quick-login screen closes this activity instead.
 */
package com.example.hl95.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.login.model.Model;
import com.example.hl95.login.presenter.LoginUtils;
import com.example.hl95.login.utils.Contents;
import com.umeng.socialize.UMShareAPI;

import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {


    @Bind(R.id.mEditTextPhoneLogin)
    EditText mEditTextPhoneLogin;
    @Bind(R.id.mRelDeletePhoneLogin)
    RelativeLayout mRelDeletePhoneLogin;
    @Bind(R.id.mEditTextPwdLogin)
    EditText mEditTextPwdLogin;
    @Bind(R.id.mTvForgetPwdLogin)
    TextView mTvForgetPwdLogin;
    @Bind(R.id.mTvQuickLogin)
    TextView mTvQuickLogin;
    @Bind(R.id.mTvLogin)
    TextView mTvLogin;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mImWeChatLogin)
    ImageView mImWeChatLogin;
    @Bind(R.id.mImSinaLogin)
    ImageView mImSinaLogin;
    @Bind(R.id.mImQQLogin)
    ImageView mImQQLogin;
    @Bind(R.id.mRelDisplayPwdPhoneLogin)
    RelativeLayout mRelDisplayPwdPhoneLogin;
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mImDisplayPwdPhoneLogin)
    ImageView mImDisplayPwdPhoneLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Binding has to run after setContentView and before initView, because initView
        // dereferences the bound fields immediately.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initView() {
        mRelIncludeTitle.setBackground(null);
        mImIncludeFinish.setImageResource(R.mipmap.icon_login_back);
        mTvIncludeTitle.setTextColor(Color.WHITE);
        String title = "登录";
        mTvIncludeTitle.setText(title);
        mTvIncludeTitleRight.setTextColor(Color.WHITE);
        String titleRight = "注册";
        mTvIncludeTitleRight.setText(titleRight);
        // An alpha of 20 out of 255 draws the divider as a faint white line over the background.
        mTvLineParent.setBackgroundColor(Color.argb(20, 255, 255, 255));
        mEditTextPwdLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The tag records which icon is currently shown and must be set here. onViewClicked
        // unboxes it with an int cast, which would throw on a null tag.
        mImDisplayPwdPhoneLogin.setTag(R.mipmap.icon_notdisplay_pwd);
        mEditTextPwdLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mEditTextPwdLogin.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    mEditTextPwdLogin.setText(str);
                    mEditTextPwdLogin.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever its request code, so a social
        // login started from this screen can receive its reply.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The three checks are independent ifs, and each pairs a request code with its own result
        // code. Any other result code, such as a cancel, falls through with no action.
        if (requestCode == Contents.QUICK_LOGIN_REQUEST && Contents.QUICK_LOGIN_RESULT == resultCode) { //快速登录返回
            finish();
        }
        // Password change and registration both return the new credentials in extras and log
        // straight in with them; a null data intent skips this branch.
        if (requestCode == Contents.FORGET_PWD_REQUEST && resultCode == Contents.FORGET_PWD_RESULT && data != null) {  //修改密码返回
            String account = data.getStringExtra("account");
            String password = data.getStringExtra("password");
            login(account, password);
        }
        if (requestCode == Contents.RIGST_LOGIN_REQUEST && resultCode == Contents.RIGST_LOGIN_RESULT && data != null) {
            String account = data.getStringExtra("account");
            String password = data.getStringExtra("password");
            login(account, password);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity, matching the get calls made
        // while it was alive.
        UMShareAPI.get(LoginActivity.this).release();
    }

    public void getData(Model model) {
        model.getLoginModel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    @OnClick({R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight, R.id.mRelDeletePhoneLogin,
            R.id.mTvForgetPwdLogin, R.id.mTvQuickLogin, R.id.mTvLogin,
            R.id.mImWeChatLogin, R.id.mImSinaLogin, R.id.mImQQLogin, R.id.mRelDisplayPwdPhoneLogin})
    public void onViewClicked(View view) {
        // One handler serves all ten ids registered in the binder; an id with no case here does
        // nothing.
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvIncludeTitleRight: //注册
                startActivityForResult(new Intent(LoginActivity.this, RigActivity.class), Contents.RIGST_LOGIN_REQUEST);
                break;
            case R.id.mRelDeletePhoneLogin: //删除账号
                mEditTextPhoneLogin.setText("");
                break;
            case R.id.mRelDisplayPwdPhoneLogin: //显示密码
                // Toggles by comparing the tag with the icon ids. Showing the text uses
                // HideReturnsTransformationMethod, and hiding it restores
                // PasswordTransformationMethod. The icon and the tag are updated together in both
                // branches, so the next click flips back.
                if ((int) mImDisplayPwdPhoneLogin.getTag() == R.mipmap.icon_notdisplay_pwd) { //不显示
                    mEditTextPwdLogin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImDisplayPwdPhoneLogin.setImageResource(R.mipmap.icon_display_pwd);
                    mImDisplayPwdPhoneLogin.setTag(R.mipmap.icon_display_pwd);
                } else if ((int) mImDisplayPwdPhoneLogin.getTag() == R.mipmap.icon_display_pwd) {  //显示
                    mEditTextPwdLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImDisplayPwdPhoneLogin.setImageResource(R.mipmap.icon_notdisplay_pwd);
                    mImDisplayPwdPhoneLogin.setTag(R.mipmap.icon_notdisplay_pwd);
                }
                break;
            case R.id.mTvForgetPwdLogin:
                startActivityForResult(new Intent(LoginActivity.this, ChangePwdActivity.class), Contents.FORGET_PWD_REQUEST);
                break;
            case R.id.mTvQuickLogin:  //快速登录
                startActivityForResult(new Intent(LoginActivity.this, QuickLoginActivity.class), Contents.QUICK_LOGIN_REQUEST);
                break;
            case R.id.mTvLogin: //登录
                // Reads the raw field text; the password has already been filtered to letters and
                // digits by the watcher.
                String _account = mEditTextPhoneLogin.getText().toString();
                String _password = mEditTextPwdLogin.getText().toString();
                login(_account, _password);
                break;
            case R.id.mImWeChatLogin: //微信
                // Social logins pass only a platform key to LoginUtils; this class does not handle
                // their outcome itself.
                new LoginUtils(LoginActivity.this, "wx").login();
                break;
            case R.id.mImSinaLogin: //新浪
                new LoginUtils(LoginActivity.this, "sina").login();
                break;
            case R.id.mImQQLogin:  //qq
                new LoginUtils(LoginActivity.this, "qq").login();

                break;
        }
    }


    /*
    * 登录接口
    * */
    void login(String _account, String _password) {
        // The password is hashed twice as md5(md5(password) + time), using the current date string
        // from DateUtils as salt. That same time string is sent along with the hash. The area is
        // the city stored in shared preferences.
        String _time = new DateUtils().getDates();
        String _md5Pwd = MD5.md5(MD5.md5(_password) + _time);
        String _area = new SharedPreferencesBean().outCity(LoginActivity.this);
        int isActivivate;
        // isActivivate is 1 whenever the intent that started this activity carried any extras
        // bundle, and 0 otherwise; the contents of the extras are not inspected.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            isActivivate = 0;
        } else  {
            isActivivate = 1;
        }
        // Only the length is checked. An 11-character account such as '13800138000' is sent, while
        // a 10-character one shows a toast and sends nothing. LoginUtils is built with an empty
        // platform key for this path.
        if (_account.length() ==11) {
            new LoginUtils(LoginActivity.this, "").login(_account, _md5Pwd, _area, _time, isActivivate);
        } else {
            ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号");
        }
    }
}
