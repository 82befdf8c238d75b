/*
 * Shows the phrases of one category. onCreate reads the category name and id from the intent and
 * keeps the parsed phrases with that categoryId in details. It also builds a parallel
 * favoriteFlags list from the starred phrases in FavoritesStore. Both lists go to DetailAdapter by
 * reference, so onItemClick changes them in place and then calls notifyDataSetChanged. A tap
 * toggles the star, stops the playing row or starts a new sound through JsonUtils, and the static
 * playingPosition tells the adapter which row shows the stop mark.
 */
package com.elnomex.russianpharsebook.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnomex.russianpharsebook.adapter.DetailAdapter;
import com.learningapps.learn.indonesianlanguage.R;

import app.phrasebook.common.callback.ItemClickListener;
import app.phrasebook.common.model.DetailItem;
import app.phrasebook.common.model.FavoriteItem;
import app.phrasebook.common.util.FavoritesStore;
import app.phrasebook.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phrases of the category named in the intent, played and starred as in MainActivity's list.
 */
public class DetailActivity extends AppCompatActivity implements ItemClickListener {
    /** The row being played, -1 for none. */
    public static int playingPosition = -1;

    /**
     * details and favoriteFlags always grow together in onCreate, so index i of one always
     * describes index i of the other.
     */
    public ArrayList<DetailItem> details = new ArrayList<>();
    public ArrayList<Boolean> favoriteFlags = new ArrayList<>();
    public DetailAdapter detailAdapter;
    /**
     * Every instance shares the store's static list, so stars made here also reach MainActivity.
     */
    public FavoritesStore favoritesStore = new FavoritesStore();
    /**
     * Kept so it can fill FavoriteItem.categoryName when a phrase is starred.
     */
    public String categoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        categoryName = getIntent().getStringExtra(getString(R.string.category_name));
        // An intent without the id gives -1, and then only phrases whose categoryId is -1 would be
        // shown.
        int categoryId = getIntent().getIntExtra(getString(R.string.category_id), -1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(categoryName);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            JSONObject object = new JSONObject(JsonUtils.readJsonFile(this, getString(R.string.json_file)));
            // A single snapshot of the store, compared against every phrase below.
            ArrayList<FavoriteItem> favoriteItems = favoritesStore.getFavorites();
            for (DetailItem detailItem : JsonUtils.parseDetails(object)) {
                if (detailItem.categoryId == categoryId) {
                    details.add(detailItem);
                    boolean favourite = false;
                    for (FavoriteItem favoriteItem : favoriteItems) {
                        // An OR over all favourites: a phrase is starred if any stored item has
                        // the same text. For example, two favourites with one match give true.
                        favourite |= favoriteItem.getPhrase().equals(detailItem.phrase);
                    }
                    favoriteFlags.add(favourite);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.detailRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // this serves as both the context and the click listener.
        detailAdapter = new DetailAdapter(this, details, this, favoriteFlags);
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void onItemClick(int position, boolean isFromDetail, boolean addFavourite) {
        // position indexes details, the same list the adapter shows.
        DetailItem detailItem = details.get(position);
        if (addFavourite) {
            // The flag flips first, so the check below reads the new state.
            favoriteFlags.set(position, !favoriteFlags.get(position));
            if (favoriteFlags.get(position)) {
                // A new FavoriteItem copies every field, so the store holds its own object rather
                // than the shown DetailItem.
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.id = detailItem.id;
                favoriteItem.categoryId = detailItem.categoryId;
                favoriteItem.phrase = detailItem.phrase;
                favoriteItem.translation = detailItem.translation;
                favoriteItem.pronunciation = detailItem.pronunciation;
                favoriteItem.audio = detailItem.audio;
                favoriteItem.favourite = true;
                favoriteItem.categoryName = categoryName;
                // saveFavorites skips the item if its phrase is already stored.
                favoritesStore.saveFavorites(Collections.singletonList(favoriteItem));
            } else {
                // Removal is by phrase text, so it also clears an entry that was starred from the
                // other screen.
                favoritesStore.removeFavorite(detailItem.phrase);
            }
        } else if (position == playingPosition) {
            playingPosition = -1;
            JsonUtils.stopAudio();
        } else {
            // Any earlier sound is released before a new player is made, so at most one plays. For
            // example, tapping row 0 while row 1 plays stops row 1 and marks row 0.
            JsonUtils.releaseAudio();
            playingPosition = position;
            JsonUtils.playAudio(this, detailItem.audio, detailAdapter);
        }
        // Rebinds every row so the play marks and stars match the new state.
        detailAdapter.notifyDataSetChanged();
    }
}
