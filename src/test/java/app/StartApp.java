/*
 * Drives one launch under Robolectric, configured by system properties. start prepares the
 * application through TestApp.start and builds the intent. It hands the intent to TestApp.open,
 * then lets TestApp.run follow activity starts for start.millis. Afterwards it prints the front
 * window's visible texts, then those of a showing dialog if there is one, and draws whichever was
 * printed last.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README): launches the package's launcher activity, or the activity named by
 * -Dstart.activity with -Dstart.extras=key=value,..., follows what it starts, prints the screen in front and saves
 * it as target/screen.png. Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // With -Dstart.log=true, Robolectric's log goes to standard output.
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        android.app.Application app = TestApp.start();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("start.activity", "");
        // A name without a dot is taken as a class in the app's own package; a dotted name must be
        // fully qualified.
        if (!name.isEmpty()) intent = new Intent().setClassName(app, name.contains(".") ? name : "com.zensara.nightfa.ll." + name);
        // An empty property splits into one empty entry, which the length check skips, as it does
        // any entry without an equals sign.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                // Only an exact true or false becomes a boolean extra; anything else, numbers
                // included, stays a string. The split limit of 2 keeps later equals signs in the
                // value, so a=b=c gives key a and value b=c.
                if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        TestApp.open(intent);
        Activity front = TestApp.run(Long.getLong("start.millis", 10000L));
        if (front == null) {
            System.out.println("No activity is in front.");
            return;
        }
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        print(root);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog showing:");
            print(root = dialog.getWindow().getDecorView());
        }
        // Each side is clamped to at least 1, since createBitmap rejects a zero width or height,
        // which a view not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
