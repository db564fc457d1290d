/*
 * Shows an order confirmation for one product and hands off to payment. The product's title, image
 * URL, price, id and city arrive in a "tourism" bundle on the launching intent, and the phone
 * field is prefilled with the logged-in account. Pay checks the phone number and starts
 * OrderPayActivity for a result. When that returns result 12, this screen passes an isFinish flag
 * back to its own caller with the same code and closes. A "95hq_finish" broadcast also closes it;
 * the receiver is registered in initView and unregistered in onDestroy.
 */
package com.example.hl95.homepager.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.homepager.utils.GlideRoundTransform;
import com.example.hl95.vip.view.OrderPayActivity;

public class OrderActivity extends AppCompatActivity {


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
    @Bind(R.id.mImTitle)
    ImageView mImTitle;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvPrice1)
    TextView mTvPrice1;
    @Bind(R.id.mTvPhone)
    ContainsEmojiEditText mTvPhone;
    @Bind(R.id.mTvPrice2)
    TextView mTvPrice2;
    @Bind(R.id.mTvPay)
    TextView mTvPay;
    /**
     * Copied from the intent bundle in initView and forwarded unchanged to OrderPayActivity.
     */
    private String title, imageUrl, totalPrice, productId, cityName;

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("95hq_finish")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity);
        // Must follow setContentView so the views exist, and must come before initView, which
        // writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("95hq_finish");
        // Maximum priority puts this receiver first when the broadcast is sent as an ordered
        // broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, filter);

        mTvIncludeTitle.setText("确认订单");
        // The launching intent must carry this bundle; any value whose key is missing reads as
        // null.
        Bundle tourism = getIntent().getBundleExtra("tourism");
        title = tourism.getString("title");
        imageUrl = tourism.getString("imageUrl");
        totalPrice = tourism.getString("totalPrice");
        Log.i("95hq","totalPrice:"+totalPrice);
        productId = tourism.getString("productId");
        cityName = tourism.getString("cityName");
        String account = SharedPreferencesBean.readLoginModel(this).get_account();
        mTvPhone.setText(account);
        mTvTitle.setText(title);
        // The item price and the total both show the same totalPrice string, prefixed with the
        // yuan sign.
        mTvPrice1.setText("¥" + totalPrice);
        mTvPrice2.setText("¥" + totalPrice);
        Glide.with(this).load(imageUrl).placeholder(R.mipmap.icon_occupied3).transform(new GlideRoundTransform(this, 5)).into(mImTitle);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvPay:
                String phone = mTvPhone.getText().toString();
                // Only a number accepted by Validator.isMobile moves on, otherwise a toast asks
                // for a valid phone number; the number sent is the edited text, not the stored
                // account.
                if (Validator.isMobile(phone)) {

                    Intent intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("title", title);
                    intent.putExtra("phone", phone);
                    intent.putExtra("totalPrice", totalPrice);
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("productId", productId);
                    // Labels the request with this activity's name.
                    intent.putExtra("from", "OrderActivity");
                    // Request code 11 is matched in onActivityResult.
                    startActivityForResult(intent, 11);
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in initView; without it the activity would leak the
        // receiver.
        unregisterReceiver(myReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 12 for request 11 with data closes this screen; a cancel or any other code
        // leaves the order open for another try.
        if (requestCode == 11 && resultCode == 12) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("isFinish", true);
                setResult(12, intent);
                finish();
            }
        }
    }
}
