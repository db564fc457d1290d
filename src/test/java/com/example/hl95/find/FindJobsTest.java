/*
 * Drives the find tab and the screens it opens against the local BackendServer, then asserts on
 * shown text, started intents, toasts and the server's recorded state. Each test either opens
 * MainActivity through openFind, which allows permissions and switches to the tab, or builds a
 * detail activity straight from an Intent carrying its uid. The helpers pull and click play the
 * user's gestures and taps, and each settles afterwards so replies can land before the next
 * assertion. seedMore has to run before the screen loads, because it changes the seed list the
 * server pages from.
 */
package com.example.hl95.find;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.example.hl95.Jobs;
import com.example.hl95.R;
import com.example.hl95.been.net_2;
import com.example.hl95.find.view.ActivivateDetailsActivity;
import com.example.hl95.find.view.DialyActivity;
import com.example.hl95.homepager.view.TourismActivity;
import com.example.hl95.login.view.LoginActivity;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.scenicspot.view.ScenicSpotDetailsActivity;
import com.example.hl95.server.BackendServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab (MainActivity's 发现): daily list and details, tourism footprint, activity projects, VIP activities. */
@Config(qualifiers = "w360dp-h1600dp")
public class FindJobsTest extends Jobs {

    private MainActivity openFind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        allowPermissions(main);
        // Clearing the started activities drops whatever MainActivity launched during setup, so a
        // later getNextStartedActivity returns only what the test's own clicks opened.
        shadowOf(main).clearNextStartedActivities();
        // A click on the find tab's parent view switches MainActivity to the tab, and the 200 ms
        // settle gives its first load time to run.
        main.findViewById(R.id.mLinFindParent).performClick();
        settle(200);
        return main;
    }

    /** The user drags the list down at its top, or up at its end, and lets go. */
    static void pull(PullToRefreshListView list, boolean up) {
        ListView rows = list.getRefreshableView();
        // A pull-up only starts at the list's end, so the list first scrolls down one view height
        // at a time, at most 20 times, until its last row is visible.
        for (int i = 0; up && i < 20 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) rows.scrollListBy(rows.getHeight());
        // The finger starts mid-list and moves 1/25 of the list height per step, upward for a
        // pull-up and downward for a pull-down. Over 100 steps that is four list heights, for
        // example 4000 px on a 1000 px list.
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f, step = (up ? -1 : 1) * list.getHeight() / 25f;
        long t = SystemClock.uptimeMillis();
        // The events are 10 ms apart and share the down time t, so they read as one drag of about
        // a second. The release lands where the last move ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 100; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, x, y + step * 100, 0));
        settle(500);
    }

    /** More seed entries of a list (copies of the first with the next ids), so that a second page exists. */
    private void seedMore(String key, String idKey, int n) {
        // The copies are appended to the server's own seed list, so this must run before the
        // screen's first request if it is to change what the server pages.
        List<Map<String, Object>> l = (List<Map<String, Object>>) server.data().get(key);
        for (int i = 0; i < n; i++) {
            // Each copy is a new LinkedHashMap, so replacing its id and title leaves the first
            // entry unchanged. Nested values stay shared.
            Map<String, Object> m = new LinkedHashMap<>(l.get(0));
            m.put(idKey, 100L + i);
            // Dailies keep their title under "title" and the other lists under "category_title".
            // The copies are named 第1篇 to 第n篇 so that every row reads differently.
            m.put(key.equals("dailies") ? "title" : "category_title", "第" + (i + 1) + "篇");
            l.add(m);
        }
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // The 700 ms settle after the tap lets the toasts, dialogs and replies it causes appear
        // before the caller asserts.
        settle(700);
    }

    // Daily list with pull-down and paging; a row opens the detail; like and unlike, the count follows.
    @Test
    public void dailyListPagesOpensDetailAndLikes() {
        seedMore("dailies", "id", 8);
        loginAs("13800000001", "secret1");
        MainActivity main = openFind();
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.mListViewDilay);
        waitUntil(() -> text(list).contains("秋日赏红叶"));
        assertTrue(text(list).contains("故宫参观攻略：半天看懂紫禁城\n2543\n203"));
        // The adapter count holds two rows besides the dailies, hence the minus 2. The first page
        // shows 10, and the pull-up below brings the list to 12.
        assertEquals(10, list.getRefreshableView().getAdapter().getCount() - 2);
        pull(list, true);
        waitUntil(() -> list.getRefreshableView().getAdapter().getCount() - 2 == 12);

        // Back at the top, position 2 is the row whose detail later records its like under id 2.
        list.getRefreshableView().setSelection(0);
        settle(100);
        list.getRefreshableView().performItemClick(null, 2, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DialyActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<DialyActivity> c = Robolectric.buildActivity(DialyActivity.class, open).setup();
        DialyActivity detail = c.get();
        waitUntil(() -> text(detail).contains("故宫参观攻略：半天看懂紫禁城\n中轴线之外的精彩去处"));
        View praise = detail.findViewById(R.id.mImPraiseDialy);
        // The praise icon's tag holds the liked state: false before the tap, true once the server
        // accepts the like.
        assertEquals(false, praise.getTag());
        click(detail, R.id.mImPraiseDialy);
        waitUntil(() -> Boolean.TRUE.equals(praise.getTag()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_dialy_praise_normal, shadowOf(((android.widget.ImageView) praise).getDrawable()).getCreatedFromResId());
        assertTrue(server.state().likes.contains("13800000001|2"));

        click(detail, R.id.mImIncludeFinish);
        assertTrue(detail.isFinishing());
        c.pause().stop().destroy();
        // A pull-down reloads page 1 only, so the count falls back to 10. Both numbers under the
        // title rise by one, 2543 to 2544 and 203 to 204, after the visit and the like.
        pull(list, false);
        waitUntil(() -> text(list).contains("故宫参观攻略：半天看懂紫禁城\n2544\n204"));
        assertEquals(10, list.getRefreshableView().getAdapter().getCount() - 2);

        list.getRefreshableView().performItemClick(null, 2, 0);
        DialyActivity again = Robolectric.buildActivity(DialyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Reopened, the detail starts in the liked state, so the same tap now removes the like.
        waitUntil(() -> Boolean.TRUE.equals(again.findViewById(R.id.mImPraiseDialy).getTag()));
        click(again, R.id.mImPraiseDialy);
        waitUntil(() -> Boolean.FALSE.equals(again.findViewById(R.id.mImPraiseDialy).getTag()));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertFalse(server.state().likes.contains("13800000001|2"));
    }

    // Logged out, like opens login; once logged in there, the detail reloads with the account and the like counts.
    @Test
    public void likeLoggedOutLogsInFirst() {
        // This test has not logged in, so the detail loads without an account and the like tap
        // goes to LoginActivity instead of the server.
        ActivityController<DialyActivity> c = Robolectric.buildActivity(DialyActivity.class, new Intent().putExtra("uid", 1)).setup();
        DialyActivity detail = c.get();
        waitUntil(() -> text(detail).contains("秋日赏红叶"));
        click(detail, R.id.mImPraiseDialy);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.state().likes.isEmpty());

        loginAs("13800000002", "secret2");
        // The restart and resume play the user's return from the login screen. The detail then
        // reloads with the account that loginAs set.
        c.pause().stop().restart().start().resume();
        settle(500);
        click(detail, R.id.mImPraiseDialy);
        waitUntil(() -> server.state().likes.contains("13800000002|1"));
    }

    // A detail the server does not have shows its desc and the reload panel; the list offline offers reload.
    @Test
    public void dailyRefusalsAndOffline() {
        // The server has no daily with id 99, so its refusal text arrives as a toast and the
        // reload panel shows.
        DialyActivity detail = Robolectric.buildActivity(DialyActivity.class, new Intent().putExtra("uid", 99)).setup().get();
        waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mRelReload).getVisibility());

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back after the offline check. Setting it to
        // null makes the app see no connection.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = openFind();
        View daily = (View) main.findViewById(R.id.mListViewDilay).getParent();
        // Offline, the daily tab's container shows only the reload prompt and no rows.
        assertEquals("网络异常，点击重新加载\n", text(daily));
        shadowOf(cm).setActiveNetworkInfo(online);
        daily.findViewById(R.id.mLinReload).performClick();
        waitUntil(() -> text(daily).contains("秋日赏红叶"));
        assertFalse(text(daily).contains("网络异常"));
    }

    // The 旅游足迹 tab shows its page, which opens the tourism products.
    @Test
    public void tourismFootprintOpensTourism() {
        MainActivity main = openFind();
        click(main, R.id.mLinFindTourismFootprint);
        assertTrue(text(main).contains("按城市查看旅游产品"));
        assertFalse(text(main).contains("秋日赏红叶"));
        click(main, R.id.mTvTourismFootprint);
        assertEquals(TourismActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // Activity projects page; a row opens scenic details; a row without a category says so.
    @Test
    public void activityProjectsOpenScenicDetails() {
        // Projects are copied by "uid", so eight extra rows make a second page for the pull-up
        // below to fetch.
        seedMore("projects", "uid", 8);
        MainActivity main = openFind();
        click(main, R.id.mLinFindActivityProject);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.mListViewActivityProject);
        waitUntil(() -> text(list).contains("故宫文物修复体验营\n跟随修复师了解文物背后的故事\n北京"));
        pull(list, true);
        waitUntil(() -> list.getRefreshableView().getAdapter().getCount() - 2 == 12);

        list.getRefreshableView().performItemClick(null, 2, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ScenicSpotDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Both extras travel as strings. The row's uid 3 and its category JQ1 choose which scenic
        // spot the details screen requests.
        assertEquals("3", open.getStringExtra("uid"));
        assertEquals("JQ1", open.getStringExtra("categoryType"));
        ScenicSpotDetailsActivity spot = Robolectric.buildActivity(ScenicSpotDetailsActivity.class, open).setup().get();
        waitUntil(() -> text(spot).contains("颐和园"));

        // The row at position 4 has no category, so the tap only shows a toast and starts nothing.
        list.getRefreshableView().performItemClick(null, 4, 0);
        assertEquals("景区详情不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // VIP activities → details with status, dates and content → 我要报名 fetches the service phone and dials it.
    @Test
    public void vipActivitySignUpDialsService() {
        MainActivity main = openFind();
        click(main, R.id.mLinFindVipEnjoy);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.mListViewVipenjoy);
        waitUntil(() -> text(list).contains("VIP会员长城徒步日"));
        assertTrue(text(list).contains("已有128人报名参加"));
        assertTrue(text(list).contains("进行中") && text(list).contains("已结束"));

        list.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivivateDetailsActivity.class.getName(), open.getComponent().getClassName());
        ActivivateDetailsActivity detail = Robolectric.buildActivity(ActivivateDetailsActivity.class, open).setup().get();
        waitUntil(() -> text(detail).contains("VIP会员长城徒步日"));
        assertTrue(text(detail).contains("活动状态：报名中"));
        assertTrue(text(detail).contains("活动时间：2026.10.01-2027.10.31"));
        assertTrue(text(detail).contains("我要报名"));

        click(detail, R.id.mTvSignUp);
        assertTrue(latestDialogText().contains("是否拨打电话报名"));
        answer(DialogInterface.BUTTON_POSITIVE);
        // The call needs a permission first; once the activity has asked for it, allowing it lets
        // the ACTION_CALL intent go out.
        waitUntil(() -> shadowOf(detail).getLastRequestedPermission() != null);
        allowPermissions(detail);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0095"), dial.getData());
    }

    // An ended activity says so and offers no call; an activity the server lacks shows its desc.
    @Test
    public void endedOrMissingActivity() {
        // Here the uid extra is a String, while DialyActivity is given an int.
        ActivivateDetailsActivity ended = Robolectric.buildActivity(ActivivateDetailsActivity.class, new Intent().putExtra("uid", "3")).setup().get();
        waitUntil(() -> text(ended).contains("活动状态：已结束"));
        assertTrue(text(ended).contains("报名结束"));
        click(ended, R.id.mTvSignUp);
        assertEquals("本活动已经结束", ShadowToast.getTextOfLatestToast());
        // An ended activity answers the sign-up tap with a toast only, so no dialog is ever shown.
        assertEquals(null, ShadowDialog.getLatestDialog());

        ActivivateDetailsActivity missing = Robolectric.buildActivity(ActivivateDetailsActivity.class, new Intent().putExtra("uid", "9")).setup().get();
        waitUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, missing.findViewById(R.id.mRelParent).getVisibility());
    }

    // A detail screen destroyed before its reply (a rotation) takes the reply without crashing.
    @Test
    public void detailsRecreatedBeforeTheirReply() {
        ActivityController<ActivivateDetailsActivity> a = Robolectric.buildActivity(ActivivateDetailsActivity.class, new Intent().putExtra("uid", "1")).setup();
        ActivityController<DialyActivity> d = Robolectric.buildActivity(DialyActivity.class, new Intent().putExtra("uid", 1)).setup();
        // Both screens are recreated while their first requests are still out, so those replies
        // reach destroyed instances.
        a.recreate();
        d.recreate();
        // a.get() and d.get() return the new instances, which load again and must show their data.
        waitUntil(() -> text(a.get()).contains("VIP会员长城徒步日") && text(d.get()).contains("秋日赏红叶"));
        // The extra settle lets any late reply to the old instances run inside the test, where a
        // crash would fail it.
        settle(500);
    }

    // Reload after a failed pull shows page 1 once; a refused first load ends the progress bar.
    @Test
    public void reloadAndRefusalEndTheWait() throws Exception {
        MainActivity main = openFind();
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.mListViewDilay);
        waitUntil(() -> text(list).contains("秋日赏红叶"));
        // The adapter size before the failure is the size page 1 must have again after the reload.
        int rows = list.getRefreshableView().getAdapter().getCount();
        // With the server stopped, the pull-down fails and the tab shows its reload panel.
        server.stop();
        pull(list, false);
        View daily = (View) list.getParent();
        waitUntil(() -> daily.findViewById(R.id.mRelReload).isShown());
        // A fresh server is started and BaseUrl is pointed at it, so the reload below can succeed.
        server = BackendServer.start();
        net_2.BaseUrl = server.url();
        daily.findViewById(R.id.mLinReload).performClick();
        waitUntil(() -> !daily.findViewById(R.id.mRelProgressBarParent).isShown());
        // An unchanged count shows that page 1 appears once and is not appended to the rows
        // already there.
        assertEquals(rows, list.getRefreshableView().getAdapter().getCount());

        // An empty string in place of the project list makes the request fail with the toast
        // awaited below.
        server.data().put("projects", "");
        click(main, R.id.mLinFindActivityProject);
        waitUntil(() -> "服务器内部错误".equals(ShadowToast.getTextOfLatestToast()));
        View projects = (View) main.findViewById(R.id.mListViewActivityProject).getParent();
        // The failed first load must also hide the progress bar.
        assertFalse(projects.findViewById(R.id.mRelProgressBarParent).isShown());
    }
}
