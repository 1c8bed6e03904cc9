/*
 * Snaps a horizontal GridLayoutManager to block starts, a block being as many columns as fit
 * across the list. findSnapView and findTargetSnapPosition both measure from the first visible
 * tile and share the block-size and block-start helpers to name an item.
 * calculateDistanceToFinalSnap then gives the pixels that bring that item to the left padding.
 */
package com.renbera.general.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a horizontal grid to whole blocks, a block being the columns that fit in its width, and
 * lets a fling move at most [maxFlingBlocks] blocks.
 */
class SnapToBlock(private val maxFlingBlocks: Int) : SnapHelper() {

    /**
     * y is always 0, so snapping only ever moves sideways.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(layoutManager.getDecoratedLeft(targetView) - layoutManager.paddingLeft, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val grid = layoutManager as? GridLayoutManager ?: return null
        val first = grid.findFirstVisibleItemPosition()
        val firstView = grid.findViewByPosition(first) ?: return null
        val columnsPerBlock = getColumnsPerBlock(grid, firstView)
        // The nearest block start: a column more than half scrolled away counts as passed
        val column = first / grid.spanCount + if (-grid.getDecoratedLeft(firstView) > firstView.width / 2) 1 else 0
        // Rounds to the nearest block: with 4 columns per block, column 5 gives (5+2)/4 = 1 and
        // column 6 gives 8/4 = 2.
        val block = (column + columnsPerBlock / 2) / columnsPerBlock
        return grid.findViewByPosition(getBlockStart(grid, block, columnsPerBlock))
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val grid = layoutManager as? GridLayoutManager ?: return RecyclerView.NO_POSITION
        val first = grid.findFirstVisibleItemPosition()
        val firstView = grid.findViewByPosition(first) ?: return RecyclerView.NO_POSITION
        val columnsPerBlock = getColumnsPerBlock(grid, firstView)
        // The first visible block is rounded down here. A positive velocityX jumps maxFlingBlocks
        // past it, and zero or negative stays on it: spanCount 2, 3 columns per block and first 13
        // give 13/2/3 = 2.
        val block = first / grid.spanCount / columnsPerBlock + if (velocityX > 0) maxFlingBlocks else 0
        return getBlockStart(grid, block, columnsPerBlock)
    }

    /**
     * Floored at 1, and the inner maxOf keeps a zero-width tile from dividing by zero.
     */
    private fun getColumnsPerBlock(grid: GridLayoutManager, tile: View): Int = maxOf(1, grid.width / maxOf(1, tile.width))

    /**
     * Clamped to the last item, or to 0 when the list is empty.
     */
    private fun getBlockStart(grid: GridLayoutManager, block: Int, columnsPerBlock: Int): Int =
        (block * columnsPerBlock * grid.spanCount).coerceIn(0, maxOf(0, grid.itemCount - 1))
}
