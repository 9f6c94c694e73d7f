package com.teldarex.videocall_free1;

import android.content.Context;

import java.util.ArrayList;

/**
 * ListActivity1's categories, shown like ListActivity's; tapping one opens MainActivity.
 */
public class RecyclerViewAdapter1 extends RecyclerViewAdapter {

    public RecyclerViewAdapter1(Context context, ArrayList<Object> names, ArrayList<Object> images) {
        // The rows and ad handling are the base adapter's. Only the screen a tap opens differs.
        super(context, names, images, MainActivity.class);
    }
}
