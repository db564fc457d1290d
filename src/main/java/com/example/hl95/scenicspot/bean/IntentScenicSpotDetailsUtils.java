/*
 * Builds the Intent that opens ScenicSpotDetailsActivity with "uid" and "categoryType" extras,
 * either as a plain launch from any Context or, from MyCollectionActivity, as a launch that waits
 * for a result.
 */
package com.example.hl95.scenicspot.bean;

import android.content.Context;
import android.content.Intent;

import com.example.hl95.my.view.MyCollectionActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;

/**景点详情页面
 * The type Intent scenic spot details utils.
 */
public class IntentScenicSpotDetailsUtils {
    /** 正常跳转用*/
    public void intent(Context mContext,String uid,String categoryType){
        Intent intent = new Intent(mContext, ScenicSpotDetailsActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("categoryType",categoryType);
        mContext.startActivity(intent);
    }

    /** 回调 跳转用*/
    public void intent(MyCollectionActivity mContext, String uid, String categoryType, int isBack){
        Intent intent = new Intent(mContext, ScenicSpotDetailsActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("categoryType",categoryType);
        intent.putExtra("isBack",isBack);
        // isBack is both an extra and the request code, so onActivityResult gets it back; a
        // negative value delivers no result.
        mContext.startActivityForResult(intent,isBack);
    }
}
