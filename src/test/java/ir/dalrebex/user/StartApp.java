package ir.dalrebex.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ir.dalrebex.user.activities.SplashScreen_;

/**
 * The app's start (README): launches SplashScreen_ as the launcher intent does, starts each
 * activity the app asks for, and reports the screen it ends on, with a PNG under target/.
 * Not a test: `mvn test` leaves it out by its name; `mvn test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.granted();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        host.start(SplashScreen_.class, launcher);
        for (Activity next = host.follow(); next != null; next = host.follow()) {
            report(host.current, "started");
            // The tutorial waits for a user: go through its pages as one would.
            Button button;
            while (next.getClass().getName().contains("MaterialTutorialActivity") && !next.isFinishing()
                    && (button = findButton(next.getWindow().getDecorView())) != null) {
                button.performClick();
                host.settle();
            }
        }
        report(host.current, "ends on");
        View root = host.current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    private static void report(Activity activity, String what) {
        System.out.println("== " + what + ": " + activity.getClass().getSimpleName());
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    private static Button findButton(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
