/*
 * Checks the home feed from app start: MainActivity is built, location is allowed, and the test
 * waits for the city dialog and accepts it before reading the feed. homeFed runs that start for
 * both tests. rowTitles reads the recommended rows through the adapter, and pullDown plays a drag
 * that starts a refresh. The city picker test carries ActivitySelectCity's result back into
 * MainActivity by hand and checks that the feed reloads for the new city.
 */
package com.example.hl95.homepager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.main.view.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelmemex.locationselect.ActivitySelectCity;
import com.view.jameson.library.SpeedRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed from the start; the city picker. */
public class HomeFeedJobsTest extends Jobs {

    /** MainActivity opened as the launcher does; the user allows location and takes the city found. */
    private MainActivity homeFed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        allowPermissions(activity);
        // AMap's own threads answer first (no city here), then AddressUtils asks the device: allow them real time.
        long end = System.currentTimeMillis() + 60000;
        // The loop waits for the dialog naming 北京市 against a 60 s real-time deadline and fails
        // with an AssertionError rather than hanging.
        while (!latestDialogText().contains("检测到您的所在地是\"北京市\"")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no location answer");
            settle(100);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the city starts the feed request, so the rows are read only after it has
        // filled the list.
        waitUntil(() -> !rowTitles(activity).isEmpty());
        return activity;
    }

    private static ListAdapter rows(MainActivity activity) {
        PullToRefreshListView list = activity.findViewById(R.id.mListViewhomePager);
        return list.getRefreshableView().getAdapter();
    }

    /** The titles of the recommended rows as the list shows them (its two headers skipped). */
    private static String rowTitles(MainActivity activity) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.mListViewhomePager)).getRefreshableView();
        StringBuilder out = new StringBuilder();
        // Positions run from the header count up to the count minus the footers, so only feed rows
        // are read. getView with no recycled view builds every row, including rows scrolled off
        // screen.
        for (int i = list.getHeaderViewsCount(); i < rows(activity).getCount() - list.getFooterViewsCount(); i++) {
            out.append(((TextView) rows(activity).getView(i, null, list).findViewById(R.id.mTvHomePagerListViewTitle)).getText()).append('\n');
        }
        return out.toString();
    }

    /** The user's finger drags the list down from its top and lets go. */
    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Twenty move events from y=80 to y=650 in steps of 30, all stamped with the same time,
        // drag the list far enough below its top to start the refresh asserted in the test.
        for (int y = 80; y <= 650; y += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    @Test
    public void homeFeedLoadsForTheDevicesCityAndRefreshes() {
        MainActivity activity = homeFed();
        // The server's request log must show the location call 10060 directly before the first
        // feed request 10099.
        assertEquals("10060", server.state().asked.get(server.state().asked.indexOf("10099") - 1));
        String screen = text(activity);
        assertTrue(screen, screen.contains("北京市"));
        assertTrue(screen, screen.contains("出行服务"));
        for (String tile : new String[]{"景点门票", "酒店住宿", "美食餐饮", "智能导游", "汽车服务"}) assertTrue(screen, screen.contains(tile));
        assertEquals(3, ((BGABanner) activity.findViewById(R.id.mBannerHomePagerHead)).getItemCount());
        assertEquals(5, ((SpeedRecyclerView) activity.findViewById(R.id.mRecyclerViewHomePager)).getAdapter().getItemCount());
        String titles = rowTitles(activity);
        assertTrue(titles, titles.contains("故宫博物院") && titles.contains("北京王府井大饭店"));
        assertFalse(titles, titles.contains("西湖"));
        View bar = activity.findViewById(R.id.mLinHomePagerSelector);
        int[] barAt = new int[2], bannerAt = new int[2];
        bar.getLocationOnScreen(barAt);
        activity.findViewById(R.id.mBannerHomePagerHead).getLocationOnScreen(bannerAt);
        // The selector bar overlaps the banner: the banner's top must lie above the bar's bottom
        // edge on screen.
        assertTrue("the bar lies over the banner", bannerAt[1] < barAt[1] + bar.getHeight());

        PullToRefreshListView list = activity.findViewById(R.id.mListViewhomePager);
        pullDown(list);
        assertTrue(list.isRefreshing());
        waitUntil(() -> !list.isRefreshing());
        // The second 10099 in the log is the refresh, and the rows and the three banners come back
        // unchanged.
        assertEquals(2, Collections.frequency(server.state().asked, "10099"));
        assertEquals(titles, rowTitles(activity));
        assertEquals(3, ((BGABanner) activity.findViewById(R.id.mBannerHomePagerHead)).getItemCount());
    }

    @Test
    public void pickingAHotCityReloadsTheFeedForIt() {
        MainActivity activity = homeFed();
        activity.findViewById(R.id.mLinLocation).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivitySelectCity.class.getName(), asked.intent.getComponent().getClassName());

        ActivitySelectCity picker = Robolectric.buildActivity(ActivitySelectCity.class, asked.intent).setup().get();
        GridView cities = picker.findViewById(R.id.mGridViewSelectCity);
        // The picker shows its nine hot cities once the 10010 request has answered.
        waitUntil(() -> cities.getCount() == 9);
        assertTrue(server.state().asked.contains("10010"));
        assertTrue(text(picker), text(picker).contains("厦门"));
        // Position 1 in the grid is 上海, which comes back as lngCityName with the SELECTOR_CITY
        // result code.
        cities.performItemClick(null, 1, 1);
        waitUntil(picker::isFinishing);
        assertEquals(ActivitySelectCity.SELECTOR_CITY, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("上海", result.getStringExtra("lngCityName"));

        // The picker's result is handed to MainActivity by hand, as if the picker had returned.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), result);
        waitUntil(() -> rowTitles(activity).contains("上海迪士尼乐园"));
        assertFalse(rowTitles(activity).contains("故宫博物院"));
        assertEquals("上海", ((TextView) activity.findViewById(R.id.mTvLocation)).getText().toString());
    }
}
