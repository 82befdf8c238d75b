package g.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the app-rating library's positive button: opens the app's page in the store that
 * the options name, and the prompt is no longer wanted.
 */
public class b_2 implements DialogInterface.OnClickListener {
    private final e_2 options;
    private final Context context;
    private final f_2 listener;

    public b_2(e_2 options, Context context, f_2 listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(options.e.uri + context.getPackageName())));
        d_2.disagree(context);
        if (listener != null) {
            listener.a(which);
        }
    }
}
