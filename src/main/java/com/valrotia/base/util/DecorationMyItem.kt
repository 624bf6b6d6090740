/*
 * Gives every item the same four margins. The dp values are converted to pixels at the list's
 * density each time RecyclerView asks for offsets.
 */
package com.valrotia.base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *Description:RecyclerView 条目四周的间距（单位dp）
 **/
class DecorationMyItem(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        // The result is truncated, not rounded. For example, 5 dp at density 2.625 gives 13.125,
        // which becomes 13 px.
        outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
