/*
 * Shows one detail entry, chosen by the "uid" intent extra, as a title, an image, a subtitle and
 * an HTML body, and lets a logged-in user toggle a like on it. onCreate binds the views, then
 * initView reads the uid and the saved account and asks DialyDetailsUtils for the details. Results
 * come back through the four public callbacks, which turn each outcome into a numbered Message for
 * mHandler, and all view changes happen there. The details are kept in mDetailsData, and the
 * praise icon's tag holds the current like state. onRestart requests again when the login state
 * has changed since the last check.
 */
package com.example.hl95.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.find.model.DialyDetailsModel;
import com.example.hl95.find.model.PraiseModel;
import com.example.hl95.find.presenter.DialyDetailsUtils;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.scenicspot.bean.MyScrollView;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

/**
 * 精选
 */
public class DialyActivity extends AppCompatActivity {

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
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mScrollView)
    MyScrollView mScrollView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mIvTitleImage)
    ImageView mIvTitleImage;
    @Bind(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @Bind(R.id.mTvBody)
    WebView mTvBody;
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.mImPraiseDialy)
    ImageView mImPraiseDialy;

    /**
     * This defaults to 0 when the extra is missing, and it is sent to the server as a decimal
     * string.
     */
    private int uid;
    /**
     * Holds the account name while logged in and an empty string otherwise; it goes with every
     * request.
     */
    private String mAccount = "";
    //  旧的登录状态
    private boolean oldLoginState;
    // 新的登录状态
    private boolean newLoginState;
    //    返回的实体类
    private DialyDetailsModel.ItemsBean mDetailsData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialy_activity);
        // Binding has to follow setContentView so the views exist, and it must come before
        // initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvIncludeTitle.setText("精选详情");
        mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);

        uid = getIntent().getIntExtra("uid", 0);
        // This is recorded so that onRestart can tell whether the user logged in or out on another
        // screen.
        oldLoginState = AutoLogin.isLogin(this);
        if (oldLoginState) {
            mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
        }
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        // When offline, the reload panel is shown at once and no request is made.
        if (networkConnected) {
            initData(false);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }

        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.measureListViewWrongHeight(mListView);
    }

    /**
     * The reload row retries the load, the back icon closes the screen, and the praise icon
     * toggles the like.
     */
    @OnClick({R.id.mLinReload, R.id.mImIncludeFinish, R.id.mImPraiseDialy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            // 点击屏幕重试
            case R.id.mLinReload:
                // The progress panel is shown and the reload panel hidden before the request, so
                // the user sees loading again.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData(false);
                break;
            // 点赞
            case R.id.mImPraiseDialy:
                if (oldLoginState) {
                    // 详情未加载时没有点赞状态
                    if (mImPraiseDialy.getTag() == null) {
                        break;
                    }
                    boolean isLoved = (boolean) mImPraiseDialy.getTag();
                    // The current state decides the request: a true tag sends "1" and a false tag
                    // sends "0". The tag and icon are left alone until the server answers with
                    // result 0.
                    if (isLoved) {
                        DialyDetailsUtils utils = new DialyDetailsUtils();
                        utils.praise(this, uid + "", mAccount, "1");
                    } else {
                        DialyDetailsUtils utils = new DialyDetailsUtils();
                        utils.praise(this, uid + "", mAccount, "0");
                    }
                } else {
                    // After login, onRestart sees the changed state and reloads the details, which
                    // sets the tag for the new account.
                    startActivity(new Intent(DialyActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 点赞成功
     */
    public void praiseSuccess(String json) {
        // Result 0 becomes message 51, which flips the like state; any other result becomes
        // message 52, which shows the server's desc.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, PraiseModel.class).getResult();
        String desc = mGson.fromJson(json, PraiseModel.class).getDesc();
        if (result == 0) {
            Message msg = Message.obtain();
            msg.what = 51;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 52;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 点赞失败
     */
    public void praiseError(String desc) {
        // A failed like request only shows a toast with desc, and the like state stays as it was.
        Message msg = Message.obtain();
        msg.what = 53;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * 请求数据成功
     */
    public void getDataSuccess(String json) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, DialyDetailsModel.class).getResult();
        String desc = mGson.fromJson(json, DialyDetailsModel.class).getDesc();
        // Any non-zero result is handled like a failed request, with message 50, so the reload
        // panel appears.
        if (result == 0) {
            // mDetailsData must be stored before the message is sent, because case 48 reads it.
            mDetailsData = mGson.fromJson(json, DialyDetailsModel.class).getItems();
            Message msg = Message.obtain();
            msg.what = 48;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 50;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 请求数据失败
     */
    public void getDataError(String desc) {
        Message msg = Message.obtain();
        msg.what = 50;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * The handler is created while the activity is constructed, so it runs on the main thread and
     * callbacks may post to it from anywhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Case 48 fills the page from mDetailsData and puts the like state in the icon's
                // tag.
                case 48:
                    String title = mDetailsData.getTitle();
                    String title_image_url = mDetailsData.getTitle_image_url();
                    String subtitle = mDetailsData.getSubtitle();
                    String content = mDetailsData.getContent();
                    mTvTitle.setText(title);
                    // The reply can arrive after the activity is destroyed, and Glide refuses that.
                    if (!getSupportFragmentManager().isDestroyed()) {
                        Glide.with(DialyActivity.this).load(title_image_url)
                                .placeholder(R.mipmap.icon_occupied)
                                .into(mIvTitleImage);
                    }
                    mTvSubTitle.setText(subtitle);
                    // The body is HTML text, loaded with no base URL as UTF-8.
                    mTvBody.loadDataWithBaseURL(null, content.toString(), "text/html", "utf-8", null);
                    boolean isLoved = mDetailsData.isIsLove();
                    // From here on the praise click can act, because the tag is no longer null.
                    mImPraiseDialy.setTag(isLoved);
                    // A liked entry shows icon_dialy_praise_normal and an unliked one shows
                    // icon_dialy_praise; case 51 uses the same mapping when it flips.
                    if (isLoved) {
                        mImPraiseDialy.setImageResource(R.mipmap.icon_dialy_praise_normal);
                    } else {
                        mImPraiseDialy.setImageResource(R.mipmap.icon_dialy_praise);
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 49:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(DialyActivity.this, desc);
                    break;
                // Both failure paths for the details end here: the progress panel hides, the
                // reload panel shows, and desc is shown as a toast.
                case 50:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    String errorDesc = (String) msg.obj;
                    ToastUtil.showToast(DialyActivity.this, errorDesc);
                    break;
                case 51:
                    // Case 51 inverts the stored state. For example, a true tag shows "取消点赞",
                    // switches to icon_dialy_praise and becomes false.
                    if (mImPraiseDialy.getTag() != null) {
                        boolean tag = (boolean) mImPraiseDialy.getTag();
                        if (tag) {
                            ToastUtil.showToast(DialyActivity.this, "取消点赞");
                            mImPraiseDialy.setImageResource(R.mipmap.icon_dialy_praise);
                            mImPraiseDialy.setTag(false);
                        } else {
                            ToastUtil.showToast(DialyActivity.this, "点赞成功");
                            mImPraiseDialy.setImageResource(R.mipmap.icon_dialy_praise_normal);
                            mImPraiseDialy.setTag(true);
                        }
                    }
                    break;
                // The server declined the like, so only its desc is shown.
                case 52:
                    String praiseDesc = (String) msg.obj;
                    ToastUtil.showToast(DialyActivity.this, praiseDesc);
                    break;
                case 53:
                    String praiseErrorDesc = (String) msg.obj;
                    ToastUtil.showToast(DialyActivity.this, praiseErrorDesc);
                    break;
            }
        }
    };

    /**
     * @param isShowDialog 表示是否显示对话框
     */
    private void initData(boolean isShowDialog) {
        // Network is checked again here, because the retry click and onRestart call this method
        // without checking it themselves.
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        if (networkConnected) {
            DialyDetailsUtils dialyDetailsUtils = new DialyDetailsUtils();
            // isShowDialog is passed on as it is: false for the first load and for retries, true
            // when onRestart reloads.
            dialyDetailsUtils.dialyDetails(this, uid + "", mAccount, isShowDialog);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Example: a logged-out user taps like, logs in and returns. newLoginState is true, so it
        // differs from the old state, mAccount is read and the details reload with a dialog.
        newLoginState = AutoLogin.isLogin(this);
        if (newLoginState != oldLoginState) {
            oldLoginState = newLoginState;
            if (newLoginState) {
                mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
            } else {
                mAccount = "";
            }
            initData(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to UMShareAPI so that it receives any results meant for
        // it.
        UMShareAPI.get(DialyActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide.with needs the main thread, and the pause is skipped while the activity is
        // finishing, and once it is destroyed, which Glide refuses.
        if (Util.isOnMainThread() && !isFinishing() && !getSupportFragmentManager().isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }
}
