/*
 * A CountDownTimer that drives a code-request TextView. Each tick greys the view, disables clicks
 * and shows the seconds left. Finishing restores the green background, the teal text, the "获取验证码"
 * label and clickability.
 */
package com.example.hl95.login.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.hl95.R;

public class TimeCount extends CountDownTimer {
	private TextView mTv;

	public TimeCount(long millisInFuture, long countDownInterval,TextView mTv) {
		super(millisInFuture, countDownInterval);
		this.mTv=mTv;
	}

	/**
	 * 计时完毕时触发
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void onFinish() {
		mTv.setBackgroundResource(R.mipmap.icon_get_code_green);
		mTv.setTextColor(Color.rgb(0,166,176));
		mTv.setText("获取验证码");
		mTv.setClickable(true);
	}

	/**
	 * 计时过程显示
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		mTv.setBackgroundResource(R.mipmap.icon_get_code_gay);
		mTv.setTextColor(Color.argb(40,0,0,0));
		mTv.setClickable(false);
		// Integer division truncates, so 59999 ms left shows "59s后重发".
		mTv.setText(millisUntilFinished / 1000+"s后重发");
	}
}
