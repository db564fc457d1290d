/*
 * Displays the service-terms screen. onCreate inflates the layout, binds the header views and then
 * sets the header title in initView, and tapping the back image closes the activity.
 */
package com.example.hl95.login.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;

public class ProtocolActivity extends AppCompatActivity {


    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Only the header title is set in code; binding must already have run, or this field is
        // still null.
        mTvIncludeTitle.setText("晨光旅行服务条款");
    }


    @OnClick(R.id.mImIncludeFinish)
    public void onViewClicked() {
        // finish returns to the caller with no result set.
        finish();
    }
}
