package com.example.hl95;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.hl95.been.net_2;
import com.example.hl95.main.view.MainActivity;
import com.example.hl95.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test): the backend stand-in on this machine, the device placed from the settings
 * hl95.latitude, hl95.longitude and hl95.city, then MainActivity as the launcher opens it. Prints the
 * screen's text and saves target/start.png.
 *   mvn -B test -Dtest=Start -Dhl95.latitude=39.9042 -Dhl95.longitude=116.4074 -Dhl95.city=北京市
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.Geocoding.class)
public class Start {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        net_2.BaseUrl = server.url();
        Device.place(RuntimeEnvironment.getApplication(), Double.parseDouble(System.getProperty("hl95.latitude", "39.9042")),
                Double.parseDouble(System.getProperty("hl95.longitude", "116.4074")), System.getProperty("hl95.city", "北京市"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.amap.api.location.APSService aps = Robolectric.setupService(com.amap.api.location.APSService.class);
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.amap.api.location.APSService.class), aps.onBind(new android.content.Intent(app, com.amap.api.location.APSService.class)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.allowPermissions(activity);
        Jobs.settle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("== dialog:\n" + Jobs.text(dialog.getWindow().getDecorView()));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Jobs.settle(5000);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== screen:\n" + Jobs.text(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
