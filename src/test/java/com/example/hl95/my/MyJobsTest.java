/*
 * Walks the 我的 tab's screens from MainActivity onward: profile and login display, settings,
 * feedback, card activation, card lists with paging and photos, renew and upgrade payments, air
 * rescue, collections, orders, about, share and the hotline. Each test seeds the shared server
 * state, either directly through card() and server.state() or with post(), which sends a form
 * request as other screens would. It then opens the tab with myTab() and moves from screen to
 * screen. click() and next() read the intent the current screen started, start() builds that
 * screen, and back() hands its result to the parent. Assertions read shadows of toasts, dialogs
 * and intents, then check the records the server kept.
 */
package com.example.hl95.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.example.hl95.AutoLogin;
import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.my.view.IntroduceActivity;
import com.example.hl95.my.view.OrderFormDetailsActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.server.BackendServer;
import com.example.hl95.vip.view.OrderPayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab's screens, from MainActivity on, against the backend stand-in. */
public class MyJobsTest extends Jobs {

    /**
     * The account every test logs in with; card() also stores it as the owner of seeded cards.
     */
    private static final String PHONE = "13800000001";

    /**
     * Set by myTab(); back() uses it to pause and resume the main screen when main is the parent.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;

    // ------------------------------------------------------------------ profile and login state

    @Test
    public void profileAndLoginState() {
        myTab();
        // Nobody is logged in yet, so the fragment shows the login/register entry, and tapping it
        // must open LoginActivity.
        assertTrue(text(main).contains("登录/注册"));
        tap(main.findViewById(R.id.mTvLoginMyFragment));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        LoginModel.ItemBean me = loginAs(PHONE, "secret1");
        me.set_nick_name("小明");
        me.set_head_image_url(server.baseUrl() + "/img/spot1.png");
        // The saved login model is edited directly, so the main screen that myTab() builds next
        // reads the new nickname and head image URL from preferences.
        SharedPreferencesBean.saveLoginModel(RuntimeEnvironment.getApplication(), me);
        myTab();
        String shown = text(main);
        assertTrue(shown.contains("小明"));
        assertFalse(shown.contains("登录/注册"));
        ImageView head = main.findViewById(R.id.mImHeadPortraitMy);
        waitUntil(() -> head.getDrawable().getClass().getSimpleName().equals("ReusableBitmapDrawable")); // loaded, not the placeholder
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void settingsSaveAndLogout() throws Exception {
        loginAs(PHONE, "secret1");
        File picked = photo();
        myTab();
        Intent toSet = click(main, R.id.mImMySet);
        Activity set = start(toSet);
        assertTrue(text(set).contains(PHONE));

        Intent toNick = click(set, R.id.mRelNickNameSet);
        Activity nick = start(toNick);
        ((EditText) nick.findViewById(R.id.mEditTextChangeNickName)).setText("");
        tap(nick.findViewById(R.id.mTvIncludeTitleRight));
        assertEquals("昵称格式不正确,请输入汉字、英文字母以及下划线", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.mEditTextChangeNickName)).setText("小红");
        tap(nick.findViewById(R.id.mTvIncludeTitleRight));
        // The nickname screen's result goes back to settings, which must then show the new
        // nickname.
        back(set, toNick, nick);
        assertEquals("小红", ((TextView) set.findViewById(R.id.mTvNickNameSet)).getText().toString());

        tap(set.findViewById(R.id.mRelSexSet));
        // Sex and head photo are each chosen from a popup window; the latest popup's content holds
        // the option views.
        tap(shadowOf(set.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mTvFemaleSet));
        tap(set.findViewById(R.id.mLinHeadSet));
        tap(shadowOf(set.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mTvAlbumCarmea));
        // The album option asks for a permission before it opens the image picker that pick()
        // answers.
        allowPermissions(set);
        pick(set);

        tap(set.findViewById(R.id.mTvIncludeTitleRight));
        waitUntil(set::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Account account = server.state().accounts.get(PHONE);
        assertEquals("小红", account.nickName);
        assertEquals("女", account.sex);
        // Exactly one upload, and the account's head URL ends with that upload's key, so the saved
        // profile points at the file just sent.
        assertEquals(1, server.state().uploads.size());
        assertTrue(account.headImageUrl.endsWith(server.state().uploads.keySet().iterator().next()));
        assertTrue(picked.exists());
        assertEquals(1, picked.getParentFile().list().length); // the compressed copy is gone
        // The stored login model must match the server record, because main reads the nickname
        // from there after back().
        LoginModel.ItemBean stored = SharedPreferencesBean.readLoginModel(RuntimeEnvironment.getApplication());
        assertEquals("小红", stored.get_nick_name());
        assertEquals(account.headImageUrl, stored.get_head_image_url());
        back(main, toSet, set);
        assertTrue(text(main).contains("小红"));

        toSet = click(main, R.id.mImMySet);
        set = start(toSet);
        // The logout button of the settings screen carries the id mTvConfirmActivivate.
        tap(set.findViewById(R.id.mTvConfirmActivivate));
        assertTrue(latestDialogText().contains("您确定要退出么?"));
        press("确定");
        assertTrue(set.isFinishing());
        back(main, toSet, set);
        // After confirming logout, the login state is cleared and main shows the login/register
        // entry again.
        assertFalse(AutoLogin.isLogin(main));
        assertTrue(text(main).contains("登录/注册"));
    }

    @Test
    public void settingsWithoutLogin() {
        myTab();
        Activity set = start(click(main, R.id.mImMySet));
        tap(set.findViewById(R.id.mTvIncludeTitleRight));
        // Saving settings while logged out only toasts and leaves the screen open.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void feedback() {
        loginAs(PHONE, "secret1");
        myTab();
        Activity feedback = start(click(main, R.id.mRelOpinionMy));
        EditText input = feedback.findViewById(R.id.mEditTextFeedBack);
        // Whitespace-only text counts as empty: it gets the empty toast, and no permission is
        // requested, so validation comes first.
        input.setText("   ");
        tap(feedback.findViewById(R.id.mTvIncludeTitleRight));
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getLastRequestedPermission());

        input.setText("希望增加更多景区");
        tap(feedback.findViewById(R.id.mTvIncludeTitleRight));
        // A valid text triggers the permission request; the submit finishes the screen only after
        // it is granted.
        allowPermissions(feedback);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = server.state().feedback.get(0);
        assertEquals("希望增加更多景区", sent.get("text"));
        // The server stores the text together with the logged-in account.
        assertEquals(PHONE, sent.get("account"));
    }

    // ------------------------------------------------------------------ card activation

    @Test
    public void activateCard() throws Exception {
        loginAs(PHONE, "secret1");
        File picked = photo();
        myTab();
        Activity activate = start(click(main, R.id.mLinActivate));
        EditText cardNo = activate.findViewById(R.id.mEditTextCardNoActivivate);
        TextView cardType = activate.findViewById(R.id.mTvCardTypeActivivate);
        // Twelve digits trigger a lookup; this number is not on the server, so the not-found toast
        // appears.
        cardNo.setText("100000000009");
        waitUntil(() -> "该卡号不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Eleven digits start no lookup and leave the card type hidden.
        cardNo.setText("10000000000");
        assertEquals(View.GONE, cardType.getVisibility());
        // "100000000001" is known to the server, so the type row shows its name.
        cardNo.setText("100000000001");
        waitUntil(() -> cardType.getVisibility() == View.VISIBLE);
        assertEquals("VIP1景区年卡", cardType.getText().toString());

        View confirm = activate.findViewById(R.id.mTvConfirmActivivate);
        tap(confirm);
        // Confirm is refused until a head photo is set.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        tap(activate.findViewById(R.id.mImActivivateCamera));
        // The camera button opens two dialogs in turn: a first confirmation, then the album
        // choice, each answered with 确定.
        press("确定");
        assertTrue(latestDialogText().contains("打开相册"));
        press("确定");
        pick(activate);

        ((EditText) activate.findViewById(R.id.mEditTextNameActivivate)).setText("张三");
        ((EditText) activate.findViewById(R.id.mEditTextActivationCodeActivivate)).setText("123456");
        EditText id = activate.findViewById(R.id.mEditTextDocumentsNoActivivate);
        id.setText("11010519491231002X");
        // With all fields filled, an eleven-digit card number fails the format check before
        // anything is sent.
        cardNo.setText("10000000001");
        tap(confirm);
        assertEquals("卡号格式不正确", ShadowToast.getTextOfLatestToast());
        cardNo.setText("100000000001");
        // A 17-character ID number fails its format check; the valid form used below has 18
        // characters ending in X.
        id.setText("11010519491231002");
        tap(confirm);
        assertEquals("证件号格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt reached the server.
        assertTrue(server.state().cards.isEmpty());

        id.setText("11010519491231002X");
        tap(confirm);
        waitUntil(activate::isFinishing);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> card = server.state().cards.get(0);
        assertEquals("100000000001", card.get("_card_no"));
        assertEquals("张三", card.get("_orderName"));
        assertEquals(1, server.state().uploads.size());
        assertTrue(picked.exists());
        // Only the user's photo is left in its folder, so the compressed copy made for the upload
        // is gone.
        assertEquals(1, picked.getParentFile().list().length);

        // After a successful activation the screen opens the card list, which must show the new
        // card.
        Activity cards = start(next(activate));
        waitUntil(() -> text(cards).contains("100000000001"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does
    public void photoThatCannotBeCompressedIsKept() throws Exception {
        loginAs(PHONE, "secret1");
        File picked = photo();
        // The photo file now holds text. Native graphics mode makes decoding really fail, as on a
        // device.
        Files.write(picked.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        myTab();
        Activity activate = start(click(main, R.id.mLinActivate));
        ((EditText) activate.findViewById(R.id.mEditTextCardNoActivivate)).setText("100000000001");
        ((EditText) activate.findViewById(R.id.mEditTextNameActivivate)).setText("张三");
        ((EditText) activate.findViewById(R.id.mEditTextActivationCodeActivivate)).setText("123456");
        ((EditText) activate.findViewById(R.id.mEditTextDocumentsNoActivivate)).setText("11010519491231002X");
        tap(activate.findViewById(R.id.mImActivivateCamera));
        press("确定");
        press("确定");
        pick(activate);
        tap(activate.findViewById(R.id.mTvConfirmActivivate));
        waitUntil(activate::isFinishing);
        // The upload still happens once even though compression failed, and the user's file is not
        // deleted.
        assertEquals(1, server.state().uploads.size());
        assertTrue("the user's own photo stays", picked.exists());
    }

    // ------------------------------------------------------------------ my cards

    @Test
    public void cardsPagingAndHolderPhoto() throws Exception {
        loginAs(PHONE, "secret1");
        // Twelve cards; only card 1 gets an empty user image URL, so only its row offers a photo
        // upload.
        for (int i = 1; i <= 12; i++) card(String.format("2000000000%02d", i), "vip_v1", 1, "2099.12.31", i == 1 ? "" : server.baseUrl() + "/img/qr.png");
        File picked = photo();
        myTab();
        CardActivity cards = start(click(main, R.id.mLinMyCard));
        PullToRefreshListView list = cards.findViewById(R.id.mListView);
        // The first page holds 10 rows; pulling up loads the remaining 2, and pulling down reloads
        // from the first page, back to 10.
        waitUntil(() -> rows(list) == 10);
        pull(list, true);
        waitUntil(() -> rows(list) == 12);
        pull(list, false);
        waitUntil(() -> rows(list) == 10);
        assertTrue(text(list).contains("200000000001"));

        // Row 0 is card 200000000001, the one without a holder photo, so its upload button shows.
        View upload = row(list, 0).findViewById(R.id.mTvPhotoCard);
        assertEquals(View.VISIBLE, upload.getVisibility());
        tap(upload);
        press("确定");
        press("确定");
        pick(cards);
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().uploads.size());
        // The server now points the card's user image at an uploaded file, and after the list
        // reloads the row hides its upload button.
        assertTrue(String.valueOf(server.state().cards.get(0).get("_user_image_url")).contains("/img/uploads/"));
        assertTrue(picked.exists());
        assertEquals(1, picked.getParentFile().list().length);
        waitUntil(() -> row(list, 0).findViewById(R.id.mTvPhotoCard).getVisibility() == View.GONE);
    }

    @Test
    public void qrOverlayAndRenewExpired() {
        loginAs(PHONE, "secret1");
        // Card 1 runs to 2099 and card 2 ended in 2020, so only card 2 counts as expired.
        card("200000000001", "vip_v1", 1, "2099.12.31", server.baseUrl() + "/img/spot1.png");
        card("200000000002", "vip_v2", 2, "2020.01.31", server.baseUrl() + "/img/spot1.png");
        myTab();
        CardActivity cards = start(click(main, R.id.mLinMyCard));
        PullToRefreshListView list = cards.findViewById(R.id.mListView);
        waitUntil(() -> rows(list) == 2);
        tap(row(list, 0).findViewById(R.id.mImCardBitmap));
        // Tapping the QR or the head image of a valid card opens the large overlay; tapping the
        // overlay hides it.
        assertEquals(View.VISIBLE, cards.mRelBigBitmap.getVisibility());
        tap(cards.mRelBigBitmap);
        assertEquals(View.GONE, cards.mRelBigBitmap.getVisibility());
        tap(row(list, 0).findViewById(R.id.mImUserHeadCard));
        assertEquals(View.VISIBLE, cards.mRelBigBitmap.getVisibility());
        tap(cards.mRelBigBitmap);

        tap(row(list, 1).findViewById(R.id.mImCardBitmap));
        // The expired card's QR opens no overlay but a renew dialog instead.
        assertEquals(View.GONE, cards.mRelBigBitmap.getVisibility());
        assertTrue(latestDialogText().contains("此卡已到期,是否续费"));
        press("确定");
        Intent toPay = next(cards);
        // The pay screen is told it came from CardActivity and gets the card's small image URL in
        // its bundle.
        assertEquals("CardActivity", toPay.getStringExtra("from"));
        assertNotNull(toPay.getBundleExtra("payMessageBundle").getString("cardSmallImageUrl"));
        pay(toPay);
        Map<String, Object> order = server.state().orders.get(0);
        // The stored order is marked as a renewal of card 2; the amount is the one the server sets
        // for that card.
        assertEquals(true, order.get("renew"));
        assertEquals("200000000002", order.get("_card_no"));
        assertEquals("498", order.get("_user_pay"));
    }

    @Test
    public void upgradeToVip2AndVip3() {
        loginAs(PHONE, "secret1");
        card("200000000001", "vip_v1", 1, "2099.12.31", server.baseUrl() + "/img/spot1.png");
        card("200000000003", "vip_v2", 2, "2099.12.31", server.baseUrl() + "/img/spot1.png");
        myTab();
        CardActivity cards = start(click(main, R.id.mLinMyCard));
        PullToRefreshListView list = cards.findViewById(R.id.mListView);
        waitUntil(() -> rows(list) == 2);
        // Renew on the VIP1 card opens the upgrade screen once the card list has handled it, so
        // awaitNext waits for the intent.
        tap(row(list, 0).findViewById(R.id.mTvRenew));
        Activity upgrade = start(awaitNext(cards));
        String shown = text(upgrade);
        // Only higher levels are offered: VIP2 and VIP3, not VIP1.
        assertTrue(shown.contains("尊诚卡VIP2") && shown.contains("尊诚卡VIP3") && !shown.contains("尊诚卡VIP1"));
        assertTrue(shown.contains("¥200"));
        // VIP2 is chosen at first, and it needs no address row.
        assertEquals(View.GONE, upgrade.findViewById(R.id.mLinAddress).getVisibility());
        clickRow(upgrade.findViewById(R.id.mListView), 2); // the footer below the two rows: nothing changes
        tap(upgrade.findViewById(R.id.mTvNext));
        Intent toPay = next(upgrade);
        assertNotNull("VIP2 asks no address", toPay);
        assertEquals("vip_v2", toPay.getBundleExtra("payMessageBundle").getString("cardType"));
        // The bundle carries the card type and the price as an int, 200 here, and the server
        // stores the price as the string "200".
        assertEquals(200, toPay.getBundleExtra("payMessageBundle").getInt("userPay"));
        pay(toPay);
        Map<String, Object> order = server.state().orders.get(0);
        assertEquals(true, order.get("upgrade"));
        assertEquals("vip_v2", order.get("option"));
        assertEquals("200", order.get("_user_pay"));

        // Selecting row 1 switches to VIP3. The intent returned by toVip3 is not used; only the
        // rows and fields it checks matter.
        clickRow(upgrade.findViewById(R.id.mListView), 1);
        toVip3(upgrade);
        tap(row(list, 1).findViewById(R.id.mTvRenew)); // the VIP2 card lists VIP3 alone
        pay(toVip3(start(awaitNext(cards))));
        order = server.state().orders.get(1);
        // The second order carries VIP3 with the address and email typed in toVip3.
        assertEquals(Arrays.asList("vip_v3", "北京市朝阳区", "me@example.com"), Arrays.asList(order.get("option"), order.get("_address"), order.get("_email")));
    }

    /** VIP3 is picked: its address and email rows show, and 下一步 goes on once they are typed. */
    private static Intent toVip3(Activity upgrade) {
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.mLinAddress).getVisibility());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.mLinEmail).getVisibility());
        ((EditText) upgrade.findViewById(R.id.mEditTextAddress)).setText("北京市朝阳区");
        ((EditText) upgrade.findViewById(R.id.mEditTextEmail)).setText("me@example.com");
        tap(upgrade.findViewById(R.id.mTvNext));
        // The intent must carry vip_v3, showing that the row selection reached the pay bundle.
        Intent toPay = next(upgrade);
        assertEquals("vip_v3", toPay.getBundleExtra("payMessageBundle").getString("cardType"));
        return toPay;
    }

    // ------------------------------------------------------------------ air rescue

    @Test
    public void openAirRescue() throws Exception {
        loginAs(PHONE, "secret1");
        String time = "20260101000000";
        // Sets up an air rescue order the way another screen would. The password is md5 of
        // md5(password) followed by the time string, and the time is sent alongside.
        post("qtype", "10038", "_account", PHONE, "_user_pwd", MD5.md5(MD5.md5("secret1") + time), "_time", time,
                "_userName", "李四", "_useraddress", "北京市东城区", "_userPhone", "13900000002", "_email", "", "_usersfz", "");
        server.state().orders.get(0).put("paid", true); // the payment's part
        myTab();
        Activity air = start(click(main, R.id.mRelMyFirstAid));
        ListView list = ((PullToRefreshListView) air.findViewById(R.id.mListView)).getRefreshableView();
        // A paid but unopened order shows the open prompt and its price.
        waitUntil(() -> text(list).contains("点击开通"));
        assertTrue(text(list).contains("¥199元"));
        tap(air.findViewById(R.id.rel_playCardState_myAir));
        assertTrue(latestDialogText().contains("开通空中急救"));
        press("确定");
        Intent toForm = next(air);
        Activity form = start(toForm);
        // The form is filled in advance with the order's name.
        assertEquals("李四", ((EditText) form.findViewById(R.id.mEditWriteAirName)).getText().toString());
        EditText email = form.findViewById(R.id.mEditWriteAirEmail);
        ((EditText) form.findViewById(R.id.mEiteWriteAirUserZf)).setText("11010519491231002X");
        email.setText("lisi@example");
        tap(form.findViewById(R.id.mBtnWrityAirConfirm));
        // An email without a top-level domain fails the format check.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        email.setText("lisi@example.com");
        tap(form.findViewById(R.id.mBtnWrityAirConfirm));
        waitUntil(form::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        // The server marks the order opened and stores the email, and after back() the list shows
        // it as opened.
        assertEquals(true, server.state().orders.get(0).get("opened"));
        assertEquals("lisi@example.com", server.state().orders.get(0).get("_email"));
        back(air, toForm, form);
        waitUntil(() -> text(list).contains("已开通"));
    }

    @Test
    public void recycledRowShowsNothingOfAnotherCard() throws Exception {
        loginAs(PHONE, "secret1");
        String time = "20260101000000";
        for (String name : new String[]{"李四", "王五"})
            post("qtype", "10038", "_account", PHONE, "_user_pwd", MD5.md5(MD5.md5("secret1") + time), "_time", time,
                    "_userName", name, "_useraddress", "", "_userPhone", "13900000002", "_email", "", "_usersfz", "");
        // The first order loses its name field, so its row must show no name.
        server.state().orders.get(0).remove("_order_name"); // a card with no name
        myTab();
        Activity air = start(click(main, R.id.mRelMyFirstAid));
        ListView list = ((PullToRefreshListView) air.findViewById(R.id.mListView)).getRefreshableView();
        waitUntil(() -> text(list).contains("王五"));
        int first = list.getHeaderViewsCount();
        // The view built for the first row is passed back as convertView for the second row. It
        // already holds the first card's name, so the nameless card must clear that text rather
        // than leave it.
        View recycled = list.getAdapter().getView(first + 1, list.getAdapter().getView(first, null, list), list);
        assertEquals("", ((TextView) recycled.findViewById(R.id.tv_name_myAir)).getText().toString());
    }

    // ------------------------------------------------------------------ collections

    @Test
    public void collections() throws Exception {
        loginAs(PHONE, "secret1");
        // Two collected spots, uid 1 and uid 11, are added straight through the backend.
        post("qtype", "10077", "account", PHONE, "uid", "1");
        post("qtype", "10077", "account", PHONE, "uid", "11");
        myTab();
        Activity collections = start(click(main, R.id.mLinMyCollect));
        PullToRefreshListView list = collections.findViewById(R.id.mListView);
        waitUntil(() -> rows(list) == 2);
        assertTrue(text(list).contains("西湖") && text(list).contains("故宫博物院"));
        clickRow(list, 0);
        Intent toSpot = next(collections);
        assertEquals(ScenicSpotDetailsActivity.class.getName(), toSpot.getComponent().getClassName());
        // Row 0 is uid 11, so the newest collection comes first.
        assertEquals("11", toSpot.getStringExtra("uid"));
        // Answers request code 12 with isRefresh set; the list must empty at once and then load
        // both rows again.
        shadowOf(collections).receiveResult(toSpot, 12, new Intent().putExtra("isRefresh", true)); // back from the spot: reload
        ListView lv = list.getRefreshableView();
        assertEquals("the list is told its old rows are gone", lv.getHeaderViewsCount() + lv.getFooterViewsCount(), lv.getCount());
        waitUntil(() -> rows(list) == 2);

        TextView edit = collections.findViewById(R.id.mTvIncludeTitleRight);
        tap(edit);
        // The title's right button switches to edit mode and its text changes.
        assertEquals("完成", edit.getText().toString());
        // In edit mode a row tap selects the row instead of opening it, and the delete bar removes
        // it.
        clickRow(list, 0);
        tap(ReflectionHelpers.<View>getField(collections, "mRelDelete")); // the bar; each row has a view of that id too
        waitUntil(() -> rows(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().collections.size());
        // Only uid 1 is left on the server and in the list.
        assertEquals("1", server.state().collections.get(0).get("uid"));
        assertTrue(text(list).contains("故宫博物院"));
    }

    // ------------------------------------------------------------------ orders

    @Test
    public void ordersAndDetails() throws Exception {
        loginAs(PHONE, "secret1");
        post("qtype", "10020", "_account", PHONE, "_cardType", "vip_v3", "_payType", "zfb", "_realCard", "1",
                "_orderName", "王五", "_address", "北京市朝阳区");
        // One VIP3 order with name and address, ten plain orders and one tour order: 12 in total,
        // more than the 10 on a page.
        for (int i = 0; i < 10; i++) post("qtype", "10020", "_account", PHONE, "_cardType", "normal", "_payType", "zfb", "_realCard", "1");
        String time = "20260101000000";
        post("qtype", "10081", "_account", PHONE, "_user_pwd", MD5.md5(MD5.md5("secret1") + time), "_time", time,
                "_productId", "T1001", "_phone", "13900000003", "_pay_type", "zfb");
        myTab();
        Activity orders = start(click(main, R.id.mLinMyOrder));
        PullToRefreshListView list = orders.findViewById(R.id.mListView);
        waitUntil(() -> rows(list) == 10);
        pull(list, true);
        waitUntil(() -> rows(list) == 12);

        // Row 0 is the tour order sent last, and row 11 is the VIP3 order sent first, so the list
        // shows the newest first.
        clickRow(list, 0);
        Activity tour = start(next(orders));
        waitUntil(() -> text(tour).contains("故宫智能语音导览"));
        assertTrue(text(tour).contains("13900000003") && text(tour).contains("¥20"));

        clickRow(list, 11);
        Activity card = start(next(orders));
        waitUntil(() -> text(card).contains("王五"));
        assertTrue(text(card).contains("北京市朝阳区") && text(card).contains("VIP3卡"));

        clickRow(list, 0); // opened again and left before the reply comes in
        // The details screen is destroyed before its request returns; settle(1000) lets the reply
        // arrive after destroy while the test is still running.
        Robolectric.buildActivity(OrderFormDetailsActivity.class, next(orders)).setup().pause().stop().destroy();
        settle(1000);
    }

    // ------------------------------------------------------------------ about us, share and hotline

    @Test
    public void aboutUsAndIntroduction() {
        myTab();
        Activity about = start(click(main, R.id.mRelAboutUsMy));
        assertTrue(text(about).contains("V1.0"));
        Intent toIntro = click(about, R.id.mRelIntroduceAbourUs);
        assertEquals(IntroduceActivity.class.getName(), toIntro.getComponent().getClassName());
        Activity intro = start(toIntro);
        assertTrue(text(intro).contains("九五环球介绍"));
        // The intro page's body is the second child of the content root's first child. A height
        // above zero and a background show that it was really laid out.
        View body = ((ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue("the page shows its body", body.getHeight() > 0 && body.getBackground() != null);
    }

    @Test
    public void shareSaysNoPlatformApp() {
        myTab();
        tap(main.findViewById(R.id.mRelShareMy));
        settle(200);
        // No share platform app exists in the test environment, so sharing only toasts.
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callHotline() {
        myTab();
        // Keeps the last requested permission so the test can wait for a new request after the
        // dialog.
        Object asked = shadowOf(main).getLastRequestedPermission();
        tap(main.findViewById(R.id.mRelKeFuMy));
        assertTrue(latestDialogText().contains("是否拨打客服热线"));
        press("是");
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != asked);
        allowPermissions(main);
        Intent call = next(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Once the permission is granted, a direct call intent is started for the hotline number.
        assertEquals("tel:400-000-0095", call.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity as the launcher opens it, then the 我的 tab. */
    private void myTab() {
        // setup() runs the launcher's create, start and resume. The permissions main asks for at
        // start are granted before the tab is tapped.
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        allowPermissions(main);
        tap(main.findViewById(R.id.mLinMyParent));
    }

    /** A tap, and the time a user takes before the next one. */
    private static void tap(View view) {
        // settle(100) after each tap gives posted work and replies time before the next step.
        view.performClick();
        settle(100);
    }

    /** Taps the view and answers the screen it opens. */
    private static Intent click(Activity activity, int id) {
        tap(activity.findViewById(id));
        Intent next = next(activity);
        // Fails here if the tap started nothing, so a test does not go on with a null intent.
        assertNotNull(next);
        return next;
    }

    private static Intent awaitNext(Activity activity) {
        // A one-element array lets the lambda store the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = next(activity)) != null);
        return next[0];
    }

    /** The next screen the activity started (the platform's permission dialog is answered apart). */
    private static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Permission requests appear among started activities, so they are skipped until a real
        // screen or null is reached.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
            next = shadowOf(activity).getNextStartedActivity();
        return next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // The screen class comes from the intent's component; an unknown class fails the test
            // as an AssertionError.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The child screen has finished: its result goes back to the parent, which comes to the front again. */
    private void back(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Only main is controlled through mainCtl, so only main is paused and resumed to run its
        // resume-time refresh.
        if (parent == main) mainCtl.pause().resume();
        settle(100);
    }

    /** A photo in the public Pictures folder, as the camera would leave it. */
    private static File photo() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "IMG_0001.png");
        // The source path is relative to the working directory. REPLACE_EXISTING lets every test
        // copy the same picture again.
        Files.copy(new File("stubs/server/img/spot1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return photo;
    }

    /** The screen has opened the image picker: the user taps its first picture. */
    private static void pick(Activity from) {
        Intent toPicker = next(from);
        assertEquals(ImageGridActivity.class.getName(), toPicker.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, toPicker).setup().get();
        // The picker's content root holds the image list as its first child, and clicking item 0
        // chooses the first picture.
        ListView images = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        images.performItemClick(images.getChildAt(0), 0, 0);
        // The picker's result is delivered straight to the screen that opened it.
        shadowOf(from).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(100);
    }

    /** Taps the button with this label on the front dialog. */
    private static void press(String label) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog down and skips dialogs no longer showing, so the front
        // dialog's button wins over older ones.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isShowing()) continue;
            // Only the three standard dialog button ids are tried; the button must be visible and
            // its text must equal the label.
            for (int id : new int[]{android.R.id.button1, android.R.id.button2, android.R.id.button3}) {
                View button = shown.get(i).findViewById(id);
                if (button instanceof Button && button.isShown() && label.contentEquals(((Button) button).getText())) {
                    button.performClick();
                    settle(100);
                    return;
                }
            }
        }
        // No showing dialog had such a button.
        throw new AssertionError("no button " + label);
    }

    /** Order payment: confirm, allow storage and phone state; the order is stored (payment itself is the SDK's part). */
    private void pay(Intent toPay) {
        OrderPayActivity pay = start(toPay);
        int before = server.state().orders.size();
        // Two permission requests are answered before the confirm tap and two after it, matching
        // the order in which the pay screen asks.
        allowPermissions(pay);
        allowPermissions(pay);
        tap(pay.findViewById(R.id.mTvConfirmPayOrderPay));
        allowPermissions(pay);
        allowPermissions(pay);
        // Done once the server holds more orders than before the tap.
        waitUntil(() -> server.state().orders.size() > before);
    }

    private static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // Counts data rows only: for example, 12 adapter items with one header and one footer give
        // 10.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static View row(PullToRefreshListView list, int index) {
        ListView lv = list.getRefreshableView();
        int position = index + lv.getHeaderViewsCount();
        // Builds a fresh view for the row rather than returning the one on screen, so it reflects
        // the adapter's current data.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static void clickRow(PullToRefreshListView list, int index) {
        ListView lv = list.getRefreshableView();
        int position = index + lv.getHeaderViewsCount();
        // The clicked child is found by subtracting the first visible position from the adapter
        // position.
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, lv.getItemIdAtPosition(position));
        settle(100);
    }

    /** The user pulls the list down (refresh) or up (more). */
    @SuppressWarnings("unchecked")
    private static void pull(PullToRefreshListView list, boolean up) {
        // Calls the list's private refresh listener directly instead of simulating a drag gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        // up asks for more rows, and down reloads from the start.
        if (up) listener.onPullUpToRefresh(list);
        else listener.onPullDownToRefresh(list);
    }

    /** An activated card of the logged-in account, as the server keeps it after 10025. */
    private void card(String no, String type, int taocan, String end, String userImage) {
        Map<String, Object> c = new java.util.LinkedHashMap<>();
        String[] kv = {"_account", PHONE, "_card_no", no, "_card_type", type, "_card_title", type.toUpperCase(), "_card_name", type + "卡",
                "_card_small_image_url", server.baseUrl() + "/img/card.png", "_orderName", "张三", "order_name", "张三",
                "_identity_id", "11010519491231002X", "_start_period", "2019.01.31", "_end_period", end, "_user_image_url", userImage,
                "_card_qr_image_url", server.baseUrl() + "/img/qr.png", "card_no_type", "normal", "_user_pay", "0"};
        // kv holds key, value pairs in turn.
        for (int i = 0; i < kv.length; i += 2) c.put(kv[i], kv[i + 1]);
        // _uid numbers the cards from 1 in the order they are added, and _taocan_type is stored as
        // a number, not a string.
        c.put("_uid", server.state().cards.size() + 1);
        c.put("_taocan_type", taocan);
        server.state().cards.add(c);
    }

    /** A request straight to the backend (what other screens of the app would have sent before). */
    private String post(String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection http = (HttpURLConnection) new URL(server.url()).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes Scanner return the whole reply as one token.
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String reply = s.next();
            // A reply without "result":0 fails the test with the reply as its message.
            assertTrue(reply, reply.contains("\"result\":0"));
            return reply;
        }
    }
}
