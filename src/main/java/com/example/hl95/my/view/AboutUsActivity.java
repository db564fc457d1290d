/*
 * Shows the About screen. onCreate inflates the layout, binds the views, then sets the title and a
 * version label read from the installed package. Clicks on the bound rows and the back icon all
 * reach onViewClicked, which opens IntroduceActivity, shows a toast naming the WeChat account, or
 * closes the screen.
 */
package com.example.hl95.my.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.ToastUtil;

/**
 * Describle : 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {

    ////    顶部布局
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    //    底部列表布局
    @Bind(R.id.mRelIntroduceAbourUs)
    RelativeLayout mRelIntroduceAbourUs;
    @Bind(R.id.mTvVersionCodeAbourUs)
    TextView mTvVersionCodeAbourUs;
    @Bind(R.id.mRelVersionCodeAbourUs)
    RelativeLayout mRelVersionCodeAbourUs;
    @Bind(R.id.mRelAttentionWeChatAbourUs)
    RelativeLayout mRelAttentionWeChatAbourUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abourus_activity);
        // Binding has to come before initView, which writes to the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvIncludeTitle.setText("关于我们");
        String version = getVersionName();
        // The label is the version name prefixed with V, so a versionName of 1.2 is shown as V1.2.
        mTvVersionCodeAbourUs.setText("V"+version);
    }

    @OnClick({R.id.mRelIntroduceAbourUs, R.id.mRelAttentionWeChatAbourUs, R.id.mImIncludeFinish, R.id.mRelVersionCodeAbourUs})
    public void onViewClicked(View view) {
        // The version row is registered for clicks too but has no case here, so tapping it changes
        // nothing.
        switch (view.getId()) {
            case R.id.mRelIntroduceAbourUs:
//                跳转图文介绍页面
                startActivity(new Intent(this,IntroduceActivity.class));
                break;
            case R.id.mRelAttentionWeChatAbourUs:
                ToastUtil.showToast(this, "请关注微信公众号'九五环球一卡通'");
                break;
            case R.id.mImIncludeFinish:
                finish();
                break;
        }
    }

    //    获取当前版本号
    public String getVersionName() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        String version = null;
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for no extra package data, since only versionName is read; on
            // NameNotFoundException the stack trace is printed and null is returned.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
