/*
 * Shows one item's details, prices and picture pager from a single server request, and offers pay,
 * collection, map, chat and call actions from it. onCreate binds views and runs initView, which
 * registers a finish broadcast receiver, prepares the map popup, hides the title and calls
 * initData. initData asks ScenicSpotPresenter for the details, and its callbacks parse the JSON
 * and post numbered messages to mHandler. mHandler then builds the UI from mDataItem, which
 * getDataSuccess sets before posting and which the click handlers and the popup read later.
 * Collection toggles are counted in collectionCode, whose parity decides whether leaving reports a
 * refresh to the caller.
 */
package com.example.hl95.scenicspot.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.example.hl95.chat.ChatUtils;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.map.MapUtils;
import com.example.hl95.my.presenter.GetPhoneUtils;
import com.example.hl95.scenicspot.bean.MyScrollView;
import com.example.hl95.scenicspot.bean.ScenicSpotPagerAdapter;
import com.example.hl95.scenicspot.bean.ScrollViewListener;
import com.example.hl95.scenicspot.model.CollectionModel;
import com.example.hl95.scenicspot.model.ScenicSpotDetailsVipModel;
import com.example.hl95.scenicspot.presenter.ScenicSpotPresenter;
import com.example.hl95.vip.view.PayActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MyScrollView listener for the title fade and as the click listener for the popup's
 * views. Bound widgets have package access because the binder in this package assigns them
 * directly.
 */
