/*
 * Opens a customer-service chat through KFAPIs. It first tags the user with the stored login
 * account as nickname, the stored city and the card number. It then starts the chat with the
 * company and work-group IDs from Constants. The callback sends the top-right button to the
 * leave-message page and the FAQ button to the FAQ page, while the goods callbacks only show fixed
 * toasts.
 */
package com.example.hl95.chat;

import android.content.Context;
import android.widget.Toast;

import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.example.hl95.Constants;
import com.example.hl95.been.SharedPreferencesBean;

/**
 * <p>客服工具类</p>
 *
 */
public class ChatUtils {

	
	/**
	 * <p>人工客服的接口方法</p>
	 */
	public void chat(String cardNo,final Context mContext) {
		// readLoginModel must return a stored login model; tags are set before startChat so the
		// new session carries them.
		KFAPIs.setTagNickname(SharedPreferencesBean.readLoginModel(mContext).get_account(), mContext);
		
		// This one city string is passed both as city and as province below.
		String city=new SharedPreferencesBean().outCity(mContext);
		
		//设置客户所在城市
		KFAPIs.setTagCity(city,mContext);  
		//设置客户所在的省份
		KFAPIs.setTagProvince(city,mContext);
		//设置用户标签 
		KFAPIs.setTagOther(cardNo,mContext);  	
		String headImage=SharedPreferencesBean.readLoginModel(mContext).get_head_image_url();
		//头像为空时传入null，使用默认头像
		if(headImage.equals("")){
			headImage=null;	
		}

		// The avatar argument is either the stored URL or null, as prepared just above.
		KFAPIs.startChat(mContext, Constants.COM_ID, Constants.WORK_GROUP_ID,Constants.CHAT_SESSION_TITLE, null, false, 100, 
				null, headImage, false, true,
				new KFCallBack(){
			
			@Override
			/** 是否使用聊天页面右上角按钮的默认功能，这里返回false */
			public Boolean useTopRightBtnDefaultAction(){
				return false;
			}

			@Override
			/** 用户点击聊天会话右上留言按钮回调，跳转到留言页面 */
			public void OnChatActivityTopRightButtonClicked() {
				KFAPIs.startLeaveMessage(mContext, Constants.COM_ID, Constants.WORK_GROUP_ID);  
			}

			@Override 
			/** 商品图片点击回调 */
			public void OnECGoodsImageViewClicked(String uri) {
				Toast.makeText(mContext, "OnECGoodsImageViewClicked",Toast.LENGTH_SHORT).show();
			}
			

			@Override 
			 public void OnECGoodsTitleDetailClicked(String uri) {
			  Toast.makeText(mContext,"OnECGoodsIntroductionClicked",Toast.LENGTH_SHORT).show();
			 }

			@Override
			/** 商品价格点击回调 */
			public void OnECGoodsPriceClicked(String url) {
				Toast.makeText(mContext, "OnECGoodsPriceClicked",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void OnEcGoodsInfoClicked(String callbackId) {
				
			}

			@Override
			public Boolean userSelfFaqAction() {
				// Returns true, and OnFaqButtonClicked below opens the FAQ page itself through
				// KFAPIs.showFAQ.
				return true;
			}


			/**用户点击常见问题
			 * 开始自定义常见问题
			 */
			@Override
			public void OnFaqButtonClicked() {
				KFAPIs.showFAQ(mContext, Constants.COM_ID, Constants.WORK_GROUP_ID);  
			}
			
		});
	}
}
