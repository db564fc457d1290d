/*
 * Robolectric tests for the VIP flows against a local BackendServer: the VIP tab's card list, card
 * purchase in PayActivity, OrderPayActivity for purchase, renewal, upgrade, air-rescue and tour
 * orders, and the card services and scenic-spot screens. Each test drives screens through taps and
 * waits, then checks both the shown text and the order records kept in server.state().orders.
 * Network failure is made by stopping the server; a test that starts it again also assigns
 * net_2.BaseUrl from server.url() before the next request. Payment goes through Alipay's PayTask,
 * which answers paid only in the test that enables PaidAlipay, so the others wait for the canceled
 * toast.
 */
package com.example.hl95.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.net_2;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.server.BackendServer;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.vip.model.ScenicSpotModel;
import com.example.hl95.vip.view.GlobalRescueActivity;
import com.example.hl95.vip.view.OrderPayActivity;
import com.example.hl95.vip.view.PayActivity;
import com.example.hl95.vip.view.ScenicSpotActivity;
import com.example.hl95.vip.view.VipFragment;
import com.example.hl95.vip.view.VipServiceActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class VipJobsTest extends Jobs {
    /**
     * Used both by loginAs and as the _account of cards myCard stores, so those cards belong to
     * the logged-in user.
     */
    private static final String PHONE = "13800000001";

    /** The VIP tab lists the cards; buying needs a login, then opens card purchase; the third row runs the joint-card check. */
    @Test
    public void cardListBuyAndJointCard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's start-up requests finish before the server stops, so the one that
        // fails is the VIP tab's load, which then shows the reload view.
        settle(500);
        server.stop();
        tap(main, R.id.mLinVipParent);
        View tab = vipTab(main).getView();
        waitUntil(() -> tab.findViewById(R.id.mRelReload).isShown());
        // A new server; BaseUrl is pointed at it before the reload tap so the retry reaches it.
        server = BackendServer.start();
        net_2.BaseUrl = server.url();
        tap(tab, R.id.mLinReload);
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.mListViewVipFragment)).getRefreshableView();
        waitUntil(() -> text(list).contains("畅游卡"));
        String shown = text(list);
        // The whole list text is the failure message, so a mismatch prints what was shown.
        assertTrue(shown, shown.contains("VIP景区年卡\n全国百余家景区全年不限次游览\n¥298\n起\n购买"));

        // Buying while logged out opens login first.
        buy(list, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs(PHONE, "secret1");
        buy(list, 1);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Row 1 starts purchase with uid 2, so the row index and the card group's uid differ.
        assertEquals(2, pay.getIntExtra("uid", 0));

        buy(list, 2);
        // The third row is the joint card at ¥0; buying it shows only a toast.
        assertTrue(text(list).contains("联名卡\n与合作伙伴联合发行的会员卡\n¥0\n购买"));
        waitUntil(() -> "联名卡敬请期待".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Card purchase and its order: options, delivery, a VIP number and the form go to order payment, which creates the order; Alipay answers unpaid. */
    @Test
    public void cardPurchaseToOrderPayment() {
        loginAs(PHONE, "secret1");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup().get();
        waitUntil(() -> pay.findViewById(R.id.mRadioButtonVipPay1).isShown());
        assertTrue(text(pay), text(pay).contains("VIP1卡\nVIP2卡\nVIP3卡\nVIP1卡服务说明\n"));
        // Worked prices: VIP1 is 293 and VIP2 is 493, and physical delivery adds 5, so VIP2
        // physical is 498.
        assertEquals("¥293", price(pay));
        tap(pay, R.id.mRadioButtonVipPay2);
        assertEquals("¥493", price(pay));
        tap(pay, R.id.mLinSelectorCardTypeVipPay);
        tap(pay, R.id.mRadioButtonEntityVipPay);
        assertEquals("¥498", price(pay));

        tap(pay, R.id.mLinSelectorCardNoVipPay);
        TextView slot = pay.findViewById(R.id.mTvCardNoVipPay1);
        waitUntil(() -> slot.getText().length() > 0);
        String no = slot.getText().toString();
        // Strips every non-digit from the number's price label, so a label "¥20" gives 20 and a
        // total of 518.
        String noPrice = ((TextView) pay.findViewById(R.id.mTvCardNoPriceVipPay1)).getText().toString().replaceAll("\\D", "");
        int total = 498 + Integer.parseInt(noPrice);
        // Choosing the VIP number adds its price to the shown total.
        tap(pay, R.id.mRelCardNoVipPay1);
        assertEquals("¥" + total, price(pay));
        ((TextView) pay.findViewById(R.id.mEditTextNameVipPay)).setText("张三");
        tap(pay, R.id.mTvPayVipPay);

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals("payActivity", next.getStringExtra("from"));
        OrderPayActivity order = openOrder(next);
        // On the purchase path the order screen shows the total with one decimal, so 518 appears
        // as "¥518.0".
        assertTrue(text(order), text(order).contains("VIP2景区年卡\nVIP2卡\n¥" + total + ".0\n"));
        confirm(order);
        waitUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> stored = server.state().orders.get(0);
        // The stored order carries the VIP2 option, the chosen number, the total as a string, "1"
        // for physical delivery, the form name and the Alipay pay type, which is the default when
        // no other method is tapped.
        assertEquals(Arrays.asList("vip_v2", no, String.valueOf(total), "1", "张三", "zfb"), Arrays.asList(stored.get("option"),
                stored.get("_card_no"), stored.get("_user_pay"), stored.get("_isRealCard"), stored.get("_order_name"), stored.get("_pay_type")));
        // An unpaid result leaves the order screen open with no result set.
        assertFalse(order.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());
    }

    /** Purchase checks: a card group the server refuses; paying needs a login, and this card type an address. */
    @Test
    public void purchaseChecksAndRefusal() {
        // uid 3 is a group the server refuses: a toast, and the pay button row stays hidden.
        PayActivity closed = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 3)).setup().get();
        waitUntil(() -> "该卡暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(closed.findViewById(R.id.mLinPayBtnVipPay).isShown());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup().get();
        waitUntil(() -> pay.findViewById(R.id.mRadioButtonVipPay3).isShown());
        tap(pay, R.id.mRadioButtonVipPay3);
        tap(pay, R.id.mTvPayVipPay);
        // Paying while logged out opens login and starts nothing else.
        assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        loginAs(PHONE, "secret1");
        tap(pay, R.id.mTvPayVipPay);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        // A missing address stops payment with a toast before any screen is started.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        ((TextView) pay.findViewById(R.id.mEditTextAddressVipPay)).setText("北京市东城区");
        tap(pay, R.id.mTvPayVipPay);
        Bundle sent = shadowOf(pay).getNextStartedActivity().getBundleExtra("payMessageBundle");
        // The VIP3 bundle carries the address, "0" for a non-physical card and a price of 698.
        assertEquals(Arrays.asList("vip_v3", "北京市东城区", "0", "698"),
                Arrays.asList(sent.get("cardType"), sent.get("address"), sent.get("realCard"), sent.get("mPayPrice")));
    }

    /** Card services (10069); the card's scenic spots (10042) with paging, search and a spot to open; the rescue header opens global rescue. */
    @Test
    public void cardServicesSpotsAndRescue() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup().get();
        waitUntil(() -> pay.findViewById(R.id.mRadioButtonVipPay3).isShown());
        tap(pay, R.id.mRadioButtonVipPay3);
        tap(pay, R.id.mTvServiceVipPay);
        // The services screen is built from the intent purchase started, so it gets the chosen
        // card's extras.
        VipServiceActivity services = Robolectric.buildActivity(VipServiceActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(services).contains("专属客服"));
        assertTrue(text(services).contains("VIP3卡专享服务\n景区免票\n可免票游览全部合作景区\n全球救援\n含空中急救保障服务\n"));

        tap(pay, R.id.mLinScenicSpotVipPay);
        ScenicSpotActivity spots = Robolectric.buildActivity(ScenicSpotActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        PullToRefreshListView list = spots.findViewById(R.id.mListViewScenicSpot);
        ListView rows = list.getRefreshableView();
        // The wrapped adapter excludes header rows, so counts are spot rows only: 10 on the first
        // page and 11 after a pull-up loads a page holding one spot.
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        waitUntil(() -> items.getCount() == 10);
        assertTrue(text(spots).contains("VIP3卡"));
        assertTrue(spots.findViewById(R.id.mRelHeadScenicSpotParent).isShown());
        // The private listener is read by reflection so a pull-up can be fired without a touch
        // gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        pull.onPullUpToRefresh(list);
        waitUntil(() -> items.getCount() == 11);

        EditText search = spots.findViewById(R.id.mEditTextSelectorScenicSpot);
        search.setText("迪士尼");
        // Enter, both down and up, submits the search; the list then holds a single match.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> items.getCount() == 1);
        // Skips the header views so that the first spot row is clicked; its intent carries uid
        // "7".
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(spots).getNextStartedActivity();
        assertEquals(Arrays.asList(ScenicSpotDetailsActivity.class.getName(), "7"), Arrays.asList(detail.getComponent().getClassName(), detail.getStringExtra("uid")));

        tap(spots, R.id.mLinDetailsScenicSpot);
        GlobalRescueActivity rescue = Robolectric.buildActivity(GlobalRescueActivity.class, shadowOf(spots).getNextStartedActivity()).setup().get();
        assertTrue(text(rescue).contains("全球救援"));
    }

    /** Renewal from My cards (10033): the order is created and shown; WeChat finds no client here. */
    @Test
    public void renewalOrderWithWeChat() {
        loginAs(PHONE, "secret1");
        Map<String, Object> card = myCard("vip_v1");
        // bundle stores strings only; the card number comes from the card myCard stored.
        Bundle renew = bundle("cardNo", card.get("_card_no"), "cardType", "vip_v1", "cardSmallImageUrl", "", "cardTitle", "VIP1卡",
                "cardName", "VIP1景区年卡", "userPay", "298");
        // from=CardActivity makes the order a renewal.
        OrderPayActivity order = openOrder(new Intent().putExtra("payMessageBundle", renew).putExtra("from", "CardActivity"));
        assertTrue(text(order).contains("VIP1景区年卡\nVIP1卡\n¥298\n"));
        // With WeChat chosen, no client is found here, yet the order is created first with the
        // WeChat pay type and the renew flag.
        tap(order, R.id.mRelWxOrderPay);
        confirm(order);
        waitUntil(() -> "未检测到微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> stored = server.state().orders.get(0);
        assertEquals(Arrays.asList(true, "wxzf", "298", card.get("_card_no")),
                Arrays.asList(stored.get("renew"), stored.get("_pay_type"), stored.get("_user_pay"), stored.get("_card_no")));
    }

    /** Upgrade (10049): the order is created; a failed request shows its error instead of breaking the screen. */
    @Test
    public void upgradeOrderAndNetworkError() {
        loginAs(PHONE, "secret1");
        Map<String, Object> card = myCard("vip_v1");
        Bundle upgrade = bundle("cardNo", card.get("_card_no"), "cardType", "vip_v2", "email", "", "address", "", "cardSmallImageUrl", "",
                "cardTitle", "VIP1卡", "cardName", "VIP1景区年卡");
        // userPay and cardTypePosition are put as ints, which bundle cannot store.
        upgrade.putInt("userPay", 200);
        upgrade.putInt("cardTypePosition", 1);
        OrderPayActivity order = openOrder(new Intent().putExtra("payMessageBundle", upgrade).putExtra("from", "UpgradeActivity"));
        assertTrue(text(order).contains("¥200\n"));
        confirm(order);
        waitUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> stored = server.state().orders.get(0);
        assertEquals(Arrays.asList(true, "vip_v2", "200"), Arrays.asList(stored.get("upgrade"), stored.get("option"), stored.get("_user_pay")));

        // With the server stopped, the second confirm's request fails: the toast changes, the
        // screen stays open and only the first order exists.
        server.stop();
        confirm(order);
        waitUntil(() -> !"支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        assertEquals(1, server.state().orders.size());
    }

    /** Air rescue (10038) and tour (10081): each order is created with its own fields; Alipay answers unpaid. */
    @Test
    public void airRescueAndTourOrders() {
        loginAs(PHONE, "secret1");
        // An air-rescue bundle: cardType not_card, with name, ID number, address and email;
        // from=AirMedicine chooses this order kind.
        Bundle air = bundle("realCard", "1", "cardType", "not_card", "address", "北京市东城区", "name", "李四", "idCard", "110101199001011234",
                "email", "li@example.com", "cardTitle", "空中急救", "userPay", "199", "cardName", "空中急救");
        OrderPayActivity airOrder = openOrder(new Intent().putExtra("payMessageBundle", air).putExtra("from", "AirMedicine"));
        assertTrue(text(airOrder).contains("空中急救\n空中急救\n¥199\n"));
        confirm(airOrder);
        waitUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));

        // A tour order gets plain extras rather than a bundle, and from=OrderActivity.
        Intent tour = new Intent().putExtra("cityName", "北京").putExtra("title", "故宫智能语音导览").putExtra("phone", "13900000002")
                .putExtra("totalPrice", "20").putExtra("imageUrl", "").putExtra("productId", "T1001").putExtra("from", "OrderActivity");
        OrderPayActivity tourOrder = openOrder(tour);
        assertTrue(text(tourOrder).contains("订单类型:智能导游服务\n景区名称:故宫智能语音导览\n¥20\n"));
        // Clears the previous toast, since the wait below would otherwise match the earlier one
        // with the same text.
        ShadowToast.reset();
        confirm(tourOrder);
        waitUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> orders = server.state().orders;
        // Order types differ by _ddtype: "K" for air rescue with the ID number, "S" for the tour
        // with product id and phone.
        assertEquals(Arrays.asList("K", "李四", "199", "110101199001011234"), Arrays.asList(orders.get(0).get("_ddtype"),
                orders.get(0).get("_order_name"), orders.get(0).get("_user_pay"), orders.get(0).get("_usersfz")));
        assertEquals(Arrays.asList("S", "T1001", "20", "13900000002"), Arrays.asList(orders.get(1).get("_ddtype"),
                orders.get(1).get("_productId"), orders.get(1).get("_user_pay"), orders.get(1).get("_phone")));
    }

    /** Paid (the billing stand-in set to paid among the tests): result 12 with isFinish, and "95hq_finish" closes the purchase screens. */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidEndsTheChain() {
        // PaidAlipay makes payV2 answer resultStatus "9000", so this run takes the paid path.
        loginAs(PHONE, "secret1");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 2)).setup().get();
        waitUntil(() -> pay.findViewById(R.id.mRadioButtonVipPay1).isShown());
        ((TextView) pay.findViewById(R.id.mEditTextNameVipPay)).setText("王五");
        tap(pay, R.id.mTvPayVipPay);
        OrderPayActivity order = openOrder(shadowOf(pay).getNextStartedActivity());
        confirm(order);
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // A paid order returns result code 12 with isFinish true and finishes both the order and
        // purchase screens.
        assertEquals(12, shadowOf(order).getResultCode());
        assertTrue(shadowOf(order).getResultIntent().getBooleanExtra("isFinish", false));
        assertTrue(order.isFinishing());
        assertTrue(pay.isFinishing());
    }

    /** A pull-down that the server refuses, or that fails, ends its refresh. */
    @Test
    public void failedRefreshEnds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(500);
        tap(main, R.id.mLinVipParent);
        View tab = vipTab(main).getView();
        PullToRefreshListView list = tab.findViewById(R.id.mListViewVipFragment);
        waitUntil(() -> text(list).contains("畅游卡"));
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(list, "mOnRefreshListener");
        // An empty vipCards entry makes the server refuse the list request.
        server.data().put("vipCards", "");
        // Marks the list as refreshing before the listener is called directly; the assertions
        // check that the failure ended that state.
        list.setRefreshing(false);
        pull.onRefresh(list);
        waitUntil(() -> "服务器内部错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.isRefreshing());
        // With the server stopped, a failed refresh shows the reload view and also ends
        // refreshing.
        server.stop();
        list.setRefreshing(false);
        pull.onRefresh(list);
        waitUntil(() -> tab.findViewById(R.id.mRelReload).isShown());
        assertFalse(list.isRefreshing());
    }

    /** Card purchase: a rotation before the cards' reply; the old screen takes its reply and leaves without loading an image. */
    @Test
    public void purchaseRecreatedBeforeItsReply() {
        loginAs(PHONE, "secret1");
        org.robolectric.android.controller.ActivityController<PayActivity> pay =
                Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup();
        // Recreates the screen before the cards' reply arrives; the test passes if the old
        // instance handles its late reply without throwing while the looper settles.
        pay.recreate();
        waitUntil(() -> pay.get().findViewById(R.id.mRadioButtonVipPay1).isShown());
        settle(500);
    }

    /** Card purchase: before card data (offline) the spots row says so; physical delivery shows the rows of the chosen card. */
    @Test
    public void purchaseFollowsTheChosenCard() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, tapping the spots row before card data arrives gives a toast;
        // the network is restored afterwards so the next screen can load.
        shadowOf(cm).setActiveNetworkInfo(null);
        PayActivity offline = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup().get();
        tap(offline, R.id.mLinScenicSpotVipPay);
        assertEquals("获取卡信息失败...", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("uid", 1)).setup().get();
        waitUntil(() -> pay.findViewById(R.id.mRadioButtonVipPay2).isShown());
        tap(pay, R.id.mRadioButtonVipPay2);
        tap(pay, R.id.mLinSelectorCardTypeVipPay);
        tap(pay, R.id.mRadioButtonEntityVipPay);
        // VIP2 with physical delivery shows the address field and hides the ID-card field.
        assertTrue(pay.findViewById(R.id.mEditTextAddressVipPay).isShown());
        assertFalse(pay.findViewById(R.id.mEditTextIdCardVipPay).isShown());
    }

    /** Card spots: after a failed pull-up, reload shows page 1 once, with the rescue header, and the first row opens the first spot. */
    @Test
    public void spotsReloadAfterFailure() throws Exception {
        ScenicSpotActivity spots = Robolectric.buildActivity(ScenicSpotActivity.class, new Intent().putExtra("cardType", "vip_v3")).setup().get();
        PullToRefreshListView list = spots.findViewById(R.id.mListViewScenicSpot);
        ListView rows = list.getRefreshableView();
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        waitUntil(() -> items.getCount() == 10);
        server.stop();
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        pull.onPullUpToRefresh(list);
        waitUntil(() -> spots.findViewById(R.id.mRelReload).isShown());
        server = BackendServer.start();
        net_2.BaseUrl = server.url();
        tap(spots, R.id.mLinReload);
        waitUntil(() -> !spots.findViewById(R.id.mRelProgressBarParent).isShown());
        // Exactly 10 rows after reload: page 1 loaded once and not appended to what was there
        // before.
        assertEquals(10, items.getCount());
        assertTrue(spots.findViewById(R.id.mRelHeadScenicSpotParent).isShown());
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        // The first data row opens the spot whose uid the adapter holds at index 0.
        assertEquals(((ScenicSpotModel.ItemsBean) items.getItem(0)).getUid(), shadowOf(spots).getNextStartedActivity().getStringExtra("uid"));
    }

    /** A card of the logged-in account, as activation (10025) stores it. */
    private Map<String, Object> myCard(String type) {
        // Adds the card to the server's state directly with a fixed card number, so renewal and
        // upgrade can refer to it.
        Map<String, Object> card = new HashMap<>();
        card.put("_account", PHONE);
        card.put("_card_no", "100000000001");
        card.put("_card_type", type);
        card.put("card_no_type", "normal");
        card.put("_orderName", "张三");
        server.state().cards.add(card);
        return card;
    }

    private static Bundle bundle(Object... keysAndValues) {
        Bundle b = new Bundle();
        // Reads pairs of arguments; an odd count throws ArrayIndexOutOfBoundsException, and a
        // value that is not a String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString((String) keysAndValues[i], (String) keysAndValues[i + 1]);
        return b;
    }

    /** A tap on a view below root, as Jobs.tap does on a screen. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the click posted on the main looper, so its effects are visible at once.
        shadowOf(getMainLooper()).idle();
    }

    private static String price(PayActivity pay) {
        return ((TextView) pay.findViewById(R.id.mTvPriceVipPay)).getText().toString();
    }

    /** Order payment as its caller starts it, the permissions it asks for allowed. */
    private static OrderPayActivity openOrder(Intent intent) {
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The order screen asks for permissions when opened; they are granted before the test goes
        // on.
        allowBoth(order);
        return order;
    }

    private static void confirm(OrderPayActivity order) {
        tap(order, R.id.mTvConfirmPayOrderPay);
        // Confirming asks for the permissions again, so they are granted a second time.
        allowBoth(order);
    }

    /** Storage, then the phone permission asked from its answer. */
    private static void allowBoth(Activity activity) {
        // Two rounds, because the phone permission is asked only from the answer to the storage
        // request.
        allowPermissions(activity);
        allowPermissions(activity);
    }

    private static VipFragment vipTab(MainActivity main) {
        // Runs pending fragment transactions so that the VIP fragment is attached.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VipFragment) return (VipFragment) f;
        throw new AssertionError("no VIP tab");
    }

    private static void buy(ListView list, int row) {
        // ListView children cover only visible rows, so the child index is the position minus the
        // first visible one: one header, row 2 and first visible 3 give child 0.
        list.setSelection(row + list.getHeaderViewsCount());
        settle(100);
        View item = list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        tap(item, R.id.mTvPayBtnVipFragment);
    }
}
