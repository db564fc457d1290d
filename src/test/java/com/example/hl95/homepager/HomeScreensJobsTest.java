/*
 * Walks the home tab's secondary screens against the local BackendServer. These are search and its
 * stored history, hot recommendations, hotels, the tour H5 page and its JavaScript bridge, tourism
 * by city, air rescue, routing from the feed's banners, cards and rows, and the scenic spot tabs,
 * plus failure cases. Screens are either built straight from intents with open or reached with
 * follow, which takes the next intent the previous screen started and checks its target. Several
 * tests seed state first: fedCity stores the city and coordinates the screens read, loginAs sets
 * the account, and banner adds entries to the server's home data. Failures come from pointing
 * net_2.BaseUrl at a changed path, from removing the network, or from removing or emptying server
 * data.
 */
package com.example.hl95.homepager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.activity.HomePagerSelectorActivity;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.homepager.presenter.HomePagerUtils;
import com.example.hl95.homepager.view.AirMedicinePayActivity;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.homepager.view.HomePagerScenicSpotActivity;
import com.example.hl95.homepager.view.H5Activity;
import com.example.hl95.homepager.view.HomePagerWebActivity;
import com.example.hl95.homepager.view.HotelActivity;
import com.example.hl95.homepager.view.HotelDetailsActivity;
import com.example.hl95.homepager.view.OrderActivity;
import com.example.hl95.homepager.view.RecommendedScenicSpotActivity;
import com.example.hl95.homepager.view.TourismActivity;
import com.example.hl95.homepager.view.TourismDetailsActivity;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.login.view.RigActivity;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.vip.view.AirMedicineDetailsActivity;
import com.example.hl95.vip.view.OrderPayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelmemex.locationselect.ActivitySelectCity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's screens: search, routing from the feed, lists, details, web pages and orders. */
public class HomeScreensJobsTest extends Jobs {
    /**
     * This is the account phone used with loginAs; the H5 URL and the order's phone field are
     * checked against it.
     */
    private static final String PHONE = "13800138000";
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen {@code from} started, checked and built from the intent it was sent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent sent = next(from);
        // Fails if the next started screen is of another class. The target is built from the exact
        // intent that was sent, extras included.
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        return open(screen, sent);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The keyboard's enter key in the field. */
    private static void enter(Activity a, int id) {
        // Only the enter key's ACTION_DOWN is sent, with no key-up.
        a.findViewById(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void assertShows(Activity a, String expected) {
        String shown = text(a);
        // The failure message carries the whole screen text, so a mismatch shows what was there.
        assertTrue("\"" + expected + "\" not in:\n" + shown, shown.contains(expected));
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks a button of the latest dialog and settles 100 ms; the latest dialog has to be an
     * AlertDialog.
     */
    private static void answer(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(button).performClick();
        settle(100);
    }

    /** The user drags the list down from its top (refresh) or up from its end (more). */
    private static void pull(Activity a, int id, boolean more) {
        PullToRefreshListView list = (PullToRefreshListView) a.findViewById(id);
        // The drag is ten moves of 30 px from y=300, 10 ms apart, upward for more and downward for
        // refresh. That is 300 px in all, released at y=0 for more or at y=600 for refresh.
        float from = 300, step = more ? -30 : 30;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, from + step * i, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, from + step * 10, 0));
        settle(0);
    }

    /**
     * The detail intent must name ScenicSpotDetailsActivity and carry uid and categoryType as
     * string extras.
     */
    private static void assertOpensDetails(Activity from, String uid, String categoryType) {
        Intent next = next(from);
        assertOpens(ScenicSpotDetailsActivity.class, next);
        assertEquals(uid, next.getStringExtra("uid"));
        assertEquals(categoryType, next.getStringExtra("categoryType"));
    }

    // ---------------------------------------------------------------- search

    private HomePagerSelectorActivity openSearch() {
        HomePagerSelectorActivity s = open(HomePagerSelectorActivity.class,
                new Intent(app, HomePagerSelectorActivity.class).putExtra("_area", "北京"));
        // openSearch returns only once 迪士尼 is on screen, so later searches do not race the
        // screen's first load.
        waitUntil(() -> text(s).contains("迪士尼"));
        return s;
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndOpensDetails() {
        HomePagerSelectorActivity s = openSearch();
        type(s, R.id.mEditSelector, "故宫");
        tap(s, R.id.mTvSelector);
        waitUntil(() -> text(s).contains("故宫博物院"));
        // The length field shows the number of results, 2 for 故宫.
        assertEquals("2", ((TextView) s.findViewById(R.id.mTvSelectorLength)).getText().toString());

        // a hot tag searches anew: its results replace the last ones
        GridView tags = (GridView) s.findViewById(R.id.mGridViewSelector);
        tags.performItemClick(null, 1, 0); // 长城
        waitUntil(() -> text(s).contains("八达岭长城"));
        assertFalse(text(s).contains("故宫博物院"));
        assertEquals("1", ((TextView) s.findViewById(R.id.mTvSelectorLength)).getText().toString());
        // Each search term is stored in order, including the tapped tag 长城.
        assertEquals("[故宫, 长城]", new SharedPreferencesBean().outHistorySelector(s).toString());

        ((PullToRefreshListView) s.findViewById(R.id.mPullListViewSelector)).getRefreshableView().performItemClick(null, 1, 0);
        assertOpensDetails(s, "2", "JQ");
    }

    @Test
    public void searchRefusesEmptyInputAndHistoryKeepsTenAndIsDeleted() {
        HomePagerSelectorActivity s = openSearch();
        // With the field empty, the search is refused with a toast and the first panel stays
        // visible.
        tap(s, R.id.mTvSelector);
        waitToast("请输入汉字以后搜索");
        assertEquals(View.VISIBLE, s.findViewById(R.id.mLinSelectorFirst).getVisibility());

        // There are eleven searches against a history that keeps ten. The oldest, 词1, drops out,
        // which leaves 词2 first and 词11 last.
        for (int i = 1; i <= 11; i++) {
            type(s, R.id.mEditSelector, "词" + i);
            tap(s, R.id.mTvSelector);
        }
        List<String> kept = new SharedPreferencesBean().outHistorySelector(s);
        assertEquals(10, kept.size());
        assertEquals("词2", kept.get(0));
        assertEquals("词11", kept.get(9));

        HomePagerSelectorActivity again = openSearch();
        ListView history = (ListView) again.findViewById(R.id.mListViewHistorySelector);
        assertEquals(10, history.getAdapter().getCount());
        // Deleting asks for confirmation. After the positive button the history panel hides and
        // the stored list is empty.
        tap(again, R.id.mImDelete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, again.findViewById(R.id.mRelHistory).getVisibility());
        assertTrue(new SharedPreferencesBean().outHistorySelector(again).isEmpty());
    }

    // ---------------------------------------------------------------- hot recommendations, hotels

    /** The city and place the home feed stores once located. */
    private void fedCity() {
        // The coordinates go in the order inPutLoLa takes them, 116.4074 before 39.9042.
        new SharedPreferencesBean().inPutCity("北京", app);
        new SharedPreferencesBean().inPutLoLa("116.4074", "39.9042", app);
    }

    private static ListView rows(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The text of every row the list holds, shown or scrolled away. */
    private static String listed(Activity a, int id) {
        // A list that is not on the screen counts as empty text, so a wait can poll this before
        // the tab's layout exists.
        if (a.findViewById(id) == null) return "";
        ListView list = rows(a, id);
        StringBuilder out = new StringBuilder();
        // Header and footer rows are skipped. getView with no recycled view renders each row,
        // including those scrolled away.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++)
            out.append(text(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    @Test
    public void hotRecommendationsSearchPageAndOpenDetails() {
        fedCity();
        RecommendedScenicSpotActivity r = open(RecommendedScenicSpotActivity.class, new Intent(app, RecommendedScenicSpotActivity.class));
        waitUntil(() -> text(r).contains("故宫博物院"));
        // In the server's data 豫园 belongs to 上海, so it must not appear in the 北京 list.
        assertFalse(text(r).contains("豫园"));

        type(r, R.id.mEditTextSelectorScenicSpot, "长城");
        enter(r, R.id.mEditTextSelectorScenicSpot);
        // The keyword search replaces the rows; the old rows disappearing marks its reply.
        waitUntil(() -> !text(r).contains("故宫博物院"));
        assertShows(r, "八达岭长城");

        // more: the next page has nothing, so the one row stays once
        pull(r, R.id.mListView, true);
        // There are three requests in all: the first load, the keyword search and the pull-up. The
        // refresh must be over before the rows are read.
        waitUntil(() -> server.state().asked.size() == 3 && !((PullToRefreshListView) r.findViewById(R.id.mListView)).isRefreshing());
        assertEquals("八达岭长城", listed(r, R.id.mListView).split("\n")[0]);
        // Splitting on the title counts how often it occurs. One occurrence means the empty next
        // page appended nothing.
        assertEquals(1, listed(r, R.id.mListView).split("八达岭长城", -1).length - 1);

        rows(r, R.id.mListView).performItemClick(null, 1, 0);
        assertOpensDetails(r, "2", "JQ");
    }

    @Test
    public void hotelListDetailsAndCall() {
        fedCity();
        HotelActivity list = open(HotelActivity.class, new Intent(app, HotelActivity.class));
        waitUntil(() -> text(list).contains("北京王府井大饭店"));
        assertFalse(text(list).contains("故宫博物院"));
        rows(list, R.id.mListView).performItemClick(null, 1, 0);

        HotelDetailsActivity hotel = follow(list, HotelDetailsActivity.class);
        // The phone number showing marks the details as loaded.
        waitUntil(() -> text(hotel).contains("010-65128899"));
        for (String shown : new String[]{"北京王府井大饭店", "888", "1/2", "致电酒店前台预订房间", "前台按会员价结算"}) assertShows(hotel, shown);

        tap(hotel, R.id.mTvPhone);
        // The question is held in the dialog's message view, android.R.id.message.
        assertEquals("是否拨打电话", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        allowPermissions(hotel);
        Intent call = next(hotel);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is 010-65128899 with its hyphen removed.
        assertEquals("tel:01065128899", call.getDataString());
    }

    // ---------------------------------------------------------------- the tour H5 page

    private static Object bridge(H5Activity h5) {
        // This is the object registered on the WebView under the name SanMaoJSInterface. The test
        // holds it only as an Object, so execute is called by reflection.
        return shadowOf((WebView) h5.findViewById(R.id.mWebView)).getJavascriptInterface("SanMaoJSInterface");
    }

    private static void pageFinished(H5Activity h5, String url) {
        WebView web = (WebView) h5.findViewById(R.id.mWebView);
        // The WebViewClient's onPageFinished is called as the WebView would call it. The URL of
        // the last finished page decides whether the bridge acts.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    private static void execute(Object bridge, String json) throws Exception {
        bridge.getClass().getMethod("execute", String.class).invoke(bridge, json);
    }

    /** Order payment as {@code from} opened it; the user allows storage and phone state. */
    private static OrderPayActivity followToPay(Activity from) {
        Intent intent = next(from);
        assertEquals(OrderPayActivity.class.getName(), intent.getComponent().getClassName());
        OrderPayActivity pay = open(OrderPayActivity.class, intent);
        // Permission is allowed twice because storage and phone state are asked for in two
        // separate requests.
        allowPermissions(pay);
        allowPermissions(pay);
        return pay;
    }

    private static void confirmPay(OrderPayActivity pay) {
        tap(pay, R.id.mTvConfirmPayOrderPay);
        // Paying asks for permissions again, twice. The payment then reports cancellation, and
        // that toast ends the wait.
        allowPermissions(pay);
        allowPermissions(pay);
        waitToast("支付已取消");
    }

    private Map<String, Object> lastOrder(String ddtype) {
        Map<String, Object> found = null;
        // The loop keeps overwriting found, so the last stored order of that _ddtype wins, or null
        // if there is none.
        for (Map<String, Object> o : server.state().orders) if (ddtype.equals(o.get("_ddtype"))) found = o;
        return found;
    }

    @Test
    public void tourPageBridgeOpensOrderPayment() throws Exception {
        loginAs(PHONE, "abc123");
        new SharedPreferencesBean().inPutCity("北京", app);
        H5Activity h5 = open(H5Activity.class, new Intent(app, H5Activity.class));
        assertEquals("智能旅游", ((TextView) h5.findViewById(R.id.mTvIncludeTitle)).getText().toString());
        String url = shadowOf((WebView) h5.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The loaded URL must end with the logged-in phone as utm_phone.
        assertTrue(url, url.endsWith("&utm_phone=" + PHONE));
        WebView web = (WebView) h5.findViewById(R.id.mWebView);
        // A progress of 60 passed to the chrome client must show in the progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, ((ProgressBar) h5.findViewById(R.id.progressbar)).getProgress());
        String payload = "{\"action\":\"pay\",\"out_trade_no\":\"SM2001\",\"product_id\":\"P88\",\"product_type\":2,"
                + "\"price\":\"30\",\"payment_message\":\"故宫讲解\",\"image\":\"\"}";

        // a page of another site may not use the bridge
        pageFinished(h5, "https://pay.example.com/x");
        // While a foreign page is the finished one, execute starts no screen.
        execute(bridge(h5), payload);
        assertNull(next(h5));

        // Once the app's own URL has finished, the same payload opens order payment.
        pageFinished(h5, url);
        execute(bridge(h5), payload);
        OrderPayActivity pay = followToPay(h5);
        assertShows(pay, "景区名称:故宫讲解");
        assertShows(pay, "¥30");
        confirmPay(pay);
        Map<String, Object> order = lastOrder("S");
        assertEquals("P88", order.get("_productId"));
        assertEquals("SM2001", order.get("_out_trade_no"));
        // The JSON product_type 2 reaches the server as the string "2". The order stays unpaid
        // after the cancelled payment.
        assertEquals("2", order.get("_product_type"));
        assertEquals("30", order.get("_user_pay"));
        assertEquals(false, order.get("paid"));
    }

    // ---------------------------------------------------------------- tourism by city

    @Test
    public void tourismByCityToOrderPayment() {
        loginAs(PHONE, "abc123");
        TourismActivity tourism = open(TourismActivity.class, new Intent(app, TourismActivity.class));
        // The place is not found here, so the city comes from the picker, which is opened with
        // request code 99.
        allowPermissions(tourism); // the place is not found here: the user picks the city
        tap(tourism, R.id.mTvSelected);
        ShadowActivity.IntentForResult pick = shadowOf(tourism).getNextStartedActivityForResult();
        assertEquals(ActivitySelectCity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(99, pick.requestCode);
        // The picker intent is also the next started activity. Taking it here means later next
        // calls see only new screens.
        assertEquals(pick.intent, next(tourism));
        // The result carries 北京市, and the list then shows only 北京's products.
        shadowOf(tourism).receiveResult(pick.intent, 99, new Intent().putExtra("lngCityName", "北京市"));
        waitUntil(() -> text(tourism).contains("故宫智能语音导览"));
        assertFalse(text(tourism).contains("豫园智能语音导览"));

        rows(tourism, R.id.mListView).performItemClick(null, 1, 0);
        TourismDetailsActivity details = follow(tourism, TourismDetailsActivity.class);
        assertShows(details, "故宫智能语音导览");
        assertShows(details, "¥20");

        tap(details, R.id.mTvPay);
        OrderActivity order = follow(details, OrderActivity.class);
        assertEquals(PHONE, ((TextView) order.findViewById(R.id.mTvPhone)).getText().toString());
        // A seven-digit phone is refused with a toast, and no screen opens.
        type(order, R.id.mTvPhone, "1380013");
        tap(order, R.id.mTvPay);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(next(order));
        type(order, R.id.mTvPhone, "13900139000");
        tap(order, R.id.mTvPay);

        OrderPayActivity pay = followToPay(order);
        assertShows(pay, "景区名称:故宫智能语音导览");
        confirmPay(pay);
        // The stored order keeps the corrected phone, the area 北京 and the price 20.
        Map<String, Object> stored = lastOrder("S");
        assertEquals("T1001", stored.get("_productId"));
        assertEquals("13900139000", stored.get("_phone"));
        assertEquals("北京", stored.get("_area"));
        assertEquals("20", stored.get("_user_pay"));
    }

    // ---------------------------------------------------------------- air rescue

    @Test
    public void airRescueFormChecksThenOrderPayment() {
        loginAs(PHONE, "abc123");
        AirMedicineDetailsActivity details = open(AirMedicineDetailsActivity.class, new Intent(app, AirMedicineDetailsActivity.class));
        tap(details, R.id.tv_pay_air_details);
        // Paying from the details closes them and opens the form.
        waitUntil(details::isFinishing);
        AirMedicinePayActivity form = follow(details, AirMedicinePayActivity.class);
        assertEquals("199", ((TextView) form.findViewById(R.id.mTvPrice)).getText().toString());

        // Each row fills name, address, ID card and email with exactly one bad field, followed by
        // the toast expected; no screen may open for any of them.
        String[][] steps = {
                {"", "北京市东城区", "110101199003077777", "a@b.cn", "姓名格式不正确"},
                {"张三", "", "110101199003077777", "a@b.cn", "地址格式不正确"},
                {"张三", "北京市东城区", "1101011990", "a@b.cn", "证件号格式不正确"},
                {"张三", "北京市东城区", "110101199003077777", "ab.cn", "邮箱格式不正确"}};
        for (String[] step : steps) {
            type(form, R.id.mEditTextName, step[0]);
            type(form, R.id.mEditTextAddress, step[1]);
            type(form, R.id.mEditTextIdCard, step[2]);
            type(form, R.id.mEditTextEmail, step[3]);
            tap(form, R.id.mTvNext);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
            assertNull(next(form));
        }
        // After the last row only the email is wrong, so fixing it leaves a valid form.
        type(form, R.id.mEditTextEmail, "a@b.cn");
        tap(form, R.id.mTvNext);

        OrderPayActivity pay = followToPay(form);
        assertShows(pay, "空中急救");
        assertShows(pay, "¥199");
        confirmPay(pay);
        Map<String, Object> order = lastOrder("K");
        assertEquals("张三", order.get("_order_name"));
        assertEquals("110101199003077777", order.get("_usersfz"));
        assertEquals("a@b.cn", order.get("_email"));
        assertEquals("199", order.get("_user_pay"));
    }

    // ---------------------------------------------------------------- routing from the home feed, the banner's web page

    /** The home tab with the feed the server gives for 北京 (the fragment's own request; the location is the home feed test's part). */
    private HomePagerFragment fedHome(MainActivity main) {
        HomePagerFragment home = null;
        // The fragment is found among MainActivity's fragments, and its feed is requested directly
        // as 10099 for 北京 and its coordinates, skipping the location flow.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomePagerFragment) home = (HomePagerFragment) f;
        new HomePagerUtils().getData(home, "10099", 1, "北京", "116.4074", "39.9042", 0, null);
        BGABanner banner = (BGABanner) main.findViewById(R.id.mBannerHomePagerHead);
        // The feed counts as shown once the banner holds as many items as the server's banner
        // list, seeded extras included.
        waitUntil(() -> banner.getItemCount() == ((List<?>) ((Map<?, ?>) server.data().get("home")).get("banners")).size());
        while (next(main) != null) ; // the location request, left to the home feed test
        return home;
    }

    private static Intent clickBanner(MainActivity main, int i) {
        BGABanner banner = (BGABanner) main.findViewById(R.id.mBannerHomePagerHead);
        banner.setCurrentItem(i);
        settle(0);
        banner.getItemView(i).performClick();
        return next(main);
    }

    private static Intent clickCard(MainActivity main, int i) {
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.mRecyclerViewHomePager);
        // Scrolling to the card first makes its view holder exist.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        cards.scrollToPosition(i);
        settle(0);
        cards.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mImCardHomePager).performClick();
        return next(main);
    }

    private static void assertOpens(Class<?> screen, Intent sent) {
        // On a null intent, the failure message shows the latest toast.
        assertTrue("nothing opened; toast: " + ShadowToast.getTextOfLatestToast(), sent != null);
        assertEquals(screen.getName(), sent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private void banner(String action, String link) {
        // Each added banner has an empty image URL, an action code and a link. For types such as
        // HD, _link_url holds the id that is opened.
        Map<String, Object> b = new HashMap<>();
        b.put("_image_url", "");
        b.put("_action", action);
        b.put("_link_url", link);
        ((List<Object>) ((Map<String, Object>) server.data().get("home")).get("banners")).add(b);
    }

    @Test
    public void bannerCardsAndRowsOpenTheScreenTheirTypeNames() throws InterruptedException {
        // Three banners are appended after the three already in the home data, so the clicks below
        // reach them at positions 3, 4 and 5.
        banner("ZC", "");
        banner("KZJJ", "");
        banner("HD", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fedHome(main);

        Intent spot = clickBanner(main, 0); // JQ: the spot in _link_url
        assertOpens(ScenicSpotDetailsActivity.class, spot);
        assertEquals("1", spot.getStringExtra("uid"));
        assertEquals("JQ1", spot.getStringExtra("categoryType"));
        Intent web = clickBanner(main, 1); // LI
        assertOpens(HomePagerWebActivity.class, web);
        HomePagerWebActivity page = open(HomePagerWebActivity.class, web);
        assertEquals("春季出游", ((TextView) page.findViewById(R.id.tv_title_homepager_web_activity)).getText().toString());
        assertEquals("https://www.example.com/hl95/spring.html", shadowOf((WebView) page.findViewById(R.id.home_pager_webview)).getLastLoadedUrl());
        assertFalse(((WebView) page.findViewById(R.id.home_pager_webview)).getSettings().getSavePassword());
        Intent hotel = clickBanner(main, 2); // JD: the hotel's details
        assertOpens(HotelDetailsActivity.class, hotel);
        assertEquals(101, hotel.getIntExtra("uid", 0));
        assertOpens(RigActivity.class, clickBanner(main, 3)); // ZC: a guest registers
        assertOpens(LoginActivity.class, clickBanner(main, 4)); // KZJJ needs a login

        // activity cards: LM asks whether joint cards are on sale (10057), then for them (10054); KZJJ needs a login
        assertNull(clickCard(main, 0));
        waitToast("联名卡暂未开放");
        // The log shows 10054 directly after 10057, the order in which the card's two requests go
        // out.
        assertEquals("10054", server.state().asked.get(server.state().asked.indexOf("10057") + 1));
        assertOpens(LoginActivity.class, clickCard(main, 1));
        loginAs(PHONE, "abc123");
        Thread.sleep(1000); // a banner item takes one tap a second
        // The same ZC banner that sent a guest to registration now opens the cards for a member.
        assertOpens(CardActivity.class, clickBanner(main, 3)); // ZC: a member sees the cards
        assertOpens(AirMedicineDetailsActivity.class, clickBanner(main, 4));
        Intent activity = clickBanner(main, 5); // HD: the activity in _link_url
        assertOpens(ActivivateDetailsActivity.class, activity);
        assertEquals("1", activity.getStringExtra("uid"));
        assertOpens(AirMedicineDetailsActivity.class, clickCard(main, 1));
        assertOpens(HotelActivity.class, clickCard(main, 2));
        activity = clickCard(main, 3);
        assertOpens(ActivivateDetailsActivity.class, activity);
        assertEquals("1", activity.getStringExtra("uid"));
        spot = clickCard(main, 4);
        assertOpens(ScenicSpotDetailsActivity.class, spot);
        assertEquals("2", spot.getStringExtra("uid"));
        assertEquals("JQ", spot.getStringExtra("categoryType"));

        // recommended rows below the list's two headers: a spot opens its details, a hotel the hotel list
        ListView list = rows(main, R.id.mListViewhomePager);
        // Position 2 is the first row below the two headers, and position 8 is a hotel row.
        list.performItemClick(null, 2, 0);
        assertOpensDetails(main, "1", "JQ1");
        list.performItemClick(null, 8, 0);
        assertOpens(HotelActivity.class, next(main));
    }

    // ---------------------------------------------------------------- scenic spots

    private static final int NORMAL = R.id.mListViewhomePagerScenicSpotNormal, VIP = R.id.mListViewhomePagerScenicSpotVip;

    /** The scenic spots screen as the home tab's tile opens it, with the filters it asked for (10070). */
    private Intent scenicSpotsIntent() {
        fedCity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mLinHomePagerScenicSpot).performClick();
        Intent[] sent = {null}; // the location request comes first
        // The array lets the lambda keep the intent it found. Intents without a component, such as
        // the location request, are passed over.
        waitUntil(() -> (sent[0] = next(main)) != null && sent[0].getComponent() != null);
        assertOpens(HomePagerScenicSpotActivity.class, sent[0]);
        assertTrue(server.state().asked.contains("10070"));
        return sent[0];
    }

    private static ListView filterChoices() {
        // The filter choices are the content of the latest popup window the application showed.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.mPopuScreenListView);
    }

    private static void showTab(HomePagerScenicSpotActivity spots, int id) {
        ((RadioButton) spots.findViewById(id)).setChecked(true);
        settle(100);
    }

    /** The reload panel of the tab that holds the list. */
    private static View reloadPanel(Activity a, int list) {
        // Each tab has its own reload panel, which sits under the same parent as the tab's list.
        return ((View) a.findViewById(list).getParent()).findViewById(R.id.mRelReload);
    }

    @Test
    public void scenicSpotsTabsFilterKeywordAndDetails() {
        HomePagerScenicSpotActivity spots = open(HomePagerScenicSpotActivity.class, scenicSpotsIntent());
        waitUntil(() -> listed(spots, NORMAL).contains("故宫博物院"));
        assertTrue(listed(spots, NORMAL).contains("香山公园"));
        assertFalse(listed(spots, NORMAL).contains("八达岭长城")); // a VIP spot

        tap(spots, R.id.mLinScreenLeft); // the type filter
        assertEquals(4, filterChoices().getAdapter().getCount());
        filterChoices().performItemClick(null, 1, 0); // 自然风光
        waitUntil(() -> !listed(spots, NORMAL).contains("故宫博物院"));
        assertTrue(listed(spots, NORMAL).contains("颐和园") && listed(spots, NORMAL).contains("香山公园"));

        type(spots, R.id.mEditTextSelectorHomePagerScenicSpot, "香山");
        enter(spots, R.id.mEditTextSelectorHomePagerScenicSpot);
        waitUntil(() -> !listed(spots, NORMAL).contains("颐和园"));
        assertTrue(listed(spots, NORMAL).contains("香山公园"));
        pull(spots, NORMAL, true); // more: the next page is empty
        // There are four 10004 requests: the first load, the type filter, the keyword and the
        // pull-up.
        waitUntil(() -> Collections.frequency(server.state().asked, "10004") == 4
                && !((PullToRefreshListView) spots.findViewById(NORMAL)).isRefreshing());
        // Minus the two extra adapter rows, one spot remains after the empty page.
        assertEquals(1, rows(spots, NORMAL).getCount() - 2);
        rows(spots, NORMAL).performItemClick(null, 1, 0);
        assertOpensDetails(spots, "6", "JQ1");

        // Clearing the keyword first lets the VIP tab list all its spots.
        type(spots, R.id.mEditTextSelectorHomePagerScenicSpot, "");
        ((RadioButton) spots.findViewById(R.id.mRbTabLineHomePagerScenicSpotVip)).setChecked(true);
        waitUntil(() -> listed(spots, VIP).contains("八达岭长城"));
        assertTrue(listed(spots, VIP).contains("天坛公园"));
        rows(spots, VIP).performItemClick(null, 1, 0);
        assertOpensDetails(spots, "2", "JQ");
    }

    @Test
    public void eachScenicSpotTabFiltersByItsOwnCity() {
        HomePagerScenicSpotActivity spots = open(HomePagerScenicSpotActivity.class, scenicSpotsIntent());
        waitUntil(() -> listed(spots, NORMAL).contains("故宫博物院"));
        tap(spots, R.id.mLinScreenRight); // the city filter
        filterChoices().performItemClick(null, 2, 0); // 上海
        waitUntil(() -> listed(spots, NORMAL).contains("豫园"));

        showTab(spots, R.id.mRbTabLineHomePagerScenicSpotVip);
        waitUntil(() -> listed(spots, VIP).contains("八达岭长城"));
        tap(spots, R.id.mLinScreenLeft);
        filterChoices().performItemClick(null, 1, 0); // 自然风光: none in 北京, 上海野生动物园 in 上海
        waitUntil(() -> !listed(spots, VIP).contains("八达岭长城"));
        // The city 上海 picked on the normal tab does not carry over. The VIP tab stays on 北京, so no
        // 上海 spot appears.
        assertFalse(listed(spots, VIP).contains("上海野生动物园"));
    }

    @Test
    public void scenicSpotTabsShowTheirRowsWhenALoadSucceedsAfterAFailure() {
        Intent sent = scenicSpotsIntent();
        String url = net_2.BaseUrl;
        // Rewriting the path fails every request until BaseUrl is put back. The intent was
        // obtained first, so the home screen itself loaded normally.
        net_2.BaseUrl = url.replace("mobile.inf", "moved.inf"); // the first loads fail
        HomePagerScenicSpotActivity spots = open(HomePagerScenicSpotActivity.class, sent);
        waitUntil(() -> reloadPanel(spots, NORMAL).isShown());
        showTab(spots, R.id.mRbTabLineHomePagerScenicSpotVip);
        waitUntil(() -> reloadPanel(spots, VIP).isShown());
        net_2.BaseUrl = url;

        // Each tab reloads from its own panel's tap: VIP first, then normal after switching back.
        reloadPanel(spots, VIP).findViewById(R.id.mLinReload).performClick();
        waitUntil(() -> listed(spots, VIP).contains("八达岭长城"));
        showTab(spots, R.id.mRbTabLineHomePagerScenicSpotNormal);
        reloadPanel(spots, NORMAL).findViewById(R.id.mLinReload).performClick();
        waitUntil(() -> listed(spots, NORMAL).contains("故宫博物院"));
    }

    @Test
    public void homeFeedFailureEmptiesTheFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fedHome(main);
        ListView list = rows(main, R.id.mListViewhomePager);
        server.data().remove("home"); // the server fails the feed
        pull(main, R.id.mListViewhomePager, false);
        waitToast("服务器内部错误");
        waitUntil(() -> !((PullToRefreshListView) main.findViewById(R.id.mListViewhomePager)).isRefreshing());
        // After the failure the list holds only its header and footer rows, and the banner is
        // empty.
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getCount());
        assertEquals(0, ((BGABanner) main.findViewById(R.id.mBannerHomePagerHead)).getItemCount());
    }

    @Test
    public void hotRecommendationsEndTheirRefreshOfflineAndOnFailure() {
        fedCity();
        RecommendedScenicSpotActivity r = open(RecommendedScenicSpotActivity.class, new Intent(app, RecommendedScenicSpotActivity.class));
        waitUntil(() -> text(r).contains("故宫博物院"));
        PullToRefreshListView list = (PullToRefreshListView) r.findViewById(R.id.mListView);
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // Offline, the pull-down must still end its refresh.
        shadowOf(net).setActiveNetworkInfo(null);
        pull(r, R.id.mListView, false);
        settle(500);
        assertFalse(list.isRefreshing());

        shadowOf(net).setActiveNetworkInfo(online);
        net_2.BaseUrl = net_2.BaseUrl.replace("mobile.inf", "moved.inf"); // the request fails
        pull(r, R.id.mListView, false);
        waitUntil(() -> r.findViewById(R.id.mRelReload).isShown());
        settle(500);
        assertFalse(list.isRefreshing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hotelWithoutPicturesShowsItsDetails() {
        // The hotel's picture list is emptied in the server data, and the details must still load
        // and hide the progress bar.
        for (Map<String, Object> s : (List<Map<String, Object>>) server.data().get("spots"))
            if ("北京王府井大饭店".equals(s.get("_title"))) s.put("_detail_image_url_list", Collections.emptyList());
        HotelDetailsActivity hotel = open(HotelDetailsActivity.class, new Intent(app, HotelDetailsActivity.class).putExtra("uid", 101));
        waitUntil(() -> text(hotel).contains("010-65128899"));
        assertFalse(hotel.findViewById(R.id.mRelProgressBarParent).isShown());
    }

    @Test
    public void refusalsAndFailuresAreShown() {
        HotelDetailsActivity gone = open(HotelDetailsActivity.class, new Intent(app, HotelDetailsActivity.class).putExtra("uid", 999));
        waitToast("该景点不存在");
        // An unknown hotel keeps the screen open and only shows a toast.
        assertFalse(gone.isFinishing());

        fedCity();
        String url = net_2.BaseUrl;
        net_2.BaseUrl = url.replace("mobile.inf", "moved.inf"); // the request fails
        RecommendedScenicSpotActivity r = open(RecommendedScenicSpotActivity.class, new Intent(app, RecommendedScenicSpotActivity.class));
        waitUntil(() -> r.findViewById(R.id.mRelReload).isShown());
        net_2.BaseUrl = url;
        // Tapping the reload panel after BaseUrl is restored brings the rows back and hides the
        // panel.
        tap(r, R.id.mLinReload);
        waitUntil(() -> text(r).contains("故宫博物院"));
        assertFalse(r.findViewById(R.id.mRelReload).isShown());
    }
}
