/*
 * Posts a request built by qtype_10062 from a card number and user ID through xUtils, and shows a
 * non-cancelable loading dialog while it runs. The JSON reply is parsed into CallJson, and when
 * success is false its message is toasted. The dialog is dismissed in both onSuccess and onError.
 */
package com.example.hl95.chat;

import android.content.Context;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.json.CallJson;
import com.example.hl95.net.qtype_10062;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 
 * <p>会话的接口请求数据</p>
 *
 */
public class ChatCallBack {

	/**
	 * <p>创建dialog对象</p>
	 */
	DialogUtils mDialog = null;
	
	/**
	 * <p>会话的接口</p>
	 */
	public void chat(final Context context,String _cardno,String _uid) {
		
		// Kept in a field so the asynchronous callbacks can dismiss it; a second call to chat
		// replaces the reference before the first reply arrives.
		mDialog = new DialogUtils(context, "正在加载数据...");
		mDialog.showDialog();
		
		RequestParams params=qtype_10062.getParams(_cardno, _uid);
		x.http().post(params, new Callback.CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				
				String message = new Gson().fromJson(result, CallJson.class).getMessage();
				boolean success = new Gson().fromJson(result, CallJson.class).isSuccess();
				// A successful reply shows nothing and only closes the dialog.
				if (!success) {
					ToastUtil.showToast(context, message);
				}
				
				if(mDialog != null){
					mDialog.dissDialog();
				}
				
			}
			
			@Override
			public void onFinished() {
				
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				
				// Request failures show a fixed message instead of any server text.
				ToastUtil.showToast(context, "后台参数错误");
				
				if(mDialog != null){
					mDialog.dissDialog();
				}
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
				
			}
		});
	}
}
