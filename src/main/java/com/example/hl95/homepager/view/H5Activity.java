/*
 * Loads a fixed web page into a WebView, adding the stored login account to its query string. It
 * also gives page scripts a JavaScript bridge that opens the native OrderPayActivity with order
 * details taken from a JSON string. The WebViewClient stores each started or finished page address
 * in currentPageUrl. The bridge ignores calls unless that address has the same scheme and host as
 * url. The back key and the title-bar finish image both step back through WebView history before
 * they close the activity. A chrome client drives the progress bar and shows script alerts as
 * native dialogs.
 */
package com.example.hl95.homepager.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.activity.ResultModel;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.vip.view.OrderPayActivity;
import com.google.gson.Gson;

public class H5Activity extends AppCompatActivity {
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * initView appends utm_phone to this base address. Scheme and host stay the same, so isAppPage
     * can compare against either form.
     */
    private String url = "https://www.sanmaoyou.com/index.php/Mobile/Yun/index?utm_tid=48&utm_cid=&utm_uid=&utm_site=&utm_embed=app&utm_pay=js";
    // 当前WebView中加载的页面地址
    private volatile String currentPageUrl;

    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getHost() != null
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = "智能旅游";
        mTvIncludeTitle.setText(title);
        // The field itself is changed, so isAppPage and any later use see the address with the
        // account appended.
        url = url + "&utm_phone=" + SharedPreferencesBean.readLoginModel(this).get_account();
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        // 让webView支持javaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        JSInterface sanMaoJSInterface = new JSInterface();
        // Page scripts reach this object as SanMaoJSInterface and call
        // SanMaoJSInterface.execute(jsonString).
        mWebView.addJavascriptInterface(sanMaoJSInterface, "SanMaoJSInterface");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released only after the base teardown has run.
        mWebView.destroy();
        mWebView = null;
    }

    @OnClick(R.id.mImIncludeFinish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                // 拦截WebView的返回事件
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); // goBack()表示返回webView的上一页面
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * webView与js交互代码  SanMaoJSInterface
     */
    public class JSInterface {

        @JavascriptInterface
        public void execute(String result) {
            // Uses the address recorded by the page callbacks. Calls made while a page from
            // another host is loaded return without doing anything.
            if (!isAppPage(currentPageUrl)) {
                return;
            }
            Gson mGson = new Gson();
            // Gson throws on malformed JSON. A null string gives a null model, and the getter on
            // the next line then throws.
            ResultModel resultModel = mGson.fromJson(result, ResultModel.class);
            String out_trade_no = resultModel.getOut_trade_no();
            resultModel.getAction();
            String price = resultModel.getPrice();
            String product_id = resultModel.getProduct_id();
            int product_type = resultModel.getProduct_type();
            String payment_message = resultModel.getPayment_message();
            String image = resultModel.getImage();
            Intent intent = new Intent(H5Activity.this, OrderPayActivity.class);
            String cityName = new SharedPreferencesBean().outCity(H5Activity.this);
            intent.putExtra("cityName", cityName);
            intent.putExtra("title", payment_message);
            String phone = SharedPreferencesBean.readLoginModel(H5Activity.this).get_account();
            intent.putExtra("phone", phone);
            intent.putExtra("totalPrice", price);
            intent.putExtra("imageUrl", image);
            intent.putExtra("productId", product_id);
            intent.putExtra("out_trade_no", out_trade_no);
            // The int is sent as a string extra, so product_type 3 is sent as "3".
            intent.putExtra("product_type", product_type + "");
            intent.putExtra("from", "OrderActivity");
            startActivity(intent);
        }
    }


    // 创建WebViewClient对象
    private WebViewClient webViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //根据url重定向
            boolean ret = true;
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(H5Activity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }

        // Records the finished address and hides the progress bar.
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成时
            currentPageUrl = url;
            progressbar.setVisibility(View.GONE);
        }

        // Sets currentPageUrl as soon as a new page starts loading, so bridge calls are checked
        // against the page now loading.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 页面加载时
            currentPageUrl = url;
            progressbar.setVisibility(View.VISIBLE);
        }

    };

    // 用于标题的改变和进度条的改变
    private WebChromeClient webChromeClient = new WebChromeClient() {
        // The alert is confirmed right after the dialog opens, so the page's alert() returns
        // without waiting for the OK button. Returning true tells WebView the alert is handled, so
        // it shows no dialog of its own.
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);// 点击 空白处 和 返回键时 AlertDialog 不消失
            builder.create().show();
            result.confirm();
            return true;
        }

        // 标题的改变
        public void onReceivedTitle(WebView view, String title) {
            // Only forwards to the default, so the title text set in initView stays as it is.
            super.onReceivedTitle(view, title);
        }

        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is shown directly on the bar.
            progressbar.setProgress(newProgress);
        }

    };

    // 重写KeyDown事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is used up while WebView history remains. At the first page it goes to the default
        // handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // 返回当前页面的前一个页面
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
