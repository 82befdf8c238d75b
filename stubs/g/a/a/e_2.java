package g.a.a;

import java.lang.ref.Reference;

/**
 * Stand-in for the app-rating library's dialog options.
 */
public class e_2 {
    /** Show the neutral "remind later" button. */
    public boolean a;
    /** Show the negative "never" button. */
    public boolean b = true;
    /** Show the title. */
    public boolean c = true;
    /** Cancelable. */
    public boolean d = true;
    /** The store that the positive button opens. */
    public i_2 e = i_2.GOOGLEPLAY;
    /** String resources: title, message, positive, neutral and negative button. */
    public int f;
    public int g_4;
    public int h;
    public int i;
    public int j;
    /** Texts that replace those resources when not null, in the same order. */
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    /** The listener told which button was pressed. */
    public Reference<f_2> p;
}
