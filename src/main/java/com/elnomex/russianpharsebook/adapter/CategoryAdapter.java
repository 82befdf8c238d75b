/*
 * Binds each Category's name to a tile whose root view is the TextView. Taps are passed to the
 * listener with isFromDetail and addFavourite both false. The list is held by reference, so the
 * owner's changes appear once it notifies the adapter.
 */
package com.elnomex.russianpharsebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learningapps.learn.indonesianlanguage.R;

import app.phrasebook.common.callback.ItemClickListener;
import app.phrasebook.common.model.Category;

import java.util.ArrayList;

/**
 * A tile per category in the grid; a tap opens it through the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Category> categories;
    private final ItemClickListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> categories, ItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough, because the tile's only view is itemView itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).name);
        // Each bind sets a fresh listener. getAdapterPosition is read at tap time, so it gives the
        // holder's current place rather than the position it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition(), false, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so nothing is cached here.
        return categories.size();
    }
}
