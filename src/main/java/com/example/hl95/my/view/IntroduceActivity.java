/*
 * Shows a static introduction page with a fixed title and a back image that closes the activity.
 * onCreate sets the layout before ButterKnife.bind, so the bound title view exists when initView
 * writes to it.
 */
package com.example.hl95.my.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;

public class IntroduceActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    /**
     * This field is bound but never written here, so the right-hand title keeps whatever the
     * layout sets.
     */
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_activity);
        ButterKnife.bind(this);    //绑定ButterKnife
        initView();
    }

    private void initView() {
        String mTitle = "九五环球介绍";
        mTvIncludeTitle.setText(mTitle);
    }

    @OnClick(R.id.mImIncludeFinish)
    public void onViewClicked() {
        finish();
    }
}
