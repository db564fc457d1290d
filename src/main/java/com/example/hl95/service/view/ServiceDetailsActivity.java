/*
 * Shows one question's details. onCreate binds the views, then initView sets a fixed header and
 * copies the title and content extras from the launching intent into the two text views. The
 * finish icon closes the screen.
 */
package com.example.hl95.service.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;

/**
 * Description:服务详情界面
 */

public class ServiceDetailsActivity extends AppCompatActivity {
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvContent)
    TextView mTvContent;
    private String title;
    private String content="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_details_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvIncludeTitle.setText("问题详情");
        // Each extra is applied only when present, so a missing one leaves that text view with
        // whatever text the layout defines.
        if (getIntent().getStringExtra("title") != null) {
            String title = getIntent().getStringExtra("title");
            mTvTitle.setText(title);
        }
        if (getIntent().getStringExtra("content") != null) {
            String content = getIntent().getStringExtra("content");
            mTvContent.setText(content);
        }

    }

    @OnClick(R.id.mImIncludeFinish)
    public void onViewClicked() {
        finish();
    }
}
