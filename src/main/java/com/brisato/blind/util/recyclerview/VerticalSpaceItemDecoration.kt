/*
 * Item decoration for a RecyclerView that reserves a fixed-height gap below each item and paints a
 * divider drawable into that gap. getItemOffsets and onDraw share divHeight, so the painted
 * divider exactly fills the space reserved for it.
 */
package com.brisato.blind.util.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brisato.blind.R

class VerticalSpaceItemDecoration(activity: AppCompatActivity) : RecyclerView.ItemDecoration() {

    /**
     * May be null. onDraw then paints nothing, but the gaps are still reserved.
     */
    private val divider = ContextCompat.getDrawable(activity, R.drawable.divider_decorator)
    /**
     * The dp1 dimension resolved to whole pixels.
     */
    private val divHeight = activity.resources.getDimensionPixelSize(R.dimen.dp1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so every item, the last included, gets the gap below it.
        outRect.bottom = divHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        // The divider spans the parent's width inside its left and right padding.
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // For example, a child with bottom 200, bottomMargin 8 and divHeight 3 gets a divider
            // from y 208 to 211, past the margin.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divHeight

            divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider?.draw(c)
        }
    }
}
