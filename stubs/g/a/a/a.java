package g.a.a;

import android.content.Context;

import java.util.Date;

/**
 * Stand-in for the app-rating library's settings of the prompt for one app.
 */
public class a {
    public static a g;

    public Context a;
    public e_2 b = new e_2();
    // Days since install, least launch count, days since "remind later"; f: never show.
    public int c;
    public int d;
    public int e;
    public boolean f;

    public a(Context context) {
        a = context.getApplicationContext();
    }

    /** Whether at least that many days have passed since the date, in ms. */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
