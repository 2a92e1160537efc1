/*
 * Records which of four edges draw a line. The of factory accepts a null fragment, and a null
 * fragment or null flag leaves that edge false.
 */
package me.belnovo.m4.model_23

import hu.quarevo.mediaklikk.api_23.fragment.TSideLines

data class SideLines(
    val left: Boolean,
    val top: Boolean,
    val right: Boolean,
    val bottom: Boolean,
) {
    companion object {
        fun of(tSideLines: TSideLines?) = SideLines(
            left = tSideLines?.left() == true,
            top = tSideLines?.top() == true,
            right = tSideLines?.right() == true,
            bottom = tSideLines?.bottom() == true,
        )
    }
}
