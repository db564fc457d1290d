/*
 * Robolectric tests that drive the customer-service tab of MainActivity: the FAQ list with its
 * detail and full-list screens, the call button with its permission flow, and the chat button that
 * requires a login. serviceTab builds the main activity, answers its start-up permission request
 * and switches to the tab. started and answer both drain the activity's queue of started intents,
 * so an intent one call passes over can no longer be found by a later call. Permission answers
 * come back the way the platform returns them, as an activity result for the REQUEST_PERMISSIONS
 * intent, so the screen's own result handling runs. The inherited helpers settle and waitUntil
 * pace the main looper while work the app posted completes.
 */
package com.example.hl95.service;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.appkefu.lib.interfaces.KFAPIs;
import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.service.view.CustomServiceFragment;
import com.example.hl95.service.view.ProblemActivity;
import com.example.hl95.service.view.ServiceDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceJobsTest extends Jobs {
    /**
     * Set by serviceTab; isCallPermissionAsked, answer and started read this activity's shadow, so
     * serviceTab must run first in each test.
     */
    private MainActivity main;

    /** MainActivity as the launcher opens it (the user allows location), on the customer-service tab. */
    private View serviceTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // answer needs a pending REQUEST_PERMISSIONS intent; if the activity has started none,
        // asked stays null and reading its extras throws.
        answer(main, true);
        main.findViewById(R.id.mLinCustomerServiceParent).performClick();
        settle(100);
        // Takes the first CustomServiceFragment among the attached fragments; get() throws if the
        // tab click attached none.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomServiceFragment).findFirst().get().getView();
    }

    /** The next screen the activity started with this action or for this class (others skipped). */
    private static Intent started(Activity activity, String actionOrClass) {
        // Pops started intents in order and discards those that don't match, so the next call
        // starts after the match; returns null once the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Matches either an implicit action such as ACTION_CALL or an explicit component's
            // class name; && binds tighter than ||, so the component is checked only when it is
            // non-null.
            if (actionOrClass.equals(i.getAction()) || i.getComponent() != null && actionOrClass.equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The text of every row the list's adapter gives, headers included. */
    private static String rows(View listView) {
        ListView list = ((PullToRefreshListView) listView).getRefreshableView();
        StringBuilder out = new StringBuilder();
        // getView with a null convertView builds a fresh row for each position, so rows that are
        // off screen are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(text(list.getAdapter().getView(i, null, list)));
        return out.toString();
    }

    /**
     * The user answers the permission request the screen has open, and the platform hands the answer back
     * as it does (the result of its request screen), so the screen may ask again later.
     */
    private static void answer(Activity activity, boolean allow) {
        Intent asked = null;
        // Keeps the last permission request and drops every other started intent, so only the
        // newest request is answered.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) asked = i;
        }
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granting on the application makes later permission checks agree with the results sent
        // below; a refusal grants nothing.
        if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        // One code per requested name, all the same: two names with allow false give {DENIED,
        // DENIED}.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the work the result handler posted before the test goes on.
        settle(0);
    }

    private static void tapRow(View listView, int position) {
        ListView list = ((PullToRefreshListView) listView).getRefreshableView();
        // Positions count header rows: in the FAQ list 0 is the title, 1 the more link and 3 the
        // second question, which is the one the details screen shows.
        list.performItemClick(null, position, position);
    }

    @Test
    public void faqShowsTheFirstQuestionsThenAllAndTheirDetails() {
        View tab = serviceTab();
        // The list fills from the backend asynchronously, so the test waits for a question row
        // before comparing the whole text.
        waitUntil(() -> rows(tab.findViewById(R.id.mListView)).contains("如何购买会员卡？"));
        assertEquals("常见问题\n更多\n如何购买会员卡？\n如何激活会员卡？\n忘记密码怎么办？\n会员卡可以在哪些景区使用？\n", rows(tab.findViewById(R.id.mListView)));

        tapRow(tab.findViewById(R.id.mListView), 3);
        // The details screen is built from the intent the tab started, so it reads the same extras
        // the tab sent.
        Activity details = Robolectric.buildActivity(ServiceDetailsActivity.class, started(main, ServiceDetailsActivity.class.getName())).setup().get();
        assertTrue(text(details).contains("问题详情\n如何激活会员卡？\n1.进入我的-激活卡；2.输入12位卡号与6位激活码；3.上传照片并填写身份证号；4.提交后即可在我的卡包查看。"));

        tab.findViewById(R.id.mTvMore).performClick();
        Activity all = Robolectric.buildActivity(ProblemActivity.class, started(main, ProblemActivity.class.getName())).setup().get();
        waitUntil(() -> rows(all.findViewById(R.id.mListView)).contains("如何联系客服？"));
        assertTrue(rows(all.findViewById(R.id.mListView)).endsWith("会员卡到期后如何续费？\n如何升级会员卡？\n如何联系客服？\n"));
        // The row's intent is only inspected, not opened; its title and content travel as string
        // extras.
        tapRow(all.findViewById(R.id.mListView), 7);
        Intent last = started(all, ServiceDetailsActivity.class.getName());
        assertEquals("如何联系客服？", last.getStringExtra("title"));
        assertEquals("拨打客服热线或在客服页面在线咨询。", last.getStringExtra("content"));
    }

    @Test
    public void callCustomerServiceDialsTheServersNumber() {
        View tab = serviceTab();
        tab.findViewById(R.id.mTvPhone).performClick();
        assertEquals("是否拨打电话", latestDialogText().trim().split("\n")[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permission request may be posted after the click, so the test polls for it.
        waitUntil(() -> isCallPermissionAsked());
        answer(main, true);
        // started passes over the leftover intents until the dial intent.
        Intent call = started(main, Intent.ACTION_CALL);
        assertEquals("tel:400-000-0095", call.getDataString());
    }

    private boolean isCallPermissionAsked() {
        // Stays null until the screen calls requestPermissions.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        return request != null && Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CALL_PHONE);
    }

    /** On the customer-service tab the user taps 立即致电 and answers yes; the screen asks for the call permission. */
    private void askToCall() {
        serviceTab().findViewById(R.id.mTvPhone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> isCallPermissionAsked());
    }

    @Test
    public void refusedCallPermissionOffersTheAppSettings() {
        askToCall();
        answer(main, false);
        // A refusal must not dial; the screen offers the app settings instead.
        assertNull(started(main, Intent.ACTION_CALL));
        assertTrue(latestDialogText().contains("未读取到拨打电话的权限,是否去设置中打开权限"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        assertEquals("package:com.example.hl95", started(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getDataString());
    }

    @Test
    public void anInterruptedCallPermissionRequestIsPassedOver() {
        askToCall();
        // Empty name and result arrays, as the platform returns when the request is interrupted;
        // the screen must neither dial nor show the settings prompt.
        shadowOf(main).receiveResult(started(main, "android.content.pm.action.REQUEST_PERMISSIONS"), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[0])
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[0]));
        settle(0);
        assertNull(started(main, Intent.ACTION_CALL));
        assertFalse(latestDialogText().contains("未读取到拨打电话的权限"));
    }

    @Test
    public void chatNeedsLoginThenOpensCustomerServiceWithTheAccountsTags() {
        View tab = serviceTab();
        tab.findViewById(R.id.mTvKeFu).performClick();
        assertTrue(started(main, LoginActivity.class.getName()) != null);

        LoginModel.ItemBean me = loginAs("13800000001", "abc123");
        // An empty head-image URL, then saving the model, makes the app treat this account as
        // logged in.
        me.set_head_image_url("");
        SharedPreferencesBean.saveLoginModel(main, me);
        tab.findViewById(R.id.mTvKeFu).performClick();
        assertNull(started(main, LoginActivity.class.getName()));
        assertEquals("暂无客服在线", ShadowToast.getTextOfLatestToast());
        String city = new SharedPreferencesBean().outCity(RuntimeEnvironment.getApplication());
        // The chat library's static tag fields are read by reflection: the nickname is the
        // account, both city and province hold the city saved in preferences, and the other tag is
        // empty.
        assertEquals("13800000001", ReflectionHelpers.getStaticField(KFAPIs.class, "sTagNickname"));
        assertEquals(city, ReflectionHelpers.getStaticField(KFAPIs.class, "sTagCity"));
        assertEquals(city, ReflectionHelpers.getStaticField(KFAPIs.class, "sTagProvince"));
        assertEquals("", ReflectionHelpers.getStaticField(KFAPIs.class, "sTagOther"));
    }
}
