// Stand-in for com.github.techisfun.android.topsheet.TopSheetBehavior (JitPack only, not served):
// the members the checkout screen calls. The sheet hangs from the top of its CoordinatorLayout;
// collapsed, only its peek (the layout's app:behavior_peekHeight, as the library reads it) stays in
// view; a state change moves it and tells the callback.
package com.github.techisfun.android.topsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R

class TopSheetBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    abstract class TopSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    private var sheet: V? = null
    private var callback: TopSheetCallback? = null
    var peekHeight = context?.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)?.run {
        getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0).also { recycle() }
    } ?: 0

    var state = STATE_COLLAPSED
        set(value) {
            if (field == value) return
            field = value
            sheet?.let { settle(it) }
        }

    fun setTopSheetCallback(callback: TopSheetCallback?) {
        this.callback = callback
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        parent.onLayoutChild(child, layoutDirection)
        child.translationY = if (state == STATE_EXPANDED) 0f else (peekHeight - child.height).toFloat()
        return true
    }

    private fun settle(child: V) {
        val expanded = state == STATE_EXPANDED
        child.translationY = if (expanded) 0f else (peekHeight - child.height).toFloat()
        // The sheet jumps to its end and onSlide is called once with 1 or 0; the library lets the
        // user drag the sheet and animates it, reporting the offsets in between.
        callback?.onSlide(child, if (expanded) 1f else 0f)
        callback?.onStateChanged(child, state)
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V?): TopSheetBehavior<V> {
            val params = view?.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
        }
    }
}
