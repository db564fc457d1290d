/*
 * Runs a card purchase screen: it loads the offers for a uid, lets the user pick an offer, a
 * normal or VIP number and a physical or electronic card, takes contact details and starts the
 * order. Network helpers answer through getCardDataSuccess/Error and vipCardNoSuccess/Error, which
 * parse the JSON with Gson and post codes 25 to 30 to mHandler, so views change on the main
 * thread. Shared fields carry the selection: cardTypePosition picks the offer, payPrice holds its
 * price plus any number price, and showPayPrice applies the delivery rule. Card data must arrive
 * before radioData installs the option listeners, and a "95hq_finish" broadcast closes the screen.
 */
package com.example.hl95.vip.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.vip.bean.AnimationUtil;
import com.example.hl95.vip.bean.PayStringUtils;
import com.example.hl95.vip.model.VipCardNoModel;
import com.example.hl95.vip.model.VipPayDataModel;
import com.example.hl95.vip.presenter.VipCardNo;
import com.example.hl95.vip.presenter.VipPayCardMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the check-change callback for the six offer buttons only; the two option groups use
 * their own listeners, set in radioData.
 */
public class PayActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by ButterKnife.bind in onCreate; every bound field from here to mLinMessageVipPay4 is
     * null before that call.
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
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mImTitleVipPay)
    ImageView mImTitleVipPay;
    @Bind(R.id.mRadioButtonVipPay1)
    RadioButton mRadioButtonVipPay1;
    @Bind(R.id.mRadioButtonVipPay2)
    RadioButton mRadioButtonVipPay2;
    @Bind(R.id.mRadioButtonVipPay3)
    RadioButton mRadioButtonVipPay3;
    @Bind(R.id.mRadioGroupVipPay1)
    RadioGroup mRadioGroupVipPay1;
    @Bind(R.id.mRadioButtonVipPay4)
    RadioButton mRadioButtonVipPay4;
    @Bind(R.id.mRadioButtonVipPay5)
    RadioButton mRadioButtonVipPay5;
    @Bind(R.id.mRadioButtonVipPay6)
    RadioButton mRadioButtonVipPay6;
    @Bind(R.id.mRadioGroupVipPay2)
    RadioGroup mRadioGroupVipPay2;
    @Bind(R.id.mTvServiceVipPay)
    TextView mTvServiceVipPay;
    @Bind(R.id.mEditTextInviteCodeVipPay)
    ContainsEmojiEditText mEditTextInviteCodeVipPay;
    @Bind(R.id.mLinVipPayParent)
    LinearLayout mLinVipPayParent;
    @Bind(R.id.mLinScenicSpotVipPay)
    LinearLayout mLinScenicSpotVipPay;
    @Bind(R.id.mTvSelectorCardNoVipPay)
    TextView mTvSelectorCardNoVipPay;
    @Bind(R.id.mImSelectorCardNoVipPay)
    ImageView mImSelectorCardNoVipPay;
    @Bind(R.id.mTvCardNoVipPay1)
    TextView mTvCardNoVipPay1;
    @Bind(R.id.mTvCardNoPriceVipPay1)
    TextView mTvCardNoPriceVipPay1;
    @Bind(R.id.mRelCardNoVipPay1)
    RelativeLayout mRelCardNoVipPay1;
    @Bind(R.id.mTvCardNoVipPay2)
    TextView mTvCardNoVipPay2;
    @Bind(R.id.mTvCardNoPriceVipPay2)
    TextView mTvCardNoPriceVipPay2;
    @Bind(R.id.mRelCardNoVipPay2)
    RelativeLayout mRelCardNoVipPay2;
    @Bind(R.id.mLinCardNoVipPay1)
    LinearLayout mLinCardNoVipPay1;
    @Bind(R.id.mTvCardNoVipPay3)
    TextView mTvCardNoVipPay3;
    @Bind(R.id.mTvCardNoPriceVipPay3)
    TextView mTvCardNoPriceVipPay3;
    @Bind(R.id.mRelCardNoVipPay3)
    RelativeLayout mRelCardNoVipPay3;
    @Bind(R.id.mTvCardNoVipPay4)
    TextView mTvCardNoVipPay4;
    @Bind(R.id.mTvCardNoPriceVipPay4)
    TextView mTvCardNoPriceVipPay4;
    @Bind(R.id.mRelCardNoVipPay4)
    RelativeLayout mRelCardNoVipPay4;
    @Bind(R.id.mLinCardNoVipPay2)
    LinearLayout mLinCardNoVipPay2;
    @Bind(R.id.mTvCardNoVipPay5)
    TextView mTvCardNoVipPay5;
    @Bind(R.id.mTvCardNoPriceVipPay5)
    TextView mTvCardNoPriceVipPay5;
    @Bind(R.id.mRelCardNoVipPay5)
    RelativeLayout mRelCardNoVipPay5;
    @Bind(R.id.mTvCardNoVipPay6)
    TextView mTvCardNoVipPay6;
    @Bind(R.id.mTvCardNoPriceVipPay6)
    TextView mTvCardNoPriceVipPay6;
    @Bind(R.id.mRelCardNoVipPay6)
    RelativeLayout mRelCardNoVipPay6;
    @Bind(R.id.mLinCardNoVipPay3)
    LinearLayout mLinCardNoVipPay3;
    @Bind(R.id.mLinSeclectorCardTypeLayoutVipPay)
    LinearLayout mLinSeclectorCardTypeLayoutVipPay;
    @Bind(R.id.mLinSeclectorCardTypeParentLayoutVipPay)
    LinearLayout mLinSeclectorCardTypeParentLayoutVipPay;
    @Bind(R.id.mLinSelectorCardNoVipPay)
    LinearLayout mLinSelectorCardNoVipPay;
    @Bind(R.id.mTvSelectorCardTypeVipPay)
    TextView mTvSelectorCardTypeVipPay;
    @Bind(R.id.mImSelectorCardTypeVipPay)
    ImageView mImSelectorCardTypeVipPay;
    @Bind(R.id.mLinSelectorCardTypeVipPay)
    LinearLayout mLinSelectorCardTypeVipPay;
    @Bind(R.id.mTvInviteCodeVipPay)
    TextView mTvInviteCodeVipPay;
    @Bind(R.id.mTvPriceVipPay)
    TextView mTvPriceVipPay;
    @Bind(R.id.mTvPayVipPay)
    TextView mTvPayVipPay;
    @Bind(R.id.mRadioButtonNormalVipPay)
    RadioButton mRadioButtonNormalVipPay;
    @Bind(R.id.mRadioButtonVipVipPay)
    RadioButton mRadioButtonVipVipPay;
    @Bind(R.id.mRadioGroupVipPay3)
    RadioGroup mRadioGroupVipPay3;
    @Bind(R.id.mTvReplaceCardVipPay)
    TextView mTvReplaceCardVipPay;
    @Bind(R.id.mTvSelectorCardNoVipPayLeft)
    TextView mTvSelectorCardNoVipPayLeft;
    @Bind(R.id.mTvmLinSelectorCardTypeVipPayLeft)
    TextView mTvmLinSelectorCardTypeVipPayLeft;
    @Bind(R.id.mRelSelectorCardNoVipPay)
    RelativeLayout mRelSelectorCardNoVipPay;
    @Bind(R.id.mRelSelectorCardTypeVipPay)
    RelativeLayout mRelSelectorCardTypeVipPay;
    @Bind(R.id.mRadioButtonEntityVipPay)
    RadioButton mRadioButtonEntityVipPay;
    @Bind(R.id.mRadioButtonElectronicVipPay)
    RadioButton mRadioButtonElectronicVipPay;
    @Bind(R.id.mRadioGroupVipPay4)
    RadioGroup mRadioGroupVipPay4;
    @Bind(R.id.mLinMessageVipPay1)
    LinearLayout mLinMessageVipPay1;
    @Bind(R.id.mLinMessageVipPay2)
    LinearLayout mLinMessageVipPay2;
    @Bind(R.id.mLinSeclectorCardTypeParentVipPay)
    LinearLayout mLinSeclectorCardTypeParentVipPay;
    @Bind(R.id.mTvLineVipPay1)
    TextView mTvLineVipPay1;
    @Bind(R.id.mEditTextNameVipPay)
    ContainsEmojiEditText mEditTextNameVipPay;
    @Bind(R.id.mEditTextPhoneVipPay)
    ContainsEmojiEditText mEditTextPhoneVipPay;
    @Bind(R.id.mTvLineVipPay2)
    TextView mTvLineVipPay2;
    @Bind(R.id.mEditTextIdCardVipPay)
    ContainsEmojiEditText mEditTextIdCardVipPay;
    @Bind(R.id.mEditTextEmailVipPay)
    ContainsEmojiEditText mEditTextEmailVipPay;
    @Bind(R.id.mEditTextAddressVipPay)
    ContainsEmojiEditText mEditTextAddressVipPay;
    @Bind(R.id.mEditTextNoteVipPay)
    ContainsEmojiEditText mEditTextNoteVipPay;
    @Bind(R.id.mTvLineVipPay3)
    TextView mTvLineVipPay3;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mLinPayBtnVipPay)
    LinearLayout mLinPayBtnVipPay;
    @Bind(R.id.mLinMessageVipPay3)
    LinearLayout mLinMessageVipPay3;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mLinMessageVipPay4)
    LinearLayout mLinMessageVipPay4;

    /**
     * Offers from the last successful card reply. It is null until then, and the scenic-spot and
     * pay clicks check for null before indexing it.
     */
    private List<VipPayDataModel.ItemsBean> mCardMessageItem;
    private int uid;
    /**
     * Offer titles in reply order; index i labels button i+1 in mRadioButtonList.
     */
    private List<String> mRadioButtonDataList = new ArrayList<>();
    /**
     * The six offer buttons in order, so a list index is the offer index that updateImageHead
     * expects.
     */
    private List<RadioButton> mRadioButtonList = new ArrayList<>();
    /**
     * Rows, number texts and price texts of the six number rows, index i meaning row i+1. Only the
     * row list is cleared before each refill, and only indices below the number reply's size are
     * read.
     */
    private List<RelativeLayout> mVipCardNoBtnList = new ArrayList<>();
    private List<TextView> mVipCardNoList = new ArrayList<>();
    private List<TextView> mVipCardNoPriceList = new ArrayList<>();
    /**
     * Numbers from the last successful number reply. It stays null until one arrives, and that
     * null decides whether picking VIP starts a request.
     */
    List<VipCardNoModel.ItemBean> mVipCardNoItem;
    private String cardService = "";
    /**
     * Integer price as a string: the offer price, plus the chosen number's price once one is
     * picked. For example, offer "100" and number "20" give "120".
     */
    private String payPrice = "0";
    /**
     * Uid of the selected offer, passed to VipServiceActivity.
     */
    private int cardServiceUid;
    /**
     * The price on screen: payPrice minus 5 when realCard is 0, payPrice unchanged when it is 1.
     */
    private int showPayPrice = 0;
    /**
     * Text of the selected number row; empty means no number is chosen.
     */
    private String cardNo = "";

    /**
     * Index of the selected offer in mCardMessageItem, set only by updateImageHead; every other
     * lookup of the current offer uses it.
     */
    private int cardTypePosition = 0;
    /**
     * Index of the chosen number row, or -1 after a reset.
     */
    private int cardNoPosition = 0;
    /**
     * 1 for a VIP number, 0 for normal. It is sent with the order and decides whether a number
     * price is looked up.
     */
    private int cardType = 1;
    /**
     * 1 for a physical card, 0 for electronic. It starts at 0, so the first price shown already
     * has 5 taken off.
     */
    private int realCard = 0;
    /**
     * card_type from the top level of the card reply, sent with each number request; local
     * variables of the same name shadow it inside two methods.
     */
    private String card_type = "";

    /**
     * Order matters: the content view must exist before bind, and bind must fill the fields before
     * initView uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_pay_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; the lowest priority places this receiver
        // last when the broadcast is sent ordered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("95hq_finish");
        intentFilter.setPriority(Integer.MIN_VALUE);
        registerReceiver(myReceiver, intentFilter);
        String title = "购买";
        mTvIncludeTitle.setText(title);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; the same uid is reused for every retry.
        uid = intent.getIntExtra("uid", 0);
        // Each tag mirrors its panel's visibility. Both selector panels start closed.
        mLinSeclectorCardTypeParentLayoutVipPay.setTag(View.GONE);
        mLinSeclectorCardTypeParentVipPay.setTag(View.GONE);
        // With a connection, the progress container stays up until a callback arrives. Without
        // one, the screen goes straight to the reload state and sends nothing.
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        if (networkConnected){
            // The result returns through getCardDataSuccess or getCardDataError.
            new VipPayCardMessage().vipPayData(this,uid);
        }else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mLinPayBtnVipPay.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("95hq_finish")) {
                finish();
            }
        }
    };

    //获取数据成功的回调
    public void getCardDataSuccess(String json) {
        // Each getter parses the whole string again; result 0 means success. card_type is stored
        // before the result is checked, so it is replaced even when the request was refused.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, VipPayDataModel.class).getResult();
        String desc = mGson.fromJson(json, VipPayDataModel.class).getDesc();
        card_type = mGson.fromJson(json, VipPayDataModel.class).getCard_type();
        if (result == 0) {
            mCardMessageItem = mGson.fromJson(json, VipPayDataModel.class).getItems();
            // The offers are stored before the message is sent so that case 25 in the handler can
            // read them.
            Message msg = Message.obtain();
            msg.what = 25;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 26;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    //获取数据失败的回调
    public void getCardDataError(String desc) {
        // Failure of the request itself; the handler answers with the reload area so the user can
        // retry.
        Message msg = Message.obtain();
        msg.what = 27;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Codes: 25 offers loaded, 26 server refused the card request, 27 card request failed, 28
     * numbers loaded, 29 server refused the number request, 30 number request failed. A Handler
     * built with no Looper binds to the thread that creates it, which for an activity field is the
     * main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Titles are appended first, then radioData runs, because it needs both
                // mCardMessageItem and the titles.
                case 25:
                    mRelReload.setVisibility(View.GONE);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mLinPayBtnVipPay.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mCardMessageItem.size(); i++) {
                        mRadioButtonDataList.add(mCardMessageItem.get(i).getCard_title());
                    }
                    radioData(); // RadioButton数据设定
                    break;
                // Unlike 27, no reload is offered after a refusal; the pay bar stays hidden and
                // only the server's message is shown.
                case 26:
                    mRelReload.setVisibility(View.GONE);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mLinPayBtnVipPay.setVisibility(View.GONE);
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(PayActivity.this, desc);
                    break;
                case 27:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mLinPayBtnVipPay.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    String errorDesc = (String) msg.obj;
                    ToastUtil.showToast(PayActivity.this, errorDesc);
                    break;
                // Resets before refilling. initCardNoVipSelector(-1) marks every current row
                // unselected, sets cardNoPosition to -1 and puts payPrice back to the offer price;
                // on the first load the row list is still empty, so only the price reset happens.
                // initCardNoVipSelector() then fills and shows the rows.
                case 28:
                    mTvSelectorCardNoVipPay.setText("未选");
                    initCardNoVipSelector(-1); // 初始化vip卡号为未选择状态
                    initCardNoVipSelector();
                    break;
                // Refusal and failure of the number request both only show their message; rows
                // already shown stay as they were.
                case 29:
                    String cardNoDesc = (String) msg.obj;
                    ToastUtil.showToast(PayActivity.this, cardNoDesc);
                    break;
                case 30:
                    String cardNoErrorDesc = (String) msg.obj;
                    ToastUtil.showToast(PayActivity.this, cardNoErrorDesc);
                    break;
            }
        }
    };

    //RadioButton适配数据
    public void radioData() {
        //处理RadioButton基础数据展示
        if (mCardMessageItem.size() > 0) {
            // The first offer is shown at once whatever the count, which also sets the price and
            // the form sections.
            updateImageHead(0);
        }
        // With a single offer, no button gets text or a listener, and the choice stays fixed at
        // offer 0.
        if (mCardMessageItem.size() > 1) {
            mRadioButtonList.clear();
            mRadioButtonList.add(mRadioButtonVipPay1);
            mRadioButtonList.add(mRadioButtonVipPay2);
            mRadioButtonList.add(mRadioButtonVipPay3);
            mRadioButtonList.add(mRadioButtonVipPay4);
            mRadioButtonList.add(mRadioButtonVipPay5);
            mRadioButtonList.add(mRadioButtonVipPay6);
            // Checked before this activity becomes the buttons' listener, so no callback fires and
            // the updateImageHead(0) call above stands.
            mRadioButtonList.get(0).setChecked(true);
            // With more than six titles, no button gets text or a listener, though button 1 is
            // still checked.
            if (mRadioButtonDataList.size() <= 6) { //最多展示6条数据
                if (mRadioButtonDataList.size() <= 3) {
                    mRadioGroupVipPay1.setVisibility(View.VISIBLE);
                    mRadioGroupVipPay2.setVisibility(View.GONE);
                } else if (mRadioButtonDataList.size() <= 6 && mRadioButtonDataList.size() > 3) {
                    mRadioGroupVipPay1.setVisibility(View.VISIBLE);
                    mRadioGroupVipPay2.setVisibility(View.VISIBLE);
                }
                // For example, four titles label, show and hook up buttons 1 to 4; buttons 5 and 6
                // keep whatever visibility the layout gives them.
                for (int i = 0; i < mRadioButtonDataList.size(); i++) {
                    mRadioButtonList.get(i).setText(mRadioButtonDataList.get(i));
                    mRadioButtonList.get(i).setVisibility(View.VISIBLE);
                    mRadioButtonList.get(i).setOnCheckedChangeListener(this);
                }
            }
        }

        //卡类型与邮寄方式的选择监听
        mRadioGroupVipPay3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // Choosing normal drops any chosen number: the rows are marked unselected,
                    // payPrice returns to the offer price, the number section is hidden and cardNo
                    // is emptied.
                    case R.id.mRadioButtonNormalVipPay:
                        mTvSelectorCardNoVipPay.setText("已选");
                        initCardNoVipSelector(-1); // 初始化vip卡号为未选择状态
                        mLinSeclectorCardTypeLayoutVipPay.setVisibility(View.GONE);
                        cardNo = "";
                        cardType = 0; // 初始化卡类型
                        break;
                    case R.id.mRadioButtonVipVipPay:
                        // Numbers are requested only the first time VIP is picked; later picks
                        // reuse the loaded list and keep cardNo as it is.
                        if (mVipCardNoItem == null) {
                            new VipCardNo().initVipCardNo(PayActivity.this, card_type);
                            cardNo = "";
                        }
                        mLinSeclectorCardTypeLayoutVipPay.setVisibility(View.VISIBLE);
                        cardType = 1;
                        break;
                }
            }
        });

        // Delivery choice: it changes realCard, the price shown and the address-related sections
        // for the selected offer.
        mRadioGroupVipPay4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.mRadioButtonEntityVipPay:
                        // The sections depend on the offer at cardTypePosition; for the three
                        // named types, section 4 stays hidden.
                        String type = mCardMessageItem.get(cardTypePosition).getCard_type();
                        if (type.equals("vip_v2") || type.equals("normal") || type.equals("vip_v4")) {
                            mLinMessageVipPay4.setVisibility(View.GONE);
                        } else {
                            mLinMessageVipPay4.setVisibility(View.VISIBLE);
                        }
                        mLinMessageVipPay2.setVisibility(View.VISIBLE);
                        mLinMessageVipPay3.setVisibility(View.VISIBLE);
                        realCard = 1;//初始化邮寄类型
                        // Physical cards show the full payPrice; payPrice must hold an integer
                        // string, or Integer.valueOf throws.
                        showPayPrice = Integer.valueOf(payPrice);
                        mTvPriceVipPay.setText("¥" + showPayPrice);
                        break;
                    case R.id.mRadioButtonElectronicVipPay:
                        // As above, the type comes from the selected card, not from the reply's
                        // card_type.
                        String card_type = mCardMessageItem.get(cardTypePosition).getCard_type();
                        if (card_type.equals("vip_v2") || card_type.equals("normal") || card_type.equals("vip_v4")) {
                            mLinMessageVipPay3.setVisibility(View.GONE);
                            mLinMessageVipPay4.setVisibility(View.GONE);
                        } else {
                            mLinMessageVipPay4.setVisibility(View.VISIBLE);
                            mLinMessageVipPay3.setVisibility(View.VISIBLE);
                        }
                        mLinMessageVipPay2.setVisibility(View.GONE);
                        realCard = 0;//初始化邮寄类型
                        // For example, payPrice "120" shows ¥115 for an electronic card.
                        showPayPrice = Integer.valueOf(payPrice) - 5;
                        mTvPriceVipPay.setText("¥" + showPayPrice);
                        break;
                }
            }
        });
    }

    //RadioButton点击事件的回调
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checks matter: each clearCheck below fires an unchecked callback for the button it
        // clears, and that callback falls through without effect. Checking a new offer resets
        // payPrice to that offer's own price, so a chosen number's price is left out while cardNo
        // keeps its text.
        switch (buttonView.getId()) {
            case R.id.mRadioButtonVipPay1:
                if (isChecked) {
                    mRadioGroupVipPay2.clearCheck();
                    updateImageHead(0);
                }
                break;
            case R.id.mRadioButtonVipPay2:
                if (isChecked) {
                    mRadioGroupVipPay2.clearCheck();
                    updateImageHead(1);
                }
                break;
            case R.id.mRadioButtonVipPay3:
                if (isChecked) {
                    mRadioGroupVipPay2.clearCheck();
                    updateImageHead(2);
                }
                break;
            case R.id.mRadioButtonVipPay4:
                if (isChecked) {
                    mRadioGroupVipPay1.clearCheck();
                    updateImageHead(3);
                }
                break;
            case R.id.mRadioButtonVipPay5:
                if (isChecked) {
                    mRadioGroupVipPay1.clearCheck();
                    updateImageHead(4);
                }
                break;
            case R.id.mRadioButtonVipPay6:
                if (isChecked) {
                    mRadioGroupVipPay1.clearCheck();
                    updateImageHead(5);
                }
                break;
        }
    }

    /**
     * One entry point for the 14 clickable views, dispatched on the view ID.
     */
    @OnClick({R.id.mImIncludeFinish, R.id.mRelReload, R.id.mTvServiceVipPay, R.id.mLinScenicSpotVipPay, R.id.mLinSelectorCardNoVipPay, R.id.mTvReplaceCardVipPay, R.id.mRelCardNoVipPay1, R.id.mRelCardNoVipPay2, R.id.mRelCardNoVipPay3, R.id.mRelCardNoVipPay4, R.id.mRelCardNoVipPay5, R.id.mRelCardNoVipPay6, R.id.mLinSelectorCardTypeVipPay, R.id.mTvPayVipPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mRelReload:
                // Returns to the loading state before the request is repeated for the same uid.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mLinPayBtnVipPay.setVisibility(View.GONE);
                mRelReload.setVisibility(View.GONE);
                new VipPayCardMessage().vipPayData(this, uid);
                break;
            case R.id.mTvServiceVipPay:
                startActivity(new Intent(this, VipServiceActivity.class).putExtra("cardServiceUid", cardServiceUid));
                break;
            case R.id.mLinScenicSpotVipPay:
                // Guards a screen whose card request never succeeded.
                if (mCardMessageItem == null) {
                    ToastUtil.showToast(this, "获取卡信息失败...");
                    return;
                }
                String selectedCardType = mCardMessageItem.get(cardTypePosition).getCard_type();
                startActivity(new Intent(this, ScenicSpotActivity.class).putExtra("cardType", selectedCardType));
                break;
            case R.id.mLinSelectorCardNoVipPay:
                // Checking VIP fires the mRadioGroupVipPay3 listener, which starts the number
                // request. If VIP is already checked, nothing changes and no request is sent;
                // before radioData has run, the check starts nothing.
                if (mVipCardNoItem == null) {
                    mRadioButtonVipVipPay.setChecked(true);
                }
                mTvmLinSelectorCardTypeVipPayLeft.setBackground(null);
                mRelSelectorCardTypeVipPay.setBackgroundResource(R.color.white);
                mLinSeclectorCardTypeParentVipPay.setVisibility(View.GONE);
                mLinSeclectorCardTypeParentVipPay.setTag(View.GONE);
                mTvSelectorCardNoVipPayLeft.setBackgroundResource(R.mipmap.icon_selectorcard_novip_pay_left);
                mRelSelectorCardNoVipPay.setBackgroundResource(R.mipmap.icon_selected_vip_type_background);
                // Decided by the real visibility, not the tag. During the slide-out animation the
                // panel is still visible, so another tap runs this branch again and restarts the
                // closing.
                int numberPanelVisibility = mLinSeclectorCardTypeParentLayoutVipPay.getVisibility();
                if (numberPanelVisibility == View.VISIBLE) {
                    mImSelectorCardNoVipPay.setImageResource(R.mipmap.icon_vip_green_more);
                    TranslateAnimation translateAnimation = AnimationUtil.moveToViewLocation();
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Hidden only when the animation ends, so the slide-out stays visible
                            // on screen.
                            mLinSeclectorCardTypeParentLayoutVipPay.setVisibility(View.GONE);
                            mLinSeclectorCardTypeParentLayoutVipPay.setTag(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    mLinSeclectorCardTypeParentLayoutVipPay.startAnimation(translateAnimation);
                    mTvSelectorCardNoVipPayLeft.setBackground(null);
                    mRelSelectorCardNoVipPay.setBackgroundResource(R.color.white);
                    mTvLineVipPay1.setVisibility(View.VISIBLE);
                    mTvLineVipPay2.setVisibility(View.VISIBLE);
                    mTvLineVipPay3.setVisibility(View.VISIBLE);
                } else {
                    // Opening: the panel is made visible before its slide-in starts, and the first
                    // two divider lines are hidden while it is open.
                    mImSelectorCardNoVipPay.setImageResource(R.mipmap.icon_vip_green_mores);
                    TranslateAnimation translateAnimation = AnimationUtil.moveToViewBottom();
                    mLinSeclectorCardTypeParentLayoutVipPay.setVisibility(View.VISIBLE);
                    mLinSeclectorCardTypeParentLayoutVipPay.setTag(View.VISIBLE);
                    mLinSeclectorCardTypeParentLayoutVipPay.startAnimation(translateAnimation);
                    mTvLineVipPay1.setVisibility(View.GONE);
                    mTvLineVipPay2.setVisibility(View.GONE);
                    mTvLineVipPay3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mTvReplaceCardVipPay:
                // Always requests a new number list, even if one is loaded; the reply then clears
                // the row selection.
                new VipCardNo().initVipCardNo(PayActivity.this, card_type);
                cardNo = "";
                break;
            case R.id.mRelCardNoVipPay1:
                // Each row passes its own index; see initCardNoVipSelector(int).
                initCardNoVipSelector(0);
                break;
            case R.id.mRelCardNoVipPay2:
                initCardNoVipSelector(1);
                break;
            case R.id.mRelCardNoVipPay3:
                initCardNoVipSelector(2);
                break;
            case R.id.mRelCardNoVipPay4:
                initCardNoVipSelector(3);
                break;
            case R.id.mRelCardNoVipPay5:
                initCardNoVipSelector(4);
                break;
            case R.id.mRelCardNoVipPay6: // 选择vip卡号
                initCardNoVipSelector(5);
                break;
            case R.id.mLinSelectorCardTypeVipPay://点击选择卡类型转动三角形事件
                // Mirrors the number header branch with the two headers' roles swapped.
                mTvmLinSelectorCardTypeVipPayLeft.setBackgroundResource(R.mipmap.icon_selectorcard_novip_pay_left);
                mRelSelectorCardTypeVipPay.setBackgroundResource(R.mipmap.icon_selected_vip_type_background);
                mTvSelectorCardNoVipPayLeft.setBackground(null);
                mRelSelectorCardNoVipPay.setBackgroundResource(R.color.white);
                int visibility = mLinSeclectorCardTypeParentVipPay.getVisibility();
                if (visibility == View.VISIBLE) {
                    mImSelectorCardTypeVipPay.setImageResource(R.mipmap.icon_vip_green_more);
                    TranslateAnimation translateAnimation = AnimationUtil.moveToViewLocation();
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLinSeclectorCardTypeParentVipPay.setVisibility(View.GONE);
                            mLinSeclectorCardTypeParentVipPay.setTag(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    mLinSeclectorCardTypeParentVipPay.startAnimation(translateAnimation);
                    mTvmLinSelectorCardTypeVipPayLeft.setBackground(null);
                    mRelSelectorCardTypeVipPay.setBackgroundResource(R.color.white);
                    mTvLineVipPay1.setVisibility(View.VISIBLE);
                    mTvLineVipPay2.setVisibility(View.VISIBLE);
                    mTvLineVipPay3.setVisibility(View.VISIBLE);
                } else {
                    // The status text is set only when the panel opens.
                    mTvSelectorCardTypeVipPay.setText("已选");
                    mImSelectorCardTypeVipPay.setImageResource(R.mipmap.icon_vip_green_mores);
                    TranslateAnimation translateAnimation = AnimationUtil.moveToViewBottom();
                    mLinSeclectorCardTypeParentVipPay.setVisibility(View.VISIBLE);
                    mLinSeclectorCardTypeParentVipPay.setTag(View.VISIBLE);
                    mLinSeclectorCardTypeParentVipPay.startAnimation(translateAnimation);
                    mTvLineVipPay1.setVisibility(View.VISIBLE);
                    mTvLineVipPay2.setVisibility(View.GONE);
                    mTvLineVipPay3.setVisibility(View.GONE);
                }

                // Closes the number panel at once, so after either header is tapped, at most one
                // of the two panels is left open.
                mLinSeclectorCardTypeParentLayoutVipPay.setVisibility(View.GONE);
                mLinSeclectorCardTypeParentLayoutVipPay.setTag(View.GONE);
                break;
            case R.id.mTvPayVipPay: // 点击支付
                // Read before the null check; that check then guards every offer lookup below.
                String inviteCode = mEditTextInviteCodeVipPay.getText().toString();
                if (mCardMessageItem == null) {
                    ToastUtil.showToast(this, "获取卡信息失败...");
                    return;
                }
                String card_small_image_url = mCardMessageItem.get(cardTypePosition).getCard_image_url();
                String card_title = mCardMessageItem.get(cardTypePosition).getCard_title();
                String card_name = mCardMessageItem.get(cardTypePosition).getCard_name();
                String name = mEditTextNameVipPay.getText().toString();
                String idCard = mEditTextIdCardVipPay.getText().toString();
                String email = mEditTextEmailVipPay.getText().toString();
                String address = mEditTextAddressVipPay.getText().toString();
                String note = mEditTextNoteVipPay.getText().toString();
                String strNull = "";
                String card_no_price = "";
                boolean login = AutoLogin.isLogin(this);
                if (login) {
                    // card_no_price is that row's price only when VIP is chosen and a number is
                    // picked; in every other combination, including VIP with no number, it stays
                    // empty.
                    if (cardNo.equals(strNull) && this.cardType == 0) {
                        card_no_price = "";
                    } else if (!cardNo.equals(strNull) && this.cardType == 1) {
                        card_no_price = mVipCardNoItem.get(cardNoPosition).get_cardno_price();
                    }
                    // The types "vip_v2", "normal" and "vip_v4" go through without an address
                    // check; any other type needs a non-empty address. The value sent is payPrice,
                    // not showPayPrice, together with realCard.
                    if (mCardMessageItem.get(cardTypePosition).getCard_type().equals("vip_v2") || mCardMessageItem.get(cardTypePosition).getCard_type().equals("normal") || mCardMessageItem.get(cardTypePosition).getCard_type().equals("vip_v4")) {
                        new PayStringUtils().openOrderPay(this, inviteCode, cardType, realCard, cardNo, payPrice, name, idCard, email, address, note, mCardMessageItem.get(cardTypePosition).getCard_type(), card_no_price, card_small_image_url, card_title, card_name);
                    } else {
                        if (!address.equals(strNull)) {
                            new PayStringUtils().openOrderPay(this, inviteCode, cardType, realCard, cardNo, payPrice, name, idCard, email, address, note, mCardMessageItem.get(cardTypePosition).getCard_type(), card_no_price, card_small_image_url, card_title, card_name);
                        } else {
                            ToastUtil.showToast(this, "详细地址不能为空");
                        }
                    }
                } else {
                    // 跳转到登录界面
                    Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                    // Nothing is sent for a user who is not logged in; this screen stays open
                    // under the login screen.
                    startActivity(intent);
                }
                break;
        }
    }

    //更换上面的图片和基础数据(支付方式、底部按钮)
    private void updateImageHead(int position) {
        // Set first because the price, the sections and every later lookup read the offer at this
        // index.
        cardTypePosition = position;
        //更换上面的图片 (the cards' reply can arrive after the activity is destroyed, and Glide refuses that)
        if (!getSupportFragmentManager().isDestroyed()) {
            Glide.with(this).load(mCardMessageItem.get(position).getCard_image_url()).placeholder(R.mipmap.icon_occupied).into(mImTitleVipPay);
        }
        //获取底部数据展示
        payPrice = mCardMessageItem.get(position).getCard_price();
        cardService = mCardMessageItem.get(position).getCard_service();
        cardServiceUid = mCardMessageItem.get(position).getUid();
        // For example, offer price "100" shows ¥95 when realCard is 0 and ¥100 when it is 1.
        if (realCard == 0) {
            showPayPrice = Integer.valueOf(payPrice) - 5;
        } else if (realCard == 1) {
            showPayPrice = Integer.valueOf(payPrice);
        }
        String card_type = mCardMessageItem.get(position).getCard_type();
        // For these three types, section 4 is always hidden and section 3 follows the delivery
        // choice; any other type shows both, matching the mRadioGroupVipPay4 listener.
        if (card_type.equals("vip_v2") || card_type.equals("normal") || card_type.equals("vip_v4")) {
            mLinMessageVipPay4.setVisibility(View.GONE);
            if (realCard == 1) {
                mLinMessageVipPay3.setVisibility(View.VISIBLE);
            } else if (realCard == 0) {
                mLinMessageVipPay3.setVisibility(View.GONE);
            }
        } else {
            mLinMessageVipPay3.setVisibility(View.VISIBLE);
            mLinMessageVipPay4.setVisibility(View.VISIBLE);
        }
        mTvPriceVipPay.setText("¥" + showPayPrice);
        // Service text for the new offer; the service screen uses cardServiceUid, set just above.
        mTvServiceVipPay.setText(cardService);
    }

    //vip卡号的选择器
    private void initCardNoVipSelector(int position) {
        // position is -1 for a reset or 0 to 5 for a row; a row index must be below the number
        // list's size, which the hidden rows ensure for taps.
        cardNoPosition = position;
        // Before the first fill the row list is empty, so only the -1 block below can act.
        for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
            if (i == position) {
                mVipCardNoBtnList.get(i).setBackgroundResource(R.mipmap.icon_pay_rb_checked_background);
                cardNo = mVipCardNoList.get(position).getText().toString();
                // The sum starts from the offer price, not from payPrice, so picking rows one
                // after another does not stack their prices. For example, offer "100" and row
                // price "20" give payPrice "120", shown as ¥115 for electronic.
                String priceStr = mCardMessageItem.get(cardTypePosition).getCard_price();
                int priceInt = Integer.valueOf(priceStr);
                String priceStrCard = mVipCardNoItem.get(position).get_cardno_price();
                int priceIntCard = Integer.valueOf(priceStrCard);
                payPrice = String.valueOf(priceInt + priceIntCard);
                if (realCard == 0) {
                    showPayPrice = Integer.valueOf(payPrice) - 5;
                } else if (realCard == 1) {
                    showPayPrice = Integer.valueOf(payPrice);
                }
                mTvPriceVipPay.setText("¥" + showPayPrice);
                mTvSelectorCardNoVipPay.setText("已选");
            } else {
                mVipCardNoBtnList.get(i).setBackgroundResource(R.mipmap.icon_pay_rb_not_checked_background);
            }
        }

        // Reset: the loop highlights no row, and payPrice returns to the offer price without a
        // number price.
        if (position == -1) { // 初始化数据
            payPrice = mCardMessageItem.get(cardTypePosition).getCard_price();
            if (realCard == 0) {
                showPayPrice = Integer.valueOf(payPrice) - 5;
            } else if (realCard == 1) {
                showPayPrice = Integer.valueOf(payPrice);
            }
            mTvPriceVipPay.setText("¥" + showPayPrice);
        }
    }

    //初始化vip卡号选择RadioButton
    private void initCardNoVipSelector() {
        // Only the row list is cleared; the two text lists are appended to, and the loops below
        // read only their first entries, up to the reply's size.
        mVipCardNoBtnList.clear();
        mVipCardNoBtnList.add(mRelCardNoVipPay1);
        mVipCardNoBtnList.add(mRelCardNoVipPay2);
        mVipCardNoBtnList.add(mRelCardNoVipPay3);
        mVipCardNoBtnList.add(mRelCardNoVipPay4);
        mVipCardNoBtnList.add(mRelCardNoVipPay5);
        mVipCardNoBtnList.add(mRelCardNoVipPay6);

        mVipCardNoList.add(mTvCardNoVipPay1);
        mVipCardNoList.add(mTvCardNoVipPay2);
        mVipCardNoList.add(mTvCardNoVipPay3);
        mVipCardNoList.add(mTvCardNoVipPay4);
        mVipCardNoList.add(mTvCardNoVipPay5);
        mVipCardNoList.add(mTvCardNoVipPay6);

        mVipCardNoPriceList.add(mTvCardNoPriceVipPay1);
        mVipCardNoPriceList.add(mTvCardNoPriceVipPay2);
        mVipCardNoPriceList.add(mTvCardNoPriceVipPay3);
        mVipCardNoPriceList.add(mTvCardNoPriceVipPay4);
        mVipCardNoPriceList.add(mTvCardNoPriceVipPay5);
        mVipCardNoPriceList.add(mTvCardNoPriceVipPay6);

        // The reply must hold at most six numbers, one per row.
        for (int i = 0; i < mVipCardNoItem.size(); i++) {
            mVipCardNoList.get(i).setText(mVipCardNoItem.get(i).get_cardno());
        }
        for (int i = 0; i < mVipCardNoItem.size(); i++) {
            // The price text shows the raw price string between brackets, followed by a unit.
            mVipCardNoPriceList.get(i).setText("(" + mVipCardNoItem.get(i).get_cardno_price() + ")元");
        }
        int size = mVipCardNoItem.size();
        // Odd counts leave the next row INVISIBLE rather than GONE, so it keeps its space beside
        // the last shown row, and the rest go GONE. For example, three numbers show rows 1–3, keep
        // row 4 invisible and remove rows 5 and 6. Counts above six match no case and change no
        // visibility.
        switch (size) {
            case 0:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                }
                break;
            case 1:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    if (i == 0) {
                        mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        mVipCardNoBtnList.get(i).setVisibility(View.INVISIBLE);
                    } else {
                        mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    if (i == 0 || i == 1) {
                        mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    if (i == 0 || i == 1 || i == 2) {
                        mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        mVipCardNoBtnList.get(i).setVisibility(View.INVISIBLE);
                    } else {
                        mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    if (i == 4 || i == 5) {
                        mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                    } else {
                        mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 5:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    if (i == 5) {
                        mVipCardNoBtnList.get(i).setVisibility(View.GONE);
                    } else if (i == 4) {
                        mVipCardNoBtnList.get(i).setVisibility(View.INVISIBLE);
                    } else {
                        mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                for (int i = 0; i < mVipCardNoBtnList.size(); i++) {
                    mVipCardNoBtnList.get(i).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //vip卡号获取成功的回调
    public void vipCardNoSuccess(String json) {
        // Same pattern as getCardDataSuccess: the list is stored before message 28 is posted so
        // the handler can read it, and a refusal posts 29 with the server text.
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, VipCardNoModel.class).getResult();
        String desc = mGson.fromJson(json, VipCardNoModel.class).getDesc();
        if (result == 0) {
            mVipCardNoItem = mGson.fromJson(json, VipCardNoModel.class).get_item();
            Message msg = Message.obtain();
            msg.what = 28;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 29;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    //vip卡号获取失败的回调
    public void vipCardNoError(String desc) {
        // Failure of the number request is only reported; no reload area is shown for it.
        Message msg = Message.obtain();
        msg.what = 30;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Undoes the registration made in initView. initView registers on every creation, so each
     * destroy has a matching receiver to remove.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不要忘记注销
        unregisterReceiver(myReceiver);
    }
}
