/*
 * Shows the VIP card offers in a pull-to-refresh list and decides where a buy action leads.
 * initView wires up the list and the reload panel. When online, it also asks VipCardListMessage
 * for data, passing the app's version name; pulls and reload taps send the same request. Results
 * reach getDataSuccess or getDataError, which post code 19, 20 or 21 to mHandler so the views
 * update on the thread that created the fragment. mCardMessageItem is the adapter's backing list.
 */
package com.example.hl95.vip.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.homepager.utils.LmCardIntereface;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.utils.ListViewUtils;
import com.example.hl95.vip.bean.VipAdapter;
import com.example.hl95.vip.model.VipDataModel;
import com.example.hl95.vip.presenter.JointlyCard;
import com.example.hl95.vip.presenter.LmCardUtils;
import com.example.hl95.vip.presenter.VipCardListMessage;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends Fragment implements View.OnClickListener {

    /**
     * Backs VipAdapter. getDataSuccess clears it on every response, before the result is checked.
     */
    private List<VipDataModel.ItemBean> mCardMessageItem = new ArrayList<VipDataModel.ItemBean>();
    private PullToRefreshListView mListViewVipFragment;
    private VipAdapter mAdapter;
    private RelativeLayout mRelProgressBarParent;
    private RelativeLayout mRelReload;
    private LinearLayout mLinReload;
    /**
     * Codes: 19 is success, 20 is a response with a nonzero result, 21 is a request error. Every
     * case hides the progress panel and ends any refresh animation.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 19:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mListViewVipFragment != null) {
                        mListViewVipFragment.onRefreshComplete();
                    }
                    break;
                // Shows desc as a toast; the reload panel keeps whatever visibility it had.
                case 20:
                    String desc = (String) msg.obj;
                    mRelProgressBarParent.setVisibility(View.GONE);
                    if (mListViewVipFragment != null) {
                        mListViewVipFragment.onRefreshComplete();
                    }
                    ToastUtil.showToast(getActivity(), desc);
                    break;
                // A request error shows the reload panel so the user can retry through onClick.
                case 21:
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    if (mListViewVipFragment != null) {
                        mListViewVipFragment.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters from a container are not applied.
        // initView runs before the view is returned, so every field is set by the time the
        // fragment is shown.
        View view = inflater.inflate(R.layout.vip_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        mListViewVipFragment = (PullToRefreshListView) view.findViewById(R.id.mListViewVipFragment);
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);
        mLinReload.setOnClickListener(this);
        new ListViewUtils().initListView(mListViewVipFragment, false, true);
        mAdapter = new VipAdapter(mCardMessageItem, this);
        mListViewVipFragment.setAdapter(mAdapter);
        // Offline, only the reload panel is shown, and nothing is requested until a reload tap or
        // a pull.
        if (new netUtils().isNetworkConnected(getActivity())) {
            mRelReload.setVisibility(View.GONE);
            new VipCardListMessage().vipData(this, getVersionName());
        } else {
            mRelReload.setVisibility(View.VISIBLE);
        }
        // A single-direction listener, so each pull refetches the whole list, which getDataSuccess
        // then replaces.
        mListViewVipFragment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                new VipCardListMessage().vipData(VipFragment.this, getVersionName());
            }
        });
    }

    /**
     * Buying requires a login; otherwise the login screen opens. Position 2 goes through
     * LmCardUtils and requests the "lm" card only when online is true. Any other position opens
     * PayActivity with uid.
     */
    public void pay(int position, int uid) {
        boolean loggedIn = AutoLogin.isLogin(getActivity());
        if (loggedIn) {
            // Position 2 checks connectivity before LmCardUtils runs; when offline it only shows a
            // toast and sends no request.
            if (position == 2) {
                if (new netUtils().isNetworkConnected(getActivity())) {
                    //判断是否勾选协议书
                    new LmCardUtils(getActivity(), new LmCardIntereface() {
                        @Override
                        public void isSelected(boolean online) {
                            if (online) {
                                new JointlyCard().getJointlyCard("lm", getActivity());
                            } else {
                                ToastUtil.showToast(getActivity(), "即将上市,敬请期待");
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(getActivity(), "网络连接失败...");
                }
            } else {
                // uid is passed to PayActivity as an int extra named "uid".
                startActivity(new Intent(getActivity(), PayActivity.class).putExtra("uid", uid));
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Parses json three times, once for each value read. The list is cleared first, so a nonzero
     * result leaves it empty. With result 0, the items from get_item() fill it before code 19
     * notifies the adapter.
     */
    public void getDataSuccess(String json) {
        Gson mGson = new Gson();
        int result = mGson.fromJson(json, VipDataModel.class).getResult();
        String desc = mGson.fromJson(json, VipDataModel.class).getDesc();
        mCardMessageItem.clear();
        if (result == 0) {
            mCardMessageItem.addAll(mGson.fromJson(json, VipDataModel.class).get_item());
            // Message.obtain reuses a message from the shared pool instead of allocating a new
            // one.
            Message msg = Message.obtain();
            msg.what = 19;
            mHandler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 20;
            msg.obj = desc;
            mHandler.sendMessage(msg);
        }
    }

    public void getDataError(String desc) {
        Message msg = Message.obtain();
        msg.what = 21;
        msg.obj = desc;
        mHandler.sendMessage(msg);
    }

    /**
     * Reads versionName from this app's PackageInfo and returns null if the lookup throws
     * NameNotFoundException. It needs the fragment to be attached, because it goes through
     * getActivity().
     */
    public String getVersionName() {
        // 获取packagemanager的实例
        String versionName = null;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Retries without checking connectivity, unlike initView. If the request fails, code 21 brings
     * the reload panel back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinReload:
                mRelReload.setVisibility(View.GONE);
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                new VipCardListMessage().vipData(this, getVersionName());
                break;
        }
    }
}
