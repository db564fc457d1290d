/*
 * Shows a paged, pull-to-refresh list of daily items fetched through DialyHttpUtils for the
 * current account, empty when logged out. Each request carries a code that onSuccessData or
 * onErrorData turns into a Handler message: 0 for the first load, 1 for a refresh that replaces
 * the list, 2 for loading the next page, 4 for a server error and 5 for a failed request. The
 * handler then updates the page counter, the adapter and the progress and reload panels. Whenever
 * the fragment becomes visible, updateData checks whether the login state changed and, if so,
 * refetches page one.
 */
package com.example.hl95.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.find.adapter.DialyAdapter;
import com.example.hl95.find.model.DialyModel;
import com.example.hl95.find.presenter.DialyHttpUtils;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DialyFragment extends Fragment implements View.OnClickListener {
    private PullToRefreshListView mListViewDilay;
    private DialyAdapter mDialyAdapter;
    /**
     * Last page loaded successfully. Load-more asks for mCurrentPage + 1, and only the handler
     * changes this value: code 1 resets it to 1 and code 2 adds one.
     */
    private int mCurrentPage = 1;
    private RelativeLayout mRelProgressBarParent;
    private RelativeLayout mRelReload;
    private LinearLayout mLinReload;
    /**
     * Login state as of the last account read. updateData compares it with the live state, so a
     * refetch happens only when the user has logged in or out since then.
     */
    private boolean oldLoginState;
    private boolean newLoginState;
    /**
     * Sent with every request, and kept as an empty string rather than null while logged out.
     */
    private String mAccount = "";
    private DialyFragment dialyFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialy_fragment, null);
        dialyFragment = this;
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Records the starting login state so that updateData does not refetch unless the state
        // really changes afterwards.
        oldLoginState = AutoLogin.isLogin(getActivity());
        if (oldLoginState) {
            mAccount = SharedPreferencesBean.readLoginModel(getActivity()).get_account();
        }
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mLinReload.setOnClickListener(this);
        mListViewDilay = (PullToRefreshListView) view.findViewById(R.id.mListViewDilay);
        new ListViewUtils().initListView(mListViewDilay, true);
        // Offline at creation: no first load is attempted, so the progress panel is swapped for
        // the reload panel, whose click handler retries.
        if (new netUtils().isNetworkConnected(getActivity())) {
            new DialyHttpUtils().getData(this, "1", mAccount, 0, false);
        } else {
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
        // The clicked position is one higher than its index in mDataItemList, so position 1 opens
        // item 0.
        mListViewDilay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), DialyActivity.class).putExtra("uid", mDataItemList.get(position - 1).getId()));
            }
        });
        //刷新
        mListViewDilay.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                new DialyHttpUtils().getData(DialyFragment.this, "1", mAccount, 1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the page after the last one loaded. With mCurrentPage at 3 this sends
                // "4", and the counter becomes 4 only if that request succeeds, so a failed
                // load-more retries the same page.
                new DialyHttpUtils().getData(DialyFragment.this, +(mCurrentPage + 1) + "", mAccount, 2, false);
            }
        });
        // The adapter is built on the same list object that onSuccessData clears and fills, so the
        // list must be changed in place and never reassigned.
        mDialyAdapter = new DialyAdapter(mDataItemList, getActivity());
        mListViewDilay.setAdapter(mDialyAdapter);
    }

    private List<DialyModel.ItemsBean> mDataItemList = new ArrayList<>();

    /**
     * Parses the reply as a DialyModel. When result is 0, code 1 replaces the list and any other
     * code appends to it, after which the code itself is posted. Any other result posts code 4
     * with the server's desc. All UI work is left to mHandler.
     */
    public void onSuccessData(String json, int time) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, DialyModel.class).getResult();
        String desc = mGson.fromJson(json, DialyModel.class).getDesc();
        if (result == 0) {
            if (time == 1) {
                mDataItemList.clear();
                mDataItemList.addAll(mGson.fromJson(json, DialyModel.class).getItems());
            } else {
                mDataItemList.addAll(mGson.fromJson(json, DialyModel.class).getItems());
            }
            Message msg = Message.obtain();
            msg.what = time;
            mHandler.sendMessage(msg);
        } else if (time == 0) {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The time code is not used: every failed request becomes code 5, which shows the reload panel
     * whatever kind of load failed.
     */
    public void onErrorData(String error, int time) {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = error;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only while this fragment is visible and MainActivity.tabPosition is
        // 1; updateData itself still skips the request if the login state has not changed.
        if (!dialyFragment.isHidden() && MainActivity.tabPosition == 1) {
            updateData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateData();
        }
    }

    /**
     * Also called by FindFragment. On a login change it swaps in the new account, or an empty one,
     * and refreshes with code 1 so the old account's items are replaced instead of extended.
     */
    public void updateData() {
        newLoginState = AutoLogin.isLogin(getActivity());
        if (newLoginState != oldLoginState) {
            oldLoginState = newLoginState;
            if (oldLoginState) {
                mAccount = SharedPreferencesBean.readLoginModel(getActivity()).get_account();
            } else {
                mAccount = "";
            }
            new DialyHttpUtils().getData(DialyFragment.this, "1", mAccount, 1, true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://下拉刷新
                    // A refresh always starts again from page one, so the next load-more asks for
                    // page 2.
                    mCurrentPage = 1;
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    if (mListViewDilay != null) {
                        mListViewDilay.onRefreshComplete();
                    }
                    if (mDialyAdapter != null) {
                        mDialyAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2://上拉加载
                    // The page counter advances only here, after a page has been added to the
                    // list.
                    mCurrentPage++;
                    if (mListViewDilay != null) {
                        mListViewDilay.onRefreshComplete();
                    }
                    if (mDialyAdapter != null) {
                        mDialyAdapter.notifyDataSetChanged();
                    }
                    break;
                // The first load leaves mCurrentPage at its initial 1.
                case 0://第一次数据赋值
                    if (mDialyAdapter != null) {
                        mDialyAdapter.notifyDataSetChanged();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 4:
                    ToastUtil.showToast(getActivity(), (String) msg.obj);
                    if (mListViewDilay != null) {
                        mListViewDilay.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 5:
                    if (mListViewDilay != null) {
                        mListViewDilay.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    // Unlike code 4, a failed request shows the reload panel so that the user can
                    // retry with mLinReload.
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinReload:
                // The progress bar is shown before retrying as a refresh, code 1, which replaces
                // the list and resets the page. If still offline, the reload panel stays.
                if (new netUtils().isNetworkConnected(getActivity())) {
                    mRelProgressBarParent.setVisibility(View.VISIBLE);
                    mRelReload.setVisibility(View.GONE);
                    new DialyHttpUtils().getData(DialyFragment.this, "1", mAccount, 1, false);
                } else {
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
