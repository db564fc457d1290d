/*
 * Shows the user's account page: it inflates the layout, attaches onClick to the tappable views,
 * and switches between a logged-in panel and a login/register panel. onClick checks
 * AutoLogin.isLogin on each tap and opens either the target screen or LoginActivity. onResume
 * compares the current login state with the one seen on the previous resume and, when it flips,
 * reloads the nickname and avatar through update. SetActivity results under request code 22 can
 * also trigger update or reset the avatar. Sharing goes through the Umeng ShareAction, with
 * shareListener driving a loading dialog, and onCall plus onRequestPermissionsResult place phone
 * calls, asking for CALL_PHONE first on Android 6.0 and above.
 */
package com.example.hl95.my.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.my.presenter.GetPhoneUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Turns off lint's NewApi check for every member of the class.
 */
@SuppressLint("NewApi")
public class MyFragment extends Fragment implements View.OnClickListener {
	
	private ImageView mImMySet;
	private ImageView mImMyMessage;
	private ImageView mImHeadPortraitMy;
	private TextView mTvNickNameMy;
	private TextView mTvMyJoin;
	private TextView mTvMyCollect;
	private LinearLayout mLinMyCollect;
	private LinearLayout mLinMyOrder;
	private LinearLayout mLinActivate;
	private LinearLayout mLinMyCard;
	private RelativeLayout mRelMyFirstAid;
	private RelativeLayout mRelKeFuMy;
	private RelativeLayout mRelShareMy;
	private RelativeLayout mRelOpinionMy;
	private RelativeLayout mRelAboutUsMy;
	private LinearLayout mLinLoginRigstMyFragment;
	private LinearLayout mLinLoginMyFragment;
	private TextView mTvLoginMyFragment;
	/**
	 * Zero means onResume has not run yet, so the next resume sets up the panels from scratch
	 * instead of comparing states.
	 */
	private int showTime=0;//onResume 调用的次数
	/**
	 * Login state recorded at the previous resume; comparing it with newLoginState shows whether
	 * the user logged in or out while another screen was open.
	 */
	private boolean oldLoginState;
	private boolean newLoginState;
	/**
	 * Created again on each share tap, shown in shareListener.onStart, and dismissed in onResume
	 * and in the result, error and cancel callbacks.
	 */
	DialogUtils mShareDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the root LayoutParams of the layout are not resolved against the
		// container; the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_my, null);
		initView(view);
		return view;
	}
	/**
	 * 初始化控件
	 * @param view
	 */
	private void initView(View view) {
		mLinLoginMyFragment = (LinearLayout) view.findViewById(R.id.mLinLoginMyFragment);
		mTvLoginMyFragment = (TextView) view.findViewById(R.id.mTvLoginMyFragment);
		mImMySet = (ImageView) view.findViewById(R.id.mImMySet);
		mImMyMessage = (ImageView) view.findViewById(R.id.mImMyMessage);
		mImHeadPortraitMy = (ImageView) view.findViewById(R.id.mImHeadPortraitMy);
		mTvNickNameMy = (TextView) view.findViewById(R.id.mTvNickNameMy);
		mTvMyJoin = (TextView) view.findViewById(R.id.mTvMyJoin);
		mTvMyCollect = (TextView) view.findViewById(R.id.mTvMyCollect);
		mLinMyCollect = (LinearLayout) view.findViewById(R.id.mLinMyCollect);
		mLinMyOrder = (LinearLayout) view.findViewById(R.id.mLinMyOrder);
		mLinActivate = (LinearLayout) view.findViewById(R.id.mLinActivate);
		mLinMyCard = (LinearLayout) view.findViewById(R.id.mLinMyCard);
		mRelMyFirstAid = (RelativeLayout) view.findViewById(R.id.mRelMyFirstAid);
		mRelKeFuMy = (RelativeLayout) view.findViewById(R.id.mRelKeFuMy);
		mRelShareMy = (RelativeLayout) view.findViewById(R.id.mRelShareMy);
		mRelOpinionMy = (RelativeLayout) view.findViewById(R.id.mRelOpinionMy);
		mRelAboutUsMy = (RelativeLayout) view.findViewById(R.id.mRelAboutUsMy);
		mLinLoginRigstMyFragment = (LinearLayout) view.findViewById(R.id.mLinLoginRigstMyFragment);
		
		mImMySet.setOnClickListener(this);
		mImMyMessage.setOnClickListener(this);
		mImHeadPortraitMy.setOnClickListener(this);
		mTvNickNameMy.setOnClickListener(this);
		mTvMyJoin.setOnClickListener(this);
		mLinMyCollect.setOnClickListener(this);
		mLinMyOrder.setOnClickListener(this);
		mLinActivate.setOnClickListener(this);
		mLinMyCard.setOnClickListener(this);
		mRelMyFirstAid.setOnClickListener(this);
		mRelKeFuMy.setOnClickListener(this);
		mRelShareMy.setOnClickListener(this);
		mRelOpinionMy.setOnClickListener(this);
		mRelAboutUsMy.setOnClickListener(this);
		mTvLoginMyFragment.setOnClickListener(this);
		// The first onResume only records the current state and never calls update, so this call
		// is what fills in the nickname and avatar for a user who is already logged in.
		if(AutoLogin.isLogin(getActivity())){
		update();
		}
	}

	@Override
	public void onClick(View v) {
		// Read once per tap; the card branch reads the state again instead of using this value.
		boolean login = AutoLogin.isLogin(getActivity());
		switch (v.getId()) {
		//设置
		case R.id.mImMySet:
			// Request code 22 links the result to onActivityResult, which handles result codes 23
			// and 24.
			startActivityForResult(new Intent(getActivity(), SetActivity.class), 22);
			break;
		//消息
		case R.id.mImMyMessage:
			// The message entry only shows a toast and opens no screen.
			ToastUtil.showToast(getActivity(), "消息");
			break;
		//登录
		case R.id.mTvLoginMyFragment://登录
			// Tapping the login text while already logged in does nothing.
			if(!login){
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		//我的头像
		case R.id.mImHeadPortraitMy:
			if (login) {
				startActivityForResult(new Intent(getActivity(), SetActivity.class), 22);
			}else{
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		//我的昵称
		case R.id.mTvNickNameMy:
			if (login) {
				startActivityForResult(new Intent(getActivity(), SetActivity.class), 22);
			}else{
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		//我的收藏
		case R.id.mLinMyCollect:
			if (login) {
				startActivity(new Intent(getActivity(), MyCollectionActivity.class));
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		//我的订单
		case R.id.mLinMyOrder:
			if (login) {
				//读取保存的登录信息中的账号
				String account = SharedPreferencesBean
						.readLoginModel(getActivity()).get_account();
				Intent intent = new Intent(getActivity(), MyOrderFormActivity.class);
				//将账号携带进去，方便查看自己的信息。
				intent.putExtra("account", account);
				startActivity(intent);
			}else{
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		//激活
		case R.id.mLinActivate:
			if (login) {
				startActivity(new Intent(getActivity(), ActivivateActivity.class));
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				// This is the only login route here that passes extra data: a Bundle holding
				// isActivivate=1, stored under the extra key "bundle".
				Bundle bundle = new Bundle();
				bundle.putInt("isActivivate", 1);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
			break;
		//我的卡
		case R.id.mLinMyCard:
			if (AutoLogin.isLogin(getActivity())) {
				Intent intent = new Intent(getActivity(), CardActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		//空中急救
		case R.id.mRelMyFirstAid:
			if (login) {
				Intent intent = new Intent(getActivity(), MyAirAmbulance.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		//客服
		case R.id.mRelKeFuMy://客服
			// Customer service needs no login; the prompt text and four null arguments are passed
			// to GetPhoneUtils.call together with this fragment.
			GetPhoneUtils getPhoneUtils = new GetPhoneUtils();
			getPhoneUtils.call(this,null, null, null, null, "是否拨打客服热线");
			break;
		//分享
		case R.id.mRelShareMy:
			
			//创建分享对话框
			 mShareDialog = new DialogUtils(getActivity(), "正在加载...");
			
			//设置分享平台
			final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, 
					SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};
			
			//分享的内容
			UMImage image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.mipmap.hq95_logo));
			// The shared item is a web link with a title, a logo thumbnail decoded from resources,
			// and a description.
			UMWeb web = new UMWeb("http://wap.share.example/show/down.php");
			web.setTitle("出行助手");//标题
			web.setThumb(image);  //缩略图
			web.setDescription("一款便捷的出游利器");//描述
			
			// open() shows the platform chooser, and every outcome comes back through
			// shareListener.
			new ShareAction(getActivity()).withMedia(web)
					.setDisplayList(displaylist)            
					 .setCallback(shareListener)
					 .open();
			break;
		//意见反馈
		case R.id.mRelOpinionMy:
			if (login) {
				startActivity(new Intent(getActivity(), FeedBackActivity.class));
			} else {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		//关于我们
		case R.id.mRelAboutUsMy:
			startActivity(new Intent(getActivity(), AboutUsActivity.class));
			break;
		}
	}
	
	public void onResume() {
		super.onResume();
		// Closes a loading dialog that may still be showing when the user returns from a share
		// target.
		if(mShareDialog!=null){
		mShareDialog.dissDialog();
		}
		boolean login = AutoLogin.isLogin(getActivity());
		//首次显示时根据登录状态设置界面
		if (showTime==0) {
			 oldLoginState= login;
			if(login){
				mImMySet.setVisibility(View.VISIBLE);
				mLinLoginMyFragment.setVisibility(View.VISIBLE);
				mLinLoginRigstMyFragment.setVisibility(View.GONE);
			}else{
				mImMySet.setVisibility(View.GONE);
				mLinLoginMyFragment.setVisibility(View.GONE);
				mLinLoginRigstMyFragment.setVisibility(View.VISIBLE);
			}
		}
		showTime++;
		newLoginState=login;
		// Example: the page opens logged out (old=false), the user logs in through LoginActivity
		// and returns, and new=true, so the state is stored, update reloads the profile, and the
		// logged-in panel is shown.
		if(newLoginState!=oldLoginState){
			oldLoginState=newLoginState;
			if(login){
				update();
				mImMySet.setVisibility(View.VISIBLE);
				mLinLoginMyFragment.setVisibility(View.VISIBLE);
				mLinLoginRigstMyFragment.setVisibility(View.GONE);
			}else{
				mImMySet.setVisibility(View.GONE);
				mLinLoginMyFragment.setVisibility(View.GONE);
				mLinLoginRigstMyFragment.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result code 23 with update=true means the profile changed, so the nickname and avatar
		// are reloaded from the stored login model.
		if (requestCode == 22 && resultCode==23) {
			if(data!=null){
				 boolean booleanExtra = data.getBooleanExtra("update", false);
			//需要刷新时更新头像和昵称
			if (booleanExtra) {
				update();
			}
			}
		}
		// Result code 24 with headSetNull=true switches back to the default avatar drawable
		// without loading anything.
		if(requestCode==22&&resultCode==24){
			if(data != null){
				boolean headSetNull = data.getBooleanExtra("headSetNull", false);
				if(headSetNull){
					mImHeadPortraitMy.setImageResource(R.mipmap.icon_headportrait_my);
				}
			}
			
		}
			
	}
	/**
	 * Reads the nickname and avatar URL from the login model saved in shared preferences, sets the
	 * nickname right away, and hands the avatar to xUtils. The default avatar icon is used while
	 * loading and on failure, and the image is cropped to a circle.
	 */
	public void update(){
		LoginModel.ItemBean itemBean = SharedPreferencesBean.readLoginModel(getActivity());
		String head_image_url = itemBean.get_head_image_url();
		String nick_name = itemBean.get_nick_name();
		mTvNickNameMy.setText(nick_name);
		//头像
		ImageOptions options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.icon_headportrait_my)
				.setFailureDrawableId(R.mipmap.icon_headportrait_my).setImageScaleType(ImageView.ScaleType.FIT_XY)
				.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY).setCircular(true).build();
		// The image loads asynchronously; the view shows the loading drawable until the load
		// finishes.
		x.image().bind(mImHeadPortraitMy, head_image_url, options);
	}
	//分享到哪个平台的回调
	UMShareListener shareListener = new UMShareListener() {
		
	    // Runs when sharing begins and shows the loading dialog built in onClick.
	    @Override
	    public void onStart(SHARE_MEDIA platform) {
	    //分享开始的回调
	    	mShareDialog.showDialog();
	    	 }
	    @Override
	     public void onResult(SHARE_MEDIA platform) {
	    	// The platform is matched by its enum name; a name that matches no branch closes the
	    	// dialog but shows no toast.
	    	String result = platform.toString();
	    	 if(mShareDialog!=null){
	    	mShareDialog.dissDialog();
	    	}
	         if (result.equals("QQ")) {
	        	 ToastUtil.showToast(getActivity(), "分享到QQ成功");
	        	 
	          } else if (result.equals("QZONE")) {
	        	  ToastUtil.showToast(getActivity(), "分享到QQ空间成功");
	          } else if (result.equals("WEIXIN")) {
	        	  ToastUtil.showToast(getActivity(), "分享到微信成功");
	          } else if (result.equals("WEIXIN_CIRCLE")) {
	        	  ToastUtil.showToast(getActivity(), "分享到朋友圈成功");
	          } else if (result.equals("SINA")) {
	        	  ToastUtil.showToast(getActivity(), "分享到新浪微博成功");
	         }
	     }
	    @Override
	     public void onError(SHARE_MEDIA platform, Throwable t) {
	    	 if(mShareDialog!=null){
	    		 mShareDialog.dissDialog();
	    	 }
	    	 // Any error message that contains "2008" shows the not-installed toast; all other
	    	 // errors show the generic failure toast.
	    	 if(t.getMessage().indexOf("2008")!=-1){
	    		 ToastUtil.showToast(getActivity(), "未安装应用");
	    	 }else  {
	    		 ToastUtil.showToast(getActivity(), "分享失败");
	    	 }
	     }
	    @Override
	     public void onCancel(SHARE_MEDIA platform) {
	    	// Cancelling shows a toast and then closes the loading dialog.
	    	ToastUtil.showToast(getActivity(), "分享取消");
	    	    if(mShareDialog!=null){
	    	      mShareDialog.dissDialog();
	     }
	     }
	 };
	 /**
	  * Request code for the CALL_PHONE request, matched again in onRequestPermissionsResult.
	  */
	 private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
	 /**
	  * Keeps the number so onRequestPermissionsResult can still dial it after the user answers the
	  * permission prompt.
	  */
	 public String _cus_phones="";
	 public void onCall(MyFragment fragment,String _cus_phone){
			_cus_phones=_cus_phone;
			// On Android 6.0 and above, CALL_PHONE must be granted at runtime. If it is already
			// granted, ACTION_CALL dials immediately; otherwise the request goes out and dialing
			// waits for the result.
			if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M ){
				 int checkCallPhonePermission = ContextCompat.checkSelfPermission(fragment.getActivity(),Manifest.permission.CALL_PHONE);
				 if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
						requestPermissions(
								new String[]{Manifest.permission.CALL_PHONE},  
								MY_PERMISSIONS_REQUEST_CALL_PHONE);
					}else{
						fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+_cus_phone)));
					}
			}else{
                //直接跳转
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+_cus_phone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		@Override
		public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
			switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CALL_PHONE:
				//请求被中断时结果为空
				if(grantResults.length == 0){
					break;
				}
				// Only one permission was requested, so the first entry holds its result.
				int grantResult = grantResults[0];
				//获取到拨打电话的权限，可以直接拨打电话
				if(grantResult == PackageManager.PERMISSION_GRANTED){
					// Dials the number saved in onCall.
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+_cus_phones)));
				}else if(grantResult == PackageManager.PERMISSION_DENIED){
				    //引导用户在设置中打开权限
					 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						//创建对话框
						
						builder.setMessage("未读取到拨打电话的权限,是否去设置中打开权限");
						//去设置中打开拨打电话的权限
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								//应用详情设置页
								Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								// The package name is given as a literal here rather than read
								// from the context.
								Uri uri = Uri.fromParts("package", "com.example.hl95", null);
								intent.setData(uri);
								startActivity(intent);
							}
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						// Tapping cancel only closes the dialog, and no call is placed.
						builder.create().show();
				}
				break;

			}
		}
	
}
