/*
 * Shows a web page chosen by the launching intent. The "_area_name" extra becomes the title and
 * the "web_url" extra is loaded, each only when present. Without web_url the WebView stays blank.
 * The settings then turn on zoom, wide-viewport fit-to-screen, form-data saving and JavaScript.
 * The back button closes the activity.
 */
package com.example.hl95.homepager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hl95.R;

public class HomePagerWebActivity extends Activity {
	private TextView tv_title_homepager_web_activity;
	private ImageButton btnBack_homepager_web_activity;
	private LinearLayout lin_home_pager_web_activity;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_pager_web_activity);
		initView();
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	private void initView() {
		tv_title_homepager_web_activity = (TextView) findViewById(R.id.tv_title_homepager_web_activity);
		lin_home_pager_web_activity = (LinearLayout) findViewById(R.id.lin_home_pager_web_activity);
		mWebView = (WebView) findViewById(R.id.home_pager_webview);
		btnBack_homepager_web_activity = (ImageButton) findViewById(R.id.btnBack_homepager_web_activity);
		btnBack_homepager_web_activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the activity directly, without stepping back through WebView history.
				finish();
			}
		});
		if (getIntent().getStringExtra("_area_name") != null) {
			tv_title_homepager_web_activity.setText(getIntent().getStringExtra(
					"_area_name"));
		}

		if (getIntent().getStringExtra("web_url") != null) {
			mWebView.loadUrl(getIntent().getStringExtra("web_url"));
		}

		WebSettings webSettings=mWebView.getSettings();

		//设置可以支持缩放
		webSettings.setBuiltInZoomControls(true);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Used with setLoadWithOverviewMode, this zooms the page out so its full width fits the
		// screen.
		webSettings.setUseWideViewPort(true);
		//自适应屏幕
		webSettings.setLoadWithOverviewMode(true);

		//不保存密码,保存表单数据
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		//设置支持JavaScript
		webSettings.setJavaScriptEnabled(true);
	}
}
