/*
 * Builds the app's home screen. It fills a scrolling banner of other apps from JSON, counts
 * launches in shared preferences to decide on a rate dialog, and loads phrase categories and
 * phrase details from a bundled JSON file into two RecyclerViews. The category grid and the search
 * list share one screen: showCategories and the menu_search branch of onOptionsItemSelected swap
 * which one is visible and what the toolbar's navigation icon does. Clicks from both adapters come
 * back through onItemClick, which uses isFromDetail to choose between opening DetailActivity,
 * toggling a favorite and playing or stopping a phrase's audio. favoriteFlags is rebuilt by
 * showDetails and shares its positions with the list the detail adapter shows, so every favorite
 * toggle relies on that alignment.
 */
package com.elnomex.russianpharsebook.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.learningapps.learn.indonesianlanguage.R;
import com.elnomex.russianpharsebook.adapter.CategoryAdapter;
import com.elnomex.russianpharsebook.adapter.DetailAdapter;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.moreapps.banner.AutoScrollRunnable;
import app.ads.moreapps.banner.AutoScrollTask;
import app.ads.moreapps.banner.MoreAppsBanner;
import app.ads.moreapps.banner.MoreAppsClickListener;
import app.ads.moreapps.banner.adapter.MoreAppsPagerAdapter;
import app.ads.moreapps.banner.model.MoreAppModel;
import app.phrasebook.common.listener.ExitNoListener;
import app.phrasebook.common.listener.ExitYesListener;
import app.phrasebook.common.listener.RateDialogListener;
import app.phrasebook.common.listener.SearchTextWatcher;
import app.phrasebook.common.model.Category;
import app.phrasebook.common.model.DetailItem;
import app.phrasebook.common.model.FavoriteItem;
import app.phrasebook.common.callback.ItemClickListener;
import app.phrasebook.common.util.FavoritesStore;
import app.phrasebook.common.util.JsonUtils;

