/*
 * Lets the user pick a card tier to upgrade to, shows its price and, for some tiers, an address
 * and email form, then hands the order to OrderPayActivity. initView reads the card passed under
 * "upgrade", fills the list with the tiers its package type allows and records the first of them
 * in cardTypePosition. The list's click listener updates that tier and calls refreshView, which
 * sets the price and the form rows. The Next button reads the same tier to build the payment
 * bundle, checking the form first for tiers 0 and 2. The activity closes on a finish result from
 * the payment screen or on a "95hq_finish" broadcast.
 */
package com.example.hl95.my.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.my.model.CardActivityModel;
import com.example.hl95.utils.ListViewUtils;
import com.example.hl95.vip.bean.PayStringUtils;
import com.example.hl95.vip.bean.UpgradeAdapter;
import com.example.hl95.vip.view.OrderPayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UpgradeActivity extends AppCompatActivity {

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
    @Bind(R.id.mTvPrice)
    TextView mTvPrice;
    @Bind(R.id.mTvNext)
    TextView mTvNext;
    @Bind(R.id.mListView)
    PullToRefreshListView mListView;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    private float price;
    /**
     * Footer inflated in initView that holds the address and email inputs; it sits below the tier
     * rows inside the list.
     */
    private View footView;
    private LinearLayout mLinAddress;
    private LinearLayout mLinEmail;
    private EditText mEditTextAddress;
    private EditText mEditTextEmail;
    private CardActivityModel.ItemsBean mDataItem;
    private UpgradeAdapter mAdapter;
    /**
     * Index 0 is the address row and index 1 the email row; initView and refreshView toggle them
     * by these indexes.
     */
    private List<LinearLayout> mEditViewList = new ArrayList<>();
    private int position = 0;
    private String cardType = "";
    /**
     * Selected tier, not a list row: 0 VIP1, 1 VIP2, 2 VIP3, 3 the 畅游卡 row, which the Next handler
     * sends as "vip_v4".
     */
    private int cardTypePosition = 0;
    private TextView mTvAddress;
    private TextView mTvEmail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initView, since initView uses
        // the bound views.
        setContentView(R.layout.upgrade_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Package type of the card being upgraded, read once in initView; 0, 1, 2 and 4 get a tier
     * list, and any other value leaves the list empty.
     */
    int taoCanType = 0;

    private void initView() {
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("95hq_finish");
        //注册广播,优先级设为最低
        filter.setPriority(Integer.MIN_VALUE);
        registerReceiver(myReceiver, filter);
        footView = LayoutInflater.from(this).inflate(R.layout.upgrade_foot, null);
        mLinAddress = (LinearLayout) footView.findViewById(R.id.mLinAddress);
        mLinEmail = (LinearLayout) footView.findViewById(R.id.mLinEmail);
        mEditTextAddress = (EditText) footView.findViewById(R.id.mEditTextAddress);
        mEditTextEmail = (EditText) footView.findViewById(R.id.mEditTextEmail);

        String title = "升级";
        mTvIncludeTitle.setText(title);
        mEditViewList.add(mLinAddress);
        mEditViewList.add(mLinEmail);
        String objectStr = "upgrade";
        // initView requires the "upgrade" extra: a null mDataItem throws on the next statement.
        mDataItem = (CardActivityModel.ItemsBean) getIntent().getSerializableExtra(objectStr);

        // 当前卡的套餐类型,决定可升级的卡种
        taoCanType = mDataItem.get_taocan_type();
        // The list starts at VIP2 for type 1 and at VIP3 for type 2; cardTypePosition is the tier (0 is VIP1).
        final int firstTier = taoCanType == 1 ? 1 : taoCanType == 2 ? 2 : 0;
        // Example: type 1 gives firstTier 1, so the first row, VIP2, maps to tier 1.
        cardTypePosition = firstTier;

        // Row order defines the tier mapping: row i is tier firstTier + i, so the rows must stay
        // in ascending tier order with no gaps.
        List<String> mList = new ArrayList<>();
        if (taoCanType == 0) {
            mList.add("尊诚卡VIP1");
            mList.add("尊诚卡VIP2");
            mList.add("尊诚卡VIP3");
            mList.add("畅游卡");
        } else if (taoCanType == 1) {
            mList.add("尊诚卡VIP2");
            mList.add("尊诚卡VIP3");
        } else if (taoCanType == 2) {
            mList.add("尊诚卡VIP3");
        } else if (taoCanType == 4) {
            mList.add("尊诚卡VIP1");
            mList.add("尊诚卡VIP2");
            mList.add("尊诚卡VIP3");
        }
        // The list is filled locally, so the progress and reload overlays are hidden from the
        // start.
        mRelProgressBarParent.setVisibility(View.GONE);
        mRelReload.setVisibility(View.GONE);

        ListViewUtils mListViewUtils = new ListViewUtils();
        mListViewUtils.initListView(mListView, false, false);

        mListView.getRefreshableView().setHeaderDividersEnabled(false);// 去除头
        mListView.getRefreshableView().setFooterDividersEnabled(true);// 显示尾

        mAdapter = new UpgradeAdapter(mList, this);
        // The footer is added before setAdapter; older Android versions reject addFooterView once
        // a ListView has an adapter.
        mListView.getRefreshableView().addFooterView(footView);
        mListView.setAdapter(mAdapter);
        // The first row starts checked, matching the initial cardTypePosition (its tier).
        mAdapter.selected(0);
        // position counts the pull-to-refresh header, so adapter row i arrives as position i + 1;
        // for example, with type 0, tapping 畅游卡 gives position 4, adapter row 3 and tier 3.
        mListView.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里因为加了一个头布局
                UpgradeAdapter.ViewHolder holder = (UpgradeAdapter.ViewHolder) view.getTag();
                // The footer with the address and email rows has no holder; a tap on it picks nothing.
                if (holder == null) {
                    return;
                }
                boolean checked = holder.mChackBoxCardName.isChecked();//判断CheckBox是否为选中

                // A tap on the row that is already checked changes nothing, so refreshView runs
                // only for an unchecked row.
                if (!checked) {//否 就将CheckBox设为选中
                    holder.mChackBoxCardName.toggle();
                    // selected takes the adapter index, position - 1, while cardTypePosition below
                    // adds firstTier to that same index.
                    mAdapter.selected(position - 1);
                    // refreshView and the Next handler read cardTypePosition as the tier, 0 to 3.
                    cardTypePosition = position - 1 + firstTier;
                    refreshView();
                }
            }
        });


        // 根据套餐类型控制是否显示地址框以及设置vip对应的价格
        if(taoCanType==0){
            // The initial state matches the first listed tier: VIP1 for types 0 and 4 shows the
            // form, while VIP2 for type 1 hides it.
            for (int i = 0; i < mEditViewList.size(); i++) {
                mEditViewList.get(i).setVisibility(View.VISIBLE);
            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V1());
        }else if(taoCanType==1){
            for (int i = 0; i < mEditViewList.size(); i++) {
                mEditViewList.get(i).setVisibility(View.GONE);
            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V2());

        }
        else if(taoCanType==2){
            // Type 2 lists VIP3 first, whose Next handler reads both the address and the email.
            mEditViewList.get(0).setVisibility(View.VISIBLE);
            mEditViewList.get(1).setVisibility(View.VISIBLE);
            mTvPrice.setText("¥" + mDataItem.getUserPay_V3());

        }
        else if(taoCanType==4){
            for (int i = 0; i < mEditViewList.size(); i++) {
                mEditViewList.get(i).setVisibility(View.VISIBLE);
            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V1());
        }

    }

    private void refreshView() {
        // Tier 0 shows both form rows and tier 3 hides them for every type; at tiers 1 and 2 the
        // rows change only for the types named in each branch. Each branch sets the price from
        // that tier's getter, so tier 2 shows "¥" plus getUserPay_V3().
        if (cardTypePosition == 0) {
            for (int i = 0; i < mEditViewList.size(); i++) {
                mEditViewList.get(i).setVisibility(View.VISIBLE);
            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V1());
        } else if (cardTypePosition == 1) {
            if (taoCanType == 0) {
                mEditViewList.get(0).setVisibility(View.GONE);
                mEditViewList.get(1).setVisibility(View.GONE);

            } else if (taoCanType == 1) {
                for (int i = 0; i < mEditViewList.size(); i++) {
                    mEditViewList.get(i).setVisibility(View.GONE);
                }

            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V2());
        } else if (cardTypePosition == 2) {
            if (taoCanType == 0) {
                mEditViewList.get(0).setVisibility(View.VISIBLE);
                mEditViewList.get(1).setVisibility(View.VISIBLE);

            } else if (taoCanType == 1) {
                for (int i = 0; i < mEditViewList.size(); i++) {
                    mEditViewList.get(i).setVisibility(View.VISIBLE);
                }

            }
            else if (taoCanType == 2) {
                mEditViewList.get(0).setVisibility(View.VISIBLE);
                mEditViewList.get(1).setVisibility(View.VISIBLE);

            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V3());
        } else if (cardTypePosition == 3) {
            for (int i = 0; i < mEditViewList.size(); i++) {
                mEditViewList.get(i).setVisibility(View.GONE);
            }
            mTvPrice.setText("¥" + mDataItem.getUserPay_V4());
        }

    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvNext, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvNext:
                // The tier picks the price, the card type code and whether the form values are
                // sent; tiers 1 and 3 send an empty email and address.
                int userPay = 0;
                String email = "";
                String address = "";
                // This local cardType hides the field of the same name, which keeps its empty
                // value.
                String cardType = "";
                if (cardTypePosition == 0) {
                    userPay = mDataItem.getUserPay_V1();
                    email = mEditTextEmail.getText().toString();
                    address = mEditTextAddress.getText().toString();
                    cardType = "vip_v1";
                } else if (cardTypePosition == 1) {
                    userPay = mDataItem.getUserPay_V2();
                    email = "";
                    address = "";
                    cardType = "vip_v2";
                } else if (cardTypePosition == 2) {
                    userPay = mDataItem.getUserPay_V3();
                    email = mEditTextEmail.getText().toString();
                    address = mEditTextAddress.getText().toString();
                    cardType = "vip_v3";
                } else if (cardTypePosition == 3) {
                    userPay = mDataItem.getUserPay_V4();
                    email = "";
                    address = "";
                    cardType = "vip_v4";
                }
                String smallImageUrl = mDataItem.get_card_small_image_url();
                String cardTitle = mDataItem.get_card_title();
                String cardName = mDataItem.get_card_name();
                String cardNo = mDataItem.get_card_no();
                Bundle bundle = new Bundle();
                bundle.putString("cardNo", cardNo);
                bundle.putString("cardType", cardType);
                bundle.putString("email", email);
                bundle.putString("address", address);
                bundle.putString("cardSmallImageUrl", smallImageUrl);
                bundle.putString("cardTitle", cardTitle);
                bundle.putString("cardName", cardName);
                bundle.putInt("userPay", userPay);
                bundle.putInt("cardTypePosition", cardTypePosition);
                // The intent is built before validation and is started only once the checks below
                // pass.
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("payMessageBundle", bundle);
                intent.putExtra("from", "UpgradeActivity");
                // 需判断是否输入了地址或者邮箱 提示用户
                if (cardTypePosition == 0 || cardTypePosition == 2) {
                    String strNull = "";
                    boolean hasEmoji = new PayStringUtils().containsEmoji(address);
                    // Only an exact empty string counts as empty, so an address of spaces passes.
                    // A true result from containsEmoji also rejects the address.
                    if (address.equals(strNull) || hasEmoji) {
                        ToastUtil.showToast(this, "地址格式不正确");
                        return;
                    }

                    // The email is checked only after the address passes, so a form with both
                    // fields wrong shows only the address toast.
                    boolean emailValid = Validator.isEmail(email);
                    if (!emailValid) {
                        ToastUtil.showToast(this, "邮箱格式不正确");

                    } else {
                        // Request code 11 is the one onActivityResult matches.
                        startActivityForResult(intent, 11);
                    }
                } else {
                    startActivityForResult(intent, 11);
                }
                break;
        }

    }

    // 跳转到OrderPayActivity界面 返回判断是否需要关闭当前界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode带过去的请求码  resultCode 回传过来的结果码
        if (requestCode == 11 && resultCode == 12 && data != null) {
            // 判断返回数据的正确性
            boolean back = data.getBooleanExtra("isFinish", false);
            // Only result code 12 with isFinish true closes this screen; any other result, such as
            // a cancel, leaves the user here to choose again.
            if (back) {
                Intent intent = new Intent();
                intent.putExtra("isFinish", true);
                // Passes the same code 12 and isFinish flag back, so the activity that opened this
                // one can close in turn.
                setResult(12, intent);
                finish();
            }
        }

    }

    /**
     * Lets another screen close this one by sending "95hq_finish"; the lowest priority set in
     * initView puts it last among ordered receivers of that action.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {//实现BroadcastReceiver抽象方法
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("95hq_finish")) {
                UpgradeActivity.this.finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView so that the receiver does not outlive the
        // activity.
        unregisterReceiver(myReceiver);//取消注册
    }

}
