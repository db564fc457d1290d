/*
 * Hosts a five-tab bottom bar whose tapped tab decides which fragment fills the container, keeping
 * each visited fragment added and toggling its visibility instead of recreating it. onCreate
 * counts launches, binds views, prepares the WXAPI handle and calls initView, which fills the tab
 * icon and text lists in a fixed order and starts a version check. A newer version found in
 * NewVersionSuccess leads through showUpdataDialog to down, which downloads the APK, shows
 * progress, checks the archive's package name and signatures against this app, then installs it. A
 * broadcast receiver for the customer-service connection is registered in onStart and removed in
 * onStop.
 */
package com.example.hl95.main.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.utils.KFLog;
import com.appkefu.smack.util.StringUtils;
import com.example.hl95.Constants;
import com.example.hl95.R;
import com.example.hl95.been.DataCleanManager;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.find.view.FindFragment;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.main.utils.NewVersionUtils;
import com.example.hl95.my.view.MyFragment;
import com.example.hl95.service.view.CustomServiceFragment;
import com.example.hl95.vip.view.VipFragment;
import com.maning.updatelibrary.InstallUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@TargetApi(11)
public class MainActivity extends AppCompatActivity {
    @Bind(R.id.mLinFragmentMain)
    LinearLayout mLinFragmentMain;
    @Bind(R.id.mImHomepagerLabel)
    ImageView mImHomepagerLabel;
    @Bind(R.id.mTvHomePagerLabel)
    TextView mTvHomePagerLabel;
    @Bind(R.id.mLinHomePagerParent)
    LinearLayout mLinHomePagerParent;
    @Bind(R.id.mImFindLabel)
    ImageView mImFindLabel;
    @Bind(R.id.mTvFindLabel)
    TextView mTvFindLabel;
    @Bind(R.id.mLinFindParent)
    LinearLayout mLinFindParent;
    @Bind(R.id.mImVipabel)
    ImageView mImVipabel;
    @Bind(R.id.mTvVipLabel)
    TextView mTvVipLabel;
    @Bind(R.id.mLinVipParent)
    LinearLayout mLinVipParent;
    @Bind(R.id.mImCustomerServiceLabel)
    ImageView mImCustomerServiceLabel;
    @Bind(R.id.mTvCustomerServiceLabel)
    TextView mTvCustomerServiceLabel;
    @Bind(R.id.mLinCustomerServiceParent)
    LinearLayout mLinCustomerServiceParent;
    @Bind(R.id.mImMyLabel)
    ImageView mImMyLabel;
    @Bind(R.id.mTvMyLabel)
    TextView mTvMyLabel;
    @Bind(R.id.mLinMyParent)
    LinearLayout mLinMyParent;
    @Bind(R.id.mLinParentMain)
    LinearLayout mLinParentMain;
    /**
     * Icons and labels are indexed 0 to 4 in the order home, find, vip, customer service, my;
     * replaceFragment pairs index i of these lists with index i of the two icon arrays, so all
     * four must keep that order and a length of five.
     */
    private List<ImageView> mImLabelList = new ArrayList<>();
    private List<TextView> mTvLabelList = new ArrayList<>();
    private int mImSelectedList[] = {R.mipmap.icon_homepager_selected, R.mipmap.icon_find_selected, R.mipmap.icon_vip_selected, R.mipmap.icon_kefu_selected, R.mipmap.icon_my_selected};
    private int mImUnSelectedList[] = {R.mipmap.icon_homepager_unselected, R.mipmap.icon_find_unselected, R.mipmap.icon_vip_unselected, R.mipmap.icon_kefu_unselected, R.mipmap.icon_my_unselected};

