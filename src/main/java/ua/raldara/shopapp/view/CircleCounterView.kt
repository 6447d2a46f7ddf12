/*
 * A round badge that shows a count, inflated from circle_counter_layout and hidden until a count
 * of at least one is set. Each constructor calls init, which inflates the layout and sets the
 * count to zero, so a new view starts hidden. The setters look up the child views by id on each
 * call.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ua.raldara.shopapp.R

class CircleCounterView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.circle_counter_layout, this)
        setCount(0)
    }

    fun setCounterBackgroundResource(@DrawableRes res: Int) {
        findViewById<View>(R.id.circle).setBackgroundResource(res)
    }

    /**
     * Null or below one hides the whole badge. One shows the circle without a number unless
     * showOne is true. setCount(5) shows "5".
     */
    fun setCount(count: Int?, showOne: Boolean = false) {
        val textView = findViewById<TextView>(R.id.counterTv)
        if (count == null || count < 1) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
            if (count == 1 && !showOne) {
                textView.visibility = GONE
            } else {
                textView.visibility = VISIBLE
                textView.text = count.toString()
            }
        }
    }

    /**
     * res is a color resource, which is resolved into a color through ContextCompat before it is
     * applied.
     */
    fun setCounterTextColor(@ColorRes res: Int) {
        findViewById<TextView>(R.id.counterTv)
            .setTextColor(ContextCompat.getColor(context, res))
    }
}
