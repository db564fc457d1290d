/*
 * Builds a loading dialog once in the constructor, with the given message, a custom style and a
 * size taken from the screen. showDialog and dissDialog then show and hide that one Dialog, which
 * can be reused any number of times.
 */
package com.example.hl95.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hl95.R;

/**
 * 
 * <p>自定义弹出框</p>
 *
 */
public class DialogUtils {

	/**
	 * <p>声明全局变量</p>
	 */
	private Dialog mDialog;
	//声明上下文的对象
	private Context context;
	//声明传入的文本内容
	private String message;
	
	/**
	 * <p>带参数的构造函数</p>
	 *
	 */
	public DialogUtils(Context context, String message) {
		this.context = context;
		this.message = message;

		// 创建Dialog
		mDialog = new Dialog(context, R.style.loading_dialog);
		// Back key and outside taps cannot close it, so only dissDialog removes it.
		mDialog.setCancelable(false);
		
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_view,null);
		
		// 获取整个布局
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);
		
		// 页面中的TextView
		TextView mTvMessageDialog = (TextView) view.findViewById(R.id.mTvMessageDialog);
		mTvMessageDialog.setText(message);
		
		//获取屏幕宽高，用于计算弹出框大小
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		// 定义Dialog布局和参数
		mDialog.setContentView(layout, new RelativeLayout.LayoutParams(width * 2 / 3,height * 1 / 10));
		
	}

	/**
	 * <p>显示弹出框</p>
	 *
	 */
	public void showDialog() {
		mDialog.setCancelable(false);
		mDialog.show();

	}

	/**
	 * <p>关闭弹出框</p>
	 *
	 */
	public void dissDialog() {
		// The constructor always assigns mDialog, so dismiss runs on every call, even if the
		// dialog is not showing.
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
