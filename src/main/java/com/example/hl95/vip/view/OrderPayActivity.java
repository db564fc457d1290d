/*
 * Shows the card or product being bought, lets the user pick Alipay ("zfb") or WeChat Pay
 * ("wxzf"), and places the order when confirm is tapped. The same chain runs at start and on
 * confirm. getPayData asks for storage permission, a grant leads to a phone-state request, and
 * that grant calls mTvRigstQuickLogin, which reads the launch data according to the "from" extra.
 * The flags isInItData and isPay decide whether that pass fills the screen or builds an order
 * through GenerateOrder. orderSuccess and orderError turn the reply into a message on mHandler,
 * which starts the chosen payment or shows a toast.
 */
package com.example.hl95.vip.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.utils.GlideRoundTransform;
import com.example.hl95.homepager.utils.SanMaoyouEnum;
import com.example.hl95.vip.bean.PayUtils;
import com.example.hl95.vip.bean.WXUtils;
import com.example.hl95.vip.model.OrderModel;
import com.example.hl95.vip.presenter.GenerateOrder;
import com.google.gson.Gson;

public class OrderPayActivity extends AppCompatActivity {

    /**
     * Set to true only by the confirm button. When true, the permission chain ends in a
     * GenerateOrder call. initView starts it false, so the first pass only displays data.
     */
    private boolean isPay;
    /**
     * True only for the first pass from initView, so the name, service, price and image are filled
     * once. Confirm sets it false so that paying does not reload them.
     */
    private boolean isInItData;
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;
    @Bind(R.id.mImCardHeadOrderPay)
    ImageView mImCardHeadOrderPay;
    @Bind(R.id.mTvCardNameOrderPay)
    TextView mTvCardNameOrderPay;
    @Bind(R.id.mTvCardServiceOrderPay)
    TextView mTvCardServiceOrderPay;
    @Bind(R.id.mRelZfbOrderPay)
    RelativeLayout mRelZfbOrderPay;
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mRelWxOrderPay)
    RelativeLayout mRelWxOrderPay;
    @Bind(R.id.mTvConfirmPayOrderPay)
    TextView mTvConfirmPayOrderPay;
    @Bind(R.id.mImZfbBtnOrderPay)
    ImageView mImZfbBtnOrderPay;
    @Bind(R.id.mImWxBtnOrderPay)
    ImageView mImWxBtnOrderPay;
    @Bind(R.id.mTvCardPriceOrderPay)
    TextView mTvCardPriceOrderPay;

    /**
     * Selected payment method. It starts as "zfb" and is switched between "zfb" and "wxzf" by the
     * two rows. orderSuccess and orderError choose the handler code from it.
     */
    private String payType = "zfb";
    /**
     * Passed to PayUtils.wxzfPay in the WeChat path. It comes from the bundle's "cardType" in the
     * card flows, or is the fixed "sanmaoyou" in the OrderActivity flow.
     */
    private String card_type = "";
    /**
     * Names the launching screen and selects the branch in mTvRigstQuickLogin. Every branch calls
     * from.equals, so the caller must supply the extra.
     */
    private String from="";
    /**
     * Launch-source code handed to PayUtils.zfbPay: 0 payActivity, 1 CardActivity, 2 AirMedicine,
     * 3 UpgradeActivity, 4 OrderActivity.
     */
    private int IS_PAY=0;

    /**
     * Request codes sent with the two permission requests. onRequestPermissionsResult switches on
     * them to know which step of the chain answered.
     */
    public final int PERMISSIONS_REQUEST_READ = 1;
    public final int PERMISSIONS_REQUEST_PHONE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_activity);
        // Binding must follow setContentView so the views exist. initView then relies on the bound
        // fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        mTvIncludeTitle.setText("订单支付");

        // Lets another screen close this one by broadcasting "95hq_finish". The priority only
        // matters for ordered broadcasts. The receiver is registered here and unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("95hq_finish");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, intentFilter);

        from=getIntent().getStringExtra("from");

        // First pass: fill the screen, place no order.
        isPay=false;
        isInItData=true;
        getPayData();
    }

    /**
     * Second step of the chain, reached once storage permission is granted. It asks for
     * READ_PHONE_STATE, and the answer comes back under PERMISSIONS_REQUEST_PHONE.
     */
    public void mTvRigstQuickLoginRead(){
        new PermissionsUtils()
                .permissions(this, PERMISSIONS_REQUEST_PHONE,Manifest.permission.READ_PHONE_STATE);
    }
    /**
     * Final step, run after phone-state permission is granted: once at start and again after each
     * confirm. It gathers device data and the stored login, then takes the branch for the launch
     * source. Each branch sets IS_PAY and SanMaoyouEnum.PAY, fills the views when isInItData is
     * true, and calls its own GenerateOrder overload when isPay is true.
     */
    public void mTvRigstQuickLogin() {

        getPhoneMsg mGetPhoneMsg = new getPhoneMsg(this);
        String mPhoneVersion = mGetPhoneMsg.getPhoneVERSION();
        String mPhoneModel = mGetPhoneMsg.getMODEL();
        String mSdk = mGetPhoneMsg.getSDK();
        // Model and SDK strings are joined with no separator into one OS description.
        String phoneOS = mPhoneModel + mSdk;
        String imMac = mGetPhoneMsg.getIMEM();
        String version = mGetPhoneMsg.getVersionName();
        String mAccount = SharedPreferencesBean.readLoginModel(this).get_account();
        String mUserPwd = SharedPreferencesBean.readLoginModel(this).get_userpwd();
        SharedPreferencesBean mSharedPreferencesBean = new SharedPreferencesBean();
        String area = mSharedPreferencesBean.outCity(this);
        // Every branch except OrderActivity reads from this bundle, so those launch sources must
        // supply it.
        Bundle bundle = getIntent().getBundleExtra("payMessageBundle");


        // If from matches none of the five values, nothing is shown and no order is made.
        if (from.equals("payActivity")) {
            SanMaoyouEnum.PAY=0;

            IS_PAY=0;

            String mCardType = bundle.getString("realCard");
            String payInviteCode = bundle.getString("inviteCode");
            // The price arrives as text, and a null or non-numeric value throws here. As a Double
            // it prints with a decimal, so "100" later shows as "¥100.0".
            Double mPayPrice = Double.valueOf(bundle.getString("mPayPrice"));
            String name = bundle.getString("name");
            String idCard = bundle.getString("idCard");
            String email = bundle.getString("email");
            String city = bundle.getString("city");
            String address = bundle.getString("address");
            String note = bundle.getString("note");
            String mCardNo = bundle.getString("cardNo");
            card_type = bundle.getString("cardType");
            String card_no_price = bundle.getString("cardNoPrice");

            String qtype = "10020";

            if (isInItData){
                String titleCard = bundle.getString("cardSmallImageUrl");
                String cardTitle = bundle.getString("cardTitle");
                String cardName = bundle.getString("cardName");
                mTvCardNameOrderPay.setText(cardName);
                mTvCardServiceOrderPay.setText(cardTitle);
                // When realCard is "1", the full price is shown. When it is "0", the price less 5
                // is shown, e.g. "100" → 100.0 − 5 = 95.0 → "¥95.0". Any other value leaves the
                // price view as it was. The order call below still receives the full mPayPrice.
                if (mCardType.equals("1")){
                    String str=""+mPayPrice;
                    mTvCardPriceOrderPay.setText("¥"+str);
                }else if (mCardType.equals("0")){
                    String str=""+(mPayPrice-5);
                    mTvCardPriceOrderPay.setText("¥"+str);
                }
                Glide.with(this).load(titleCard).placeholder(R.mipmap.icon_occupied3)
                        .transform(new GlideRoundTransform(this,5))
                        .into(mImCardHeadOrderPay);
            }

            if (isPay) {
                // This overload takes the buyer's details from the bundle plus device data, the
                // chosen payType and qtype "10020".
                new GenerateOrder()
                        .order(this, qtype, card_type, mAccount, mCardNo, address, note, name, mPayPrice,
                                this, imMac, phoneOS, mPhoneVersion, payType, card_no_price, payInviteCode,
                                mCardType, email, idCard,version);
            }
        } else if (from.equals("UpgradeActivity")){
            IS_PAY=3;

            SanMaoyouEnum.PAY=0;
            String email=bundle.getString("email");
            String address=bundle.getString("address");
            String mCardNo=bundle.getString("cardNo");
            String cardType=bundle.getString("cardType");
            // Here the price is an int from getInt, so it shows without decimals, e.g. "¥300". A
            // missing key gives 0.
            int mUserPay=bundle.getInt("userPay");
            int mCardTypePosition=bundle.getInt("cardTypePosition");
            card_type=bundle.getString("cardType");

            if (isInItData){
                String titleCard = bundle.getString("cardSmallImageUrl");
                String cardTitle = bundle.getString("cardTitle");
                String cardName = bundle.getString("cardName");
                mTvCardNameOrderPay.setText(cardName);
                mTvCardServiceOrderPay.setText(cardTitle);
                mTvCardPriceOrderPay.setText("¥"+mUserPay);
                Glide.with(this).load(titleCard).placeholder(R.mipmap.icon_occupied)
                        .transform(new GlideRoundTransform(this,5))
                        .into(mImCardHeadOrderPay);
            }

            if (isPay){
                new GenerateOrder()
                        .order(this, mAccount, mUserPwd, mCardNo, cardType, payType, phoneOS,
                                mPhoneVersion, area, imMac, address, email, mCardTypePosition);
            }
        } else if (from.equals("CardActivity")){
            SanMaoyouEnum.PAY=0;
            IS_PAY=1;
            card_type=bundle.getString("cardType");
            String mCardNo=bundle.getString("cardNo");
            String userPay=bundle.getString("userPay");

            if (isInItData){
                String titleCard = bundle.getString("cardSmallImageUrl");
                String cardTitle = bundle.getString("cardTitle");
                String cardName = bundle.getString("cardName");
                mTvCardNameOrderPay.setText(cardName);
                mTvCardServiceOrderPay.setText(cardTitle);
                // The price string is shown exactly as passed, and the same string goes into the
                // order.
                mTvCardPriceOrderPay.setText("¥"+userPay);
                Glide.with(this).load(titleCard).placeholder(R.mipmap.icon_occupied3)
                        .transform(new GlideRoundTransform(this,5))
                        .into(mImCardHeadOrderPay);
            }

            if (isPay){
                new GenerateOrder().order(this,mAccount,mCardNo,userPay,
                        imMac,phoneOS,mPhoneVersion,area,payType);
            }
        }else if (from.equals("AirMedicine")){
            SanMaoyouEnum.PAY=0;
            IS_PAY=2;
            card_type=bundle.getString("cardType");
            String cardNo = bundle.getString("cardNo");
            String cardType=bundle.getString("cardType");
            String address=bundle.getString("address");
            String userPay=bundle.getString("userPay");
            String idCard=bundle.getString("idCard");
            String name=bundle.getString("name");
            String email=bundle.getString("email");


            if (isInItData){
                String cardTitle = bundle.getString("cardTitle");
                String cardName = bundle.getString("cardName");
                mTvCardNameOrderPay.setText(cardName);
                mTvCardServiceOrderPay.setText(cardTitle);
                mTvCardPriceOrderPay.setText("¥"+userPay);
                // This branch uses a fixed local image instead of loading a URL.
                mImCardHeadOrderPay.setImageResource(R.mipmap.icon_kzjj_air);
            }

            // The stored password is read for this branch's order. mAccount is passed in two
            // argument positions.
            String mPwd = SharedPreferencesBean.readLoginModel(this).get_userpwd();

            if (isPay){
                new GenerateOrder().order(this,address,userPay,payType,idCard,mAccount,name,
                        mAccount,email,mPwd);
            }
        }else if (from.equals("OrderActivity")){
            // Only this branch sets SanMaoyouEnum.PAY to 1 and card_type to "sanmaoyou". Its data
            // comes from plain intent extras rather than the bundle.
            SanMaoyouEnum.PAY=1;
            card_type="sanmaoyou";
            IS_PAY=4;

            Intent mIntent = getIntent();
            if (isInItData){
                String spotName = mIntent.getStringExtra("title");
                String price = mIntent.getStringExtra("totalPrice");
                String spotUrl = mIntent.getStringExtra("imageUrl");
                mTvCardNameOrderPay.setText("订单类型:"+"智能导游服务");
                mTvCardPriceOrderPay.setText("¥"+price);
                mTvCardServiceOrderPay.setText("景区名称:"+spotName);

                Glide.with(this).load(spotUrl).placeholder(R.mipmap.icon_occupied3)
                        .transform(new GlideRoundTransform(this,5))
                        .into(mImCardHeadOrderPay);
            }

            // Order fields are read only when paying. "aphone" is passed as a fixed value, and
            // totalPrice is the same extra that was displayed.
            if (isPay){
                String cellPhone = mIntent.getStringExtra("phone");
                String cityName = mIntent.getStringExtra("cityName");
                String productId = mIntent.getStringExtra("productId");
                String totalPrice = mIntent.getStringExtra("totalPrice");
                String outNumber = mIntent.getStringExtra("out_trade_no");
                String product_type = mIntent.getStringExtra("product_type");

                String account = SharedPreferencesBean.readLoginModel(this).get_account();
                String pwd = SharedPreferencesBean.readLoginModel(this).get_userpwd();

                new GenerateOrder().order(this,account,cellPhone,pwd,payType,
                        "aphone",imMac,phoneOS,mPhoneVersion,cityName,productId,totalPrice,
                        outNumber,product_type);
            }
        }
    }

    /**
     * First step of the chain. It sends a storage permission request whose answer arrives under
     * PERMISSIONS_REQUEST_READ. Both the start pass and confirm go through here, so nothing is
     * displayed or ordered until storage and phone permissions are both granted.
     */
    private void getPayData() {
        new PermissionsUtils().permissionsRead(this,PERMISSIONS_REQUEST_READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mRelZfbOrderPay, R.id.mRelWxOrderPay, R.id.mTvConfirmPayOrderPay})
    public void onViewClicked(View view) {
        // Switches on the tapped view's id. Only the four ids given click listeners reach here.
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mRelZfbOrderPay:
                // Tapping a row only records the method and swaps the two selection icons. Nothing
                // is sent until confirm.
                payType = "zfb";
                mImZfbBtnOrderPay.setImageResource(R.mipmap.icon_pay_selected);
                mImWxBtnOrderPay.setImageResource(R.mipmap.icon_pay_not_selected);
                break;
            case R.id.mRelWxOrderPay:
                payType = "wxzf";
                mImWxBtnOrderPay.setImageResource(R.mipmap.icon_pay_selected);
                mImZfbBtnOrderPay.setImageResource(R.mipmap.icon_pay_not_selected);
                break;
            case R.id.mTvConfirmPayOrderPay:
                // Connectivity is checked first. Without a connection, the flags stay unchanged
                // and only a toast appears.
                boolean avilable = new netUtils().isNetworkConnected(this);
                if (avilable) {

                    // Set before starting the chain, so the final step builds an order and skips
                    // refilling the views.
                    isPay=true;
                    isInItData=false;
                    getPayData();
                } else {
                    ToastUtil.showToast(this, "网络连接失败...");
                }
                break;
        }
    }

    /**
     * Closes the activity when the "95hq_finish" action registered in initView arrives.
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
     * Built while the activity is constructed on the main thread, so handleMessage runs there.
     * That lets it read and change views even if orderSuccess or orderError are called from
     * another thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // WeChat order created
                case 31:
                    // The service text on screen doubles as the WeChat payment title.
                    String cardTitle = mTvCardServiceOrderPay.getText().toString();
                    String wxsuccessDesc = (String) msg.obj;
                    // The raw order reply is handed to PayUtils only if a WeChat client is
                    // present. Otherwise the user just gets a toast.
                    boolean weixinAvilible = WXUtils.isWeixinAvilible(OrderPayActivity.this);
                    if (weixinAvilible) {
                        new PayUtils()
                                .wxzfPay(OrderPayActivity.this, wxsuccessDesc, cardTitle, card_type);
                    } else {
                        ToastUtil.showToast(OrderPayActivity.this, "未检测到微信客户端");
                    }

                    break;
                // WeChat order failed
                case 32:
                    String wxErrorDesc = (String) msg.obj;
                    ToastUtil.showToast(OrderPayActivity.this, wxErrorDesc);
                    break;

                // Alipay order created
                case 33:

                    // Alipay receives the raw order reply plus the stored account, the on-screen
                    // title and name, and IS_PAY so it knows the launch source.
                    String mAccount = SharedPreferencesBean.readLoginModel(OrderPayActivity.this).get_account();
                    String title = mTvCardServiceOrderPay.getText().toString();
                    String cardName = mTvCardNameOrderPay.getText().toString();


                    String zfbSuccessDesc = (String) msg.obj;
                    new PayUtils()
                            .zfbPay(OrderPayActivity.this, zfbSuccessDesc, IS_PAY,mAccount,title,cardName);
                    break;

                // Alipay order failed
                case 34:
                    String zfbErrorDesc = (String) msg.obj;
                    ToastUtil.showToast(OrderPayActivity.this, zfbErrorDesc);
                    break;
            }
        }
    };


    /**
     * Parses the reply as an OrderModel. A result of 0 means success, and the whole reply string
     * goes to the handler. Any other result sends only its desc as a failure. The code comes from
     * payType: result 0 with "wxzf" posts 31, and result 1 with "zfb" posts 34 carrying desc.
     */
    public void orderSuccess(String successDesc) {
        Gson mGson = new Gson();
        int mResult = mGson.fromJson(successDesc, OrderModel.class).getResult();
        String mDesc = mGson.fromJson(successDesc, OrderModel.class).getDesc();
        if (mResult == 0) {
            Message mMessage = Message.obtain();
            if (payType.equals("zfb")) {
                mMessage.what = 33;
            } else if (payType.equals("wxzf")) {
                mMessage.what = 31;
            }
            mMessage.obj = successDesc;
            mHandler.sendMessage(mMessage);
        } else {
            Message mMessage = new Message();
            if (payType.equals("zfb")) {
                mMessage.what = 34;
            } else if (payType.equals("wxzf")) {
                mMessage.what = 32;
            }
            mMessage.obj = mDesc;
            mHandler.sendMessage(mMessage);
        }
    }

    /**
     * Failure path without a parsed reply. The given text is posted as 34 for "zfb" or 32 for
     * "wxzf", and the handler shows it as a toast.
     */
    public void orderError(String errorDesc) {
        Message mMessage = new Message();
        mMessage.obj = errorDesc;
        if (payType.equals("zfb")) {
            mMessage.what = 34;
        } else if (payType.equals("wxzf")) {
            mMessage.what = 32;
        }
        mHandler.sendMessage(mMessage);
    }

    /**
     * Shows the text as a toast directly, without going through mHandler.
     */
    public void wxPayErrorCall(String errorDesc) {
        ToastUtil.showToast(this, errorDesc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView, so each created activity removes its own
        // receiver.
        unregisterReceiver(myReceiver);
    }


    /**
     * Drives the permission chain. A grant moves on to the next step, and a denial offers a dialog
     * that opens the app's system settings page. Only grantResults[0] is read, because each
     * request asks for a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //回调
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ:
                //有可能弹出多条进行授权
                int readType = grantResults[0];
                if (readType == PackageManager.PERMISSION_GRANTED) {
                    //已授权
                    mTvRigstQuickLoginRead();
                } else if (readType == PackageManager.PERMISSION_DENIED) {
                    //拒绝授权，提示“跳转到设置  弹框让其开启权限
                    AlertDialog.Builder dialog = new AlertDialog.Builder(OrderPayActivity.this);
                    // A denial ends the chain, so neither the display nor the order step runs
                    // until the user grants the permission and the chain starts again.
                    dialog.setMessage("未读取到储存权限,是否去设置中打开权限");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The settings page is selected by the fixed package name
                            // "com.example.hl95".
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                }
                break;
            case PERMISSIONS_REQUEST_PHONE:
                // Same handling as storage, except that a grant runs the last step,
                // mTvRigstQuickLogin.
                int phoneType = grantResults[0];
                if (phoneType == PackageManager.PERMISSION_GRANTED) {
                    //已授权
                    mTvRigstQuickLogin();
                } else if (phoneType == PackageManager.PERMISSION_DENIED) {
                    //拒绝授权，提示“跳转到设置  弹框让其开启权限
                    AlertDialog.Builder dialog = new AlertDialog.Builder(OrderPayActivity.this);
                    dialog.setMessage("未读取到电话权限,是否去设置中打开权限");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.create().show();
                }
                break;
        }

    }

}
