/*
 * Draws a drawable divider under RecyclerView rows whose adapter view type equals the item_place
 * layout id. The divider runs across the parent's width, inside its left and right padding, and
 * sits just below each matching child and its bottom margin.
 */
package com.rentetor.rentetor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetor.rentetor.R;

public class MeDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once from the constructor's context and reused for every row and frame.
     */
    private final Drawable placeDivider;

    public MeDividerItemDecoration(Context c) {
        placeDivider = ContextCompat.getDrawable(c, R.drawable.list_line_divider_padding);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // Stops one short of the last child, so the last attached child never gets a divider; with
        // 5 children, only indices 0 to 3 are checked.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as ones being removed, are skipped.
            if (position == RecyclerView.NO_POSITION)
                continue;
            final int viewType = parent.getAdapter().getItemViewType(position);
            // View types here are compared with a layout resource id, so only rows of that type
            // get a divider.
            if (viewType == R.layout.item_place) {


                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For a child with bottom 200, bottom margin 8 and a drawable 2 tall, the divider
                // covers y 208 to 210.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + placeDivider.getIntrinsicHeight();

                placeDivider.setBounds(left, top, right, bottom);
                placeDivider.draw(c);
            }
        }
    }
}
