/*
 * Binds two parallel lists to rows of one layout: each row shows the sent text at a position and
 * the reply text at the same position of the second list. The row for the last message hides its
 * reply and shows it 2500 ms later, so the newest reply appears with a delay.
 */
package com.teldarex.videocall_free1;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GetMessageadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    Context context;
    ArrayList<Object> array_mesaage;
    ArrayList<Object> type_Rep_mesaage;

    /**
     * Both lists are held by reference. type_Rep_mesaage needs at least as many entries as data,
     * because the row count comes from data alone.
     */
    GetMessageadapter(Context context, ArrayList<Object> data, ArrayList<Object> type_Rep_mesaage) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.array_mesaage = data;
        this.type_Rep_mesaage = type_Rep_mesaage;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so one layout serves all rows.
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.get_messagelist, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Index of the last message, kept at 0 or above. With 4 messages it is 3, so only row 3
        // delays its reply.
        int size = Math.max(array_mesaage.size() - 1, 0);

        // Both entries are cast to String, so any other object type in either list throws
        // ClassCastException here.
        final String txt_send = (String) array_mesaage.get(position);
        final String txt_set = (String) type_Rep_mesaage.get(position);
        ((ViewHolder) holder).type_send_mg.setText(txt_send);
        if (position == size) {
            // The reply to the newest message appears after a short delay, unless the holder has
            // been bound to another row by then.
            ((ViewHolder) holder).type_Rep_mg.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (holder.getAdapterPosition() == position) {
                        ((ViewHolder) holder).type_Rep_mg.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).type_Rep_mg.setText(txt_set);
                    }
                }
            }, 2500);
        } else {
            ((ViewHolder) holder).type_Rep_mg.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).type_Rep_mg.setText(txt_set);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows only the sent-message list.
        return array_mesaage.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView type_send_mg;
        TextView type_Rep_mg;
        ViewHolder(View itemView) {
            super(itemView);
            type_send_mg = itemView.findViewById(R.id.type_send_mg);
            type_Rep_mg = itemView.findViewById(R.id.type_Rep_mg);

        }
    }
}
