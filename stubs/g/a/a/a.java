package g.a.a;

import android.content.Context;

import java.util.Date;

/**
 * Stand-in for the app-rating library's settings class (the real library is not served): the
 * prompt's settings for one app.
 */
public class a {
    /** The single instance. */
    public static a g;

    /** The app's context. */
    public Context a;
    /** The dialog options. */
    public e_2 b = new e_2();
    /** Days since install before the prompt shows. */
    public int c;
    /** The least launch count. */
    public int d;
    /** Days since "remind later" before the prompt shows again. */
    public int e;
    /** True to never show the prompt. */
    public boolean f;

    public a(Context context) {
        a = context.getApplicationContext();
    }

    /**
     * Whether at least that many days have passed since the date, in ms.
     */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
