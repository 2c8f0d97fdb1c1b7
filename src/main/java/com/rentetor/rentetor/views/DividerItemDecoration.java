/*
 * Draws a divider drawable under each visible RecyclerView row except the last one. The divider
 * spans the list's width minus its padding and an optional inset on each side. It only paints in
 * onDraw and reserves no space, so it sits in the room left by the child's bottom margin.
 */
package com.rentetor.rentetor.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    /**
     * Inset in pixels applied at both ends; it stays 0 with the one-argument constructor.
     */
    private int horizontalPadding = 0;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, int horizontalPadding) {
        this.divider = divider;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + horizontalPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - horizontalPadding;

        int childCount = parent.getChildCount();
        // Stops one child early so nothing is drawn after the last attached child; with zero or
        // one child the loop does not run.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
