/*
 * Shows the details of the event named by the "uid" intent extra, and lets the user go back, sign
 * up by phone or retry a failed load. initView reads the login account and the uid, then initData
 * checks connectivity and asks ActivivateDetailsUtils for the details. Results arrive through
 * getDataSuccess or getDataError, which post message code 48, 49 or 50 to mHandler, so every view
 * change happens in handleMessage. mDataItem is shared by the success path, the handler and the
 * sign-up click.
 */
package com.example.hl95.find.view;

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
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.example.hl95.AutoLogin;
import com.example.hl95.BaseActivity;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.find.model.ActivivateDetailsModel;
import com.example.hl95.find.presenter.ActivivateDetailsUtils;
import com.example.hl95.my.presenter.GetPhoneUtils;
import com.google.gson.Gson;

public class ActivivateDetailsActivity extends BaseActivity {
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mImTitle)
    ImageView mImTitle;
    @Bind(R.id.mTvSignUp)
    TextView mTvSignUp;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvStatus)
    TextView mTvStatus;
    @Bind(R.id.mTvDate)
    TextView mTvDate;
    @Bind(R.id.mTvLine)
    TextView mTvLine;
    @Bind(R.id.mTvIntroduce)
    TextView mTvIntroduce;
    @Bind(R.id.mLinIntroduce)
    LinearLayout mLinIntroduce;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mRelParent)
    RelativeLayout mRelParent;
    /**
     * Set by getDataSuccess just before message 48 is posted, and read by the handler and the
     * sign-up click. It stays null until a request succeeds.
     */
    private ActivivateDetailsModel.ItemBean mDataItem;
    /**
     * Empty while logged out; initView and onResume keep it in step with the login state.
     */
    private String account = "";
    private String uid = "";
    /**
     * oldLoginState is the login state last seen, so onResume rereads the account only when the
     * state has changed.
     */
    private boolean oldLoginState, newLoginState;
    /**
     * The handler is built on the main thread with that thread's looper. getDataSuccess and
     * getDataError can therefore post from any thread, and the views are still only touched here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 48://数据获取成功
                    // On success both the progress overlay and the reload overlay are hidden
                    // before the content is filled.
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    mDataItem.getArea();
                    String content = mDataItem.getContent();
                    String endDate = mDataItem.getEndDate();
                    String startDate = mDataItem.getStartDate();
                    String title = mDataItem.getTitle();
                    String title_image_url = mDataItem.getTitle_image_url();
                    String status = mDataItem.getStatus();
                    // The banner loads only while the activity is neither finishing nor destroyed
                    // (as after a rotation), because the response can arrive after the user has left.
                    if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
                        Glide.with(ActivivateDetailsActivity.this).load(title_image_url).placeholder(R.mipmap.icon_occupied).into(mImTitle);
                    }
                    mTvTitle.setText(title);//赋值标题
                    // status must be non-null because equals is called on it. Only "0" and "1"
                    // change the status row and the button; any other value leaves their layout
                    // defaults.
                    if (status.equals("0")) {//报名中
                        mTvStatus.setText("活动状态：报名中");
                        mTvSignUp.setText("我要报名");
                        mTvStatus.setBackgroundResource(R.drawable.sign_up_background_status);
                        mTvDate.setBackgroundResource(R.drawable.sign_up_background_status);
                        mTvSignUp.setBackgroundResource(R.drawable.sign_up_background);
                        mTvSignUp.setTextColor(Color.rgb(0, 166, 176));
                    } else if (status.equals("1")) {//结束了
                        mTvStatus.setText("活动状态：已结束");
                        mTvSignUp.setText("报名结束");
                        mTvStatus.setBackgroundResource(R.drawable.sign_up_background_not_status);
                        mTvDate.setBackgroundResource(R.drawable.sign_up_background_not_status);
                        mTvSignUp.setBackgroundResource(R.drawable.sign_up_not_background);
                        mTvSignUp.setTextColor(Color.rgb(117, 116, 116));

                    }

                    // With a null base URL the HTML loads with no origin. The prepended style
                    // indents every paragraph of the introduction by two character widths.
                    mWebView.loadDataWithBaseURL(null, "<style>p{text-indent: 2em;}</style>" + content, "text/html", "UTF-8", null);//活动介绍
                    // The label is followed by startDate, a hyphen and endDate, with no spaces
                    // between them.
                    mTvDate.setText("活动时间：" + startDate + "-" + endDate);//赋值活动日期

                    // The content root becomes visible only after every field is filled, so a
                    // partly filled page is never shown.
                    mRelParent.setVisibility(View.VISIBLE);
                    break;
                case 49://数据获取失败
                    // A failure reported by the server hides the content and both overlays, and
                    // shows the server's desc text in a toast.
                    mRelParent.setVisibility(View.GONE);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    ToastUtil.showToast(ActivivateDetailsActivity.this, (String) msg.obj);

                    break;
                case 50://联网失败
                    // A network error leaves the content as it was and shows the reload overlay,
                    // whose button runs initData again.
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the ids can be found. initView must
        // follow bind because it writes to mTvIncludeTitle.
        setContentView(R.layout.activivate_details_activity);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initView() {
        String mTitle = "活动详情";
        mTvIncludeTitle.setText(mTitle);
        oldLoginState = AutoLogin.isLogin(this);
        if (oldLoginState)
            account = SharedPreferencesBean.readLoginModel(ActivivateDetailsActivity.this).get_account();
        // If the extra is missing, uid stays empty and the empty value is still sent with the
        // request.
        if (getIntent().getStringExtra("uid") != null)
            uid = getIntent().getStringExtra("uid");
        initData();
    }

    @Override
    public void getDataSuccess(String json) {
        // The JSON is parsed into a fresh model three times, once each for result, desc and item.
        // A result of 0 means success; any other value sends desc on as failure code 49.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, ActivivateDetailsModel.class).getResult();
        String desc = mGson.fromJson(json, ActivivateDetailsModel.class).getDesc();
        if (result == 0) {//请求成功
            mDataItem = mGson.fromJson(json, ActivivateDetailsModel.class).getItem();
            // mDataItem is assigned before the message is posted, so the handler always finds it
            // set when case 48 runs.
            Message message = new Message();
            message.what = 48;
            mHandler.sendMessage(message);
        } else {//请求失败
            Message message = new Message();
            message.what = 49;
            message.obj = desc;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void getDataError(String desc) {
        Message message = new Message();
        message.obj = desc;
        // The handler's case 50 ignores obj and only switches from the progress overlay to the
        // reload overlay.
        message.what = 50;
        mHandler.sendMessage(message);

    }

    @Override
    public void initData() {
        netUtils mNetUtils = new netUtils();
        // When offline, no request is made and the reload overlay appears at once. When online,
        // the outcome arrives later through getDataSuccess or getDataError.
        if (mNetUtils.isNetworkConnected(ActivivateDetailsActivity.this)) {
            new ActivivateDetailsUtils().activivateDetails(this, uid);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, if the user logs in on another screen while this one is paused, the state
        // flips from false to true and the account is read again. If the state is unchanged, the
        // read is skipped.
        newLoginState = AutoLogin.isLogin(this);
        if (newLoginState != oldLoginState) {
            oldLoginState = newLoginState;
            if (oldLoginState)
                account = SharedPreferencesBean.readLoginModel(ActivivateDetailsActivity.this).get_account();
            else
                account = "";
        }
    }

    /**
     * One method serves three views and picks the action by view id. The view binder attaches the
     * listeners that route clicks here.
     */
    @OnClick({R.id.mImIncludeFinish, R.id.mTvSignUp, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish://返回
                finish();
                break;
            case R.id.mTvSignUp://我要报名
                // Clicks before data arrives are ignored. Status "0" offers a phone call behind a
                // confirmation prompt; any other status shows a toast saying the event has ended.
                if (mDataItem != null) {
                    if (mDataItem.getStatus().equals("0"))
                        new GetPhoneUtils().call(null, ActivivateDetailsActivity.this, null, null, null, "是否拨打电话报名");
                    else
                        ToastUtil.showToast(ActivivateDetailsActivity.this, "本活动已经结束");
                }
                break;
            case R.id.mLinReload://重新加载
                // The progress overlay is shown and the reload overlay hidden before retrying. The
                // handler hides the progress overlay again when a result arrives.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData();
                break;

        }
    }

    /**
     * 运行时候权限处理
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Appended to "tel:" to build the number that ACTION_CALL dials once the permission is
     * granted.
     */
    public String _cus_phones = "";

    /**
     * Only request code 1 is handled. A grant dials straight away; a denial opens a dialog whose
     * confirm button opens the app details settings screen so the permission can be switched on
     * there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // an interrupted permission request delivers no results
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first entry of grantResults is examined.
                int grantResult = grantResults[0];
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + _cus_phones)));
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到拨打电话的权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package name is written out as a fixed string rather than read
                            // from the context, so it must match the installed package.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide.with must run on the main thread. Requests are paused only when the destroy is not
        // from finishing, for example on a configuration change, and Glide refuses an activity
        // already destroyed, as this one is once super.onDestroy has run.
        if (Util.isOnMainThread()) {
            if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        }
    }
}
