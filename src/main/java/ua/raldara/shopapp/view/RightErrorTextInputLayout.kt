/*
 * Right-aligns the error message of a text input layout: after each non-blank error is set, it
 * widens the error containers to full width and sets the message gravity to END.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class RightErrorTextInputLayout : TextInputLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (!errorText.isNullOrBlank()) {
            try {
                // Assumes child 1 is a ViewGroup whose first child is a ViewGroup holding the
                // message TextView; if not, a cast fails, the exception is printed and the default
                // alignment stays.
                val textView: TextView = ((this.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
                (this.getChildAt(1) as ViewGroup).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                (this.getChildAt(1) as ViewGroup).getChildAt(0).layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                textView.gravity = Gravity.END
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
