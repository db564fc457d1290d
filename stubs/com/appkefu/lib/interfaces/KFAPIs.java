// Stand-in for the appkefu customer-service SDK's KFAPIs (com.appkefu, not served by any registry
// here). The visitor sign-in reports its connection states by broadcast as the client does
// (1 connecting, 2 connected, 3 authenticated); no agent exists here, so the workgroup is reported
// offline and chat, leave-message and FAQ say that no agent is available. Broadcasts are sent later
// on the main thread.
package com.appkefu.lib.interfaces;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class KFAPIs {

    private static final String ACTION_CONNECTION_CHANGED = "com.appkefu.lib.action.XMPP.CONNECTION_CHANGED";
    private static final String ACTION_WORKGROUP_ONLINESTATUS = "com.appkefu.lib.action.XMPP.WORKGROUP_ONLINESTATUS";
    private static final String NO_AGENT = "暂无客服在线";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    // Visitor tags, kept as set.
    private static String sTagNickname;
    private static String sTagCity;
    private static String sTagProvince;
    private static String sTagOther;

    public static void visitorLogin(final Context context) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int state = 1; state <= 3; state++) {
                    Intent intent = new Intent(ACTION_CONNECTION_CHANGED);
                    intent.putExtra("new_state", state);
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    public static void checkKeFuIsOnlineAsync(String comId, String workgroup, final Context context) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_WORKGROUP_ONLINESTATUS);
                intent.putExtra("onlinestatus", "offline");
                context.sendBroadcast(intent);
            }
        });
    }

    public static void setTagNickname(String nickname, Context context) {
        sTagNickname = nickname;
    }

    public static void setTagCity(String city, Context context) {
        sTagCity = city;
    }

    public static void setTagProvince(String province, Context context) {
        sTagProvince = province;
    }

    public static void setTagOther(String other, Context context) {
        sTagOther = other;
    }

    public static void startChat(Context context, String comId, String workgroup, String title, String option1,
                                 boolean flag1, int number, String option2, String headImage, boolean flag2,
                                 boolean flag3, KFCallBack callBack) {
        Toast.makeText(context, NO_AGENT, Toast.LENGTH_SHORT).show();
    }

    public static void startLeaveMessage(Context context, String comId, String workgroup) {
        Toast.makeText(context, NO_AGENT, Toast.LENGTH_SHORT).show();
    }

    public static void showFAQ(Context context, String comId, String workgroup) {
        Toast.makeText(context, NO_AGENT, Toast.LENGTH_SHORT).show();
    }
}
