package ir.dalrebex.user.managers;

import android.app.Application;
import android.content.Context;

/**
 * The application class (registered in the manifest). It keeps the application context for code
 * that has none of its own, and the per-process flag of the rate/share prompts.
 */
public class DalrebexApp extends Application {

    private static Context context;

    /**
     * Set once a rate or share prompt has been shown, so that at most one is offered per process.
     */
    public static boolean shareDalrebex = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * The application context; null before the application has been created.
     */
    public static Context getContext() {
        return context;
    }
}
