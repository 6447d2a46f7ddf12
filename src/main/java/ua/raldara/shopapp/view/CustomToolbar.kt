/*
 * Lets a Toolbar center or right-align its title and subtitle and set their opacity. It reaches
 * Toolbar's private title and subtitle TextViews by reflection, first in the constructors and
 * again on each layout while they are still missing. The alpha and gravity setters store their
 * values so they can be applied once the views exist, and XML attributes reach the same setters
 * through init. On every onLayout, after the superclass has placed the children, each found view
 * gets its gravity set and its x replaced by the position its chosen function computes from the
 * toolbar and view widths.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.lang.reflect.InvocationTargetException
import ua.raldara.shopapp.R

class CustomToolbar : Toolbar {
    /**
     * Computes the x position for the title view; start returns the view's current x, so the
     * Toolbar's own placement is kept.
     */
    private var actionTitle: (TextView) -> Float = ::start
    private var actionSubTitle: (TextView) -> Float = ::start
    /**
     * Passed to TextView.setGravity on each layout; the setter stores only START, CENTER or END
     * here.
     */
    private var titleGravity: Int = Gravity.START
    private var subTitleGravity: Int = Gravity.START

    private var titleTv: TextView? = null
    private var subTitleTv: TextView? = null
    /**
     * Kept so that an alpha set before the view exists, as from XML in init, can be applied when
     * onLayout first finds the view.
     */
    private var titleAlpha: Float = 1f
    private var subTitleAlpha: Float = 1f

    constructor(context: Context) : super(context) {
        // Grab the Toolbar's private title/subtitle views via reflection
        try {
            Toolbar::class.java.apply {
                val mTitle = getDeclaredField("mTitleTextView")
                val mSubTitle = getDeclaredField("mSubtitleTextView")
                mTitle.isAccessible = true
                // Toolbar creates these views lazily when a title is first set, so here they are
                // usually still null and are looked up again on layout.
                titleTv = mTitle[this@CustomToolbar] as? TextView
                mSubTitle.isAccessible = true
                subTitleTv = mSubTitle[this@CustomToolbar] as? TextView
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // The one-argument constructor passes no attributes, so init leaves the defaults in place:
        // alpha 1 and START.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Grab the Toolbar's private title/subtitle views via reflection
        try {
            Toolbar::class.java.apply {
                val mTitle = getDeclaredField("mTitleTextView")
                val mSubTitle = getDeclaredField("mSubtitleTextView")
                mTitle.isAccessible = true
                titleTv = mTitle[this@CustomToolbar] as? TextView
                mSubTitle.isAccessible = true
                subTitleTv = mSubTitle[this@CustomToolbar] as? TextView
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Grab the Toolbar's private title/subtitle views via reflection
        try {
            Toolbar::class.java.apply {
                val mTitle = getDeclaredField("mTitleTextView")
                val mSubTitle = getDeclaredField("mSubtitleTextView")
                mTitle.isAccessible = true
                titleTv = mTitle[this@CustomToolbar] as? TextView
                mSubTitle.isAccessible = true
                subTitleTv = mSubTitle[this@CustomToolbar] as? TextView
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        init(context, attrs, defStyle)
    }

    /**
     * Runs after the reflection lookup, so the setters store their values but apply alpha only to
     * views that were already found.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        attrs?.let {
            // defStyle is passed as the default style attribute, with 0 as the default style
            // resource.
            val array: TypedArray? = context.obtainStyledAttributes(
                it,
                R.styleable.CustomToolbar,
                defStyle,
                0
            )
            setTitleAlpha(array?.getFloat(R.styleable.CustomToolbar_titleAlpha, 1f) ?: 1f)
            setSubTitleAlpha(array?.getFloat(R.styleable.CustomToolbar_subTitleAlpha, 1f) ?: 1f)
            // 0 matches none of START, CENTER or END, so a missing attribute leaves gravity at
            // START; an XML value takes effect only if it equals one of those Gravity constants
            // exactly.
            setTitleGravity(array?.getInt(R.styleable.CustomToolbar_titleHorizontalGravity, 0) ?: 0)
            setSubTitleGravity(array?.getInt(R.styleable.CustomToolbar_subTitleHorizontalGravity, 0) ?: 0)
            array?.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The superclass lays out the children first, and the x set below overrides the horizontal
        // position it chose.
        super.onLayout(changed, l, t, r, b)
        // Alpha is applied here only on the pass that first finds the view; after that,
        // setTitleAlpha applies it directly.
        if (titleTv == null) {
            titleTv = toolbarTextView("mTitleTextView")
            titleTv?.setAlpha(titleAlpha)
        }
        if (subTitleTv == null) {
            subTitleTv = toolbarTextView("mSubtitleTextView")
            subTitleTv?.setAlpha(subTitleAlpha)
        }
        titleTv?.apply {
            setUpGravity(this, actionTitle, titleGravity)
        }
        subTitleTv?.apply {
            setUpGravity(this, actionSubTitle, subTitleGravity)
        }
    }

    /**
     * Returns null when the field is absent, has not been created yet or does not hold a TextView.
     */
    private fun toolbarTextView(name: String): TextView? =
        try {
            Toolbar::class.java.getDeclaredField(name).let {
                it.isAccessible = true
                it[this] as? TextView
            }
        } catch (e: NoSuchFieldException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }

    fun setTitleAlpha(alpha: Float) {
        titleAlpha = alpha
        titleTv?.setAlpha(alpha)
    }

    fun setSubTitleAlpha(alpha: Float) {
        subTitleAlpha = alpha
        subTitleTv?.setAlpha(alpha)
    }

    fun setTitleGravity(gravity: Int) {
        when (gravity) {
            // Any other value is ignored, which keeps the previous gravity and position function.
            Gravity.CENTER, Gravity.START, Gravity.END -> {
                actionTitle = setGravityAction(gravity)
                titleGravity = gravity
            }
        }
    }

    fun setSubTitleGravity(gravity: Int) {
        when (gravity) {
            Gravity.CENTER, Gravity.START, Gravity.END -> {
                actionSubTitle = setGravityAction(gravity)
                subTitleGravity = gravity
            }
        }
    }

    /**
     * Any value other than CENTER or END maps to start; the setters only pass START here in that
     * case.
     */
    private fun setGravityAction(gravity: Int) =
        when (gravity) {
            Gravity.CENTER -> ::center
            Gravity.END -> ::end
            else -> ::start
        }

    /**
     * Centers the view within the whole toolbar width, not within the space left by navigation or
     * menu items. For example, a 1080 px toolbar and a 300 px title give 540 − 150 = 390.
     */
    private fun center(textView: TextView) = (width / 2f) - (textView.width / 2f)

    /**
     * Puts the view flush with the toolbar's right edge, so the same widths give 1080 − 300 = 780.
     */
    private fun end(textView: TextView) = (width - textView.width).toFloat()

    private fun start(textView: TextView) = textView.x

    private fun setUpGravity(
        textView: TextView,
        action: (TextView) -> Float,
        gravity: Int
    ) {
        textView.apply {
            // Aligns the text within the TextView's own bounds, which is separate from placing the
            // view through x.
            setGravity(gravity)
            x = action(this)
            // Reassigning the params triggers a new layout pass
            layoutParams = layoutParams
            invalidate()
        }
    }
}
