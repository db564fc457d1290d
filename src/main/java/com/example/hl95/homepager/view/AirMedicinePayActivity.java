/*
 * Collects a name, address, ID number, email and agent code for an order titled 空中急救 and shows a
 * price passed in by the caller. On Next it validates the input before opening OrderPayActivity
 * with the details in a Bundle. onCreate sets the layout, binds views through ButterKnife, then
 * registers a receiver that closes this screen on a 95hq_finish broadcast, and onDestroy
 * unregisters it. The back icon and the Next button both reach onViewClicked, which branches on
 * the view id.
 */
package com.example.hl95.homepager.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.vip.bean.PayStringUtils;
import com.example.hl95.vip.view.OrderPayActivity;

public class AirMedicinePayActivity extends Activity {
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
    @Bind(R.id.mEditTextName)
    ContainsEmojiEditText mEditTextName;
    @Bind(R.id.mTvAddress)
    TextView mTvAddress;
    @Bind(R.id.mEditTextAddress)
    ContainsEmojiEditText mEditTextAddress;
    @Bind(R.id.mTvIdCard)
    TextView mTvIdCard;
    @Bind(R.id.mEditTextIdCard)
    ContainsEmojiEditText mEditTextIdCard;
    @Bind(R.id.mTvEmail)
    TextView mTvEmail;
    @Bind(R.id.mEditTextEmail)
    ContainsEmojiEditText mEditTextEmail;
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mTvNext)
    TextView mTvNext;
    @Bind(R.id.mEditTextagentCode)
    ContainsEmojiEditText mEditTextagentCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_medicine_activity);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout. It must also come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Any broadcast with this action finishes the activity, letting another screen close this
     * form. The filter admits only that action, so getAction is not null here.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("95hq_finish")){
                finish();
            }
        }
    };

    private void initView(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("95hq_finish");
        // The lowest priority places this receiver last among ordered-broadcast receivers for the
        // action. It does not stop normal broadcasts from arriving.
        filter.setPriority(Integer.MIN_VALUE);
        // Registered here and unregistered in onDestroy, so it stays live for the whole life of
        // the activity.
        registerReceiver(myReceiver, filter);
        mTvIncludeTitle.setText("空中急救");
        // The price extra is shown exactly as given, and a missing extra leaves the view empty.
        String price = getIntent().getStringExtra("price");
        mTvPrice.setText(price);
    }
    @OnClick({R.id.mTvNext, R.id.mImIncludeFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvNext:
                // Only the agent code is trimmed, and it is never checked, so it may be empty. The
                // other fields are taken exactly as typed.
                String _agentCode=mEditTextagentCode.getText().toString().trim();
                String _email = mEditTextEmail.getText().toString();
                String _name = mEditTextName.getText().toString();
                String address = mEditTextAddress.getText().toString();
                String icCard = mEditTextIdCard.getText().toString();
                new PayStringUtils();
                    // Checks run in the order name, address, ID number, email, and only the first
                    // failure is shown as a toast. Name and address need only be non-empty, so a
                    // single space passes.
                    if (!_name.equals("")) {
                        if (!address.equals("")) {
                            if (Validator.isIDCard(icCard)) {
                                if (Validator.isEmail(_email)) {
                                    Intent mIntent = new Intent(AirMedicinePayActivity.this, OrderPayActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("agentCode", _agentCode);
                                    mBundle.putString("realCard","1");
                                    mBundle.putString("cardType", "not_card");
                                    mBundle.putString("address", address);
                                    mBundle.putString("name", _name);
                                    mBundle.putString("idCard", icCard);
                                    // int_price is read back from the price view, while userPay
                                    // re-reads the intent extra, so both start from the same price
                                    // value.
                                    mBundle.putString("int_price",mTvPrice.getText().toString());
                                    mBundle.putString("cardTitle", "空中急救");
                                    mBundle.putString("userPay", getIntent().getStringExtra("price"));
                                    mBundle.putString("cardName", "空中急救");
                                    mBundle.putString("email", _email);
                                    // All order details travel in one nested Bundle under
                                    // payMessageBundle, and from records which screen started the
                                    // payment.
                                    mIntent.putExtra("payMessageBundle", mBundle);
                                    mIntent.putExtra("from", "AirMedicine");
                                    startActivity(mIntent);
                                } else {
                                    ToastUtil.showToast(AirMedicinePayActivity.this, "邮箱格式不正确");
                                }
                            } else {
                                ToastUtil.showToast(AirMedicinePayActivity.this, "证件号格式不正确");
                            }
                        } else {
                            ToastUtil.showToast(AirMedicinePayActivity.this, "地址格式不正确");
                        }

                    } else {
                        ToastUtil.showToast(AirMedicinePayActivity.this, "姓名格式不正确");
                    }

                break;
            case R.id.mImIncludeFinish:
                // The back icon only finishes the activity. The receiver is released when
                // onDestroy runs.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