import g.a.a.f_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    /**
     * Replaced by a new toggle on each showCategories call; the search branch of
     * onOptionsItemSelected reuses whichever toggle was created last.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null when the JSON yields no regular categories, because the adapter is only created
     * when the list is non-empty.
     */
    public CategoryAdapter categoryAdapter;
    public DetailAdapter detailAdapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.categoryRecyclerView)
    public RecyclerView categoryRecyclerView;
    /**
     * Regular categories shown in the grid, in JSON order; onItemClick indexes this list with the
     * grid position when isFromDetail is false.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    /**
     * Every phrase parsed from the JSON file. While the search box is empty, onItemClick indexes
     * this list with the detail adapter's position.
     */
    public ArrayList<DetailItem> details = new ArrayList<>();
    /**
     * Indexed instead of details whenever edtSearch holds text, so it must match the list the
     * detail adapter is showing at that moment.
     */
    public ArrayList<DetailItem> searchResults = new ArrayList<>();
    /**
     * One Boolean per row of the list last passed to showDetails. The same list object goes to
     * DetailAdapter, so onItemClick flips entries in place and then only needs
     * notifyDataSetChanged.
     */
    public ArrayList<Boolean> favoriteFlags = new ArrayList<>();
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.searchRecyclerView)
    public RecyclerView searchRecyclerView;
    @BindView(R.id.relativeSearch)
    public RelativeLayout relativeSearch;
    @BindView(R.id.nav_view)
    public NavigationView navView;
    /**
     * Replaced with the store's current favorites on every showDetails call.
     */
    public ArrayList<FavoriteItem> favoriteItems = new ArrayList<>();
    /**
     * Favorites added from this screen; trimmed against the store before each save in addFavorite.
     */
    public ArrayList<FavoriteItem> newFavorites = new ArrayList<>();
    public FavoritesStore favoritesStore;
    @BindView(R.id.ivNewAnimation)
    public ImageView ivNewAnimation;
    @BindView(R.id.ivNewAnimation1)
    public ImageView ivNewAnimation1;
    /**
     * Categories named "Angry Words" or "Small Conversations" are kept out of the grid; the two
     * feature tiles open the first one found.
     */
    public ArrayList<Category> specialCategories = new ArrayList<>();
    /**
     * Width returned by the span lookup for a full-row item; the grid itself has two columns.
     */
    public int spanCount = 2;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.indicatorMain)
    public TabLayout indicatorMain;
    /**
     * Set only when the banner found at least one entry to show; onDestroy cancels it when it is
     * non-null.
     */
    public Timer bannerTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the window draws the status bar itself, so a transparent status bar
        // lets the top_bg drawable show through behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.top_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        setContentView(R.layout.activity_main);

        // Looked up by hand before ButterKnife.bind because the banner setup below needs them
        // first; bind later assigns the same views again.
        pager = (ViewPager) findViewById(R.id.pager);
        indicatorMain = (TabLayout) findViewById(R.id.indicatorMain);

        // No adapter is set here, so the pager only gets one further down if the banner yields
        // entries.
        pager.setAdapter(null);

        MoreAppsBanner moreAppsBanner = new MoreAppsBanner(this, pager, indicatorMain,
                "https://apps.example/houseads/language_learn_more_apps.json", true);

        // fill the pager with the more-apps entries, hiding it when there is nothing to show
        try {
            ArrayList<MoreAppModel> moreApps = new ArrayList<>();
            // A null or empty banner JSON hides the pager; so does an empty "apps" array at 176.
            if (moreAppsBanner.json != null && moreAppsBanner.json.length() > 0) {
                JSONArray appsArray = new JSONObject(moreAppsBanner.json).getJSONArray("apps");
                if (appsArray.length() > 0) {
                    for (int n = 0; n < appsArray.length(); n++) {
                        JSONObject appObject = appsArray.getJSONObject(n);
                        // An app_uri that does not start with "http" is treated as a package name.
                        // With hideInstalled on, a successful getPackageInfo lookup means the app
                        // is installed and the entry is skipped, while NameNotFoundException keeps
                        // it. Example: a uri of "com.x.y" for a package on the device is skipped,
                        // and any "http…" uri is always kept.
                        if (moreAppsBanner.hideInstalled && !appObject.optString("app_uri").startsWith("http")) {
                            String packageName = appObject.optString("app_uri");
                            boolean installed;
                            try {
                                moreAppsBanner.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                installed = false;
                            }
                            if (installed) {
                                continue;
                            }
                        }
                        MoreAppModel moreApp = moreAppsBanner.parseApp(appObject);
                        // Entries with an empty title or image URL are dropped.
                        if (moreApp.title.length() > 0 && moreApp.imageUrl.length() > 0) {
                            moreApps.add(moreAppsBanner.parseApp(appObject));
                        }
                    }
                    Log.d("=== moreAppsModelList", moreApps.size() + " ");
                    if (moreApps.size() > 0) {
                        MoreAppsPagerAdapter moreAppsAdapter = new MoreAppsPagerAdapter(moreAppsBanner.context, moreApps,
                                new MoreAppsClickListener(moreAppsBanner, moreApps));
                        moreAppsBanner.pager.setAdapter(moreAppsAdapter);
                        moreAppsBanner.indicator.setupWithViewPager(moreAppsBanner.pager, true);
                        // onCreate runs on the main thread, so this Handler posts there; the timer
                        // fires AutoScrollTask after 1000 ms and then every 3000 ms.
                        Handler handler = new Handler();
                        AutoScrollRunnable autoScroll = new AutoScrollRunnable(moreAppsBanner, moreApps);
                        (moreAppsBanner.timer = new Timer()).schedule(new AutoScrollTask(moreAppsBanner, handler, autoScroll), 1000L, 3000L);
                        // Kept so onDestroy can cancel the timer thread.
                        bannerTimer = moreAppsBanner.timer;
                    } else {
                        moreAppsBanner.pager.setVisibility(View.GONE);
                    }
                } else {
                    moreAppsBanner.pager.setVisibility(View.GONE);
                }
            } else {
                moreAppsBanner.pager.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            moreAppsBanner.pager.setVisibility(View.GONE);
        }

        indicatorMain.setupWithViewPager(pager, true);


        // Binds the @BindView fields and the @OnClick handler. Every use of toolbar, the
        // RecyclerViews, drawerLayout and edtSearch below depends on this call having run first.
        ButterKnife.bind(MainActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        toolbar.setTitle(getString(R.string.app_name));
        favoritesStore = new FavoritesStore();
        PreferenceManager.getDefaultSharedPreferences(this);

        // Both "new" badges play the same animated GIF.
        Glide.with(this).asGif().load(R.drawable.new_animation_1).into(ivNewAnimation);
        Glide.with(this).asGif().load(R.drawable.new_animation_1).into(ivNewAnimation1);


        // The shared instance is created once, under a lock on the class, when the static field is
        // still null, and it is reused on later launches.
        if (g.a.a.a.g == null) {
            synchronized (g.a.a.a.class) {
                if (g.a.a.a.g == null) {
                    g.a.a.a.g = new g.a.a.a(this);
                }
            }
        }
        g.a.a.a rate = g.a.a.a.g;

        //set target store
        rate.b.e = g.a.a.i_2.GOOGLEPLAY;


        // These feed the check at 260: the launch count must be at least rate.d (5 here), and
        // rate.c (2) and rate.e (2) are passed to g.a.a.a.a alongside the stored install date and
        // remind interval.
        rate.c = 2;
        rate.d = 5;
        rate.e = 2;

        // rate.b becomes options at 265: a true a adds the neutral button, a false d makes the
        // dialog non-cancelable, and the false rate.f is required by the check at 260.
        rate.b.a = true;

        rate.f = false;

        rate.b.d = false;


        // The listener is held weakly; it is read back at 276 and may be null there, and that null
        // is then passed to each button handler.
        rate.b.p = new WeakReference<f_2>(new RateDialogListener(this));


        //set your own strings

        rate.b.f = R.string.rate_dialog_title;

        rate.b.g_4 = R.string.rate_message;

        rate.b.i = R.string.remind_later;

        rate.b.j = R.string.never;

        rate.b.h = R.string.rate_dialog_ok;


        // The install date is written once, on the first launch, when no value (0) has been stored
        // yet.
        if (rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        //increment launch time
        int launch_times = rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0);
        launch_times++;
        SharedPreferences.Editor editor = rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putInt("android_rate_launch_times", launch_times);
        editor.apply();


        // Defaults to true until something stores false under this key.
        boolean hasAgreedShowDialog = rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true);


        // show the rate dialog once the launch count and the day intervals are reached
        if (!rate.f && hasAgreedShowDialog
                && rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= rate.d
                && g.a.a.a.a(rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L), rate.c)
                && g.a.a.a.a(rate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0L), rate.e)) {
            // The dialog is not built while the activity is finishing.
            if (!isFinishing()) {
                g.a.a.e_2 options = rate.b;
                int sdkInt = Build.VERSION.SDK_INT;
                AlertDialog.Builder rateBuilder = new AlertDialog.Builder(this,
                        sdkInt == 21 || sdkInt == 22 ? g.a.a.h_2.CustomLollipopDialogStyle : 0);
                rateBuilder.setMessage(options.l == null ? getString(options.g_4) : options.l);
                if (options.c) {
                    rateBuilder.setTitle(options.k == null ? getString(options.f) : options.k);
                }
                rateBuilder.setCancelable(options.d);
                f_2 rateButtonListener = null;
                Reference<f_2> listenerReference = options.p;
                if (listenerReference != null) {
                    rateButtonListener = listenerReference.get();
                }
                rateBuilder.setPositiveButton(options.m == null ? getString(options.h) : options.m,
                        new g.a.a.b_2(options, this, rateButtonListener));
                if (options.a) {
                    rateBuilder.setNeutralButton(options.n == null ? getString(options.i) : options.n,
                            new g.a.a.c_2(this, rateButtonListener));
                }
                // The negative button is added only when options.b is true, and this file never
                // sets it.
                if (options.b) {
                    rateBuilder.setNegativeButton(options.o == null ? getString(options.j) : options.o,
                            new g.a.a.d_2(this, rateButtonListener));
                }
                rateBuilder.create().show();
            }
        }

        // Two columns, laid out vertically, with the span sizes coming from the lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i + 1 == 0) {
                    return spanCount;
                }
                return 1;
            }
        });

        categoryRecyclerView.setLayoutManager(layoutManager);

        // The search results list is a plain vertical list.
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false));


        try {
            // Reads the file named by R.string.json_file. A JSONException (349) skips the rest of
            // this block, leaving the adapters unset and details as they were.
            JSONObject object = new JSONObject(JsonUtils.readJsonFile(MainActivity.this, getString(R.string.json_file)));
            categories = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("category");

            for (int n = 0; n < jsonArray.length(); n++) {
                JSONObject jsonObject = jsonArray.getJSONObject(n);
                Category categoryObject = new Category();
                categoryObject.id = jsonObject.getInt("_id");
                categoryObject.name = jsonObject.getString("english");
                // Categories are split on their "english" name: the two special names go to
                // specialCategories, and every other category goes to the grid.
                if (!categoryObject.name.equals("Angry Words") && !categoryObject.name.equals("Small Conversations")) {
                    categories.add(categoryObject);
                } else {
                    specialCategories.add(categoryObject);
                }
            }

            if (categories.size() > 0) {
                for (int i = 0; i < categories.size(); i++) {
                    if (i + 1 == 0) {
                        Category ad = new Category();
                        categories.add(i, ad);
                    }

                }
                // The activity is passed both as context and as the click listener, so grid taps
                // arrive in onItemClick with isFromDetail false.
                categoryAdapter = new CategoryAdapter(MainActivity.this, categories, MainActivity.this);
                categoryRecyclerView.setAdapter(categoryAdapter);
            }

            // showDetails builds favoriteFlags for this list and installs the detail adapter, so
            // detailAdapter is set before any detail click can arrive.
            details = JsonUtils.parseDetails(object);
            for (int j = 0; j < details.size(); j++) {
                if (j + 1 == 0) {
                    DetailItem ad = new DetailItem();
                    ad.categoryId = -1;
                    details.add(j, ad);
                }

            }
            showDetails(details);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The watcher is given the activity so it can act on the search text as it changes.
        edtSearch.addTextChangedListener(new SearchTextWatcher(this));

        // Sets the starting visibility of the views and installs the drawer toggle.
        showCategories();
    }

    /**
     * Switches to the category view: it hides the search bar and list, shows the grid, and
     * installs a fresh drawer toggle whose menu_icon opens or closes the drawer.
     */
    public final void showCategories() {
        relativeSearch.setVisibility(View.GONE);
        categoryRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navView.setNavigationItemSelectedListener(MainActivity.this);

        //IMPORTANT - indicator not show and clickable
        drawerToggle.setDrawerIndicatorEnabled(false);
        // With the drawer indicator disabled, this icon and the click listener below decide what
        // the navigation button shows and does.
        drawerToggle.setHomeAsUpIndicator(R.drawable.menu_icon);

        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the icon toggle the drawer: it closes when visible and opens otherwise.
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks every item as handled, including the ones that fall through to
        // default.
        switch (item.getItemId()) {
            case R.id.menu_search:
                // Resets the search list to all phrases and recomputes their flags before showing
                // it.
                showDetails(details);
                relativeSearch.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                categoryRecyclerView.setVisibility(View.GONE);
                //IMPORTANT - indicator not show and clickable
                drawerToggle.setDrawerIndicatorEnabled(false);
                // In search mode the navigation icon becomes a back arrow that leaves search.
                drawerToggle.setHomeAsUpIndicator(R.drawable.ic_back);
                drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the text matters because onItemClick picks searchResults or
                        // details by whether edtSearch is empty.
                        JsonUtils.hideKeyboard(MainActivity.this);
                        edtSearch.setText("");
                        showCategories();
                    }

                });
                break;
            case android.R.id.home:
                showCategories();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * position_ indexes categories when isFromDetail is false. When it is true, it indexes
     * favoriteFlags and either searchResults (search text present) or details (search box empty),
     * and addFavourite chooses between toggling the favorite and handling audio.
     */
    @Override
    public void onItemClick(int position_, boolean isFromDetail, boolean addFavourite) {

        if (isFromDetail) {

            if (addFavourite) {

                // A set flag means the phrase is stored, so the tap removes it by phrase; an unset
                // flag adds it through addFavorite.
                if (favoriteFlags.get(position_)) {
                    favoriteFlags.set(position_, false);

                    if (edtSearch.getText().length() > 0) {
                        favoritesStore.removeFavorite(searchResults.get(position_).phrase);
                    } else {
                        favoritesStore.removeFavorite(details.get(position_).phrase);
                    }

                } else {
                    favoriteFlags.set(position_, true);
                    if (edtSearch.getText().length() > 0) {
                        addFavorite(true, searchResults.get(position_));
                    } else {
                        addFavorite(true, details.get(position_));
                    }

                }

            } else {
                // DetailActivity.playingPosition is static and shared with that screen. Example:
                // tapping row 3 plays it, tapping 3 again stops it and resets the position to -1,
                // and tapping 5 instead releases the current player and plays 5.
                if (position_ == DetailActivity.playingPosition) {
                    DetailActivity.playingPosition = -1;
                    JsonUtils.stopAudio();
                } else {
                    JsonUtils.releaseAudio();
                    DetailActivity.playingPosition = position_;
                    DetailItem detailItem;
                    if (edtSearch.getText().length() > 0) {
                        detailItem = searchResults.get(position_);
                    } else {
                        detailItem = details.get(position_);
                    }
                    JsonUtils.playAudio(MainActivity.this, detailItem.audio, detailAdapter);
                }
            }

            // Redraws every row so the favorite and playing states follow the changed flags and
            // position.
            detailAdapter.notifyDataSetChanged();
        } else {
            // A category tap opens DetailActivity with the category's name and id under keys taken
            // from string resources.
            Intent mainIntent = new Intent(MainActivity.this, DetailActivity.class);
            mainIntent.putExtra("isFromConversation", false);
            mainIntent.putExtra(getString(R.string.category_name), categories.get(position_).name);
            mainIntent.putExtra(getString(R.string.category_id), categories.get(position_).id);
            startActivity(mainIntent);
        }

    }


    @Override
    public void onBackPressed() {

        // Back first leaves search mode, the same way the back arrow does; only on the category
        // screen does it ask to exit.
        if (searchRecyclerView.getVisibility() == View.VISIBLE) {
            JsonUtils.hideKeyboard(MainActivity.this);
            edtSearch.setText("");
            showCategories();
        } else {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyDialogTheme);

            Spanned msg = Html.fromHtml("<font color='#FFFFFF'>Are you sure you want to exit ?</font>");
            builder.setMessage(msg);

            Spanned title = Html.fromHtml("<font color='#FFFFFF'>Learn Indonesian Language</font>");
            builder.setTitle(title);

            ExitNoListener noListener = new ExitNoListener(this);
            builder.setNegativeButton(R.string.no, noListener);

            ExitYesListener yesListener = new ExitYesListener(this);
            builder.setPositiveButton(R.string.yes, yesListener);

            androidx.appcompat.app.AlertDialog alertDialog = builder.create();

            alertDialog.show();

            // The buttons are fetched after show() because AlertDialog creates them only when it
            // is shown.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Builds a stored favorite from a detail row and saves the whole list. categoryName is looked
     * up only among the grid categories, and the last category whose id matches wins.
     */
    public final void addFavorite(boolean favorite, DetailItem detailItem) {
        FavoriteItem favoriteItem = new FavoriteItem();
        favoriteItem.id = detailItem.id;
        favoriteItem.categoryId = detailItem.categoryId;
        favoriteItem.phrase = detailItem.phrase;
        favoriteItem.translation = detailItem.translation;
        favoriteItem.pronunciation = detailItem.pronunciation;
        favoriteItem.audio = detailItem.audio;
        favoriteItem.favourite = favorite;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).id == detailItem.categoryId) {
                favoriteItem.categoryName = categories.get(i).name;
            }
        }
        // newFavorites keeps only the favorites still stored, so that one taken off on either
        // screen is not saved again, and the whole list is passed on each save.
        newFavorites.retainAll(favoritesStore.getFavorites());
        newFavorites.add(favoriteItem);
        favoritesStore.saveFavorites(newFavorites);
    }

    public final void showDetails(ArrayList<DetailItem> details) {
        // Each call takes a fresh copy of the stored favorites, so flags reflect removals made
        // anywhere.
        favoriteItems.clear();
        favoriteItems = favoritesStore.getFavorites();
        favoriteFlags.clear();
        // Each row starts false and becomes true when any stored favorite has an equal phrase.
        // Example: rows [A, B, C] with B stored give [false, true, false].
        for (int i = 0; i < details.size(); i++) {
            favoriteFlags.add(false);
            for (int j = 0; j < favoriteItems.size(); j++) {
                if (favoriteItems.get(j).getPhrase().equals(details.get(i).phrase)) {
                    favoriteFlags.set(i, true);
                    break;
                } else {
                    favoriteFlags.set(i, false);
                }
            }
        }
        // A new adapter is set on every call, so all rows are rebound against the new flags.
        detailAdapter = new DetailAdapter(MainActivity.this, details, MainActivity.this, favoriteFlags);
        searchRecyclerView.setAdapter(detailAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.linearNewFeature1, R.id.linearNewFeature2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearNewFeature1:
                openSpecialCategory();
                Log.d("===", "linearNewFeature1 ::: false");
                break;
            case R.id.linearNewFeature2:
                openSpecialCategory();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the flags from the store whenever the screen comes back, so favorites changed
        // in DetailActivity show up here.
        showDetails(details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner's timer thread would otherwise keep this activity.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    /**
     * Opens the first special category, so specialCategories must hold at least one entry or
     * get(0) throws.
     */
    public final void openSpecialCategory() {
        Intent mainIntent = new Intent(MainActivity.this, DetailActivity.class);
        mainIntent.putExtra("isFromConversation", false);
        mainIntent.putExtra(getString(R.string.category_name), specialCategories.get(0).name);
        mainIntent.putExtra(getString(R.string.category_id), specialCategories.get(0).id);
        startActivity(mainIntent);
    }

    /**
     * The drawer holds no items of its own; any selection closes it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
