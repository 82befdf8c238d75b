package app.ads.moreapps.banner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.moreapps.banner.model.MoreAppModel;

import java.util.List;

/**
 * Stand-in for the house-ads library's click listener: opens the app on the banner's current
 * page, a link in the browser, else that package's store page.
 */
public class MoreAppsClickListener implements View.OnClickListener {
    private final MoreAppsBanner banner;
    private final List<MoreAppModel> apps;

    public MoreAppsClickListener(MoreAppsBanner banner, List<MoreAppModel> apps) {
        this.banner = banner;
        this.apps = apps;
    }

    @Override
    public void onClick(View view) {
        String uri = apps.get(banner.pager.getCurrentItem()).appUri;
        if (!uri.startsWith("http")) {
            uri = "market://details?id=" + uri;
        }
        banner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