    /**
     * currentFragment is the one now visible; newFragment is set by onViewClicked just before
     * replaceFragment, which compares the two and then makes newFragment current.
     */
    private Fragment currentFragment;
    private Fragment newFragment;
    /**
     * Each tab fragment is created on its first tap and reused afterwards, so its state survives
     * switching tabs while the activity lives.
     */
    private HomePagerFragment homePagerFragment;
    private FindFragment findFragment;
    private VipFragment vipFragment;
    private CustomServiceFragment customServiceFragment;
    private MyFragment meFragment;
    /**
     * Last downloaded size text written by onLoading, such as "3.00MB", and shown by onComplete
     * after the install request; starts as "0".
     */
    private String length = "0";
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long clickTime = 0; //记录第一次点击的时间
    /**
     * Static so other classes can read the selected tab index; it outlives the activity, hence the
     * reset in onDestroy.
     */
    public static int tabPosition = 0;     //点击的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks views up in the inflated
        // layout, and bind must run before initView, which puts the bound fields into the label
        // lists.
        setContentView(R.layout.activity_main);
        KFAPIs.visitorLogin(this);
        ButterKnife.bind(this);
        // Counts launches: reads "time" from the private "much" preferences, 0 when absent, and
        // writes it back plus one, so the third launch stores 3.
        SharedPreferences pref = getSharedPreferences("much", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        int time = pref.getInt("time", 0);
        editor.putInt("time", time + 1).commit();
        /*******微信初始化*****/
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // The adding order fixes the tab indices used by replaceFragment: 0 home, 1 find, 2 vip, 3
        // customer service, 4 my.
        mImLabelList.add(mImHomepagerLabel);
        mImLabelList.add(mImFindLabel);
        mImLabelList.add(mImVipabel);
        mImLabelList.add(mImCustomerServiceLabel);
        mImLabelList.add(mImMyLabel);
        mTvLabelList.add(mTvHomePagerLabel);
        mTvLabelList.add(mTvFindLabel);
        mTvLabelList.add(mTvVipLabel);
        mTvLabelList.add(mTvCustomerServiceLabel);
        mTvLabelList.add(mTvMyLabel);
        //将app 启动次数保存到本地
        new SharedPreferencesBean().inputAppTime(MainActivity.this, new getPhoneMsg(this).getVersionName());
        //检测新版本
        new NewVersionUtils().NewVersion(MainActivity.this);
        homePagerFragment = new HomePagerFragment();
        currentFragment = homePagerFragment;
        newFragment = homePagerFragment;
        // The home fragment goes in with replace and becomes both current and new, so a later tap
        // on the home tab finds them equal and only recolors the labels.
        getSupportFragmentManager().beginTransaction().replace(R.id.mLinFragmentMain, currentFragment).commit();
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name; when the system has no such
     * resource getIdentifier returns 0 and the method returns 0 instead of a pixel size.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Each case creates its fragment only if it is still null, stores it as newFragment and passes
     * the tab index replaceFragment uses for icons and colors. An id not listed matches no case
     * and does nothing.
     */
    @OnClick({R.id.mLinHomePagerParent, R.id.mLinFindParent, R.id.mLinVipParent,
            R.id.mLinCustomerServiceParent, R.id.mLinMyParent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinHomePagerParent:
                if (null == homePagerFragment) {
                    homePagerFragment = new HomePagerFragment();
                }
                newFragment = homePagerFragment;
                replaceFragment(0);
                break;
            case R.id.mLinFindParent:
                if (null == findFragment) {
                    findFragment = new FindFragment();
                }
                newFragment = findFragment;
                replaceFragment(1);
                break;
            case R.id.mLinVipParent:
                if (null == vipFragment) {
                    vipFragment = new VipFragment();
                }
                newFragment = vipFragment;
                replaceFragment(2);
                break;
            case R.id.mLinCustomerServiceParent:
                if (null == customServiceFragment) {
                    customServiceFragment = new CustomServiceFragment();
                }
                newFragment = customServiceFragment;
                replaceFragment(3);
                break;
            case R.id.mLinMyParent:
                if (null == meFragment) {
                    meFragment = new MyFragment();
                }
                newFragment = meFragment;
                replaceFragment(4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the sharing library so it can complete any flow it started;
        // only results whose resultCode is 123 are logged.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 123) {
            Log.i(ToastUtil.TAG, requestCode + "=requestCode------" + resultCode + "=resultCode------" + data.toString() + "=data");
        }
    }

    /**
     * 切换Fragment，点击切换背景和字体颜色
     *
     * @param position
     */
    private void replaceFragment(int position) {
        tabPosition = position;
        // Repaints all five tabs on each call: the chosen index gets its selected icon and text
        // colour rgb(59,149,167), every other tab its unselected icon and rgb(127,116,106).
        for (int i = 0; i < 5; i++) {
            if (position == i) {
                mImLabelList.get(i).setImageResource(mImSelectedList[i]);
                mTvLabelList.get(i).setTextColor(Color.rgb(59, 149, 167));
            } else {
                mImLabelList.get(i).setImageResource(mImUnSelectedList[i]);
                mTvLabelList.get(i).setTextColor(Color.rgb(127, 116, 106));
            }
        }
        // Skipped when the tapped tab is already showing, so a repeated tap costs no transaction.
        if (newFragment != currentFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment is added to the container only the first time and shown again afterwards;
            // the old one is hidden rather than removed, so both keep their views and state.
            if (newFragment.isAdded()) {
                transaction.show(newFragment);
            } else {
                transaction.add(R.id.mLinFragmentMain, newFragment);
            }
            transaction.hide(currentFragment).commit();
            currentFragment = newFragment;
        }
    }

    /**
     * Version names are compared part by part as whole numbers, e.g. "1.10" is newer than "1.9" and
     * "1.2.3" newer than "1.2"; every part must be a number. No dialog appears when the new version
     * is equal or older.
     */
    public void NewVersionSuccess(String newVersionName, String appVersionUrl, String update_name) {
        String[] currentVersionCode = new getPhoneMsg(this).getVersionName().split("\\.");
        String[] newVersionCode = newVersionName.split("\\.");
        int compare = 0;
        // The loop condition ends at the first unequal part, so compare keeps that part's sign,
        // positive when the new version is ahead. Example: current "2.0", new "2.0.1" compares 2
        // with 2, 0 with 0, then 1 with the missing 0, so compare becomes 1.
        for (int i = 0; compare == 0 && i < Math.max(currentVersionCode.length, newVersionCode.length); i++) {
            compare = Integer.compare(i < newVersionCode.length ? Integer.parseInt(newVersionCode[i]) : 0,
                    i < currentVersionCode.length ? Integer.parseInt(currentVersionCode[i]) : 0);
        }
        // newVersionName is passed on as the dialog message and later as the APK file name given
        // to down.
        if (compare > 0) {
            //提示升级
            showUpdataDialog(appVersionUrl, newVersionName);
        }
    }

    /**
     * Shows the failure text from the version check as a toast.
     */
    public void NewVersionError(String desc) {
        ToastUtil.showToast(MainActivity.this, desc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared tab index so a new instance starts on the home tab, stores isFlag 0 in
        // the "isRigEm" preferences, and releases the sharing library last.
        tabPosition = 0;
        SharedPreferences preferences = getSharedPreferences("isRigEm", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("isFlag", 0);
        editor.commit();
        UMShareAPI.get(this).release();
    }

    /**
     * Opens a non-cancelable progress dialog, then starts the download; the callbacks fill its
     * three texts: left the percent, center the downloaded MB, right the total MB.
     */
    void down(final String APK_URL, final String APK_NAME) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(false);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_update, null);
        final TextView mTvRightUpdate = (TextView) view.findViewById(R.id.mTvRightUpdate);
        final TextView mTvLeftUpdate = (TextView) view.findViewById(R.id.mTvLeftUpdate);
        final TextView mTvCenterUpdate = (TextView) view.findViewById(R.id.mTvCenterUpdate);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();
        aDialog.show();
        InstallUtils installUtils = new InstallUtils(MainActivity.this, APK_URL, APK_NAME, new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                mTvLeftUpdate.setText("0%");
            }

            @Override
            public void onComplete(String path) {
                // The downloaded archive is installed only if its package name and signature set
                // match this app; otherwise the user sees "安装失败" and the dialog closes.
                if (!isSignedLikeThisApp(path)) {
                    Toast.makeText(MainActivity.this, "安装失败", Toast.LENGTH_SHORT).show();
                    if (null != aDialog) {
                        aDialog.dismiss();
                    }
                    return;
                }
                // Installation goes through a FileProvider whose authority is this package name
                // plus ".fileProvider", which must match a provider declared in the manifest.
                InstallUtils.installAPK(MainActivity.this, path, MainActivity.this.getPackageName() + ".fileProvider", new InstallUtils.InstallCallBack() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(MainActivity.this, "正在安装程序", Toast.LENGTH_SHORT).show();
                        //清除appTimes记录
                        SharedPreferences appTimes = getSharedPreferences("appTimes",MODE_PRIVATE);
                        // Once the installer has been started, every entry in the "appTimes"
                        // preferences and the app cache are cleared before the dialog closes.
                        SharedPreferences.Editor editor = appTimes.edit();
                        editor.clear();
                        editor.commit();
                        //清除缓存
                        DataCleanManager.clearAllCache(MainActivity.this);
                        if (null != aDialog) {
                            aDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(MainActivity.this, "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
                        if (null != aDialog) {
                            aDialog.dismiss();
                        }
                    }
                });
                // Runs right after the install request, showing the last size held in length.
                mTvCenterUpdate.setText(length);
            }

            @Override
            public void onFail(Exception e) {
                // A failed download only closes the dialog; no message is shown.
                if (null != aDialog) {
                    aDialog.dismiss();
                }
            }

            @Override
            public void onLoading(long total, long current) {
                // Sizes are first divided by 1024 as whole numbers, then formatted, then divided
                // by 1024 again as floats. Example: current 3,670,016 bytes gives 3584 KB,
                // "3584.00", then "3.50" MB; with a total of 7,340,032 bytes percent is 50.
                DecimalFormat df = new DecimalFormat("0.00");
                String centers = df.format((float) (current / 1024));
                String rights = df.format((float) (total / 1024));
                String center = df.format((Float.valueOf(centers) / 1024));
                String right = df.format((Float.valueOf(rights) / 1024));
                int percent = (int) (current * 100 / total);
                mTvLeftUpdate.setText(percent + "%");
                mTvCenterUpdate.setText(center + "MB" + "/");
                mTvRightUpdate.setText(right + "MB");
                // Both divisions here are whole-number, so length keeps only full megabytes:
                // 3,670,016 bytes gives 3, formatted as "3.00MB".
                length = df.format(Float.valueOf((current / (1024 * 1024)) + "")) + "MB";
            }
        });
        installUtils.downloadAPK();
    }

