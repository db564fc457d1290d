/*
 * Shows a form prefilled from one entry of a list passed in the launching Intent, checks what the
 * user types, and posts it to the server. onCreate inflates the layout and binds the views.
 * initView then fills the fields and keeps the entry's sale id in saleId. The confirm button runs
 * the checks in onClick, and if all of them pass, changeSaleStatus sends the request. A success
 * reply returns result code 101 and closes the screen; any other reply is shown as a toast.
 */
package com.example.hl95.my.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.json.MyAirJson;
import com.example.hl95.json.MyAirPlayCardStuaeJson;
import com.example.hl95.net.qtype_10059;
import com.example.hl95.vip.bean.PayStringUtils;
import com.google.gson.Gson;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WriteAirMessageActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.mImWriteAirFinish)
    ImageView mImWriteAirFinish;
    @Bind(R.id.mEditWriteAirName)
    EditText mEditWriteAirName;
    @Bind(R.id.mEditWriteAirAddress)
    EditText mEditWriteAirAddress;
    @Bind(R.id.mLinWriteAirAddress)
    LinearLayout mLinWriteAirAddress;
    @Bind(R.id.mEditWritePhone)
    EditText mEditWritePhone;
    @Bind(R.id.mEditWriteAirEmail)
    EditText mEditWriteAirEmail;
    @Bind(R.id.mLinWriteAirEmail)
    LinearLayout mLinWriteAirEmail;
    @Bind(R.id.mEiteWriteAirUserZf)
    EditText mEiteWriteAirUserZf;
    @Bind(R.id.mLinWriteAirUserZf)
    LinearLayout mLinWriteAirUserZf;
    @Bind(R.id.mBtnWrityAirConfirm)
    Button mBtnWrityAirConfirm;
    /**
     * Sale id of the chosen list entry, sent with the request. It stays null when the entry has
     * none.
     */
    private String saleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. Binding must come before initView, which writes to those fields.
        setContentView(R.layout.write_air_message_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Requires the Intent extras to hold a List of MyAirJson.ItemsBean under myAirList. With
        // no extras, getExtras returns null and this line throws.
        List<MyAirJson.ItemsBean> myAirList = (List<MyAirJson.ItemsBean>) getIntent().getExtras().get("myAirList");
        // getInt yields 0 when position is absent, so the first entry is used. The value must be a
        // valid index into the list.
        int position = getIntent().getExtras().getInt("position");
        // Each field is filled only when the entry has a value, so a null leaves the layout's own
        // text in place.
        if (myAirList.get(position).getUseraddress() != null) {
            mEditWriteAirAddress.setText(myAirList.get(position).getUseraddress());
        }
        if (myAirList.get(position).getUserphone() != null) {
            mEditWritePhone.setText(myAirList.get(position).getUserphone());
        }
        if (myAirList.get(position).getUsername() != null) {
            mEditWriteAirName.setText(myAirList.get(position).getUsername());
        }
        if (myAirList.get(position).getEmail() != null) {
            mEditWriteAirEmail.setText(myAirList.get(position).getEmail());
        }
        if (myAirList.get(position).getUsersfz() != null) {
            mEiteWriteAirUserZf.setText(myAirList.get(position).getUsersfz());
        }
        if (myAirList.get(position).getSale_id() != null) {
            saleId = myAirList.get(position).getSale_id();
        }
        mBtnWrityAirConfirm.setOnClickListener(this);
        mImWriteAirFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImWriteAirFinish:
                finish();
                break;
            case R.id.mBtnWrityAirConfirm:
                String name = mEditWriteAirName.getText().toString();
                String address = mEditWriteAirAddress.getText().toString();
                String phone = mEditWritePhone.getText().toString();
                String email = mEditWriteAirEmail.getText().toString();
                String userZf = mEiteWriteAirUserZf.getText().toString();
                // Checks run in the order name, address, phone, email, ID number. The first
                // failure shows its toast, and break leaves the switch, so the user sees one
                // message and nothing is sent. For example, a blank name stops here before the
                // phone is checked.
                if (name.equals("") || new PayStringUtils().containsEmoji(name)) {
                    ToastUtil.showToast(this, "姓名格式不正确");
                    break;
                }
                if (address.equals("") || new PayStringUtils().containsEmoji(address)) {
                    ToastUtil.showToast(this, "收货地址格式不正确");
                    break;
                }
                if (!Validator.isMobile(phone)) {
                    ToastUtil.showToast(this, "手机号格式不正确");
                    break;
                }
                if (!Validator.isEmail(email)) {
                    ToastUtil.showToast(this, "邮箱格式不正确");
                    break;
                }
                if (!Validator.isIDCard(userZf)) {
                    ToastUtil.showToast(this, "证件号格式不正确");
                    break;
                }
                changeSaleStatus(name, address, phone, email, userZf);
                break;
        }
    }

    private void changeSaleStatus(String name, String address, String phone, String email, String userZf) {
        // The dialog is shown before the request and dismissed in onSuccess and in onError.
        DialogUtils mDialog = new DialogUtils(this, "正在加载数据...");
        mDialog.showDialog();
        RequestParams params = qtype_10059.getParams(phone, this, saleId, name, userZf, phone, email, address);
        // The post is asynchronous, so changeSaleStatus returns at once and the outcome arrives
        // through the callback methods below.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                int result = new Gson().fromJson(json, MyAirPlayCardStuaeJson.class).getResult();
                String desc = new Gson().fromJson(json, MyAirPlayCardStuaeJson.class).getDesc();
                String status = new Gson().fromJson(json, MyAirPlayCardStuaeJson.class).getStatus();
                // result 0 with status "1" is the success path. result 0 with any other status
                // shows smsg, and a nonzero result shows desc. For example, result 0 with status
                // "2" shows the smsg toast and keeps the screen open.
                if (result == 0) {
                    if (status.equals("1")) {
                        ToastUtil.showToast(WriteAirMessageActivity.this, "开通成功");
                        Intent intent=new Intent();
                        intent.putExtra("isChange",true);
                        // The caller gets result code 101 and a reply Intent with isChange set to
                        // true.
                        WriteAirMessageActivity.this.setResult(101,intent);
                        WriteAirMessageActivity.this.finish();
                    } else {
                        String smsg = new Gson().fromJson(json, MyAirPlayCardStuaeJson.class).getSmsg();
                        ToastUtil.showToast(WriteAirMessageActivity.this, smsg);
                    }
                } else {
                    ToastUtil.showToast(WriteAirMessageActivity.this, desc);
                }
                // Dismissal comes after the toasts in every branch, including the one that
                // finishes the activity.
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                // Falls back to toString when the throwable has no message, so the toast text is
                // never null.
                ToastUtil.showToast(WriteAirMessageActivity.this, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
