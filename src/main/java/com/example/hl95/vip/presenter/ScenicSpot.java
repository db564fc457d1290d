package com.example.hl95.vip.presenter;

import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10042;
import com.example.hl95.vip.view.ScenicSpotActivity;

import org.xutils.http.RequestParams;

/**
 * 景点的接口数据
 */
public class ScenicSpot {
    /**
     * Searches spots for _card_type and the keywords on page _page. The dialog is always created
     * but shown only when isShowDialog is true, and it is dismissed on every outcome either way.
     * loadMode is handed back unchanged to getDataSuccess.
     */
    public void getData(ScenicSpotActivity scenicSpotActivity, String _card_type, String _searchKey_words, int _page, int loadMode,boolean isShowDialog){
        final DialogUtils mDialog=new DialogUtils(scenicSpotActivity,"正在搜索...");
        if (isShowDialog){
            mDialog.showDialog();
        }
        RequestParams params= qtype_10042.getParams( _card_type,_searchKey_words,_page);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if (mDialog !=null){
                            mDialog.dissDialog();
                        }
                        scenicSpotActivity.getDataSuccess(json,loadMode);
                    }

                    @Override
                    public void onError(String errorResult) {
                        if (mDialog !=null){
                            mDialog.dissDialog();
                        }
                        scenicSpotActivity.getDataError(errorResult);
                    }
                });
            }
        },100);

    }
}
