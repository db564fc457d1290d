/*
 * Wraps netUtils.isNetworkConnected in an instance method and returns its result for the given
 * Context unchanged.
 */
package com.example.hl95.been;

import android.content.Context;

public class isNet {

	public boolean getNetFlag(Context context){
		netUtils mNet=new netUtils();
		boolean isflag=mNet.isNetworkConnected(context);
		return isflag;
	}
	
	
}
