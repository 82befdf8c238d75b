package app.ads.moreapps.banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.ads.moreapps.banner.MoreAppsClickListener;
import app.ads.moreapps.banner.model.MoreAppModel;

import java.util.List;

/**
 * Stand-in for the house-ads library's pager adapter: a page per app showing its image.
 */
public class MoreAppsPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<MoreAppModel> apps;
    private final MoreAppsClickListener listener;

    public MoreAppsPagerAdapter(Context context, List<MoreAppModel> apps, MoreAppsClickListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(listener);
        Glide.with(context).load(apps.get(position).imageUrl).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
