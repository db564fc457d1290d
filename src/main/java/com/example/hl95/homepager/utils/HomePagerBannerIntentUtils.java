/*
 * Routes a tap on a home-page banner item to a screen. It reads the item's action code and runs
 * one if/else chain that starts the matching activity, passing the item's uid or link URL as
 * extras. Two codes call AutoLogin.isLogin to choose between a logged-in screen and a login or
 * registration screen. The JQ and FL codes hand off to IntentScenicSpotDetailsUtils. An exception
 * thrown inside the chain is caught and shown as a toast.
 */
package com.example.hl95.homepager.utils;

import android.content.Context;
import android.content.Intent;

import com.example.hl95.AutoLogin;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.homepager.model.HomePagerModelBean;
import com.example.hl95.homepager.view.HomePagerWebActivity;
import com.example.hl95.homepager.view.HotelActivity;
import com.example.hl95.homepager.view.HotelDetailsActivity;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.scenicspot.bean.IntentScenicSpotDetailsUtils;
import com.example.hl95.vip.view.AirMedicineDetailsActivity;

import java.util.List;

public class HomePagerBannerIntentUtils {
    /**
     * position must be a valid index into mBannerItem, because the item is read several times
     * without any bounds check.
     */
    public void intent(List<HomePagerModelBean.Items1Bean> mBannerItem, int position, String _area, Context mContext) {
        // This read runs before the try block, so an invalid position or a null list throws to the
        // caller and no toast is shown.
        String mAction = mBannerItem.get(position).get_action();
        try {
            // Codes are compared with equals, so matching is case-sensitive. A null or unknown
            // action passes every branch and nothing is started.
            String FL = "FL";
            String JD = "JD";
            String ZC = "ZC";
            String JQ = "JQ";
            String LI = "LI";
            String KZJJ = "KZJJ";
            String HD = "HD";

            //酒店列表详情
            if (mAction != null && mAction.equals(JD)) {
                // The item's uid travels under the extra key "uid".
                mContext.startActivity(new Intent(mContext, HotelDetailsActivity.class).putExtra("uid",
                        mBannerItem.get(position).get_uid()));
                //注册
            } else if (mAction != null && mAction.equals(ZC)) {
                //判断是否登录
                boolean isLogin = AutoLogin.isLogin(mContext);
                // Not logged in opens RigActivity, and logged in opens CardActivity.
                if (!isLogin) {
                    mContext.startActivity(new Intent(mContext,
                            RigActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, CardActivity.class));
                }
                //景区景区或者景区附庸
            } else if (mAction != null && (mAction.equals(JQ) || mAction.equals(FL))) {
                String category_type = mBannerItem.get(position).getCategory_type();
                // For these codes the link URL field is used as the uid.
                String uid = mBannerItem.get(position).get_link_url();
                // Concatenating with "" turns a null link URL into the text "null" rather than
                // throwing.
                new IntentScenicSpotDetailsUtils().intent(mContext, "" + uid, category_type);
                //H5链接跳转
            } else if (mAction != null && mAction.equals(LI)) {
                Intent intent = new Intent(mContext,
                        HomePagerWebActivity.class);
                // Extras go under the keys "web_url" and "_area_name".
                intent.putExtra("web_url", mBannerItem.get(position)
                        .get_link_url());
                intent.putExtra("_area_name", mBannerItem.get(position)
                        .get_area_name());
                mContext.startActivity(intent);
                //需要登录后才能进入详情
            } else if (mAction != null && mAction.equals(KZJJ)) {
                // This check runs the opposite way from the ZC branch: logged in opens the details
                // screen, and otherwise LoginActivity opens.
                boolean flag = AutoLogin.isLogin(mContext);
                if (flag) {
                    mContext.startActivity(new Intent(mContext, AirMedicineDetailsActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                // 酒店列表
            } else if (mAction != null && mAction.equals(JD)) {
                mContext.startActivity(new Intent(mContext, HotelActivity.class));
                //活动详情
            } else if (mAction != null && mAction.equals(HD)) {
                // As in the JQ/FL branch, the link URL is passed under the "uid" key.
                String uid = mBannerItem.get(position).get_link_url();
                mContext.startActivity(new Intent(mContext, ActivivateDetailsActivity.class).putExtra("uid", uid));
            }
        } catch (Exception e) {
            ToastUtil.showToast(mContext, "暂无跳转链接,敬请期待");
        }
    }
}
