/*
 * Shows a paged, pull-to-refresh list of VIP items fetched through VipEnjoyUtils. initData checks
 * the network and passes a loading code with the page number: 0 for the first load, 1 for a
 * refresh and 2 for the next page. getDataSuccess and getDataError turn the reply into a Handler
 * message (the same code, 4 for a server error or 5 for a failure), and the handler updates page,
 * the adapter and the panels. Tapping an item opens ActivivateDetailsActivity with that item's id.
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

import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.find.adapter.VipEnjoyAdapter;
import com.example.hl95.find.model.VipEnjoyModel;
import com.example.hl95.find.presenter.VipEnjoyUtils;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VipEnjoyFragment extends Fragment implements View.OnClickListener {
    private PullToRefreshListView mListViewVipenjoy;
    private RelativeLayout mRelProgressBarParent, mRelReload;
    private LinearLayout mLinReload;
    private VipEnjoyAdapter mAdapter;
    /**
     * Last page loaded. It stays 0 until the first successful load or refresh sets it to 1, and
     * each successful load-more adds one.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vipenjoy_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mListViewVipenjoy = (PullToRefreshListView) view.findViewById(R.id.mListViewVipenjoy);
        new ListViewUtils().initListView(mListViewVipenjoy, true);
        mLinReload.setOnClickListener(this);
        //刷新
        mListViewVipenjoy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(1, 1);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With page at 2 this asks for page 3. page only advances in the handler after
                // success, so a failed load-more asks for the same page again.
                initData(2, page + 1);
            }
        });
        mAdapter = new VipEnjoyAdapter(getActivity(), mDataItemList);
        mListViewVipenjoy.setAdapter(mAdapter);
        //第一次进来请求数据
        initData(0, 1);
        mListViewVipenjoy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one higher than its index in mDataItemList, so position
                // 1 reads item 0. Null entries are skipped instead of opening the details screen.
                if (mDataItemList.get(position - 1) != null) {
                    String uid = mDataItemList.get(position - 1).getId();
                    startActivity(new Intent(getActivity(), ActivivateDetailsActivity.class).putExtra("uid", uid));
                }
            }
        });
    }

    //初始化数据
    private void initData(int loadingTime, int page) {
        // When offline, no request is made and the pull animation is ended here, because no
        // handler message will come to end it.
        if (new netUtils().isNetworkConnected(getActivity())) {
            new VipEnjoyUtils().vipEnjoy(VipEnjoyFragment.this, loadingTime, page);
        } else {
            mListViewVipenjoy.onRefreshComplete();
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }

    }


    private List<VipEnjoyModel.ItemsBean> mDataItemList = new ArrayList<>();

    /**
     * result 0 is success: code 1 clears the list before adding the new items, and codes 0 and 2
     * append them. The list is the same object the adapter holds, so it is changed in place. Any
     * other result becomes code 4 carrying the server's desc.
     */
    public void getDataSuccess(String json, int loadingTime) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, VipEnjoyModel.class).getResult();
        String desc = mGson.fromJson(json, VipEnjoyModel.class).getDesc();
        if (result == 0) {
            if (loadingTime == 1) {
                mDataItemList.clear();
                mDataItemList.addAll(mGson.fromJson(json, VipEnjoyModel.class).getItems());
            } else {
                mDataItemList.addAll(mGson.fromJson(json, VipEnjoyModel.class).getItems());
            }
            Message msg = new Message();
            msg.what = loadingTime;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://刷新
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // A refresh starts paging again from 1, so the next load-more asks for page 2.
                    page = 1;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mListViewVipenjoy != null) {
                        mListViewVipenjoy.onRefreshComplete();
                    }
                    break;
                case 0://第一次进来数据
                    // If the first load fails, page stays 0, and a pull-up before any success asks
                    // for page 1.
                    page = 1;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mListViewVipenjoy != null) {
                        mListViewVipenjoy.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 2://加载
                    page += 1;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mListViewVipenjoy != null) {
                        mListViewVipenjoy.onRefreshComplete();
                    }
                    break;
                // Failed request: the progress panel is replaced by the reload panel, whose click
                // retries as a refresh.
                case 5:
                    if (mListViewVipenjoy != null) {
                        mListViewVipenjoy.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;
                // This shows the server's desc, stops the refresh animation and hides the progress
                // bar; the reload panel is left as it was.
                case 4:
                    ToastUtil.showToast(getActivity(), (String) msg.obj);
                    if (mListViewVipenjoy != null) {
                        mListViewVipenjoy.onRefreshComplete();
                    }
                    mRelProgressBarParent.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Carries no loading code, so every failure is handled the same way by code 5.
     */
    public void getDataError(String error) {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.obj = error;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinReload:
                // Shows the progress panel before retrying page one as a refresh. If the device is
                // still offline, initData hides it again and brings the reload panel back.
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);
                initData(1, 1);
                break;
            default:
                break;
        }
    }
}
