/*
 * Lets the user edit a nickname and hand it back to the caller. initView fills the title, the save
 * label and the edit field from the "nickName" extra. The save click reads the field and, when it
 * is not empty, returns it under the same key with result code 16 and finishes. The close icon
 * finishes without setting any result.
 */
package com.example.hl95.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.been.ContainsEmojiEditText;
import com.example.hl95.been.ToastUtil;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends AppCompatActivity {

    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mEditTextChangeNickName)
    ContainsEmojiEditText mEditTextChangeNickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_nickname_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = "修改昵称";
        String preservation = "保存";
        String nickName = getIntent().getStringExtra("nickName");
        mTvIncludeTitle.setText(title);
        mTvIncludeTitleRight.setText(preservation);
        mEditTextChangeNickName.setText(nickName);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvIncludeTitleRight:
                String mNickName = mEditTextChangeNickName.getText().toString();
                Intent intent = new Intent();
                // Only empty text is rejected here; any other string is returned as typed, so two
                // spaces would be sent back.
                if (!mNickName.equals("")) {
                    intent.putExtra("nickName", mNickName);
                    // Callers must check for result code 16 before reading the nickName extra.
                    // Closing by the icon or back leaves the default cancelled result with no
                    // extra.
                    setResult(16, intent);
                    finish();
                } else {
                    ToastUtil.showToast(ChangeNickNameActivity.this, "昵称格式不正确,请输入汉字、英文字母以及下划线");
                }
                break;
        }
    }
}
