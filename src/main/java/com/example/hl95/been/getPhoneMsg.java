/*
 * Reads device and app details for a given Context. It gets the device ID from TelephonyManager,
 * the API level, release string and model from android.os.Build, and this app's versionName from
 * PackageManager. Each getter works on its own and shares only the stored Context.
 */
package com.example.hl95.been;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 
 * <p>获取手机信息</p>
 *
 */
public class getPhoneMsg {
	
	/**
	 * Set once by the constructor and used for every system-service and package lookup below.
	 */
	private Context context;
	
	public getPhoneMsg(Context context){
		this.context=context;
	}
	
	/**
	 * 
	 * <p>获取手机扩展信息</p>
	 *
	 */
	public String getIMEM(){
		
		PackageManager pm = context.getPackageManager();
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		  // getDeviceId needs the phone-state permission at runtime and can return null on devices
		  // without telephony; the value is returned unchanged.
		  String imei =  mTelephonyMgr.getDeviceId();  
		  return imei;
	}
	/**
	 * 
	 * <p>获取手机接口号</p>
	 *
	 */
	public String getSDK(){
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The API level as a string, for example "23" on Android 6.0.
		String txtSdkVersion = Build.VERSION.SDK;
		return txtSdkVersion;
	}
	
	/**
	 * 
	 * <p>获取手机的版本号</p>
	 *
	 */
	public String getPhoneVERSION(){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String txtOsVersion = Build.VERSION.RELEASE;
		return txtOsVersion;
	}
	
	
	/**
	 * 
	 * <p>获取手机型号</p>
	 *
	 */
	public String getMODEL(){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String txtPhoneModel = Build.MODEL;// 手机型号   
		return txtPhoneModel;
	}

	
	
	/**
	 * <p>获取手机当前版本的版本号</p>
	 *
	 */
	public String getVersionName(){
		String versionName = null;
		try {
			 // ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo packInfo;
			// Flags of 0 ask only for basic package info, which is all versionName needs.
			packInfo = pm.getPackageInfo(context.getPackageName(),0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Stays null when the lookup threw NameNotFoundException, so callers must handle a null
		// version.
		return versionName;
		
	}

}
