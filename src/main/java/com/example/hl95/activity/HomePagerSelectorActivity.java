/*
 * Runs a keyword search screen. On start it loads hot tags into a grid and saved search history
 * into a list. The search button, a history row or a tag cell then switches to the results panel
 * and posts a page-1 query. getMess and getSelectorClient both POST to net_2.BaseUrl with a qtype,
 * a timestamp and an MD5 key built from that timestamp. Search replies are appended to
 * mSelectorListItem, and a message whose code equals times goes to mHandler, which updates the
 * adapter, the count label, pages and the pull-to-refresh state. times must be set before each
 * request, because it is read only when the reply arrives.
 */
package com.example.hl95.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.hl95.R;
import com.example.hl95.adapter.GridAdapter;
import com.example.hl95.adapter.SeAcFgFirstAdapterListView;
import com.example.hl95.adapter.SeAcFgSecondAdapterListView;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.DateUtils;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.been.net_2;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.json.SeAcFgFirstTools;
import com.example.hl95.json.SeAcFgFirstToolss;
import com.example.hl95.json.SeAcFgSecondTools;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.utils.ListViewUtils;
import com.example.hl95.vip.bean.PayStringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 搜索界面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HomePagerSelectorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the "_area" intent extra read in initView; every search sends it unchanged as the
     * _area parameter.
     */
    private String mArea = "";
    /**
     * Last searched keyword; both pull directions reuse it, so a pull repeats the current search.
     */
    private String _keyWord = "";       //搜索名字
    @Bind(R.id.mImSelectorBack)
    ImageView mImSelectorBack;          //返回
    @Bind(R.id.mEditSelector)
    ContainsEmojiEditText mEditSelector;           //编辑框
    @Bind(R.id.mTvSelector)
    TextView mTvSelector;               //搜索
    @Bind(R.id.mGridViewSelector)
    GridView mGridViewSelector;         //热门标签
    @Bind(R.id.mListViewHistorySelector)
    ListView mListViewHistorySelector;  //历史列表
    @Bind(R.id.mLinSelectorFirst)
    LinearLayout mLinSelectorFirst;     //筛选列表的父布局1
    @Bind(R.id.mTvSelectorLength)
    TextView mTvSelectorLength;         //共多少条
    @Bind(R.id.mLinSelectorSecond)
    LinearLayout mLinSelectorSecond;   //筛选列表的父布局2
    @Bind(R.id.mPullListViewSelector)
    PullToRefreshListView mPullListViewSelector; //可拉伸的列表
    @Bind(R.id.mTvLineParent)
    TextView mTvLineParent;
    @Bind(R.id.mLinTitle)
    LinearLayout mLinTitle;
    @Bind(R.id.mImDelete)
    ImageView mImDelete;              //删除历史记录
    @Bind(R.id.mRelHistory)
    RelativeLayout mRelHistory;   //历史的父布局

    /**
     * Backing data for the results adapter. Each successful reply appends its items here, so fresh
     * searches and pull-downs clear it first, while a pull-up keeps it.
     */
    private List<SeAcFgSecondTools.ItemsBean> mSelectorListItem = new ArrayList<>(); //用于存储列表的数据
    /**
     * Filled from stored history in initView and read by position in the history row click
     * handler, so row index i maps straight to index i here.
     */
    private List<String> mHistoryList; //用于存储历史记录的列表
    private SeAcFgFirstAdapterListView mHistoryAdapter; //搜索历史的适配器
    /**
     * Last page loaded. It is set to 1 by a fresh search and by handler cases 1 and 5, and only
     * case 2 increments it. After pages 1 and 2 have loaded, the next pull-up requests page 3.
     */
    private int pages = 0;    //当前的页数
    /**
     * Also used as the handler message code: 0 first search (new adapter), 5 search-button search
     * over shown rows, 1 pull-down or row/tag search over shown rows, 2 pull-up. getSelectorClient
     * shows its progress dialog only for 0 and 5.
     */
    private int times = 0;           //当前是执行上拉刷新还是下拉刷新还是第一次加载
    private SeAcFgSecondAdapterListView mSelectorAdapter; //搜索ListView的适配器
    /**
     * Hot tags; getMess appends to this list and the grid click handler reads it by position.
     */
    private List<SeAcFgFirstToolss> mGridList = new ArrayList<>();  //热门标签
    /**
     * Shared progress dialog. A request that shows one overwrites this field, and each callback
     * dismisses whatever it holds when the reply arrives.
     */
    private DialogUtils dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view set first, and initView needs the bound fields,
        // so these three calls must stay in this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_activity);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 点击事件类
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the three views registered in initView route here; the list and grid use their own
        // listeners.
        switch (view.getId()) {
            case R.id.mImSelectorBack:  //返回
                finish();
                break;
            case R.id.mTvSelector:  //搜索
                _keyWord = mEditSelector.getText().toString();
                // Blank input, or input for which containsEmoji returns true, stops here with a
                // toast and sends no request.
                if (_keyWord.trim().equals("") || new PayStringUtils().containsEmoji(_keyWord)) {
                    ToastUtil.showToast(this, "请输入汉字以后搜索");
                    return;
                }
                if (new netUtils().isNetworkConnected(this)) {
                    // The stored history keeps at most 10 keywords: when it is full, the oldest
                    // entry (index 0) is dropped before the new one is appended, so an 11th search
                    // evicts the first. Repeated keywords are stored again.
                    List<String> mKeyWordList = new SharedPreferencesBean().outHistorySelector(this);
                    if (mKeyWordList.size() >= 10) {
                        mKeyWordList.remove(0);
                    }
                    mKeyWordList.add(_keyWord);
                    new SharedPreferencesBean().inPutHistorySelector(this, mKeyWordList);
                    pages = 1;
                    // If rows are already shown, they are cleared and times 5 makes the handler
                    // notify the existing adapter. With nothing shown, times 0 makes the handler
                    // create the adapter.
                    if (mPullListViewSelector.getRefreshableView().getCount() > 0) {
                        mSelectorListItem.clear();
                        times = 5;
                    } else {
                        times = 0;
                    }
                    // Swaps the tag/history panel for the results panel before the request is
                    // sent.
                    mLinSelectorFirst.setVisibility(View.GONE);
                    mLinSelectorSecond.setVisibility(View.VISIBLE);
                    getSelectorClient(_keyWord, pages, mArea);
                } else {
                    ToastUtil.showToast(this, "网络连接异常,请稍后重试");
                }
                break;
            case R.id.mImDelete://删除历史
                // History is erased only from the positive button; the negative button just closes
                // the dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认删除全部历史记录？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Stored history is deleted first and the in-memory list is then emptied,
                        // so the size check that follows hides mRelHistory.
                        new SharedPreferencesBean().deleteHistorySelector(HomePagerSelectorActivity.this);
                        if (mHistoryAdapter != null) {
                            mHistoryList.clear();
                            mHistoryAdapter.notifyDataSetChanged();
                            if (mHistoryList.size() > 0) {
                                mRelHistory.setVisibility(View.VISIBLE);
                            } else {
                                mRelHistory.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                builder.create().show();
                break;

        }
    }

    /**
     * Handler抛数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //初始化列表
                    // First display: builds the adapter over mSelectorListItem and shows the row
                    // count. onRefreshComplete is not called in this case.
                    mSelectorAdapter = new SeAcFgSecondAdapterListView(HomePagerSelectorActivity.this,
                            mSelectorListItem);
                    mPullListViewSelector.setAdapter(mSelectorAdapter);
                    mTvSelectorLength.setText("" + mSelectorListItem.size());
                    break;
                case 1: //下拉刷新列表
                    // A pull-down reloads from page 1, so pages restarts at 1.
                    pages = 1;
                    if (mSelectorAdapter != null) {
                        mSelectorAdapter.notifyDataSetChanged();
                    }
                    mTvSelectorLength.setText("" + mSelectorListItem.size());
                    mPullListViewSelector.onRefreshComplete();
                    break;
                case 2://上拉加载更多列表
                    // pages advances only here, once a page has arrived. A failed pull-up
                    // therefore leaves pages unchanged, and the next pull-up requests the same
                    // page again.
                    pages++;
                    if (mSelectorAdapter != null) {
                        mSelectorAdapter.notifyDataSetChanged();
                    }
                    mTvSelectorLength.setText("" + mSelectorListItem.size());
                    mPullListViewSelector.onRefreshComplete();
                    break;
                case 5:
                    // Same steps as case 1, for a search-button search that replaced rows already
                    // shown.
                    pages = 1;
                    if (mSelectorAdapter != null) {
                        mSelectorAdapter.notifyDataSetChanged();
                    }
                    mTvSelectorLength.setText("" + mSelectorListItem.size());
                    mPullListViewSelector.onRefreshComplete();
                    break;
                case 4:
                    // Failure or non-zero result: no data change, just ends the pull gesture.
                    mPullListViewSelector.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * 初始化
     */
    private void initView() {
        mImDelete.setOnClickListener(this);
        mImSelectorBack.setOnClickListener(this);
        mTvSelector.setOnClickListener(this);
        // Sets up the pull-to-refresh list through ListViewUtils before any listener is attached.
        new ListViewUtils().initListView(mPullListViewSelector, true);
        // getExtras() is dereferenced directly, so the starting intent must carry extras; when
        // "_area" is absent, mArea becomes null.
        mArea = getIntent().getExtras().getString("_area");
        mHistoryList = new SharedPreferencesBean().outHistorySelector(this);
        mListViewHistorySelector.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The history block is shown only when at least one stored keyword exists.
        if (mHistoryList.size() > 0) {
            mRelHistory.setVisibility(View.VISIBLE);
        } else {
            mRelHistory.setVisibility(View.GONE);
        }
        mHistoryAdapter = new SeAcFgFirstAdapterListView(this, mHistoryList);
        mListViewHistorySelector.setAdapter(mHistoryAdapter);
        // Hot tags are requested only if the network is up at this point; the shown code makes no
        // other call to getMess.
        if (new netUtils().isNetworkConnected(this)) {
            getMess();
        } else {
            ToastUtil.showToast(this, "网络连接失败...");
        }
        mListViewHistorySelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A history row searches again without writing to stored history, unlike the
                // search button and tag grid.
                _keyWord = mHistoryList.get(i);
                mEditSelector.setText(_keyWord);
                if (new netUtils().isNetworkConnected(HomePagerSelectorActivity.this)) {
                    _keyWord = mHistoryList.get(i);
                    pages = 1;
                    if (mPullListViewSelector.getRefreshableView().getCount() > 0) {
                        mSelectorListItem.clear();
                        times = 1;
                    } else {
                        times = 0;
                    }
                    mLinSelectorFirst.setVisibility(View.GONE);
                    mLinSelectorSecond.setVisibility(View.VISIBLE);
                    getSelectorClient(_keyWord, pages, mArea);
                } else {
                    ToastUtil.showToast(HomePagerSelectorActivity.this, "网络连接失败...");
                }
            }
        });
        mGridViewSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (new netUtils().isNetworkConnected(HomePagerSelectorActivity.this)) {
                    // A tag with a null keyword only shows a toast; no history write and no
                    // request follow.
                    if (mGridList.get(i).get_keyWord() != null) {
                        _keyWord = mGridList.get(i).get_keyWord();
                        // Same 10-entry history rule as the search button: drop index 0 when full,
                        // then append.
                        List<String> mKeyWordList = new SharedPreferencesBean().outHistorySelector(HomePagerSelectorActivity.this);
                        if (mKeyWordList.size() >= 10) {
                            mKeyWordList.remove(0);
                        }
                        mKeyWordList.add(_keyWord);
                        new SharedPreferencesBean().inPutHistorySelector(HomePagerSelectorActivity.this, mKeyWordList);
                        mEditSelector.setText(_keyWord);
                        pages = 1;
                        if (mPullListViewSelector.getRefreshableView().getCount() > 0) {
                            mSelectorListItem.clear();
                            times = 1;
                        } else {
                            times = 0;
                        }
                        mLinSelectorFirst.setVisibility(View.GONE);
                        mLinSelectorSecond.setVisibility(View.VISIBLE);
                        getSelectorClient(_keyWord, pages, mArea);
                    } else {
                        ToastUtil.showToast(HomePagerSelectorActivity.this, "_kerWord为空");
                    }
                } else {
                    ToastUtil.showToast(HomePagerSelectorActivity.this, "网络连接失败...");
                }
            }
        });
        mPullListViewSelector.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Pull-down clears the rows and requests page 1 with the last keyword; handler
                // case 1 then sets pages to 1.
                times = 1;
                mSelectorListItem.clear();
                getSelectorClient(_keyWord, 1, mArea);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Pull-up keeps the rows and requests pages + 1; with pages at 2 it sends page 3,
                // and the reply is appended.
                times = 2;
                getSelectorClient(_keyWord, pages + 1, mArea);
            }
        });
        mPullListViewSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is reduced by one before indexing, so position 1 maps to
                // item 0 of mSelectorListItem.
                String categoryType = mSelectorListItem.get(i - 1).get_category_type();
                int uid = mSelectorListItem.get(i - 1).get_uid();
                // Items with category type "JD" open nothing; every other type opens the detail
                // screen with the uid as a string.
                if (!categoryType.equals("JD")) {
                    new IntentScenicSpotDetailsUtils().intent(HomePagerSelectorActivity.this, uid + "", categoryType);
                }
            }
        });
    }

    /**
     * 初始化热门标签
     */
    void getMess() {
        // The loading dialog is dismissed in onError and in onSuccess.
        dialog = new DialogUtils(this, "正在加载数据...");
        dialog.showDialog();
        RequestParams params = new RequestParams(net_2.BaseUrl);
         // _keystr is the MD5 of a fixed prefix followed by _time, and the same _time goes in the
         // body, so both must come from this one getDates call.
         String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        // qtype 10011 selects this tag request; the search request sends 10012.
        params.addBodyParameter("qtype", "10011");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (dialog != null)
                    dialog.dissDialog();
                Toast.makeText(HomePagerSelectorActivity.this, "网络连接失败,请稍后",
                        Toast.LENGTH_SHORT).show();
                // The search button is made clickable on the error path and on both success
                // branches.
                mTvSelector.setClickable(true);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String json) {
                // The same reply is parsed into SeAcFgFirstTools once per field read: result, desc
                // and items.
                int result = new Gson().fromJson(json, SeAcFgFirstTools.class)
                        .getResult();
                String desc = new Gson().fromJson(json, SeAcFgFirstTools.class)
                        .getDesc();
                if (dialog != null)
                    dialog.dissDialog();
                // A result of 0 means success: the tags are appended and the grid gets a new
                // GridAdapter. Any other value shows desc in a toast.
                if (result == 0) {
                    mGridList.addAll(new Gson().fromJson(json, SeAcFgFirstTools.class)
                            .getItems());
                    mGridViewSelector.setAdapter(new GridAdapter(HomePagerSelectorActivity.this, mGridList));
                    mTvSelector.setClickable(true);
                } else {
                    ToastUtil.showToast(HomePagerSelectorActivity.this, desc);
                    mTvSelector.setClickable(true);
                }
            }

        });
    }

    /***
     * 请求数据
     *
     * @param _keyWord     搜索的数据
     * @param _currentPage 当前的页数
     * @param _area        地区
     */
    void getSelectorClient(final String _keyWord, int _currentPage, String _area) {
        // Only times 0 and 5 show the progress dialog. Pull-downs and pull-ups (1, 2) show none,
        // and neither do row or tag searches made while results are shown.
        if (times == 0 || times == 5) {
            dialog = new DialogUtils(this, "搜索中...");
            dialog.showDialog();
        }
        RequestParams params = new RequestParams(net_2.BaseUrl);
         // Built the same way as in getMess: _keystr is the MD5 of the fixed prefix plus this
         // _time.
         String _time = new DateUtils().getDates();
        String _keystr = MD5.md5("YOUR_API_SECRET" + _time);
        params.addBodyParameter("qtype", "10012");
        params.addBodyParameter("_time", _time);
        params.addBodyParameter("_keystr", _keystr);
        // The parameter hides the field, so the request carries the keyword passed in, even if the
        // field changes while the request is pending.
        params.addBodyParameter("_keyWord", _keyWord);
        params.addBodyParameter("_area", _area);
        // Page number is sent as a decimal string.
        params.addBodyParameter("_currentPage", _currentPage + "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Sends code 4 so the pull indicator stops; pages is left unchanged.
                Message msg = new Message();
                msg.what = 4;
                mHandler.sendMessage(msg);
                if (dialog != null)
                    dialog.dissDialog();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String json) {
                int result = new Gson().fromJson(json, SeAcFgSecondTools.class)
                        .getResult();
                String desc = new Gson().fromJson(json, SeAcFgSecondTools.class)
                        .getDesc();
                // Rows are appended before the handler runs, so when the message arrives the
                // adapter or the new adapter already sees them.
                mSelectorListItem.addAll(new Gson().fromJson(json, SeAcFgSecondTools.class).getItems());
                if (result == 0) {
                    Message msg = new Message();
                    // The code is times as it stands when the reply arrives: 0 creates the
                    // adapter, 1 and 5 notify and reset pages, 2 notifies and advances pages.
                    msg.what = times;
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 4;
                    mHandler.sendMessage(msg);
                    ToastUtil.showToast(HomePagerSelectorActivity.this, desc);
                }
                // Dismisses whichever dialog the shared field holds, whether or not this request
                // opened one.
                if (dialog != null)
                    dialog.dissDialog();
            }

        });
    }
}
