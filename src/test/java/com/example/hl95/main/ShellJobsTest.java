/*
 * Launches MainActivity under Robolectric against the server inherited from Jobs and checks what
 * the main screen does by itself: launch counters, the version check, tab switching, the update
 * dialog with download and install, exiting with back twice, and the online-status broadcast sent
 * on connection changes. Each test builds a fresh activity through start() or an
 * ActivityController. It drives the activity with clicks, key events or broadcasts, then waits or
 * settles before reading shadows of toasts, dialogs, started intents and sent broadcasts. The
 * update tests share update(), which edits the server's version data and upload store before the
 * activity starts, because the check runs during startup.
 */
package com.example.hl95.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.find.view.FindFragment;
import com.example.hl95.homepager.view.HomePagerFragment;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.my.view.MyFragment;
import com.example.hl95.service.view.CustomServiceFragment;
import com.example.hl95.vip.view.VipFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellJobsTest extends Jobs {
    /**
     * Action of the broadcast the activity sends about the workgroup's online status; asked() and
     * the last test look for it among sent intents.
     */
    private static final String ONLINE_STATUS = "com.appkefu.lib.action.XMPP.WORKGROUP_ONLINESTATUS";

    private static MainActivity start() {
        // setup() runs create, start and resume, so startup work such as the version request has
        // already begun when the caller gets the activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean anyAlertShowing() {
        // Only AlertDialogs that are still showing count, because dismissed dialogs stay in the
        // shadow's shown list.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing());
    }

    @Test
    public void startCountsAndChecksVersionSilently() {
        MainActivity activity = start();
        // The version request is asynchronous. Once the server has seen "10030", settle(500)
        // leaves time for the reply to be handled before the test checks that no dialog came up.
        waitUntil(() -> server.state().asked.contains("10030"));
        settle(500);
        Context app = RuntimeEnvironment.getApplication();
        // One launch takes both counters from their default 0 to 1; the second counter is keyed by
        // the version name "1.0".
        assertEquals(1, app.getSharedPreferences("much", 0).getInt("time", 0));
        assertEquals(1, app.getSharedPreferences("appTimes", 0).getInt("1.0", 0));
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomePagerFragment);
        assertFalse(anyAlertShowing());
    }

    @Test
    public void tabsShowTheirFragmentsAndMarkTheSelectedOne() {
        MainActivity activity = start();
        int[] tabs = {R.id.mLinHomePagerParent, R.id.mLinFindParent, R.id.mLinVipParent, R.id.mLinCustomerServiceParent, R.id.mLinMyParent};
        int[] icons = {R.id.mImHomepagerLabel, R.id.mImFindLabel, R.id.mImVipabel, R.id.mImCustomerServiceLabel, R.id.mImMyLabel};
        int[] labels = {R.id.mTvHomePagerLabel, R.id.mTvFindLabel, R.id.mTvVipLabel, R.id.mTvCustomerServiceLabel, R.id.mTvMyLabel};
        int[] selected = {R.mipmap.icon_homepager_selected, R.mipmap.icon_find_selected, R.mipmap.icon_vip_selected, R.mipmap.icon_kefu_selected, R.mipmap.icon_my_selected};
        int[] unselected = {R.mipmap.icon_homepager_unselected, R.mipmap.icon_find_unselected, R.mipmap.icon_vip_unselected, R.mipmap.icon_kefu_unselected, R.mipmap.icon_my_unselected};
        Class<?>[] kinds = {HomePagerFragment.class, FindFragment.class, VipFragment.class, CustomServiceFragment.class, MyFragment.class};
        Fragment[] shown = new Fragment[5];
        // The home tab is shown at start, so the loop begins at tab 1 to make every click a
        // change, and it ends at 0 to check the way back home.
        for (int t : new int[]{1, 2, 3, 4, 0}) {
            activity.findViewById(tabs[t]).performClick();
            settle(200);
            assertEquals(t, MainActivity.tabPosition);
            for (Fragment f : tabFragments(activity, kinds)) {
                // For every tab fragment that exists, being visible must match being of the
                // clicked tab's kind; the simple class name is the failure message.
                assertEquals(f.getClass().getSimpleName(), kinds[t].isInstance(f), !f.isHidden());
                if (kinds[t].isInstance(f)) shown[t] = f;
            }
            for (int i = 0; i < 5; i++) {
                ImageView icon = activity.findViewById(icons[i]);
                // The clicked tab gets its selected mipmap and the first label colour, and every
                // other tab gets its unselected mipmap and the second colour.
                assertEquals(i == t ? selected[i] : unselected[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                int colour = ((TextView) activity.findViewById(labels[i])).getCurrentTextColor();
                assertEquals(i == t ? Color.rgb(59, 149, 167) : Color.rgb(127, 116, 106), colour);
            }
        }
        // Tab 3 is visited again. There must still be five tab fragments, and the visible one must
        // be the same instance shown the first time, so fragments are reused rather than rebuilt.
        activity.findViewById(tabs[3]).performClick();
        settle(200);
        assertEquals(5, tabFragments(activity, kinds).size());
        assertSame(shown[3], tabFragments(activity, kinds).stream().filter(f -> !f.isHidden()).findFirst().get());
    }

    private static List<Fragment> tabFragments(MainActivity activity, Class<?>[] kinds) {
        // Keeps only fragments of the five tab kinds and leaves out any other fragment the manager
        // holds.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> Arrays.stream(kinds).anyMatch(k -> k.isInstance(f))).collect(Collectors.toList());
    }

    /** The file of a newer version downloads with progress and, carrying this app's package and signers, is installed. */
    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() {
        Context app = RuntimeEnvironment.getApplication();
        Signature signer = new Signature("3082");
        // The installed package and the archive get the same signer, so their signatures match;
        // aForeignFileIsNotInstalled skips this and so gets a failed install.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{signer};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signer};
        // Archive info is registered at the path where the download is expected to land: the
        // external files dir, named after the served version plus ".apk".
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(app.getExternalFilesDir(null), "2.0.apk").getAbsolutePath(), archive);
        MainActivity activity = update(DialogInterface.BUTTON_POSITIVE);
        // The progress dialog is the shown dialog whose layout holds mTvLeftUpdate.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.mTvLeftUpdate) != null).findFirst().get();
        waitUntil(() -> "正在安装程序".equals(ShadowToast.getTextOfLatestToast()));
        // The served file is 2 * 1024 * 1024 bytes, so both size texts read 2.00MB and the
        // percentage ends at 100%.
        assertEquals("100%", ((TextView) progress.findViewById(R.id.mTvLeftUpdate)).getText().toString());
        assertEquals("2.00MB", ((TextView) progress.findViewById(R.id.mTvCenterUpdate)).getText().toString());
        assertEquals("2.00MB", ((TextView) progress.findViewById(R.id.mTvRightUpdate)).getText().toString());
        assertFalse(progress.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The archive reaches the installer through a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A downloaded file without this app's signers is not installed. */
    @Test
    public void aForeignFileIsNotInstalled() {
        MainActivity activity = update(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "安装失败".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every started intent and checks that none is an ACTION_VIEW install.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
        assertFalse(activity.isFinishing());
    }

    /** Version 2.0 is served with a 2 MB file, and the user answers the update dialog with the button. */
    @SuppressWarnings("unchecked")
    private MainActivity update(int button) {
        ((Map<String, Object>) server.data().get("version")).put("_app_version", "2.0");
        // A zero-filled 2 MiB body served under the name hl95.apk.
        server.state().uploads.put("hl95.apk", new byte[2 * 1024 * 1024]);
        MainActivity activity = start();
        // The dialog text names the new version only once the check reply has been handled.
        waitUntil(() -> latestDialogText().contains("2.0"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(0);
        return activity;
    }

    /** Version names are compared part by part, so 1.10 is newer than 1.9.1 and three parts are read. */
    @Test
    @SuppressWarnings("unchecked")
    public void versionNamesAreComparedPartByPart() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.1";
        ((Map<String, Object>) server.data().get("version")).put("_app_version", "1.10");
        start();
        waitUntil(() -> latestDialogText().contains("1.10"));
    }

    @Test
    public void cancellingTheUpdateClosesTheScreen() {
        MainActivity activity = update(DialogInterface.BUTTON_NEGATIVE);
        // The negative button of the update dialog ends the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press counts as a first press again:
        // it shows the toast and does not finish.
        Thread.sleep(2100);
        // Clears the earlier toast, so the assertion below can pass only on a new one.
        ShadowToast.reset();
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        // This third press falls within two seconds of the second, so the activity finishes.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectionStateThreeAsksWhetherTheWorkgroupIsOnlineWhileStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(100);
        // Starting sends an online-status broadcast with "offline" without any connection change.
        Intent status = app.getBroadcastIntents().stream().filter(i -> ONLINE_STATUS.equals(i.getAction())).findFirst().get();
        assertEquals("offline", status.getStringExtra("onlinestatus"));

        app.clearBroadcastIntents();
        // State 2 sends no status broadcast; only state 3 does.
        connection(2);
        assertFalse(asked(app));
        connection(3);
        assertTrue(asked(app));

        // After stop the activity no longer reacts, so state 3 now asks nothing.
        controller.stop();
        app.clearBroadcastIntents();
        connection(3);
        assertFalse(asked(app));
    }

    private static void connection(int state) {
        // The state travels in the "new_state" extra; settle(100) gives the receiver time to send
        // its own broadcast.
        Intent intent = new Intent("com.appkefu.lib.action.XMPP.CONNECTION_CHANGED").putExtra("new_state", state);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        settle(100);
    }

    private static boolean asked(ShadowApplication app) {
        return app.getBroadcastIntents().stream().anyMatch(i -> ONLINE_STATUS.equals(i.getAction()));
    }
}
