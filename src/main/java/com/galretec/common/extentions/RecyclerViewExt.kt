package com.galretec.common.extentions

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A vertical list, or a vertical grid of [spanCount] columns (staggered if [isStaggered]).
 */
fun RecyclerView.vertical(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView {
    layoutManager = when {
        spanCount <= 1 -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        isStaggered -> StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        else -> GridLayoutManager(context, spanCount)
    }
    return this
}

/**
 * Gaps of [size] px in [color] between the items. With [isReplace] the decorations added before
 * are removed first, so binding the same list again does not widen the gaps.
 */
fun RecyclerView.divider(
    color: Int = Color.parseColor("#EEEEEE"),
    size: Int = 1,
    isReplace: Boolean = true
): RecyclerView {
    if (isReplace) {
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }
    addItemDecoration(DividerDecoration(color, size))
    return this
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>.divider(
    color: Int = Color.parseColor("#EEEEEE"),
    size: Int = 1,
    isReplace: Boolean = true
): BaseQuickAdapter<T, BaseViewHolder> {
    recyclerView.divider(color, size, isReplace)
    return this
}

/**
 * Shows [data] with one [layoutId] row per item, filled by [bind] (holder, item, position).
 * A mutable list is shared with the adapter, so later changes to it show after a notify.
 */
fun <T> RecyclerView.bindData(
    data: List<T>,
    layoutId: Int,
    bind: (holder: BaseViewHolder, item: T, position: Int) -> Unit
): BaseQuickAdapter<T, BaseViewHolder> {
    val list = data as? MutableList<T> ?: data.toMutableList()
    val quickAdapter = object : BaseQuickAdapter<T, BaseViewHolder>(layoutId, list) {
        override fun convert(holder: BaseViewHolder, item: T) {
            bind(holder, item, holder.layoutPosition - headerLayoutCount)
        }
    }
    adapter = quickAdapter
    return quickAdapter
}

/**
 * Inflates [layoutId] as the view shown while the list is empty; [init] fills it.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.addEmptyView(
    layoutId: Int,
    init: (view: View) -> Unit = {}
): BaseQuickAdapter<T, BaseViewHolder> {
    val view = LayoutInflater.from(recyclerView.context).inflate(layoutId, recyclerView, false)
    init(view)
    setEmptyView(view)
    return this
}

/**
 * Row clicks, given the list, the row view and its position in the list.
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.itemClick(
    listener: (data: List<T>, view: View, position: Int) -> Unit
): BaseQuickAdapter<T, BaseViewHolder> {
    setOnItemClickListener { _, view, position -> listener(data, view, position) }
    return this
}

/** Paints the gaps between items; a grid gets them between columns and rows too. */
private class DividerDecoration(color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
        if (spanCount <= 1) {
            if (position < state.itemCount - 1) outRect.bottom = size
            return
        }
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?: position % spanCount
        outRect.left = column * size / spanCount
        outRect.right = size - (column + 1) * size / spanCount
        if (position >= spanCount) outRect.top = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = lm.getDecoratedLeft(child).toFloat()
            val top = lm.getDecoratedTop(child).toFloat()
            val right = lm.getDecoratedRight(child).toFloat()
            val bottom = lm.getDecoratedBottom(child).toFloat()
            c.drawRect(left, top, right, child.top.toFloat(), paint)
            c.drawRect(left, child.bottom.toFloat(), right, bottom, paint)
            c.drawRect(left, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), right, child.bottom.toFloat(), paint)
        }
    }
}
