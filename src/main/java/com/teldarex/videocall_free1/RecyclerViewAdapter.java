/*
 * Adapts parallel lists of names and images to RecyclerView rows. Each row's view type comes only
 * from its names entry: a String makes a list_item row, and anything else makes an ad row. Item
 * rows show the image resource and text at the same index and get a click listener. Ad rows only
 * carry the ad object as their view tag. A tap goes to onItemClick, which subclasses override; by
 * default it starts the activity class held in next.
 */
package com.teldarex.videocall_free1;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * ListActivity's categories: entry i of names and of images make row i. A row holding an ad
 * object (inserted by the activity) shows that ad. Tapping a category opens the next screen.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;

    Context context;
    ArrayList<Object> names;
    ArrayList<Object> images;
    Class<?> next;

    public RecyclerViewAdapter(Context context, ArrayList<Object> names, ArrayList<Object> images) {
        // The public constructor always makes ListActivity1 the next screen.
        this(context, names, images, ListActivity1.class);
    }

    RecyclerViewAdapter(Context context, ArrayList<Object> names, ArrayList<Object> images, Class<?> next) {
        this.context = context;
        this.names = names;
        this.images = images;
        this.next = next;
    }

    @Override
    public int getItemViewType(int position) {
        // The images entry is cast to Integer when binding, so images must hold a resource id at
        // every index where names holds a String.
        return names.get(position) instanceof String ? TYPE_ITEM : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An ad row inflates native_ad and its content is never filled; onBindViewHolder only sets
        // the ad as the view's tag.
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_AD ? R.layout.native_ad : R.layout.list_item, parent, false);
        // ViewHolder is abstract, hence the empty subclass; views are found by id on each bind
        // rather than cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_AD) {
            holder.itemView.setTag(names.get(position));
            return;
        }
        ((ImageView) holder.itemView.findViewById(R.id.imgview)).setImageResource((Integer) images.get(position));
        ((TextView) holder.itemView.findViewById(R.id.textview)).setText(names.get(position).toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows rows that shift after binding; it is -1 (NO_POSITION) for a row being
                // removed.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * This is the hook that subclasses override; MyRecyclerViewAdapter stores the position before
     * calling it, and the position is unused here.
     */
    void onItemClick(int position) {
        context.startActivity(new Intent(context, next));
    }

    @Override
    public int getItemCount() {
        // Ad rows are counted too, so images must reach at least as far as names.
        return names.size();
    }
}
