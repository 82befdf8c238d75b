package g.a.a;

import java.lang.ref.Reference;

/**
 * Stand-in for the app-rating library's dialog options.
 */
public class e_2 {
    // Show the neutral "remind later" button, the negative "never" button, the title; cancelable.
    public boolean a;
    public boolean b = true;
    public boolean c = true;
    public boolean d = true;
    public i_2 e = i_2.GOOGLEPLAY;
    // String resources of the title, message, positive, neutral and negative button.
    public int f;
    public int g_4;
    public int h;
    public int i;
    public int j;
    // Texts in the same order that replace those resources when not null.
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public Reference<f_2> p;
}
