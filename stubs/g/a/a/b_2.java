package g.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the app-rating library's positive button: opens the app's page in the store that
 * the options name, then does what "never" does.
 */
public class b_2 extends d_2 {
    private final e_2 options;

    public b_2(e_2 options, Context context, f_2 listener) {
        super(context, listener);
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(options.e.uri + context.getPackageName())));
        super.onClick(dialog, which);
    }
}
