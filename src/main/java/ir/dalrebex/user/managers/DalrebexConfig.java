package ir.dalrebex.user.managers;

import android.widget.EditText;

/**
 * App-wide constants and the few values screens share at run time.
 */
public class DalrebexConfig {

    /**
     * The operating system code the version call sends: /version/1.
     */
    public static final short OS_MODEL_ANDROID = 1;

    /**
     * Screen density (pixels per dp), set by the splash screen from the display metrics. 1 until
     * then.
     */
    public static float DENSITY = 1f;

    public static final long THOUSAND = 1000;
    public static final long MILLION = THOUSAND * THOUSAND;
    public static final long MILLIARD = MILLION * THOUSAND;

    /**
     * The verification code field of the dialog on screen, if any.
     */
    public static EditText etVerificationCode;
}
