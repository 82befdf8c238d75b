/*
 * Binds a DetailItem and its favourite flag to a row, reading details and favoriteFlags at the
 * same position, so favoriteFlags must be at least as long as details. It holds both lists by
 * reference and never changes them. The listener changes them and then calls notifyDataSetChanged.
 * The play mark is chosen by comparing the position with DetailActivity's static playingPosition.
 */
package com.elnomex.russianpharsebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnomex.russianpharsebook.activity.DetailActivity;
import com.learningapps.learn.indonesianlanguage.R;

import app.phrasebook.common.callback.ItemClickListener;
import app.phrasebook.common.model.DetailItem;

import java.util.ArrayList;

/**
 * A row per phrase: a play or stop mark, the phrase, its translation and pronunciation, and a star
 * from the parallel favoriteFlags. A row tap plays or stops it, a star tap toggles the favourite.
 */
public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<DetailItem> details;
    private final ItemClickListener listener;
    private final ArrayList<Boolean> favoriteFlags;

    public DetailAdapter(Context context, ArrayList<DetailItem> details, ItemClickListener listener, ArrayList<Boolean> favoriteFlags) {
        this.context = context;
        this.details = details;
        this.listener = listener;
        this.favoriteFlags = favoriteFlags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        // position comes from the RecyclerView and stays below getItemCount, which is
        // details.size().
        DetailItem detailItem = details.get(position);
        ((TextView) row.findViewById(R.id.tvPhrase)).setText(detailItem.phrase);
        ((TextView) row.findViewById(R.id.tvTranslation)).setText(detailItem.translation);
        ((TextView) row.findViewById(R.id.tvPronunciation)).setText(detailItem.pronunciation);
        ((TextView) row.findViewById(R.id.tvPlay)).setText(position == DetailActivity.playingPosition ? "\u25A0" : "\u25B6");
        TextView star = row.findViewById(R.id.tvStar);
        // A true flag shows the filled star and false shows the outline. For example, flags false
        // then true show an outline star and then a filled star.
        star.setText(favoriteFlags.get(position) ? "\u2605" : "\u2606");
        // Row taps pass addFavourite false, so the listener plays or stops the sound.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), true, false);
            }
        });
        // The star has its own click listener, so it takes the tap and the row listener does not
        // also fire. addFavourite true asks the listener for a toggle.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), true, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from details alone, so favoriteFlags needs an entry for every row.
        return details.size();
    }
}