public class ScenicSpotDetailsActivity extends BaseActivity implements ScrollViewListener, View.OnClickListener {
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mImVipGrade)
    ImageView mImVipGrade;
    @Bind(R.id.mImVipGradCcenter)
    ImageView mImVipGradCcenter;
    @Bind(R.id.mImVipGradeRight)
    ImageView mImVipGradeRight;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.mTvPager)
    TextView mTvPager;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvTitleService)
    TextView mTvTitleService;
    @Bind(R.id.mTvLv)
    TextView mTvLv;
    @Bind(R.id.mTvLocation)
    TextView mTvLocation;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mTvService)
    TextView mTvService;

    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mTvSinglePrice)
    TextView mTvSinglePrice;
    @Bind(R.id.mTvHoldCardPrice)
    TextView mTvHoldCardPrice;
    @Bind(R.id.mTvPeerPrice)
    TextView mTvPeerPrice;
    @Bind(R.id.mTvPeerNum)
    TextView mTvPeerNum;
    @Bind(R.id.mLinmSeason)
    LinearLayout mLinmSeason;//平淡旺季


    @Bind(R.id.mTvPriceOffSeason)
    TextView mTvPriceOffSeason;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.mTvSinglePriceOffSeason)
    TextView mTvSinglePriceOffSeason;
    @Bind(R.id.mTvHoldCardPriceOffSeason)
    TextView mTvHoldCardPriceOffSeason;
    @Bind(R.id.mTvPeerPriceOffSeason)
    TextView mTvPeerPriceOffSeason;
    @Bind(R.id.mTvPeerNumOffSeason)
    TextView mTvPeerNumOffSeason;
    @Bind(R.id.mLinOffSeason)
    LinearLayout mLinOffSeason;

    @Bind(R.id.mTvPricePeakSeason)
    TextView mTvPricePeakSeason;
    @Bind(R.id.mTvSinglePricePeakSeason)
    TextView mTvSinglePricePeakSeason;
    @Bind(R.id.mTvHoldCardPricePeakSeason)
    TextView mTvHoldCardPricePeakSeason;
    @Bind(R.id.mTvPeerPricePeakSeason)
    TextView mTvPeerPricePeakSeason;
    @Bind(R.id.mTvPeerNumPeakSeason)
    TextView mTvPeerNumPeakSeason;
    @Bind(R.id.mLinPeakSeason)
    LinearLayout mLinPeakSeason;


    @Bind(R.id.mTvPriceVip)
    TextView mTvPriceVip;
    @Bind(R.id.mTvVipPriceVip)
    TextView mTvVipPriceVip;
    @Bind(R.id.mLinmVipSeason)
    LinearLayout mLinmVipSeason;//vip

    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.mWebView2)
    WebView mWebView2;
    @Bind(R.id.mLinDetailsBitmapParent)
    LinearLayout mLinDetailsBitmapParent;
    /**
     * Once initView registers this activity, each scroll of this view reaches onScrollChanged with
     * the new vertical offset.
     */
    @Bind(R.id.mScrollView)
    MyScrollView mScrollView;
    @Bind(R.id.mLinCollection)
    LinearLayout mLinCollection;
    @Bind(R.id.mLinKefu)
    LinearLayout mLinKefu;
    @Bind(R.id.mLinCall)
    LinearLayout mLinCall;
    @Bind(R.id.mLinMap)
    LinearLayout mLinMap;

    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    /**
     * initData fills this from the uid extra, and the collection request reuses it. It stays empty
     * if the extra is absent.
     */
    private String uid = "";
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;

    /**
     * Login state as of the last load; onRestart compares it with the current state to decide
     * whether to reload.
     */
    private boolean oldLoginState;
    private boolean newLoginState;

    /**
     * Read only when logged in, so it stays null for a guest and is passed to the presenter that
     * way.
     */
    private String mAccount;
    private View view;
    /**
     * A second inflation of the activity layout, used only as the parent view handed to
     * showAtLocation.
     */
    private View mThisView;
    private PopupWindow popupWindow;
    private TextView mTvBaiDu, mTvGaoDe;
    private LinearLayout mLinerCancle;
    /**
     * Null until a details request succeeds. The pay and map clicks check for that, and the map
     * popup relies on those checks.
     */
    private ScenicSpotDetailsVipModel.ItemBean mDataItem;
    private RelativeLayout mRelPopuSecondParent, mRelPopuParent;
    @Bind(R.id.mImCollection)
    ImageView mImCollection;
    /**
     * Replaced by a new adapter on each successful load, holding that load's image views.
     */
    private ScenicSpotPagerAdapter mAdapter;
    @Bind(R.id.mTvPay)
    TextView mTvPay;//在线支付

    /**
     * Empty until the first successful load. The mLinKefu click treats empty as a case of its own,
     * separate from the codes "0" to "3".
     */
    private String yystatus = "";
    private String orderName = "";
    private String cardNo = "";
    private String scenicSpotName = "";

    @Bind(R.id.mTvNotes)
    TextView mTvNotes;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenicspot_details_activity);
        // Fields must be bound before initView, which touches them immediately.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // The receiver finishes this screen whenever "95hq_finish" is broadcast. onDestroy
        // unregisters it, so this registration must stay paired with that call.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("95hq_finish");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, intentFilter);
        // Inflated with no parent, so the root's layout params are not applied; the popup size
        // comes from the PopupWindow constructor below.
        view = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
        mTvBaiDu = (TextView) view.findViewById(R.id.mTvBaiDu);
        mTvGaoDe = (TextView) view.findViewById(R.id.mTvGaoDe);
        mLinerCancle = (LinearLayout) view.findViewById(R.id.mLinerCancle);
        mRelPopuSecondParent = (RelativeLayout) view.findViewById(R.id.mRelPopuSecondParent);
        mRelPopuParent = (RelativeLayout) view.findViewById(R.id.mRelPopuParent);
        // All four popup views route to this activity's onClick, which dismisses the popup after
        // each action.
        mTvBaiDu.setOnClickListener(this);
        mTvGaoDe.setOnClickListener(this);
        mLinerCancle.setOnClickListener(this);
        mRelPopuParent.setOnClickListener(this);

        // Full width and content height. It is focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        mThisView = LayoutInflater.from(this).inflate(R.layout.scenicspot_details_activity, null);

        // Returning false lets every touch continue to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectmenu_bg_downward));


        // Start in the same state onScrollChanged uses for y <= 0: transparent header, transparent
        // title text and white back icon.
        mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);

        mRelIncludeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        mTvIncludeTitle.setTextColor(Color.argb(0, 0, 0, 0));

        mScrollView.setScrollViewListener(this);

        // Record login state before the first load, so onRestart can detect a login or logout made
        // on another screen.
        oldLoginState = AutoLogin.isLogin(this);
        if (oldLoginState) {
            mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
        }

        // Keeps the counter as one-based position over image count. For example, selecting index 2
        // of five images shows "3/5". Pages exist only after the handler has set mDataItem and the
        // adapter.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvPager.setText((position + 1) + "/" + mDataItem.get_detail_image_url_list().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initData runs last, after the pager and scroll listeners are in place.
        initData();
    }

    /**
     * Counts successful collection toggles. isSetResult looks only at its parity, so toggling
     * twice reads as no change.
     */
    private int collectionCode = 0;

    /**
     * Reloads only when the login state flipped since the last load, such as after the user logged
     * in from the pay or collection click. The new request then carries the new account.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        newLoginState = AutoLogin.isLogin(this);
        if (oldLoginState != newLoginState) {
            oldLoginState = newLoginState;
            // The account is re-read here even when the change was a logout.
            mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
            initData();
        }
    }

    /**
     * Called with the collection reply. Result 0 counts a toggle and posts 6; anything else posts
     * 7, carrying the server's desc for a toast. The icon itself changes only in mHandler.
     */
    public void collectionCallSuccess(String json) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, CollectionModel.class).getResult();
        String desc = mGson.fromJson(json, CollectionModel.class).getDesc();
        if (result == 0) {
            collectionCode++;
            Message message = new Message();
            message.what = 6;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = desc;
            message.what = 7;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Request failures post 8 with the error text, which mHandler only toasts.
     */
    public void collectionCallError(String error) {
        Message message = new Message();
        message.obj = error;
        message.what = 8;
        mHandler.sendMessage(message);
    }

    /**
     * Result 0 stores the parsed item before posting 1, so the handler finds it already set. Other
     * results post 4 with desc.
     */
    @Override
    public void getDataSuccess(String json) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, ScenicSpotDetailsVipModel.class).getResult();
        String desc = mGson.fromJson(json, ScenicSpotDetailsVipModel.class).getDesc();
        if (result == 0) {
            mDataItem = mGson.fromJson(json, ScenicSpotDetailsVipModel.class).getItem();
            Message message = Message.obtain();
            message.what = 1;
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.obj = desc;
            message.what = 4;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Unlike a server refusal (4), a failed request posts 5, which leaves the reload panel
     * showing.
     */
    @Override
    public void getDataError(String desc) {
        Message message = new Message();
        message.obj = desc;
        message.what = 5;
        mHandler.sendMessage(message);
    }

    /**
     * Reads the extras each time it runs, so a reload from onRestart or the reload button queries
     * the same uid and category. Missing extras leave empty strings, and qType goes to the
     * presenter unchanged.
     */
    @Override
    public void initData() {
        String categoryType = "";
        String qType = "10005";
        if (getIntent().getStringExtra("categoryType") != null) {
            categoryType = getIntent().getStringExtra("categoryType");
        }
        if (getIntent().getStringExtra("uid") != null) {
            uid = getIntent().getStringExtra("uid");
        }
        netUtils netUtils = new netUtils();
        boolean connected = netUtils.isNetworkConnected(this);
        // When offline, no request is made: the progress overlay gives way to the reload panel,
        // whose button calls this method again.
        if (connected) {
            new ScenicSpotPresenter().scenicSpotDetails(this, qType, uid, categoryType, mAccount);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it handles messages
     * on the main thread and every view change from the callbacks goes through here. The codes
     * are: 1 render details, 4 server refusal, 5 request failure, 6 collection toggled, 7
     * collection refused, 8 collection request failed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Both overlays are hidden before rendering, whether the load came from the
                    // first open, a retry or onRestart.
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    int price_type = mDataItem.get_price_type();
                    String category_type = mDataItem.get_category_type();
                    String detail_description = mDataItem.get_detail_description();
                    String dpdetail = mDataItem.get_dpdetail();
                    String title = mDataItem.get_title();
                    String includes = mDataItem.get_includes();
                    String notes = mDataItem.get_notes();
                    String taocan = mDataItem.get_taocan();
                    String price_level = mDataItem.get_price_level();
                    String open_time = mDataItem.get_open_time();
                    String service_descript = mDataItem.get_service_descript();


                    mTvService.setText(service_descript);
                    mTvTime.setText(open_time);

                    // Kept in fields for the mLinKefu click, which joins them into the chat
                    // message.
                    orderName = mDataItem.get_order_name();
                    cardNo = mDataItem.get_card_no();
                    scenicSpotName = mDataItem.get_title();


                    // With no taocan, the badge views keep whatever visibility the layout or an
                    // earlier load gave them.
                    if (taocan != null) {
                        vipVis(taocan);
                    }
                    mTvLocation.setText(mDataItem.get_address());
                    mTvTitle.setText(title);
                    mTvIncludeTitle.setText(title);
                    // An empty notes string hides the notes view; any other string shows it and is
                    // set just below.
                    if (notes.equals("")) {
                        mTvNotes.setVisibility(View.GONE);
                    } else {
                        mTvNotes.setVisibility(View.VISIBLE);
                    }
                    mTvLv.setText(price_level);
                    mTvNotes.setText(notes);
                    mTvTitleService.setText(includes);
                    mDataItem.get_detail_image_url_list();
                    String dj_ticket_multi_card_off = mDataItem.get_dj_ticket_multi_card_off();
                    String dj_ticket_multi_person_off = mDataItem.get_dj_ticket_multi_person_off();
                    String dj_ticket_multi_persons = mDataItem.get_dj_ticket_multi_persons();
                    String dj_ticket_original_price = mDataItem.get_dj_ticket_original_price();
                    String dj_ticket_single_card_off = mDataItem.get_dj_ticket_single_card_off();

                    String wj_ticket_multi_card_off = mDataItem.get_wj_ticket_multi_card_off();
                    String wj_ticket_multi_person_off = mDataItem.get_wj_ticket_multi_person_off();
                    String wj_ticket_multi_persons = mDataItem.get_wj_ticket_multi_persons();
                    String wj_ticket_original_price = mDataItem.get_wj_ticket_original_price();
                    String wj_ticket_single_card_off = mDataItem.get_wj_ticket_single_card_off();

                    String ticket_multi_card_off = mDataItem.get_ticket_multi_card_off();
                    String ticket_multi_persons = mDataItem.get_ticket_multi_persons();
                    String ticket_multi_person_off = mDataItem.get_ticket_multi_person_off();
                    String ticket_original_price = mDataItem.get_ticket_original_price();
                    String ticket_single_card_off = mDataItem.get_ticket_single_card_off();
                    // One full-size ImageView per URL. For example, three URLs give three pages
                    // and the counter starts at "1/3"; with no URLs the pager is empty and shows
                    // "1/0".
                    List<ImageView> imageViews = new ArrayList<>();
                    int size = mDataItem.get_detail_image_url_list().size();
                    for (int i = 0; i < size; i++) {
                        ImageView imageView = new ImageView(ScenicSpotDetailsActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//每个指定区域
                        // The reply can arrive after the activity is destroyed, and Glide refuses that.
                        if (!getSupportFragmentManager().isDestroyed()) {
                            Glide.with(ScenicSpotDetailsActivity.this).load(mDataItem.get_detail_image_url_list().get(i)).placeholder(R.mipmap.icon_occupied2).into(imageView);
                        }
                        imageViews.add(imageView);
                    }

                    // Copied out of the item so the mLinKefu click can branch on it without
                    // touching mDataItem.
                    yystatus = mDataItem.getYystatus();

                    // The tag records which drawable is shown, so case 6 can flip the icon without
                    // asking the server again. It is reset on every load.
                    boolean collection = mDataItem.isCollection();
                    if (collection) {
                        mImCollection.setImageResource(R.mipmap.icon_deatils_collection);
                        mImCollection.setTag(R.mipmap.icon_deatils_collection);
                    } else {
                        mImCollection.setImageResource(R.mipmap.icon_deatils_not_collection);
                        mImCollection.setTag(R.mipmap.icon_deatils_not_collection);
                    }
                    mAdapter = new ScenicSpotPagerAdapter(imageViews, ScenicSpotDetailsActivity.this);
                    mViewPager.setAdapter(mAdapter);
                    mTvPager.setText("1/" + mDataItem.get_detail_image_url_list().size());
                    // Both bodies are raw HTML from the reply. A style rule indenting each
                    // paragraph by 1em is prepended, and no base URL is given.
                    mWebView.loadDataWithBaseURL(null, "<style>" + "p" + "{text-indent: 1em;}</style>" + dpdetail, "text/html", "UTF-8", null);
                    mWebView2.loadDataWithBaseURL(null, "<style>" + "p" + "{text-indent: 1em;}</style>" + detail_description, "text/html", "UTF-8", null);
                    // Category "JQ" shows ticket prices: price_type 0 fills the single price
                    // block, 1 fills the two season blocks, and any other price_type shows none.
                    // Other categories show only the VIP block, with the original and single-card
                    // prices. Blocks are only ever set VISIBLE here, never hidden.
                    if (category_type.equals("JQ")) {
                        if (price_type == 0) {
                            mLinmSeason.setVisibility(View.VISIBLE);

                            mTvPrice.setText(ticket_original_price);
                            mTvSinglePrice.setText(ticket_single_card_off);
                            mTvHoldCardPrice.setText(ticket_multi_card_off);
                            mTvPeerPrice.setText(ticket_multi_person_off);
                            mTvPeerNum.setText(ticket_multi_persons);
                        } else if (price_type == 1) {
                            mLinOffSeason.setVisibility(View.VISIBLE);
                            mLinPeakSeason.setVisibility(View.VISIBLE);
                            mTvPriceOffSeason.setText(dj_ticket_original_price);
                            mTvPricePeakSeason.setText(wj_ticket_original_price);

                            mTvSinglePriceOffSeason.setText(dj_ticket_single_card_off);
                            mTvSinglePricePeakSeason.setText(wj_ticket_single_card_off);

                            mTvHoldCardPriceOffSeason.setText(dj_ticket_multi_card_off);
                            mTvHoldCardPricePeakSeason.setText(wj_ticket_multi_card_off);

                            mTvPeerPriceOffSeason.setText(dj_ticket_multi_person_off);
                            mTvPeerPricePeakSeason.setText(wj_ticket_multi_person_off);

                            mTvPeerNumOffSeason.setText(dj_ticket_multi_persons);
                            mTvPeerNumPeakSeason.setText(wj_ticket_multi_persons);
                        }
                    } else {
                        mLinmVipSeason.setVisibility(View.VISIBLE);

                        mTvPriceVip.setText(ticket_original_price);
                        mTvVipPriceVip.setText(ticket_single_card_off);
                    }
                    break;
                // The server refused the details: toast desc and hide both overlays, which leaves
                // no retry button.
                case 4:
                    ToastUtil.showToast(ScenicSpotDetailsActivity.this, (String) msg.obj);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                // The request failed: toast the error and show the reload panel so the user can
                // retry.
                case 5:
                    ToastUtil.showToast(ScenicSpotDetailsActivity.this, (String) msg.obj);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    // A null tag means no details were rendered yet, so there is no state to flip.
                    // Otherwise the icon swaps to the opposite state, for example from collected
                    // to not collected.
                    if (mImCollection.getTag() == null) {
                        ToastUtil.showToast(ScenicSpotDetailsActivity.this, "收藏失败...");
                    } else {
                        int tag = (Integer) mImCollection.getTag();
                        if (tag == R.mipmap.icon_deatils_collection) {
                            mImCollection.setImageResource(R.mipmap.icon_deatils_not_collection);
                            mImCollection.setTag(R.mipmap.icon_deatils_not_collection);
                        } else if (tag == R.mipmap.icon_deatils_not_collection) {
                            mImCollection.setImageResource(R.mipmap.icon_deatils_collection);
                            mImCollection.setTag(R.mipmap.icon_deatils_collection);
                        }
                    }
                    break;
                case 7:
                    ToastUtil.showToast(ScenicSpotDetailsActivity.this, (String) msg.obj);
                    break;
                case 8:
                    ToastUtil.showToast(ScenicSpotDetailsActivity.this, (String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Every bound click lands here through the binder's listeners. Login is checked once up front,
     * and only the pay and collection branches use this value; the mLinKefu branch checks again.
     */
    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload, R.id.mTvPay, R.id.mLinMap, R.id.mLinCollection, R.id.mLinKefu, R.id.mLinCall})
    public void onViewClicked(View view) {
        boolean login = AutoLogin.isLogin(this);
        switch (view.getId()) {
            // Back in the header reports the result first, because setResult has no effect after
            // finish.
            case R.id.mImIncludeFinish:
                isSetResult();
                finish();
                break;
            // Swaps the reload panel back to the progress overlay and retries the same request.
            case R.id.mLinReload:
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData();
                break;
            case R.id.mTvPay://支付
                // Guests go to LoginActivity. Logged-in users reach PayActivity, with uid 1 for
                // category "JQ" and 2 otherwise, but only once details have loaded.
                if (login) {
                    if (mDataItem != null) {
                        if (mDataItem.get_category_type().equals("JQ")) {
                            startActivity(new Intent(this, PayActivity.class).putExtra("uid", 1));
                        } else {
                            startActivity(new Intent(this, PayActivity.class).putExtra("uid", 2));
                        }
                    } else {
                        ToastUtil.showToast(this, "详细信息不存在");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.mLinMap://地图
                // The sheet animation starts before the popup is shown, so it slides in as the
                // popup appears. The map needs the loaded item's place.
                if (mDataItem != null) {
                    mRelPopuSecondParent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    popupWindow.showAtLocation(mThisView, Gravity.BOTTOM, 0, 0);
                    popupWindow.showAsDropDown(view);
                } else {
                    ToastUtil.showToast(this, "详细信息不存在");
                }
                break;
            case R.id.mLinCollection://收藏
                // Needs a login and a connection; the reply arrives through collectionCallSuccess
                // or collectionCallError.
                if (login) {
                    netUtils netUtils = new netUtils();
                    boolean connected = netUtils.isNetworkConnected(this);
                    if (connected) {
                        // Each tap sends one request, and the icon changes only when the reply's
                        // result is 0.
                        new ScenicSpotPresenter().collection(mAccount, uid, this);
                    } else {
                        ToastUtil.showToast(this, "网络连接失败...");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.mLinKefu://客服
                // yystatus "0" calls ChatUtils with a message built from the title, order name and
                // card number. "1" to "3" show toasts, an empty status shows its own toast, and
                // any other value does nothing.
                if (AutoLogin.isLogin(this)) {
                    if (!yystatus.equals("")) {
                        if (yystatus.equals("0")) {
                            new ChatUtils().chat("景区:" + scenicSpotName + ",姓名:" + orderName + ",卡号:" + cardNo, this);
                        } else if (yystatus.equals("1")) {
                            ToastUtil.showToast(this, "您没有此景区的预定权限");
                        } else if (yystatus.equals("2")) {
                            ToastUtil.showToast(this, "您没有此景区的预定权限");
                        } else if (yystatus.equals("3")) {
                            ToastUtil.showToast(this, "请您登陆后预约");
                        }
                    } else {
                        ToastUtil.showToast(this, "无法预约,请联系客服");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            // Delegates to GetPhoneUtils with this activity and the prompt text; the other
            // arguments are passed as null.
            case R.id.mLinCall:
                GetPhoneUtils getPhoneUtils = new GetPhoneUtils();
                getPhoneUtils.call(null, null, this, null, null, "是否拨打电话");
                break;
        }
    }

    /**
     * Only permission results with request code 1 are handled below; other codes are ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * If granted, dial tel: followed by _cus_phones. If denied, a dialog offers the app's settings
     * page. An empty result array, as when the request is cancelled, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _cus_phones));
                    startActivity(intent);
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到拨打电话的权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The settings page is chosen by this fixed package name, not by
                            // getPackageName().
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            appIntent.setData(uri);
                            startActivity(appIntent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
                break;

        }
    }


    /**
     * Maps the vertical scroll offset to header opacity in steps of about 20 pixels. For example,
     * y = 100 falls in (90, 110], giving alpha 120 for both background and title plus the gray
     * back icon. The icon turns gray once y passes 90.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            mRelIncludeTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(0, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
        } else if (y > 0 && y <= 10) { //随着滑动距离的变化，标题透明度在0-255之间分段变化
            mRelIncludeTitle.setBackgroundColor(Color.argb(20, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(2, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
        } else if (y > 10 && y <= 30) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(40, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(40, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
        } else if (y > 30 && y <= 50) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(60, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(60, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);


        } else if (y > 50 && y <= 70) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(80, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(80, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
        } else if (y > 70 && y <= 90) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(100, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(100, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_white);
        } else if (y > 90 && y <= 110) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(120, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(120, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 110 && y <= 140) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(140, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(140, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 140 && y <= 170) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(160, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(160, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 170 && y <= 190) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(180, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(180, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 190 && y <= 210) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(200, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(200, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 210 && y <= 230) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(220, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(220, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 230 && y <= 250) {
            mRelIncludeTitle.setBackgroundColor(Color.argb(240, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(240, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        } else if (y > 250) {
            // Anything past 250 pixels keeps the header fully opaque white with black title text.
            mRelIncludeTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mTvIncludeTitle.setTextColor(Color.argb(255, 0, 0, 0));
            mImIncludeFinish.setImageResource(R.mipmap.icon_back_gay);
        }
    }

    /**
     * Handles the map popup. Its background and cancel row only close it, while the two map rows
     * first build MapUtils from mDataItem, which is non-null whenever the popup was opened through
     * mLinMap. clearAnimation stops the slide-in started when the popup opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelPopuParent:
                popupWindow.dismiss();
                mRelPopuSecondParent.clearAnimation();
                break;
            case R.id.mLinerCancle:
                popupWindow.dismiss();
                mRelPopuSecondParent.clearAnimation();
                break;
            case R.id.mTvGaoDe:
                new MapUtils(mDataItem.get_title(), mDataItem.get_longitude(), mDataItem.get_latitude(), mDataItem.get_address(), this).GaoDe();
                popupWindow.dismiss();
                mRelPopuSecondParent.clearAnimation();
                break;
            case R.id.mTvBaiDu:
                new MapUtils(mDataItem.get_title(), mDataItem.get_longitude(), mDataItem.get_latitude(), mDataItem.get_address(), this).BaiDu();
                popupWindow.dismiss();
                mRelPopuSecondParent.clearAnimation();
                break;
        }
    }

    /**
     * Maps taocan to up to three badges: left, center and right. For example, "CHANG23" shows the
     * 2, 3 and chang icons in that order, and an unknown value hides all three. The "V2/V3" branch
     * leaves the right badge's visibility untouched.
     */
    private void vipVis(String taocan) {
        if (taocan.equals("V3")) {
            mImVipGrade.setImageResource(R.mipmap.icon_vip_3);
            mImVipGrade.setVisibility(View.VISIBLE);
            mImVipGradCcenter.setVisibility(View.GONE);
            mImVipGradeRight.setVisibility(View.GONE);
        } else if (taocan.equals("V2/V3")) {
            mImVipGrade.setImageResource(R.mipmap.icon_vip_2);
            mImVipGradCcenter.setImageResource(R.mipmap.icon_vip_3);
            mImVipGrade.setVisibility(View.VISIBLE);
            mImVipGradCcenter.setVisibility(View.VISIBLE);
        } else if (taocan.equals("CHANG")) {
            mImVipGrade.setImageResource(R.mipmap.icon_vip_chang);
            mImVipGrade.setVisibility(View.VISIBLE);
            mImVipGradCcenter.setVisibility(View.GONE);
            mImVipGradeRight.setVisibility(View.GONE);
        } else if (taocan.equals("CHANG3")) {
            mImVipGrade.setImageResource(R.mipmap.icon_vip_3);
            mImVipGradCcenter.setImageResource(R.mipmap.icon_vip_chang);
            mImVipGrade.setVisibility(View.VISIBLE);
            mImVipGradCcenter.setVisibility(View.VISIBLE);
            mImVipGradeRight.setVisibility(View.GONE);
        } else if (taocan.equals("CHANG23")) {
            mImVipGrade.setImageResource(R.mipmap.icon_vip_2);
            mImVipGradCcenter.setImageResource(R.mipmap.icon_vip_3);
            mImVipGradeRight.setImageResource(R.mipmap.icon_vip_chang);
            mImVipGrade.setVisibility(View.VISIBLE);
            mImVipGradCcenter.setVisibility(View.VISIBLE);
            mImVipGradeRight.setVisibility(View.VISIBLE);
        } else {
            mImVipGrade.setVisibility(View.GONE);
            mImVipGradCcenter.setVisibility(View.GONE);
            mImVipGradeRight.setVisibility(View.GONE);
        }
    }

    /**
     * Only a caller that started this screen with isBack 11 gets a result, and only when
     * collectionCode is odd. One toggle gives 1, so result code 12 is set with isRefresh true; two
     * toggles give 2 and no result.
     */
    private void isSetResult() {
        int isBack = getIntent().getIntExtra("isBack", 0);
        if (isBack == 11) {
            if (collectionCode % 2 != 0) {//收藏状态已改变
                Intent intent = new Intent();
                intent.putExtra("isRefresh", true);
                setResult(12, intent);
            }


        }
    }

    /**
     * Back is consumed here so isSetResult runs before finish; other keys keep the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isSetResult();
            finish();
            isKeyDown = true;

        } else {
            isKeyDown = super.onKeyDown(keyCode, event);

        }
        return isKeyDown;
    }

    /**
     * Public phone number string, used as the tel: target when the call permission is granted.
     */
    public String _cus_phones = "";

    /**
     * Registered in initView and unregistered in onDestroy. Only the "95hq_finish" action ends
     * this activity, and it does so without calling isSetResult.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("95hq_finish")) {
                finish();

            }
        }
    };

    /**
     * The receiver from initView is released here. Glide requests are paused only on the main
     * thread and only when the activity is neither finishing nor destroyed, which Glide refuses.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
        if (Util.isOnMainThread() && !isFinishing() && !getSupportFragmentManager().isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }


}
