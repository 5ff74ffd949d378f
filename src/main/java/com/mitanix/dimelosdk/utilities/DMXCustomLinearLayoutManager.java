package com.mitanix.dimelosdk.utilities;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The carousel's layout manager: a linear one that keeps the recycler it lays out.
 */
public class DMXCustomLinearLayoutManager extends LinearLayoutManager {
    public final RecyclerView recyclerView;

    public DMXCustomLinearLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
    }
}
