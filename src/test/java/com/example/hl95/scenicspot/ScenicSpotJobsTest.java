/*
 * Drives ScenicSpotDetailsActivity under Robolectric, using the fake server and helpers inherited
 * from Jobs. It covers the shown details, a recreation before the reply, a missing spot, collect
 * toggling opened from My collections, login gating, buying, booking by chat, calling, and map
 * links. Screens open through open or show, which keep the newest ActivityController and return
 * only once the collection icon carries a tag. Tests seed and read the server's collections and
 * cards lists directly. The InstalledMaps shadow makes installing a package on the shadow package
 * manager decide which map branch runs.
 */
package com.example.hl95.scenicspot;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.map.MapUtils;
import com.example.hl95.my.view.MyCollectionActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.vip.view.PayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scenic details (景点详情), as IntentScenicSpotDetailsUtils opens it. */
@Config(shadows = ScenicSpotJobsTest.InstalledMaps.class, instrumentedPackages = "com.example.hl95.map")
public class ScenicSpotJobsTest extends Jobs {

    /**
     * Overwritten by every show call, so lifecycle steps always drive the most recently opened
     * screen.
     */
    private ActivityController<ScenicSpotDetailsActivity> controller;

    private ScenicSpotDetailsActivity open(String uid, String categoryType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicSpotDetailsActivity.class)
                .putExtra("uid", uid).putExtra("categoryType", categoryType);
        return show(intent);
    }

    /**
     * setup() runs create, start and resume. The test then treats a non-null tag on the collection
     * icon as the sign that the screen has loaded.
     */
    private ScenicSpotDetailsActivity show(Intent intent) {
        controller = Robolectric.buildActivity(ScenicSpotDetailsActivity.class, intent).setup();
        ScenicSpotDetailsActivity spot = controller.get();
        waitUntil(() -> spot.findViewById(R.id.mImCollection).getTag() != null);
        return spot;
    }

    private static String shown(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // isShown also needs every ancestor to be visible. A hidden field therefore yields null,
        // which is what the assertEquals(null, …) checks rely on.
        return view.isShown() ? view.getText().toString() : null;
    }

    private static int icon(View root, int id) {
        // Returns the resource id the drawable was inflated from, so it can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(ScenicSpotDetailsActivity spot, int id) {
        spot.findViewById(id).performClick();
        settle(700);
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Takes the intent off the started-activity queue. It gives the class name for an explicit
        // intent, the intent's string for an implicit one, and null when nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    // Title, info, the image pager's counter, badges, and the prices by category and price type.
    @Test
    public void detailsShowInfoImagesAndPrices() {
        // Spot 1 of category JQ1 shows VIP prices and hides the plain price.
        ScenicSpotDetailsActivity spot = open("1", "JQ1");
        View root = spot.getWindow().getDecorView();
        assertEquals("故宫博物院", shown(root, R.id.mTvTitle));
        assertEquals("北京市东城区景山前街4号", shown(root, R.id.mTvLocation));
        assertEquals("08:30-17:00（周一闭馆）", shown(root, R.id.mTvTime));
        assertEquals("需实名预约，每日限流。", shown(root, R.id.mTvNotes));
        assertEquals("1/3", shown(root, R.id.mTvPager));
        ((android.support.v4.view.ViewPager) spot.findViewById(R.id.mViewPager)).setCurrentItem(2);
        assertEquals("3/3", shown(root, R.id.mTvPager));
        assertEquals(R.mipmap.icon_vip_2, icon(root, R.id.mImVipGrade));
        assertEquals(R.mipmap.icon_vip_3, icon(root, R.id.mImVipGradCcenter));
        assertEquals("60", shown(root, R.id.mTvPriceVip));
        assertEquals("40", shown(root, R.id.mTvVipPriceVip));
        assertEquals(null, shown(root, R.id.mTvPrice));

        // Spot 2 shows season and peer prices and hides both the notes and the VIP price.
        View peak = open("2", "JQ").getWindow().getDecorView();
        assertEquals(null, shown(peak, R.id.mTvNotes));
        assertEquals("35", shown(peak, R.id.mTvPriceOffSeason));
        assertEquals("40", shown(peak, R.id.mTvPricePeakSeason));
        assertEquals("25", shown(peak, R.id.mTvPeerPriceOffSeason));
        assertEquals(null, shown(peak, R.id.mTvPriceVip));

        // Spot 4 has a single price and a peer count, with the season prices hidden.
        View single = open("4", "JQ").getWindow().getDecorView();
        assertEquals("15", shown(single, R.id.mTvPrice));
        assertEquals("10", shown(single, R.id.mTvPeerNum));
        assertEquals(null, shown(single, R.id.mTvPriceOffSeason));
    }

    // A rotation before the reply; the old screen takes its reply and leaves without loading an image.
    @Test
    public void detailsRecreatedBeforeTheirReply() {
        ActivityController<ScenicSpotDetailsActivity> spot = Robolectric.buildActivity(ScenicSpotDetailsActivity.class,
                new Intent().putExtra("uid", "1").putExtra("categoryType", "JQ1")).setup();
        // Recreates before the reply arrives. Once the new instance shows the title, settle lets
        // the old instance handle its own reply, and the test passes if nothing throws.
        spot.recreate();
        waitUntil(() -> text(spot.get()).contains("故宫博物院"));
        settle(500);
    }

    // A spot the server lacks shows its desc; the map has no place to show.
    @Test
    public void missingSpotShowsServerDesc() {
        // Uid 999 is not on the server, so the screen gets no place data to open the map with.
        ScenicSpotDetailsActivity spot = Robolectric.buildActivity(ScenicSpotDetailsActivity.class,
                new Intent().putExtra("uid", "999").putExtra("categoryType", "JQ")).setup().get();
        waitUntil(() -> "该景点不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(spot, R.id.mLinMap);
        assertEquals("详细信息不存在", ShadowToast.getTextOfLatestToast());
    }

    // From My collections: uncollect, collect, uncollect; back gives the refresh result and the list reloads.
    @Test
    public void collectToggleRefreshesMyCollections() {
        loginAs("13800000011", "secret");
        Map<String, Object> kept = new HashMap<>();
        kept.put("id", 1);
        kept.put("account", "13800000011");
        kept.put("uid", "1");
        // Seeding the row before the list opens means spot 1 first appears as collected.
        server.state().collections.add(kept);
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.mListView)).getRefreshableView();
        waitUntil(() -> text(mine).contains("故宫博物院"));
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        // This captured intent both opens the details screen and later carries the result back to
        // the list.
        ShadowActivity.IntentForResult forResult = shadowOf(mine).getNextStartedActivityForResult();

        ScenicSpotDetailsActivity spot = show(forResult.intent);
        View root = spot.getWindow().getDecorView();
        assertEquals(R.mipmap.icon_deatils_collection, icon(root, R.id.mImCollection));
        click(spot, R.id.mLinCollection);
        // Each toggle waits for the server list to change, then settles so the icon can update
        // from the reply.
        waitUntil(() -> server.state().collections.isEmpty());
        settle(200);
        assertEquals(R.mipmap.icon_deatils_not_collection, icon(root, R.id.mImCollection));
        click(spot, R.id.mLinCollection);
        waitUntil(() -> server.state().collections.size() == 1);
        settle(200);
        assertEquals(R.mipmap.icon_deatils_collection, icon(root, R.id.mImCollection));
        // Three toggles leave the spot uncollected, so the reloaded list must no longer show it.
        click(spot, R.id.mLinCollection);
        waitUntil(() -> server.state().collections.isEmpty());
        settle(200);

        spot.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(spot.isFinishing());
        assertEquals(12, shadowOf(spot).getResultCode());
        assertTrue(shadowOf(spot).getResultIntent().getBooleanExtra("isRefresh", false));
        // Robolectric does not route the result by itself, so it is handed to the list by hand,
        // with the same result code 12.
        shadowOf(mine).receiveResult(forResult.intent, 12, shadowOf(spot).getResultIntent());
        waitUntil(() -> !text(mine).contains("故宫博物院"));
    }

    // Logged out, collect, buy and book send the user to login; back logged in, the screen reloads and collect works.
    @Test
    public void loggedOutActionsAskForLogin() {
        ScenicSpotDetailsActivity spot = open("1", "JQ1");
        // Each of the three actions, clicked while logged out, must start LoginActivity and write
        // nothing to the server.
        for (int id : new int[]{R.id.mLinCollection, R.id.mTvPay, R.id.mLinKefu}) {
            click(spot, id);
            assertEquals(LoginActivity.class.getName(), next(spot));
        }
        assertTrue(server.state().collections.isEmpty());

        loginAs("13800000012", "secret");
        // Runs the lifecycle of the screen from open, the return path a user takes after logging
        // in.
        controller.pause().stop().restart().start().resume();
        settle(500);
        click(spot, R.id.mLinCollection);
        waitUntil(() -> server.state().collections.size() == 1);
        // The collection is stored under the account that is now logged in.
        assertEquals("13800000012", server.state().collections.get(0).get("account"));
    }

    // Buy opens card purchase with uid 1 for a JQ spot and 2 otherwise.
    @Test
    public void buyOpensCardPurchaseByCategory() {
        loginAs("13800000013", "secret");
        ScenicSpotDetailsActivity jq = open("4", "JQ");
        click(jq, R.id.mTvPay);
        Intent pay = shadowOf(jq).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Spot 4 of category JQ passes uid 1.
        assertEquals(1, pay.getIntExtra("uid", 0));

        ScenicSpotDetailsActivity other = open("1", "JQ1");
        click(other, R.id.mTvPay);
        // Category JQ1 is not JQ, so uid 2 is passed.
        assertEquals(2, shadowOf(other).getNextStartedActivity().getIntExtra("uid", 0));
    }

    // Booking by chat follows yystatus: no card for the spot says so; a usable card opens the chat.
    @Test
    public void bookViaChatByReservationStatus() {
        // The head-image URL is emptied and saved back into the stored login before booking.
        LoginModel.ItemBean me = loginAs("13800000014", "secret");
        me.set_head_image_url("");
        SharedPreferencesBean.saveLoginModel(RuntimeEnvironment.getApplication(), me);
        click(open("1", "JQ1"), R.id.mLinKefu);
        assertEquals("您没有此景区的预定权限", ShadowToast.getTextOfLatestToast());

        Map<String, Object> card = new HashMap<>();
        card.put("_account", "13800000014");
        card.put("_card_type", "vip_v3");
        card.put("_orderName", "张三");
        card.put("_card_no", "100000000003");
        card.put("_end_period", "2099.12.31");
        // The card belongs to the logged-in account and ends far in the future, so the second
        // attempt gets past the permission check and reaches the chat step.
        server.state().cards.add(card);
        // Opens a new screen so that its status is fetched again, after the card was added.
        click(open("1", "JQ1"), R.id.mLinKefu);
        assertEquals("暂无客服在线", ShadowToast.getTextOfLatestToast());
    }

    // Call asks, fetches the customer-service phone and dials it once the user allows calls.
    @Test
    public void callDialsService() {
        ScenicSpotDetailsActivity spot = open("1", "JQ1");
        click(spot, R.id.mLinCall);
        // Calling asks first. The permission request comes only after the positive button, and the
        // ACTION_CALL intent only after allowPermissions.
        assertTrue(latestDialogText().contains("是否拨打电话"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(spot).getLastRequestedPermission() != null);
        allowPermissions(spot);
        Intent dial = shadowOf(spot).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0095"), dial.getData());
    }

    /** The device's answer to "is this map app installed": the packages installed on the device. */
    @Implements(MapUtils.class)
    public static class InstalledMaps {
        @Implementation
        protected boolean isInstallByread(String uri) {
            try {
                // getPackageInfo throws for a package that is not installed, which the catch turns
                // into false.
                return RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(uri, 0) != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    // The map popup's links: AMap (installed) opens at the spot's latitude and longitude; Baidu (absent) offers its download page,
    // and once installed opens at the spot's latitude, then longitude.
    @Test
    public void mapLinksBuildMapIntents() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Only this map package is installed, so the first choice opens its app directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        ScenicSpotDetailsActivity spot = open("1", "JQ1");
        click(spot, R.id.mLinMap);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.mTvGaoDe).performClick();
        Intent map = shadowOf(spot).getNextStartedActivity();
        assertEquals("androidamap", map.getData().getScheme());
        assertEquals("39.916345", map.getData().getQueryParameter("lat"));
        assertEquals("116.397155", map.getData().getQueryParameter("lon"));
        // Picking an entry dismisses the popup.
        assertTrue(!popup.isShowing());

        click(spot, R.id.mLinMap);
        // Reuses the popup captured on the first click, so the screen must show the same
        // PopupWindow again.
        popup.getContentView().findViewById(R.id.mTvBaiDu).performClick();
        assertTrue(latestDialogText().contains("没有检测到百度地图,是否前往下载地址"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Intent download = shadowOf(spot).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("zhushou.360.cn", download.getData().getHost());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        click(spot, R.id.mLinMap);
        popup.getContentView().findViewById(R.id.mTvBaiDu).performClick();
        // Once installed, that app gets one location parameter, latitude then longitude, joined by
        // a comma.
        assertEquals("39.916345,116.397155", shadowOf(spot).getNextStartedActivity().getData().getQueryParameter("location"));
    }
}
