package app.ads.moreapps.banner;

import app.ads.moreapps.banner.model.MoreAppModel;

import java.util.List;

/**
 * Stand-in for the house-ads library's auto scroll: the next app, the first after the last.
 */
public class AutoScrollRunnable implements Runnable {
    private final MoreAppsBanner banner;
    private final List<MoreAppModel> apps;

    public AutoScrollRunnable(MoreAppsBanner banner, List<MoreAppModel> apps) {
        this.banner = banner;
        this.apps = apps;
    }

    @Override
    public void run() {
        banner.pager.setCurrentItem((banner.pager.getCurrentItem() + 1) % apps.size());
    }
}
