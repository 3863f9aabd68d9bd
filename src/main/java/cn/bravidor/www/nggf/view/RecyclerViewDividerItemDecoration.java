/*
 * Item decoration that reserves one pixel after each item and paints it in ps_font_color: below
 * each row when orientation is 0, and right of each item otherwise.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bravidor.www.nggf.R;

/**
 * 一像素分割线：orientation为0时画在行间，否则画在列间
 */
public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int orientation;

    public RecyclerViewDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(context.getResources().getColor(R.color.ps_font_color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            // One pixel is reserved at the bottom of every item, the last one included.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, using their current bounds, and each rectangle fills
        // exactly the pixel reserved in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The line spans from the child's bottom edge one pixel down: a row ending at
                // y=120 gets a line from 120 to 121.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
