/*
 * Shows one tour product, whose title, image URL, total price, product id and city arrive in the
 * launching intent's "tourism" bundle, and starts its purchase. onCreate sets the layout, binds
 * the views and then fills them in initView, which also registers myReceiver so that a
 * "95hq_finish" broadcast closes the screen; onDestroy unregisters it. The pay button sends a
 * logged-in user to OrderActivity with the same five strings under request code 11, and sends
 * anyone else to LoginActivity. When the order screen returns result 12, this screen passes result
 * 12 with isFinish to its own caller and closes.
 */
package com.example.hl95.homepager.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.login.view.LoginActivity;

public class TourismDetailsActivity extends AppCompatActivity{
    /**
     * The bound fields are written directly by the generated TourismDetailsActivity$$ViewBinder,
     * so they cannot be private.
     */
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
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mTvPricePay)
    TextView mTvPricePay;
    @Bind(R.id.mTvPay)
    TextView mTvPay;
    @Bind(R.id.mLinPayBtnVipPay)
    LinearLayout mLinPayBtnVipPay;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mImTitle)
    ImageView mImTitle;
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourism_details_activity);
        // Binding must follow setContentView, and initView must follow binding, because initView
        // writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Set once in initView from the intent and sent unchanged to OrderActivity when pay is tapped.
     */
    private String title,imageUrl,totalPrice,productId,cityName;

    private void initView() {
        //广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("95hq_finish");
        filter.setPriority(Integer.MAX_VALUE);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(myReceiver, filter);
        mTvIncludeTitle.setText("智能旅游详情");
        // The intent must carry the "tourism" bundle; without it getBundleExtra returns null and
        // the next line throws.
        Bundle tourism = getIntent().getBundleExtra("tourism");
        title = tourism.getString("title");
        imageUrl = tourism.getString("imageUrl");
        totalPrice = tourism.getString("totalPrice");
        productId = tourism.getString("productId");
        cityName = tourism.getString("cityName");
        // The price string is shown as given after a yuan sign; a missing key shows as "¥null".
        mTvPricePay.setText("¥"+totalPrice);
        mTvPrice.setText("¥"+totalPrice);
        mTvTitle.setText(title);
        // Glide loads the image asynchronously, crops it to fill mImTitle and shows icon_occupied
        // until it arrives.
        Glide.with(this).load(imageUrl).centerCrop().placeholder(R.mipmap.icon_occupied).into(mImTitle);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish://返回
                finish();
                break;
            case R.id.mTvPay://购买
                boolean login = AutoLogin.isLogin(this);
                if (login) {
                    Intent intent = new Intent(this,OrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    bundle.putString("imageUrl",imageUrl);
                    bundle.putString("totalPrice",totalPrice);
                    bundle.putString("productId",productId);
                    bundle.putString("cityName",cityName);
                    intent.putExtra("tourism",bundle);
                    startActivityForResult(intent,11);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Login is started without a result, so after signing in the user must tap pay
                    // again.
                    startActivity(intent);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("95hq_finish")) {
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 ending with result 12 and non-null data closes this screen too; any
        // other outcome, such as pressing back, leaves it open.
        if(requestCode == 11 && resultCode == 12 && data != null){
            Intent intent = new Intent();
            intent.putExtra("isFinish",true);
            this.setResult(12,intent);
            finish();
        }
    }
}