    /**
     * Returns true only when the archive can be parsed, it and the installed app each have at
     * least one signature, the archive's package name equals this app's, and the two signature
     * sets are equal regardless of order or duplicates. A lookup that throws NameNotFoundException
     * also yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载对话框
     */
    protected void showUpdataDialog(final String _app_url, final String _update_name) {
        // The dialog cannot be dismissed by back or an outside touch; "确定" starts the download
        // with the same URL and name, while "取消" closes the dialog and also finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(false);
        builder.setMessage(_update_name);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        down(_app_url, _update_name);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 再按一次后退键退出程序
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to exit; every other key goes to the default
        // handling.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void exit() {
        // Two back presses within 2000 ms finish the activity. Example: a press at 10,000 ms shows
        // the hint and stores 10,000; another at 11,500 finishes, while one at 12,500 would show
        // the hint again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            ToastUtil.showToast(MainActivity.this, "再按一次后退键退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Created and registered in onCreate and kept as a field so the handle lives as long as the
     * activity.
     */
    private IWXAPI api;
    /**************客服监听*****************************/
    private BroadcastReceiver mXmppreceiver = new BroadcastReceiver() {
        // Handles the three actions registered in onStart: a connection change passes the
        // new_state extra, 0 when absent, to updateStatus; a message is only logged with its
        // sender name; a work group status is logged as online or offline.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.appkefu.lib.action.XMPP.CONNECTION_CHANGED")) {
                //xmpp客户端网络连接状态已改变
                //具体的连接状态可以参考smack包的ConnectionState类
                updateStatus(intent.getIntExtra("new_state", 0));
            } else if (action.equals("com.appkefu.lib.action.XMPP.MESSAGE_RECEIVED")) {
                //message: body
                String body = intent.getStringExtra("body");
                String from = StringUtils.parseName(intent.getStringExtra("from"));
                KFLog.d("body:" + body + " from:" + from);
            } else if (action.equals("com.appkefu.lib.action.XMPP.WORKGROUP_ONLINESTATUS")) {
                //work group onlinestatus: "offline"/"online"
                String onlineStatus = intent.getStringExtra("onlinestatus");
                KFLog.d("客服工作组:" + onlineStatus);
                if (onlineStatus.equals("online")) {
                    //当前客服组在线
                    KFLog.d("online");
                } else {
                    //当前客服不在线
                    KFLog.d("offline");
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the receiver gets these broadcasts only
        // between those two callbacks.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.appkefu.lib.action.XMPP.CONNECTION_CHANGED");
        intentFilter.addAction("com.appkefu.lib.action.XMPP.MESSAGE_RECEIVED");
        intentFilter.addAction("com.appkefu.lib.action.XMPP.WORKGROUP_ONLINESTATUS");
        registerReceiver(mXmppreceiver, intentFilter);
    }

    /**
     * 注销客服广播监听
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mXmppreceiver != null) {
            unregisterReceiver(mXmppreceiver);
        }
    }

    /**
     * Only status 3 does any work: it starts an async check of whether the work group given by
     * Constants is online, with this activity as context. Statuses 1, 2, 4, 5 and 6 do nothing.
     */
    private void updateStatus(int status) {
        switch (status) {
            case 1:
                //connecting
                break;
            case 2:
                //connected
                break;
            case 3:
                //authenticated
                KFAPIs.checkKeFuIsOnlineAsync(Constants.COM_ID, Constants.WORK_GROUP_ID, this);
                break;
            case 4:
                //connect_failed
                break;
            case 5:
                //disconnecting
                break;
            case 6:
                //disconnected_for_error
                break;
            default:
                throw new IllegalStateException();
        }
    }
}
