/*
 * Collects free-text feedback and submits it together with device and account details. A tap on
 * the right-hand title text checks the network and rejects blank input, then asks for storage
 * write permission under PERMISSIONS_REQUEST. Only a grant reported to onRequestPermissionsResult
 * calls commit, which gathers the model, SDK, app version, stored city and account and hands them
 * to FeedBackUtils. The outcome arrives through onSuccessData or onErrorData, which show a toast
 * and close the screen on success. ButterKnife injects the views in onCreate, so every field
 * access assumes bind has already run.
 */
package com.example.hl95.my.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.been.netUtils;
import com.example.hl95.my.model.FeedBackModel;
import com.example.hl95.my.presenter.FeedBackUtils;
import com.google.gson.Gson;

public class FeedBackActivity extends AppCompatActivity {


    /**
     * This request code links the storage permission request in onViewClicked to its branch in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    final public int PERMISSIONS_REQUEST = 1210;
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;

    @Bind(R.id.mEditTextFeedBack)
    EditText mEditTextFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated view tree and initView then uses the bound fields.
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);    //绑定ButterKnife
        initView();
    }

    private void initView() {
        mTvIncludeTitle.setText("意见反馈");
        mTvIncludeTitleRight.setText("提交");
        mEditTextFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length equals exactly 160, for example on typing
                // the 160th character, and not at 159 or 161.
                if (s.length() == 160) {
                    ToastUtil.showToast(FeedBackActivity.this, "最多输入160个字符");
                }
            }
        });
    }

    //网络数据回调
    public void onSuccessData(String data) {

        // The response is JSON in FeedBackModel's shape, and each fromJson call parses the whole
        // string again. A result of 0 is the only value treated as success.
        int mFeedBackState = new Gson().fromJson(data, FeedBackModel.class).getResult();
        String mFeedBackDesc = new Gson().fromJson(data, FeedBackModel.class).getDesc();

        if (mFeedBackState == 0) {
            ToastUtil.showToast(FeedBackActivity.this, "提交成功");
            finish();
        } else {
            // Any non-zero result shows the desc field from the same JSON as it is, and the screen
            // stays open.
            ToastUtil.showToast(FeedBackActivity.this, mFeedBackDesc);
        }

    }

    public void onErrorData(String data) {
        ToastUtil.showToast(FeedBackActivity.this, data);
    }

    public void commit() {
        getPhoneMsg phoneMsg = new getPhoneMsg(FeedBackActivity.this);
        // The OS string is the model name followed directly by the SDK value, with no separator.
        String mPhoneOS = phoneMsg.getMODEL() + phoneMsg.getSDK();
        String mAppVersion = phoneMsg.getVersionName();
        String mPassport = "";
        String mCity = new SharedPreferencesBean().outCity(FeedBackActivity.this);
        // The passport stays an empty string when the stored account is empty; otherwise the
        // stored account is sent.
        if (!SharedPreferencesBean.readLoginModel(this).get_account().equals("")) {
            mPassport = SharedPreferencesBean.readLoginModel(FeedBackActivity.this).get_account();
        }
        String mFeedBack = mEditTextFeedBack.getText().toString();
        FeedBackUtils feedBackUtils = new FeedBackUtils();
        feedBackUtils.getData(FeedBackActivity.this, mPhoneOS, mAppVersion, mPassport, mCity, mFeedBack);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvIncludeTitleRight://提交
                netUtils mNetUtils = new netUtils();
                if (mNetUtils.isNetworkConnected(this)) {
                    String editfeed = mEditTextFeedBack.getText().toString();
                    // Blank means empty after trim, so whitespace-only text is rejected, although
                    // commit later submits the untrimmed text.
                    if (!editfeed.trim().equals("")) {
                        // Submission does not start here: commit runs only from
                        // onRequestPermissionsResult, when the result for PERMISSIONS_REQUEST is a
                        // grant.
                        new PermissionsUtils().permissionsRead(this,PERMISSIONS_REQUEST,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        ToastUtil.showToast(this, "意见不能为空");
                    }
                } else {
                    ToastUtil.showToast(this, "网络连接失败...");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求被中断时结果数组为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, which matches the single permission requested in
        // onViewClicked.
        int grantResult = grantResults[0];
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    commit();
                } else {
                    // A denial opens a dialog. Its confirm button opens the system details page
                    // for the app, where the permission can be switched on; cancel just closes the
                    // dialog and nothing is submitted.
                    if (grantResult == PackageManager.PERMISSION_DENIED) { //未获取到权限

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("未读取到储存权限,是否去设置中打开权限");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  //为弹出提示框添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package name is fixed here rather than read from the
                                // context, so it must match the installed application id for the
                                // settings page to show this app.
                                String pkg="com.example.hl95";
                                Uri uri=Uri.fromParts("package",pkg,null);
                                intent.setData(uri);
                                FeedBackActivity.this.startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {    //为弹出提示框添加取消按钮
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }

                }
                break;
            default:
                break;
        }
    }
}
