/*
 * Shows a list of recommended scenic spots that can be refreshed, paged and searched by keyword.
 * initData reads the search text, checks the network and the stored city and coordinates, then
 * asks HomePagerUtils.getData to fetch a page. The result comes back through getDataSuccess or
 * getDataError, which post a Message to mHandler. The message code decides how page, the list and
 * the reload layout change: 1 refresh, 2 load more, 3 search, 4 server-reported failure, 5 request
 * error. mRecommendItem is shared by the adapter, the loaders and the item click handler.
 */
package com.example.hl95.homepager.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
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
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.model.RecommendedModel;
import com.example.hl95.homepager.presenter.HomePagerUtils;
import com.example.hl95.homepager.utils.RecommendedAdapter;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-》景点页面
 */

public class RecommendedScenicSpotActivity extends AppCompatActivity {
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
    @Bind(R.id.mRelCardTypeHomePagerScenicSpot)
    RelativeLayout mRelCardTypeHomePagerScenicSpot;
    @Bind(R.id.mLinScenicSpotSelector)
    LinearLayout mLinScenicSpotSelector;
    @Bind(R.id.mListView)
    PullToRefreshListView mListView;//滑动的控件
    @Bind(R.id.mRelProgressBarParent)
    RelativeLayout mRelProgressBarParent;
    @Bind(R.id.mTvReload)
    TextView mTvReload;
    //加载失败的按钮
    @Bind(R.id.mLinReload)
    LinearLayout mLinReload;
    @Bind(R.id.mRelReload)
    RelativeLayout mRelReload;
    /**
     * Built over mRecommendItem itself, so changing that list and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private RecommendedAdapter mAdapter;

    /**
     * The last page loaded successfully. Load more asks for page+1, and only handler case 2
     * advances it, so a failed load more asks for the same page again.
     */
    private int page = 1;//翻页加载参数
    /**
     * Cleared on refresh or search and appended to on load more. Item clicks index into it.
     */
    private List<RecommendedModel.ItemsBean> mRecommendItem=new ArrayList<>();
    /**
     * Re-read from the search box on every initData call, so refresh and load more also filter by
     * whatever text is currently typed.
     */
    private String keyWord="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommended_scenic_spot_activity);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //        设置listView样式
        ListViewUtils listViewUtils = new ListViewUtils();
        listViewUtils.initListView(mListView, true);
        //       刷新数据监听事件
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(1,1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(2,page+1, false);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position p maps to item p - 1, so tapping position 1 opens the first item.
                String categoryType = mRecommendItem.get(position - 1).get_category_type();
                int uid = mRecommendItem.get(position - 1).get_category_id();
                IntentScenicSpotDetailsUtils utils=new IntentScenicSpotDetailsUtils();
                utils.intent(RecommendedScenicSpotActivity.this,uid+"",categoryType);
            }
        });
        mAdapter = new RecommendedAdapter(mRecommendItem, this);
        mListView.setAdapter(mAdapter);
        // First load on opening, without the dialog.
        initData(1,1, false);
        // 键盘关闭
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mEditTextSelectorScenicSpot.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so the matching key-up does not send
                // a second request.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {//点击了输入法右下角的ok
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // A search restarts from page 1 with the dialog shown. It only runs when
                        // the input method service was found.
                        initData(3,1, true);
                    }
                }
                // Returning false leaves the key event unconsumed, so the text field still handles
                // it normally.
                return false;
            }
        });
    }

    /**
     * 返回数据
     *
     * @param loadTime  加载方式
     */
    private void initData(int loadTime,int pages, boolean isShowDialog) {
        keyWord= mEditTextSelectorScenicSpot.getText().toString();
        boolean networkConnected = new netUtils().isNetworkConnected(this);
        if (networkConnected) {
            // City and coordinates come from stored preferences on every call, so changes saved
            // elsewhere apply to the next request.
            String area = new SharedPreferencesBean().outCity(this);//获取城市
            String mLongitude= new SharedPreferencesBean().outLo(this);
            String mLatitude= new SharedPreferencesBean().outLa(this);
            new HomePagerUtils().getData(this,keyWord, pages, area,mLongitude,mLatitude,loadTime, isShowDialog);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
            mListView.onRefreshComplete();
        }
    }

    /**
     * A result of 0 means success. Codes 1 and 3 replace the list and code 2 appends to it.
     * loadTime becomes the message code so the handler updates page. Any other result becomes code
     * 4, with desc shown as a toast.
     */
    public void getDataSuccess(String json,int loadTime) {

        Gson mGson=new Gson();
        int result = mGson.fromJson(json, RecommendedModel.class).getResult();
        String desc = mGson.fromJson(json, RecommendedModel.class).getDesc();
        if (result==0){
            if (loadTime==1||loadTime==3){
                mRecommendItem.clear();
            }
            mRecommendItem.addAll(mGson.fromJson(json, RecommendedModel.class).getItems());
            // Sending through mHandler runs the UI updates on the handler's thread whichever
            // thread called this method.
            Message msg=Message.obtain();
            msg.obj=desc;
            msg.what=loadTime;
            mHandler.sendMessage(msg);
        }else {
            Message msg=Message.obtain();
            msg.obj=desc;
            msg.what=4;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Code 5 makes the handler show the reload layout. That branch does not display desc.
     */
    public void getDataError(String desc) {
        Message msg=Message.obtain();
        msg.obj=desc;
        msg.what=5;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.mRelBackScenicSpot,R.id.mLinReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelBackScenicSpot:
                finish();
                break;
            case R.id.mLinReload:
                // Retrying after a failure restarts from page 1 rather than repeating the failed
                // page.
                initData(1,1, false);
                break;
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://下拉刷新
                    // The list now holds only the first page.
                    page=1;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);

                    break;
                case 2://上拉加载更多
                    // Advanced only after the new items have been appended in getDataSuccess.
                    page+=1;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);

                    break;
                case 3://搜索
                    page=1;
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;

                // The server reported a failure: the list and page stay unchanged and only the
                // message is shown.
                case 4:
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    String desc= (String) msg.obj;
                    ToastUtil.showToast(RecommendedScenicSpotActivity.this,desc);
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;

                case 5://请求失败
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // Only a failed request shows the reload layout.
                    mRelReload.setVisibility(View.VISIBLE);
                    if (mListView != null) {
                        mListView.onRefreshComplete();
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
