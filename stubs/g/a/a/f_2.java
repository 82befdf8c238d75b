package g.a.a;

/**
 * Stand-in for the app-rating library's button listener.
 */
public interface f_2 {
    /** Told which button was pressed (a DialogInterface.BUTTON_ constant). */
    void a(int which);
}
