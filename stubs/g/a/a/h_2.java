package g.a.a;

import com.learningapps.learn.indonesianlanguage.R;

/**
 * Stand-in for the app-rating library's styles: the dialog style used on API 21 and 22.
 */
public final class h_2 {
    public static final int CustomLollipopDialogStyle = R.style.CustomLollipopDialogStyle;
}
