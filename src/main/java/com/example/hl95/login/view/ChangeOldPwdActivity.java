/*
 * A screen for changing the signed-in user's password. Tapping the submit text reads the old
 * password, the new password entered twice and the stored account, then hands them to
 * ChangeOldPwdUtils. changePwdSucces and changePwdError turn a server reply into a Message for
 * mHandler. The Handler then either writes the md5Pwd value into the saved login model, shows a
 * toast and closes, or shows the error text as a toast.
 */
package com.example.hl95.login.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.login.model.ChangeOldPwdModel;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.presenter.ChangeOldPwdUtils;
import com.example.hl95.login.utils.Contents;
import com.google.gson.Gson;

public class ChangeOldPwdActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mEditTextOldPwdNewPwd)
    EditText mEditTextOldPwdNewPwd;
    @Bind(R.id.mEditTextnewPwdChangeNewPwd)
    EditText mEditTextnewPwdChangeNewPwd;
    @Bind(R.id.mEditTextSecondNewPwdChangeNewPwd)
    EditText mEditTextSecondNewPwdChangeNewPwd;
    @Bind(R.id.mTvNewPwdChangeNewPwd)
    TextView mTvNewPwdChangeNewPwd;


    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there. The public callbacks below post to it instead of touching views,
     * which lets them be called from another thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Contents.CHANGE_PWD_SUCESS:
                    // Replaces the saved login model's password with the value passed to
                    // changePwdSucces, so stored credentials match the server before the screen
                    // closes.
                    String md5Pwd = (String) msg.obj;
                    LoginModel.ItemBean mLoginModel=SharedPreferencesBean.readLoginModel(ChangeOldPwdActivity.this);
                    mLoginModel.set_userpwd(md5Pwd);
                    SharedPreferencesBean.saveLoginModel(ChangeOldPwdActivity.this, mLoginModel);
                    ToastUtil.showToast(ChangeOldPwdActivity.this, "修改成功");
                    finish();
                    break;
                case Contents.CHANGE_PWD_ERROR:
                    // msg.obj is either the desc from the parsed reply or the raw string given to
                    // changePwdError.
                    ToastUtil.showToast(ChangeOldPwdActivity.this, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newoldpwd_activity);
        // Order matters here. The layout must exist before ButterKnife.bind, and bind must run
        // before initView, whose title field would otherwise be null.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        String title = "修改密码";
        mTvIncludeTitle.setText(title);
    }

    //密码修改成功返回值
    public void changePwdSucces(String result, String md5Pwd) {
        // The reply is mapped to ChangeOldPwdModel. A resultInt of 0 posts CHANGE_PWD_SUCESS
        // carrying md5Pwd; any other value, such as 1, posts CHANGE_PWD_ERROR carrying desc.
        Gson gson = new Gson();
        int resultInt = gson.fromJson(result, ChangeOldPwdModel.class).getResult();
        String desc = gson.fromJson(result, ChangeOldPwdModel.class).getDesc();
        if (resultInt == 0) {
            Message message = Message.obtain();
            message.what = Contents.CHANGE_PWD_SUCESS;
            message.obj = md5Pwd;
            mHandler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = Contents.CHANGE_PWD_ERROR;
            message.obj = desc;
            mHandler.sendMessage(message);
        }

    }

    //密码修改失败返回值
    public void changePwdError(String result) {
        // The given string becomes the toast text unchanged.
        Message message = Message.obtain();
        message.what = Contents.CHANGE_PWD_ERROR;
        message.obj = result;
        mHandler.sendMessage(message);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvNewPwdChangeNewPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvNewPwdChangeNewPwd:
                // The inputs are sent as typed, with no checks in this method, and the account
                // comes from the saved login model.
                String oldPwdString = mEditTextOldPwdNewPwd.getText().toString();//旧密码
                String newPwdString = mEditTextnewPwdChangeNewPwd.getText().toString();//新密码
                String secondNewPwdString = mEditTextSecondNewPwdChangeNewPwd.getText().toString();//第二次输入的新密码
                String userName=SharedPreferencesBean.readLoginModel(ChangeOldPwdActivity.this).get_account();

                // A new helper is built for each tap and given this activity along with the three
                // passwords and the account.
                ChangeOldPwdUtils mChangeOldPwdUtils = new ChangeOldPwdUtils();
                mChangeOldPwdUtils.changeOldPwd(ChangeOldPwdActivity.this, oldPwdString, newPwdString, secondNewPwdString,userName);
                break;
        }
    }
}
