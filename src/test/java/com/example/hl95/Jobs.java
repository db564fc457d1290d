package com.example.hl95;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hl95.been.MD5;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.net_2;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.server.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The ground every job test stands on: the backend stand-in, the device's place, and waiting as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Geocoding.class)
public abstract class Jobs {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife holds clicks off until the looper runs again; a test that ended right after a click leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = BackendServer.start();
        net_2.BaseUrl = server.url();
        Device.place(RuntimeEnvironment.getApplication(), 39.9042, 116.4074, "北京市");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The user allows what the screen asks for, and the platform hands the answer back as the result of its
     * request screen, so the screen may ask again later. Screens it started before the request are passed over.
     */
    public static void allowPermissions(Activity activity) {
        Intent asked = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) asked = i;
        }
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(activity.getApplication()).grantPermissions(names);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        shadowOf(getMainLooper()).idle();
    }

    /** A tap as a user makes it; the main looper then runs, so ButterKnife lets the next click through. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds, while the backend answers. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            settle(100);
        }
    }

    /** Lets this much screen time pass, giving the backend time to answer too. */
    public static void settle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(Math.min(millis, 50));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The text of every shown TextView below the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.append(t).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }

    /** An account registered on the backend (as 10008 stores it) and logged in on the device (as 10009 leaves it). */
    public LoginModel.ItemBean loginAs(String phone, String password) {
        String hash = MD5.md5(password);
        BackendServer.Account account = new BackendServer.Account();
        account.account = phone;
        account.userpwd = hash;
        server.state().accounts.put(phone, account);
        LoginModel.ItemBean item = new LoginModel.ItemBean();
        item.set_account(phone);
        item.set_userpwd(hash);
        item.set_head_image_url("");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesBean.saveLoginModel(context, item);
        AutoLogin.setLogin(context, true);
        return item;
    }
}
