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
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DetailItem detailItem = details.get(position);
        holder.tvPhrase.setText(detailItem.phrase);
        holder.tvTranslation.setText(detailItem.translation);
        holder.tvPronunciation.setText(detailItem.pronunciation);
        holder.tvPlay.setText(position == DetailActivity.playingPosition ? "■" : "▶");
        holder.tvStar.setText(favoriteFlags.get(position) ? "★" : "☆");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), true, false);
            }
        });
        holder.tvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), true, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPlay;
        final TextView tvPhrase;
        final TextView tvTranslation;
        final TextView tvPronunciation;
        final TextView tvStar;

        ViewHolder(View itemView) {
            super(itemView);
            tvPlay = itemView.findViewById(R.id.tvPlay);
            tvPhrase = itemView.findViewById(R.id.tvPhrase);
            tvTranslation = itemView.findViewById(R.id.tvTranslation);
            tvPronunciation = itemView.findViewById(R.id.tvPronunciation);
            tvStar = itemView.findViewById(R.id.tvStar);
        }
    }
}
