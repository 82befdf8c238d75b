package app.ads.moreapps.banner;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.moreapps.banner.model.MoreAppModel;

import java.util.Timer;

import org.json.JSONObject;

/**
 * Stand-in for the house-ads library's banner: the house-ads server is not reached, so json is the
 * payload last cached for the url in the app's default preferences, null when there is none.
 */
public class MoreAppsBanner {
    public Context context;
    public ViewPager pager;
    public TabLayout indicator;
    public boolean hideInstalled;
    public Timer timer;
    public String json;

    public MoreAppsBanner(Context context, ViewPager pager, TabLayout indicator, String url, boolean hideInstalled) {
        this.context = context;
        this.pager = pager;
        this.indicator = indicator;
        this.hideInstalled = hideInstalled;
        json = PreferenceManager.getDefaultSharedPreferences(context).getString(url, null);
    }

    public MoreAppModel parseApp(JSONObject app) {
        MoreAppModel model = new MoreAppModel();
        model.title = app.optString("title");
        model.imageUrl = app.optString("image_url");
        model.appUri = app.optString("app_uri");
        return model;
    }
}
