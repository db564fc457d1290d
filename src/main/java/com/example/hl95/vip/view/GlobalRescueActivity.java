/*
 * Shows a page whose only behavior is its title bar: onCreate sets the layout, binds the five
 * views and writes the title, and the back icon finishes the activity.
 */
package com.example.hl95.vip.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;

public class GlobalRescueActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mImIncludeTitleRight)
    ImageView mImIncludeTitleRight;
    @Bind(R.id.mRelIncludeTitle)
    RelativeLayout mRelIncludeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_rescue_activity);
        // Binding must come before initView, since initView writes to mTvIncludeTitle, which stays
        // null until bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title="全球救援";
        mTvIncludeTitle.setText(title);
    }

    /**
     * Bound to the back icon only; finishing returns to the previous screen.
     */
    @OnClick(R.id.mImIncludeFinish)
    public void onViewClicked() {
        finish();
    }
}
