/*
 * Shows the details of one order, choosing between a scenic-ticket section and a card section from
 * the intent's "_ddtype" extra. onCreate inflates the layout, binds the views and calls initView,
 * which picks the visible section and then calls initData; initData either asks MyOrderFromUtils
 * for the order named by the "_sale_id" extra or, when offline, shows the retry panel at once.
 * getDataSuccess and getDataError never touch views: they store the parsed item in mDataItem or
 * pick a code, and post a Message to mHandler, whose handleMessage fills the fields, hides the
 * loading panel and shows either the data, the retry panel or a toast. Tapping the reload row runs
 * initData again.
 */
package com.example.hl95.my.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.BaseActivity;
import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.my.model.MyOrderFormModel;
import com.example.hl95.my.model.OrderFormDetatilsModel;
import com.example.hl95.my.presenter.MyOrderFromUtils;
import com.google.gson.Gson;

/**
 * Overrides the initView, initData, getDataSuccess and getDataError methods of BaseActivity;
 * getDataSuccess takes a JSON string and getDataError an error text, and both hand off to mHandler
 * instead of changing views directly.
 */
public class OrderFormDetailsActivity extends BaseActivity {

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
    @Bind(R.id.mImRound)
    ImageView mImRound;
    @Bind(R.id.mTvStatus)
    TextView mTvStatus;
    @Bind(R.id.mTvPhone)
    TextView mTvPhone;
    @Bind(R.id.mTvLocation)
    TextView mTvLocation;
    @Bind(R.id.mImOrderFrom)
    ImageView mImOrderFrom;
    @Bind(R.id.mTvSaleNum)
    TextView mTvSaleNum;
    @Bind(R.id.mTvSaleId)
    TextView mTvSaleId;
    @Bind(R.id.mImCardBitmap)
    ImageView mImCardBitmap;
    @Bind(R.id.mTvCardNoType)
    TextView mTvCardNoType;
    @Bind(R.id.mTvCardService)
    TextView mTvCardService;
    @Bind(R.id.mTvCardPrice)
    TextView mTvCardPrice;
    @Bind(R.id.mTvWaybillId)
    TextView mTvWaybillId;
    @Bind(R.id.mTvTime)
    TextView mTvTime;
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mTvVipCardPrice)
    TextView mTvVipCardPrice;
    @Bind(R.id.mTvNotCardPrice)
    TextView mTvNotCardPrice;
    @Bind(R.id.mTvUserPay)
    TextView mTvUserPay;
    /**
     * Loading panel: hidden by every outcome in handleMessage and by the offline path in initData,
     * and made visible again only by the reload click.
     */
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    /**
     * Retry panel, the counterpart of mRelProgressBarParent: shown when offline or on message 5,
     * hidden on success, on a server failure and on a reload click.
     */
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mRelCardNo)
    RelativeLayout mRelCardNo;
    @Bind(R.id.mRelCard)
    RelativeLayout mRelCard;
    @Bind(R.id.mRelLocation)
    RelativeLayout mRelLocation;
    @Bind(R.id.mTvCardType)
    TextView mTvCardType;
    @Bind(R.id.mTvName)
    TextView mTvName;
    @Bind(R.id.mTvPayDate)
    TextView mTvPayDate;
    @Bind(R.id.mLinPayDate)
    LinearLayout mLinPayDate;
    @Bind(R.id.mLinWaybillId)
    LinearLayout mLinWaybillId;
    @Bind(R.id.mLinTime)
    LinearLayout mLinTime;
    @Bind(R.id.mRelOrder)
    RelativeLayout mRelOrder;
    @Bind(R.id.mTvOrderNum)
    TextView mTvOrderNum;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mImScenicBitmap)
    ImageView mImScenicBitmap;
    @Bind(R.id.mTvScenicName)
    TextView mTvScenicName;
    @Bind(R.id.mTvScenicPrice)
    TextView mTvScenicPrice;
    @Bind(R.id.mTvPayPrice)
    TextView mTvPayPrice;
    @Bind(R.id.mRelSanMaoyou)
    RelativeLayout mRelSanMaoyou;
    @Bind(R.id.mTvSanMaoyouTime)
    TextView mTvSanMaoyouTime;
    @Bind(R.id.mTvSanMaoyouPhone)
    TextView mTvSanMaoyouPhone;

    /**
     * Set by getDataSuccess just before it posts message 1 and read only in that branch of
     * handleMessage, so the assignment must come before the post; it stays null until a reply with
     * result 0 arrives.
     */
    private OrderFormDetatilsModel.ItemBean mDataItem;
    //S 景区订单, 其他为卡订单
    private String _ddtype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_form_details_activity);
        // ButterKnife.bind searches the current content view, so it must follow setContentView;
        // called earlier, the required lookups would throw.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // The extra decides which section is shown and is also sent with the request in initData,
        // so it has to be read before initData runs.
        _ddtype = getIntent().getExtras().getString("_ddtype");
        // Only "S" selects the scenic section; every other value, including the "C" card type
        // handled in handleMessage, shows the order section.
        if (_ddtype.equals("S")) {
            mRelSanMaoyou.setVisibility(View.VISIBLE);
            mRelOrder.setVisibility(View.GONE);
        } else {
            mRelSanMaoyou.setVisibility(View.GONE);
            mRelOrder.setVisibility(View.VISIBLE);
        }
        String title = "订单详情";
        mTvIncludeTitle.setText(title);
        initData();
    }

    @Override
    public void getDataSuccess(String jsonMsg) {
        // The reply is parsed twice as MyOrderFormModel, once for result and once for desc; only
        // when result is 0 is it parsed a third time, as OrderFormDetatilsModel, to get the item.
        Gson mGson = new Gson();
        int result = mGson.fromJson(jsonMsg, MyOrderFormModel.class).getResult();
        String desc = mGson.fromJson(jsonMsg, MyOrderFormModel.class).getDesc();
        // Result 0 means success; any other code, for example 1, posts message 4 carrying desc, so
        // the user sees the server's text as a toast.
        if (result == 0) {
            mDataItem = new Gson().fromJson(jsonMsg, OrderFormDetatilsModel.class).getItem();
            Message msg = new Message();
            msg.what = 1;
            // Posting here instead of updating views moves all view work into mHandler, and
            // mDataItem is already set by the time handleMessage reads it.
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void getDataError(String msg) {
        // Message.obtain takes a pooled message, whereas the success path builds new ones; code 5
        // makes handleMessage show the retry panel.
        Message message = Message.obtain();
        message.what = 5;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    @Override
    public void initData() {
        // Connectivity is checked before every request; when offline, no request is made and the
        // retry panel replaces the loading panel straight away.
        boolean isConnected = new netUtils().isNetworkConnected(this);
        // _sale_id is read afresh on each call, so a reload asks for the same order again.
        String _sale_id = getIntent().getExtras().getString("_sale_id");
        if (isConnected) {
            MyOrderFromUtils mOrderFromUtils = new MyOrderFromUtils();
            mOrderFromUtils.orderFromDetails(this, _sale_id, _ddtype);
        } else {//没网络
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mLinReload})
    public void onViewClicked(View view) {
        // Both ids come from the two debounced listeners in the generated binder; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mLinReload://重新加载
                // Showing the loading panel and hiding the retry panel before initData means an
                // offline retry simply flips them back, while an online one waits for
                // handleMessage.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData();
                break;
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs on that thread's looper, where views may be changed; code 1 means loaded
     * data, 4 a server failure with text and 5 a request error.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the screen is gone is dropped; Glide takes no load for a destroyed activity.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Values read with toString() must be non-null in the reply, and for card
                    // orders the values later compared with equals (_express_no, _expresstime,
                    // _address, _isRealCard, _card_status, _card_type) must be present as well.
                    String _card_status = mDataItem.get_card_status();
                    String _phone = mDataItem.get_phone();
                    String _address = mDataItem.get_address();
                    String _express_no = mDataItem.get_express_no();
                    String _expresstime = mDataItem.get_expresstime();
                    String _saletime = mDataItem.get_saletime();
                    String _sale_ids = mDataItem.get_sale_id().toString();
                    String _card_type = mDataItem.get_card_type().toString();
                    String _card_title = mDataItem.get_card_title().toString();
                    String _card_price = mDataItem.get_card_price().toString();
                    String _card_no_price = mDataItem.get_card_no_price().toString();
                    String _user_pay = mDataItem.get_user_pay();
                    String _isRealCard = mDataItem.get_isRealCard();//0 虚拟物品，1实体物品
                    String title = mDataItem.get_title();
                    // The order number is written for every _ddtype, before the type-specific
                    // branches.
                    mTvOrderNum.setText(_sale_ids);//订单编号
                    // Branches on the same _ddtype that initView used; a value other than "S" or
                    // "C" fills only the order number before the panels are hidden.
                    if (_ddtype.equals("S")) {
                        String _small_image_url = mDataItem.get_small_image_url();
                        mTvSanMaoyouPhone.setText(_phone);//电话
                        mTvSanMaoyouTime.setText(_saletime);//时间
                        String _totalPrice = mDataItem.get_totalPrice();
                        mTvScenicPrice.setText("¥" + _totalPrice);
                        mTvPayPrice.setText("¥" + _user_pay);
                        mTvScenicName.setText(title);
                        // Glide.with(activity) ties the load to this activity's lifecycle, and the
                        // placeholder shows while the image loads.
                        Glide.with(OrderFormDetailsActivity.this).load(_small_image_url).placeholder(R.mipmap.icon_occupied).into(mImScenicBitmap);//景色图片

                    } else if (_ddtype.equals("C")) {
                        String _card_small_image_url = mDataItem.get_card_small_image_url();
                        mTvPayDate.setText(_saletime);//支付时间
                        // An empty waybill number hides its whole row instead of showing a blank
                        // value; the waybill time below follows the same rule.
                        if (!_express_no.equals("")) {
                            mTvWaybillId.setText(_express_no);//物流单号
                        } else {
                            mLinWaybillId.setVisibility(View.GONE);//物流单号
                        }

                        if (!_expresstime.equals("")) {
                            // Every ASCII letter becomes two spaces, so a value such as "12T34" is
                            // shown as "12  34".
                            mTvTime.setText(_expresstime.replaceAll("[a-zA-Z]", "  "));//物流时间
                        } else {
                            mLinTime.setVisibility(View.GONE);//物流时间
                        }
                        mTvName.setText(mDataItem.get_order_name());
                        mTvCardService.setText(_card_title);//品牌
                        mTvSaleId.setText(_sale_ids);//交易单号
                        //判断是否是实体卡
                        if (_isRealCard.equals("0")) { //非实际商品
                            mRelCard.setVisibility(View.VISIBLE);
                            // The text is a fixed "¥-5" joined from three parts and is not read
                            // from the reply.
                            mTvNotCardPrice.setText("¥" + "-" + 5);
                        } else {//实际商品
                            mRelCard.setVisibility(View.GONE);
                        }
                        //2未发货  3 已发货  4 已激活
                        if (_card_status.trim().equals("2")) {
                            // The status is compared after trim, so " 3" still matches; a code
                            // outside 2 to 4 leaves mTvStatus with whatever text it already had.
                            mTvStatus.setText("未发货");
                        } else if (_card_status.trim().equals("3")) {
                            mTvStatus.setText("已发货");
                        } else if (_card_status.trim().equals("4")) {
                            mTvStatus.setText("已激活");
                        }
                        mTvPhone.setText(_phone);
                        // Only an exactly empty address hides the location row; any other value,
                        // even one made only of spaces, is shown.
                        if (_address.equals("")) {//为空
                            mRelLocation.setVisibility(View.GONE);
                        } else {
                            mRelLocation.setVisibility(View.VISIBLE);
                            mTvLocation.setText(_address);
                        }
                        // Only "normal" and "vip" (after trim) are handled; any other value leaves
                        // mTvCardNoType and the card-number row as they were.
                        if (_card_type.trim().equals("normal")) {//普通号码
                            mTvCardNoType.setText("普通号码");
                            mRelCardNo.setVisibility(View.GONE);
                        } else if ((_card_type.trim().equals("vip"))) {
                            mTvCardNoType.setText("靓号");  //靓号价格
                            mRelCardNo.setVisibility(View.VISIBLE);
                            mTvCardType.setText("+" + "靓号");
                            // For "vip" the surcharge is shown as "¥+" followed by _card_no_price,
                            // so 20 gives "¥+20".
                            mTvVipCardPrice.setText("¥" + "+" + _card_no_price);
                        }
                        mTvPrice.setText("¥" + _card_price);
                        mTvUserPay.setText(_user_pay);
                        Glide.with(OrderFormDetailsActivity.this).load(_card_small_image_url).placeholder(R.mipmap.icon_occupied).into(mImCardBitmap);//卡图片
                    }
                    // Reached for every _ddtype, so both the loading and the retry panel are
                    // hidden once any item has been drawn.
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                // Request error: the retry panel appears so that the user can run initData again
                // through mLinReload.
                case 5://网络错误
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
                // Server failure: both panels are hidden and the desc passed from getDataSuccess
                // is shown as a toast, so no retry panel is offered.
                case 4:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(OrderFormDetailsActivity.this, desc);
                    break;
            }
        }
    };

    /**
     * Starts false and is set only in onDestroy; nothing resets it, so once it is set every later
     * message is dropped.
     */
    private boolean destroyed;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; messages still queued in mHandler run later on the same
        // thread and find it true.
        destroyed = true;
    }
}
