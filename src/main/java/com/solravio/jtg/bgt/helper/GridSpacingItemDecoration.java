/*
 * Supplies item offsets for a RecyclerView grid so that each gap between neighbouring columns
 * totals spacing and rows are separated by spacing; with includeEdge the outer sides also get
 * spacing. The column comes from the adapter position modulo spanCount, which assumes each item
 * fills exactly one span and rows fill in order.
 */
package com.solravio.jtg.bgt.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount;       // item column
        if (includeEdge) {
            // Integer math that multiplies before dividing; e.g. spanCount 3 and spacing 30 give
            // left/right 30/10, 20/20 and 10/30 for columns 0, 1 and 2, so each inner gap is
            // 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;           // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;      // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) {                                     // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;                                        // item bottom
        } else {
            // Same example without edges gives 0/20, 10/10 and 20/0, so the outer sides get
            // nothing while inner gaps still total 30.
            outRect.left = column * spacing / spanCount;             // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get top spacing here, so the first row has no top margin
            // and no item gets a bottom margin.
            if (position >= spanCount) {
                outRect.top = spacing;                                      // item top
            }
        }
    }
}
