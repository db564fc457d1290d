package com.example.hl95;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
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
 * hl95.latitude, hl95.longitude and hl95.city, then MainActivity as the launcher opens it on a 360x800 dp
 * phone. The user allows location and takes the city found; the first requests finish. Prints the home
 * tab's text and saves target/start.png.
 *   mvn -B test -Dtest=Start -Dhl95.latitude=39.9042 -Dhl95.longitude=116.4074 -Dhl95.city=北京市
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.Geocoding.class, qualifiers = "w360dp-h800dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        net_2.BaseUrl = server.url();
        Device.place(RuntimeEnvironment.getApplication(), Double.parseDouble(System.getProperty("hl95.latitude", "39.9042")),
                Double.parseDouble(System.getProperty("hl95.longitude", "116.4074")), System.getProperty("hl95.city", "北京市"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.allowPermissions(activity);
        // The location SDK answers from its own threads (no city here), then the device's last fix and Geocoder.
        Dialog dialog = null;
        for (long end = System.currentTimeMillis() + 60000; dialog == null && !server.state().asked.contains("10060")
                && System.currentTimeMillis() < end; ) {
            Jobs.settle(100);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing()) dialog = latest;
        }
        if (dialog != null) {
            System.out.println("== dialog:\n" + Jobs.text(dialog.getWindow().getDecorView()));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        for (long end = System.currentTimeMillis() + 30000; !server.state().asked.contains("10099") && System.currentTimeMillis() < end; ) {
            Jobs.settle(100);
        }
        pass(4000); // the feed's images arrive from the server
        View screen = activity.getWindow().getDecorView();
        System.out.println("== screen:\n" + Jobs.text(screen));
        save(screen, "target/start.png");
        server.stop();
    }

    /** Real time passes on the screen (other threads work meanwhile). */
    private static void pass(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) Jobs.settle(100);
    }

    private static void save(View screen, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap)); // a first frame starts the images' fade-in, as on the screen
        Jobs.settle(1000);
        screen.draw(new Canvas(bitmap));
        File png = new File(name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
