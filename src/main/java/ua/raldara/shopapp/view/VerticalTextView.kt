/*
 * Picks the reading direction from the gravity once in init, measures through TextView with the
 * measure specs exchanged, and paints the text layout itself on a canvas turned a quarter turn
 * either way.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView turned a quarter: it reads top to bottom, or bottom to top when its vertical gravity
 * is bottom. Width and height are measured swapped.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val topDown: Boolean

    init {
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        topDown = if (Gravity.isVertical(gravity) && verticalGravity == Gravity.BOTTOM) {
            // Bottom gravity becomes top, keeping the horizontal bits; the reversed direction is
            // kept in topDown instead.
            gravity = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
            false
        } else {
            true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Exchanged specs make TextView lay the text out along the height: given 40 wide by 300
        // high, it measures a 300-wide line, and the next line swaps the result back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
