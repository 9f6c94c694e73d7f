package com.teldarex.videocall_free1;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * NamelistActivity's profiles: name, photo and message of row i. Tapping a profile keeps its row
 * in clicked_position, which CallActivity reads, and opens CallActivity.
 */
public class MyRecyclerViewAdapter extends RecyclerViewAdapter {
    /**
     * This is static, so it outlives the adapter and the tap that set it. It holds the adapter
     * position of the last tapped row.
     */
    public static int clicked_position;
    ArrayList<Object> msgs;

    public MyRecyclerViewAdapter(Context context, ArrayList<Object> names, ArrayList<Object> images, ArrayList<Object> msgs) {
        super(context, names, images, CallActivity.class);
        this.msgs = msgs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Ad rows hold an ad object rather than a String, so their message text is left as
        // inflated.
        if (msgs.get(position) instanceof String) {
            ((TextView) holder.itemView.findViewById(R.id.txt_msg)).setText(msgs.get(position).toString());
        }
    }

    @Override
    void onItemClick(int position) {
        // This is set before super opens CallActivity, so the new screen reads the tapped row.
        clicked_position = position;
        super.onItemClick(position);
    }
}
