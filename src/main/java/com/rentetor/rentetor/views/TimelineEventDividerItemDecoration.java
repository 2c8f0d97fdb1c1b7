/*
 * Adds the same vertical spacing above every timeline item and below only the last one, using a
 * size read once from a dimension resource in the constructor.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetor.rentetor.R;

public class TimelineEventDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int eventSpacing;

    public TimelineEventDividerItemDecoration(@NonNull Context context) {
        eventSpacing = context.getResources().getDimensionPixelSize(R.dimen.timeline_event_spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, keep the offsets the base
        // call set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        outRect.top = eventSpacing;
        // With spacing S and three items, each gap between items is S and the last item has S
        // below it, so no gap is ever 2S.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = eventSpacing;
        } else {
            outRect.bottom = 0;
        }
    }
}
