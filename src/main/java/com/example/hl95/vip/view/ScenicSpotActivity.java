/*
 * Shows a pull-to-refresh list of scenic spots for one card type, with a search box and an
 * optional header block that links to GlobalRescueActivity. Every load calls ScenicSpot.getData
 * with the current cardType and searchKeyWords, a page number and a load mode. Responses reach
 * getDataSuccess or getDataError, which update the shared mItemList and post a coded message to
 * mHandler. The handler hides the progress panel. It then either applies the data through initData
 * or shows a toast, and on an error it also shows the reload panel. page records the last page
 * that was applied.
 */
package com.example.hl95.vip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.example.hl95.vip.bean.ScenicSpotAdapter;
import com.example.hl95.vip.model.ScenicSpotModel;
import com.example.hl95.vip.presenter.ScenicSpot;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ScenicSpotActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.mRelBackScenicSpot)
    RelativeLayout mRelBackScenicSpot;
    @Bind(R.id.mImSelectorScenicSpot)
    ImageView mImSelectorScenicSpot;
    @Bind(R.id.mEditTextSelectorScenicSpot)
    ContainsEmojiEditText mEditTextSelectorScenicSpot;
    @Bind(R.id.mRelSelectorScenicSpot)
    RelativeLayout mRelSelectorScenicSpot;
    @Bind(R.id.mTvCardTypeScenicSpot)
    TextView mTvCardTypeScenicSpot;
    @Bind(R.id.mRelCardTypeScenicSpot)
    RelativeLayout mRelCardTypeScenicSpot;
    @Bind(R.id.mLinHomePagerSelector)
    LinearLayout mLinHomePagerSelector;
    @Bind(R.id.mListViewScenicSpot)
    PullToRefreshListView mListViewScenicSpot;
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    @Bind(R.id.mLinScenicSpotFragment)
    LinearLayout mLinScenicSpotFragment;
    private ScenicSpotAdapter mAdapter;

    /**
     * Holds the last page successfully applied, and only initData changes it. A failed pull-up
     * therefore leaves it unchanged, and the next pull-up asks for the same page again.
     */
    private int page = 1;
    /**
     * Taken from the "cardType" intent extra in initView; it stays empty when the extra is absent.
     */
    private String cardType = "";
    /**
     * The search box's text watcher keeps this trimmed, and every request sends it.
     * Pull-to-refresh and retry therefore use the last typed filter even if Enter was never
     * pressed.
     */
    private String searchKeyWords = "";
    private View headView;
    /**
     * Backs the adapter directly. getDataSuccess changes it before mHandler notifies the adapter,
     * so those two steps must keep that order.
     */
    private List<ScenicSpotModel.ItemsBean> mItemList = new ArrayList<ScenicSpotModel.ItemsBean>();
    /**
     * Holds the last parsed response. getDataSuccess writes it even when result is nonzero, and
     * initData reads it when message 42 arrives.
     */
    private ScenicSpotModel scenicSpotModel;
    private LinearLayout mLinDetailsScenicSpot;
    private RelativeLayout mRelHeadScenicSpotParent;
    /**
     * Built without a looper argument, so handleMessage runs on the thread that creates the
     * activity. Codes: 42 is success, 43 is a response with a nonzero result, 44 is a request
     * error. msg.obj carries either the load mode or the text to toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 42:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // msg.obj holds the boxed loadMode from getDataSuccess, and this cast unboxes
                    // it.
                    int loadMode = (int) msg.obj;
                    initData(loadMode);
                    break;
                case 43:
                    // A nonzero result leaves mItemList and page as they were; only the refresh
                    // animation and the panels are reset before the message is shown.
                    if (mListViewScenicSpot != null) {
                        mListViewScenicSpot.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    String desc = (String) msg.obj;
                    ToastUtil.showToast(ScenicSpotActivity.this, desc);
                    break;
                // The request failed: stop the refresh animation, show the reload panel and hide
                // the header block until a mode-0 load decides it again; headView stays a row.
                case 44:
                    if (mListViewScenicSpot != null) {
                        mListViewScenicSpot.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    mRelHeadScenicSpotParent.setVisibility(View.GONE);
                    String errorDesc = (String) msg.obj;
                    ToastUtil.showToast(ScenicSpotActivity.this, errorDesc);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenicspot_activity);
        // Binding must come before initView, which uses the @Bind fields immediately.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent().getStringExtra("cardType") != null) {
            cardType = getIntent().getStringExtra("cardType");
        }
        // The first load uses mode 0, which fills the list and decides whether the header block
        // is shown. When offline, nothing is requested until mLinReload is tapped.
        if (new netUtils().isNetworkConnected(this)) {
            new ScenicSpot().getData(this, cardType, searchKeyWords, 1, 0, false);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
        new ListViewUtils().initListView(mListViewScenicSpot, true);
        // Inflated with no parent. Its details panel opens GlobalRescueActivity through onClick,
        // and mRelHeadScenicSpotParent is the block that initData shows or hides.
        headView = LayoutInflater.from(this).inflate(R.layout.scenicspot_headview, null);
        mLinDetailsScenicSpot = (LinearLayout) headView.findViewById(R.id.mLinDetailsScenicSpot);
        mLinDetailsScenicSpot.setOnClickListener(this);
        mRelHeadScenicSpotParent = (RelativeLayout) headView.findViewById(R.id.mRelHeadScenicSpotParent);
        mListViewScenicSpot.getRefreshableView().addHeaderView(headView);
        mAdapter = new ScenicSpotAdapter(mItemList, this);
        mListViewScenicSpot.setAdapter(mAdapter);
        //条目点击事件
        mListViewScenicSpot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first two list positions are not items, so the item index is position - 2.
                // For example, a tap at position 2 opens mItemList[0], and taps at 0 or 1 do
                // nothing.
                if (position > 1) {
                    String categoryType = mItemList.get(position - 2).getCategory_type();
                    String uid = mItemList.get(position - 2).getUid();
                    new IntentScenicSpotDetailsUtils().intent(ScenicSpotActivity.this, uid, categoryType);
                }
            }
        });
        mListViewScenicSpot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1 in mode 1, which replaces the list on success.
                new ScenicSpot().getData(ScenicSpotActivity.this, cardType, searchKeyWords, 1, 1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for page + 1 in mode 2. With page 3 loaded it requests page 4, and
                // page becomes 4 only when that response succeeds.
                new ScenicSpot().getData(ScenicSpotActivity.this, cardType, searchKeyWords, page + 1, 2, false);
            }
        });
        mEditTextSelectorScenicSpot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyWords = s.toString().trim();
            }
        });
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //键盘回车监听事件
        mEditTextSelectorScenicSpot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (imm != null) {
                        // Hides the keyboard, using the decor view's window token, before the
                        // search request is sent.
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Restarts from page 1 in mode 1 with the current searchKeyWords, and passes
                    // true as the last argument, unlike the other getData calls. Returning false
                    // lets the edit text still handle the key itself.
                    new ScenicSpot().getData(ScenicSpotActivity.this, cardType, searchKeyWords, 1, 1, true);
                }
                return false;
            }
        });
    }

    /**
     * Applies a response already stored in scenicSpotModel. loadMode is 0 for a first load or
     * retry, 1 for pull-down and 2 for pull-up.
     */
    private void initData(int loadMode) {
        // Runs only after getDataSuccess has replaced or extended mItemList, so the notify below
        // shows the new items. The card-type title is refreshed in every mode.
        mTvCardTypeScenicSpot.setText(scenicSpotModel.getTaocan());
        // The header block is shown or hidden only on a mode-0 load (a failed request hides it);
        // pull-down and pull-up keep the earlier choice.
        if (loadMode == 0) {
            if (scenicSpotModel.isIs_kzjj()) {
                mRelHeadScenicSpotParent.setVisibility(View.VISIBLE);
                mRelHeadScenicSpotParent.setPadding(0, 0, 0, 0);
            } else {
                mRelHeadScenicSpotParent.setVisibility(View.GONE);
                // Besides GONE, the block gets a negative top padding equal to its current height.
                // A height of 120 px gives a top padding of -120, while a block never laid out has
                // height 0 and gets padding 0.
                mRelHeadScenicSpotParent.setPadding(0, -(mRelHeadScenicSpotParent.getHeight()), 0, 0);
            }
        }
        // All three modes notify the adapter and end the refresh, and they differ only in page:
        // modes 0 and 1 reset it to 1, and mode 2 adds one. Any other mode updates only the title.
        if (loadMode == 0) {
            page = 1;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mListViewScenicSpot != null) {
                mListViewScenicSpot.onRefreshComplete();
            }
        } else if (loadMode == 1) {
            page = 1;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mListViewScenicSpot != null) {
                mListViewScenicSpot.onRefreshComplete();
            }
        } else if (loadMode == 2) {
            page++;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mListViewScenicSpot != null) {
                mListViewScenicSpot.onRefreshComplete();
            }
        }
    }

    /**
     * Stores the parsed model for initData and updates mItemList before handing off to mHandler.
     * Modes 0 and 1 clear the list; mode 2 appends.
     */
    public void getDataSuccess(String json, int loadMode) {
        Gson mGson = new Gson();
        // The model is stored even when result is nonzero, but handler code 43 does not read it.
        scenicSpotModel = mGson.fromJson(json, ScenicSpotModel.class);
        int result = scenicSpotModel.getResult();
        String desc = scenicSpotModel.getDesc();
        // Only result 0 counts as success. Any other value sends desc to be toasted and leaves
        // mItemList untouched.
        if (result == 0) {
            if (loadMode == 1) {
                mItemList.clear();
                mItemList.addAll(scenicSpotModel.getItems());
            } else if (loadMode == 2) {
                mItemList.addAll(scenicSpotModel.getItems());
            } else if (loadMode == 0) {
                mItemList.clear();
                mItemList.addAll(scenicSpotModel.getItems());
            }
            Message msg = new Message();
            msg.what = 42;
            // msg.obj boxes loadMode, so case 42 knows how to update page.
            msg.obj = loadMode;
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 43;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Sends desc to handler code 44, which keeps the list but shows the reload panel and hides the
     * header block.
     */
    public void getDataError(String desc) {
        Message msg = new Message();
        msg.what = 44;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Bound to both ids, but only mLinReload has a case here. For back taps, the binder calls the
     * no-argument overload right after this one, and that overload finishes the activity.
     */
    @OnClick({R.id.mRelBackScenicSpot, R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinReload:
                // Retry repeats the first load with page 1 and mode 0, so the list is replaced and
                // the header block is decided again. Offline, the reload panel stays up and
                // nothing is requested.
                if (new netUtils().isNetworkConnected(this)) {
                    mRelProgressBarParent.setVisibility(View.VISIBLE);
                    mRelReload.setVisibility(View.GONE);
                    new ScenicSpot().getData(this, cardType, searchKeyWords, 1, 0, false);
                } else {
                    mRelReload.setVisibility(View.VISIBLE);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    return;
                }
                break;
        }
    }


    @OnClick(R.id.mRelBackScenicSpot)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles taps from the header's details panel, which is the only view registered with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinDetailsScenicSpot:
                startActivity(new Intent(ScenicSpotActivity.this, GlobalRescueActivity.class));
                break;
        }
    }
}
