/*
 * Shows the customer-service screen: a pull-to-refresh list of common questions loaded from the
 * server, plus buttons to phone support or open a chat. initView wires the views, adapter and
 * listeners, then calls initData, which asks ServicePresenter for the data when a network is
 * present. The presenter calls back getDataSuccess or getDataError, which fill the shared item
 * list and pass a message code to mHandler, and mHandler switches the progress and reload layouts.
 * Tapping reload repeats that cycle. A call goes through onCall, which stores the number in
 * _cus_phones so the permission callback can dial it once CALL_PHONE is granted.
 */
package com.example.hl95.service.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hl95.AutoLogin;
import com.example.hl95.BaseFragment;
import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.chat.ChatUtils;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.my.presenter.GetPhoneUtils;
import com.example.hl95.service.bean.ServiceAdapter;
import com.example.hl95.service.model.ServiceModel;
import com.example.hl95.service.presenter.ServicePresenter;
import com.example.hl95.utils.ListViewUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CustomServiceFragment extends BaseFragment implements View.OnClickListener {

    // 进度Bar父视图
    private RelativeLayout mRelProgressBarParent;
    // 请求失败重新加载布局
    private RelativeLayout mRelReload;
    // 包裹重新加载的控件
    private LinearLayout mLinReload;
    // 中心标题
    private TextView mTvIncludeTitle;
    // ListView
    private PullToRefreshListView mListView;
    // 列表项集合
    private List<ServiceModel.ItemsBean> mDataItemList = new ArrayList<>();
    // 适配器
    private ServiceAdapter mAdapter;
    // 返回
    private ImageView mImIncludeFinish;
    // 立即致电
    private TextView mTvPhone;
    // 联系客服
    private TextView mTvKeFu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customservice, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mTvIncludeTitle = (TextView) view.findViewById(R.id.mTvIncludeTitle);
        mTvIncludeTitle.setText("客服");

        // 列表
        mListView = (PullToRefreshListView) view.findViewById(R.id.mListView);
        mTvPhone = (TextView) view.findViewById(R.id.mTvPhone);
        mTvKeFu = (TextView) view.findViewById(R.id.mTvKeFu);

        // 返回
        mImIncludeFinish = (ImageView) view.findViewById(R.id.mImIncludeFinish);
        mImIncludeFinish.setVisibility(View.GONE);

        // 进度条
        mRelProgressBarParent = (RelativeLayout) view.findViewById(R.id.mRelProgressBarParent);
        // 重新加载
        mRelReload = (RelativeLayout) view.findViewById(R.id.mRelReload);
        // 包裹重新加载的控件
        mLinReload = (LinearLayout) view.findViewById(R.id.mLinReload);

        // 初始化listview
        new ListViewUtils().initListView(mListView, false, false);

        // 重新加载
        mLinReload.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        mTvKeFu.setOnClickListener(this);

        // listView 的Item点击添加监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Click positions run one ahead of the adapter's rows, so adapter row i-1 is shown
                // at position i. Position 1 is therefore the adapter's header and is skipped, and
                // position i maps to list entry i-2. For example, position 3 opens entry 1.
                if (i - 1 != 0) {
                    String title = mDataItemList.get(i - 2).getTitle();
                    // The detail body is the five step strings joined in order from step 1 to step
                    // 5, with no separator.
                    String content = mDataItemList.get(i - 2).getStep_1() + mDataItemList.get(i - 2).getStep_2() + mDataItemList.get(i - 2).getStep_3() + mDataItemList.get(i - 2).getStep_4() + mDataItemList.get(i - 2).getStep_5();
                    Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    startActivity(intent);
                }
            }
        });

        // 适配器封装
        mAdapter = new ServiceAdapter(mDataItemList, getActivity());

        // 添加适配器
        mListView.setAdapter(mAdapter);
        // Loading starts only after every view the handler touches has been assigned above.
        initData();
    }

    @Override
    public void getDataSuccess(String result) {
        Gson mGson = new Gson();
        // The same JSON is parsed separately for the code, the description and the items. Only a
        // result code of 0 counts as success and replaces the list.
        int resultCode = mGson.fromJson(result, ServiceModel.class).getResult();
        String resultDesc = mGson.fromJson(result, ServiceModel.class).getDesc();
        if (resultCode == 0) {
            // 成功
            mDataItemList.clear();
            // The list is refilled here, but the adapter is told about it only when mHandler
            // handles code 1.
            mDataItemList.addAll(mGson.fromJson(result, ServiceModel.class).getItems());
            // 加载成功
            Message message = Message.obtain();
            // 加载成功
            message.what = 1;
            mHandler.sendMessage(message);
        } else {
            // 失败
            Message message = Message.obtain();
            // 加载失败
            message.what = 4;
            // The server's description travels in msg.obj so that case 4 can show it as a toast.
            message.obj = resultDesc;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void getDataError(String resultDesc) {
        // 加载失败-请求
        Message message = Message.obtain();
        // 加载失败
        message.what = 5;
        message.obj = resultDesc;
        mHandler.sendMessage(message);
    }

    /**
     * Code 1 refreshes the list and remeasures its height; code 4 toasts the server message and
     * hides both overlays; code 5 hides the progress bar and shows reload. Any other code is
     * ignored. The handler is bound to the Looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 关闭进度条
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    // mAdapter stays null until initView has created it.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        new ListViewUtils().measureListViewWrongHeight(mListView);
                    }
                    break;
                case 4:
                    // 提示
                    ToastUtil.showToast(getActivity(), (String) msg.obj);
                    // 关闭进度条
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.GONE);
                    break;
                case 5:
                    // 网络请求失败
                    // 关闭进度条
                    mRelProgressBarParent.setVisibility(View.GONE);
                    mRelReload.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    @Override
    public void initData() {
        // Without a connection no request is sent, and the reload layout is shown so the user can
        // retry through mLinReload.
        boolean networkConnected = new netUtils().isNetworkConnected(getActivity());
        if (networkConnected) {
            new ServicePresenter().getData(this, "first");
        } else {
            // 无网络, 显示重新加载
            mRelProgressBarParent.setVisibility(View.GONE);
            mRelReload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvPhone:
                // 立即致电
                new GetPhoneUtils().call(null, null, null, CustomServiceFragment.this, null, "是否拨打电话");
                break;
            case R.id.mTvKeFu:
                // 联系客服
                // 获取本地登陆状态
                boolean isLogin = AutoLogin.isLogin(getActivity());
                if (isLogin) {
                    // 已登陆
                    new ChatUtils().chat("", getActivity());
                } else {
                    // 未登陆, 跳转登陆页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.mLinReload:
                // 显示进度条
                mRelProgressBarParent.setVisibility(View.VISIBLE);
                mRelReload.setVisibility(View.GONE);

                // 重新加载数据
                initData();
                break;
        }
    }

    /**
     * onRequestPermissionsResult matches this request code to recognise the CALL_PHONE request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Holds the number between onCall and the later permission callback, which reads it to place
     * the call.
     */
    public String _cus_phones = "";
    // 打电话权限申请
    public void onCall(CustomServiceFragment customServiceFragment, String _cus_phone) {
        // 保存电话号码, 供权限回调使用
        _cus_phones = _cus_phone;
        // From API 23 on, CALL_PHONE is a runtime permission. If it is held, the number is called
        // at once; if not, a request is made and the call is placed in onRequestPermissionsResult.
        // Below API 23 the dialer only opens with the number filled in (ACTION_DIAL), so the user
        // confirms the call there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(customServiceFragment.getActivity(), android.Manifest.permission
                    .CALL_PHONE);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // 进行权限请求
                requestPermissions(new String[]{android.Manifest.permission
                        .CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                // 已经拥有CALL_PHONE权限
                customServiceFragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _cus_phone)));
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + _cus_phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // 权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                //判断是否有权限
                switch (requestCode) {
                    case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                        // Granted: the call starts at once with the saved number. Denied: a dialog
                        // offers to open this app's settings page, where the permission can be
                        // switched on.
                        // An interrupted request delivers no results and is passed over.
                        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _cus_phones)));
                        }else if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_DENIED){//拒绝了权限
                            AlertDialog.Builder dialog=new AlertDialog.Builder(getActivity());
                            dialog.setMessage("未读取到拨打电话的权限,是否去设置中打开权限");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //引导用户到设置中去进行设置
                                    Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The settings page is picked by this fixed package name, so
                                    // it must match the app's package for the right page to open.
                                    Uri uri=Uri.fromParts("package","com.example.hl95",null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.create().show();
                        }
                        break;
                }
                break;
        }
    }
}
