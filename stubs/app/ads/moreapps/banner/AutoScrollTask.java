package app.ads.moreapps.banner;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Stand-in for the house-ads library's timer task: posts the scroll on the handler's thread.
 */
public class AutoScrollTask extends TimerTask {
    private final Handler handler;
    private final Runnable runnable;

    public AutoScrollTask(MoreAppsBanner banner, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
