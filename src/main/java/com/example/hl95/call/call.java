/*
 * Places a phone call from whichever of three detail screens is passed non-null. On API 23 and up,
 * except for models whose name starts with one given prefix, it checks CALL_PHONE. It then either
 * requests that permission with request code 1 or starts a direct ACTION_CALL. Otherwise it opens
 * the dialer with ACTION_DIAL. The passed activity receives the permission result in its own
 * callback.
 */
package com.example.hl95.call;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.example.hl95.been.getPhoneMsg;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.homepager.view.HotelDetailsActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;

/**
 * 
 * <p>打电话，封装的是有关权限的问题</p>
 *
 */
public class call {

	
	/**
	 * Request code handed to requestPermissions; the activity's onRequestPermissionsResult sees
	 * this value.
	 */
	private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
	private String _cus_phones="";

	public void onCall(final ActivivateDetailsActivity mActivity,ScenicSpotDetailsActivity mScenicSpotDetailsActivity,HotelDetailsActivity mHotelDetailsActivity,String _cus_phone) {
		// Dashes are removed and the result is kept in the field, e.g. "010-1234" becomes
		// "0101234".
		_cus_phones = _cus_phone.replaceAll("-","");	

		// Stays empty when all three activities are null, so the startsWith check below never sees
		// a null model.
		String model = "";
		if(mActivity!=null){
			model=new getPhoneMsg(mActivity).getMODEL();

		}else if(mScenicSpotDetailsActivity!=null){
			model=new getPhoneMsg(mScenicSpotDetailsActivity).getMODEL();

		}else if(mHotelDetailsActivity!=null){
			model=new getPhoneMsg(mHotelDetailsActivity).getMODEL();

		}
		// From API 23, ACTION_CALL needs CALL_PHONE granted at runtime. When it is missing, this
		// call only requests it and places no call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !model.startsWith("OPPO")) {
			//判断是否已有电话权限，现在做的是6.0回调获取权限
			if(mActivity!=null){
				int hasCallPhonePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE);
				if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
					mActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);

				}else{
					mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+_cus_phone)));
				}
			}else if(mScenicSpotDetailsActivity!=null){
				int hasCallPhonePermission = ContextCompat.checkSelfPermission(mScenicSpotDetailsActivity, Manifest.permission.CALL_PHONE);
				if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
					mScenicSpotDetailsActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);

				}else{
					mScenicSpotDetailsActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+_cus_phone)));
				}

			}else if(mHotelDetailsActivity!=null){
				int hasCallPhonePermission = ContextCompat.checkSelfPermission(mHotelDetailsActivity, Manifest.permission.CALL_PHONE);
				if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
					mHotelDetailsActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE );

				}else{
					mHotelDetailsActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+_cus_phone)));
				}

			}

		} else {

			// ACTION_DIAL only opens the dialer with the number filled in, so this branch needs no
			// call permission.
			Intent in =new Intent (Intent.ACTION_DIAL, Uri.parse ("tel:" + _cus_phone));                		
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                   	                

			if(mActivity!=null&&mScenicSpotDetailsActivity==null){
				mActivity.startActivity(in);
			}else if (mActivity==null&&mScenicSpotDetailsActivity!=null){
				mScenicSpotDetailsActivity.startActivity(in);
			}else if(mHotelDetailsActivity!=null){
				mHotelDetailsActivity.startActivity(in);
			}

		}




	}
	
	
}
