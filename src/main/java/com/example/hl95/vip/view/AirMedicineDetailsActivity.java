/*
 * Shows a details page with a pay action. onCreate sets the layout, binds the views and writes the
 * title. A tap on the pay text calls getMess, which shows a loading dialog and posts a request.
 * When the response's result is 0, it opens the payment screen with the returned total fee as the
 * "price" extra and closes this page. Any other result shows the server's description as a toast.
 */
package com.example.hl95.vip.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.homepager.view.AirMedicinePayActivity;
import com.example.hl95.json.AirMedicJson;
import com.example.hl95.net.qtype_10040;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 这是空中急救的详情页面
 */
public class  AirMedicineDetailsActivity extends Activity {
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
    @Bind(R.id.tv_pay_air_details)
    TextView tvPayAirDetails;
    /**
     * Holds the loading dialog of the latest request so each callback can dismiss it; every call
     * to getMess replaces it.
     */
    private DialogUtils mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_medocine_details);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set. It must also come before initView, which writes to mTvIncludeTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = "全球救援";
        mTvIncludeTitle.setText(title);
    }
    void getMess() {
        mDialog = new DialogUtils(AirMedicineDetailsActivity.this, "正在加载数据...");
        mDialog.showDialog();
        // The request is built by qtype_10040 from the key "kzjj", and its response is a JSON
        // string read as AirMedicJson.
        RequestParams params = qtype_10040.getParams("kzjj");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Each field is read by parsing the whole response again. A response whose result
                // is 0 and whose total fee is 100 opens the payment screen with price 100, while
                // any other result shows desc.
                int num = new Gson().fromJson(result, AirMedicJson.class).getResult();
                String desc = new Gson().fromJson(result, AirMedicJson.class).getDesc();
                if (num==0){
                    startActivity(new Intent(AirMedicineDetailsActivity.this,AirMedicinePayActivity.class)
                    .putExtra("price",new Gson().fromJson(result, AirMedicJson.class).get_total_fee()));
                    // Finishing removes this page from the back stack, so pressing back on the
                    // payment screen skips it.
                    finish();
                }else {
                    ToastUtil.showToast(AirMedicineDetailsActivity.this,desc);
                }
                // The null check lets every callback dismiss the dialog without depending on which
                // of the others already did.
                if (mDialog != null) {
                    mDialog.dissDialog();
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast, and the page stays open so the pay text
                // can be tapped again.
                ToastUtil.showToast(AirMedicineDetailsActivity.this, "网络连接失败...");
                if (mDialog != null) {
                mDialog.dissDialog();
                 }
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                 }
            }

            @Override
            public void onFinished() {
                if (mDialog != null) {
                    mDialog.dissDialog();
                 }
            }
        });
    }

    @OnClick({R.id.tv_pay_air_details, R.id.mImIncludeFinish})
    public void onViewClicked(View view) {
        // Both ids share this handler, and the switch picks the action from the id of the tapped
        // view.
        switch (view.getId()) {
            case R.id.tv_pay_air_details://立即支付
                getMess();
                break;
            case R.id.mImIncludeFinish://返回键
                finish();
                break;
        }
    }
}
