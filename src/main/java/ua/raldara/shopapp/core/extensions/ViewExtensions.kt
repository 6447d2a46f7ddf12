/*
 * Extension helpers for views. Every visibility helper goes through
 * setMotionLayoutSupportVisibility, which writes the value into the parent's constraint sets when
 * the parent is a MotionLayout, because otherwise the next constraint set the layout applies would
 * reset it. The text helpers cover keyboard control, a debounced text callback, a watcher that can
 * edit its own text, and strike-through flags. toPx converts dp values for the ViewPager2 preview
 * setup.
 */
package ua.raldara.shopapp.core.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.internal.TextWatcherAdapter
import ua.raldara.shopapp.tools.decorator.ViewPagerItemDecoration

fun View.visible() {
	setMotionLayoutSupportVisibility(View.VISIBLE)
}

fun View.gone() {
	setMotionLayoutSupportVisibility(View.GONE)
}

fun View.invisible() {
	setMotionLayoutSupportVisibility(View.INVISIBLE)
}

fun EditText.clear() {
	setText("")
	// Setting the text alone would leave any error indicator shown, so the error is cleared as
	// well.
	error = null
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
	setMotionLayoutSupportVisibility(if(isVisible) View.VISIBLE else View.INVISIBLE)
}

fun View.setVisibleOrGone(isVisible: Boolean) {
	setMotionLayoutSupportVisibility(if(isVisible) View.VISIBLE else View.GONE)
}

fun TextView.isEmpty() = text.isNullOrEmpty()

fun Toolbar.setNavigationClick(
	onClick: () -> Unit
) {
	setNavigationOnClickListener { onClick.invoke() }
}

fun View.stealFocus() {
	hideKeyboard()
	requestFocus()
}

fun View.hideKeyboard() {
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.isKeyboardVisible(): Boolean {
	// Reports whether the IME (soft keyboard) inset type is visible in the insets of the view's
	// root window.
	return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
		.isVisible(WindowInsetsCompat.Type.ime())
}

fun TextView.afterTextChangedDelayed(
	delay: Long = 1000,
	afterTextChanged: (String) -> Unit
): TextWatcher {
	val afterTextChangedDelayedTextWatcher = object : TextWatcher {

		// The handler is bound to the looper of the thread that attaches the watcher. If that
		// thread has no looper, the handler is null and the callback is never posted.
		val handler: Handler? = Looper.myLooper()?.let { Handler(it) }

		private val input_finish_checker =
			Runnable {
				// Reads the view's current text when the delay ends, not the Editable passed to
				// the change that scheduled it.
				afterTextChanged.invoke(
					text.toString()
				)
			}

		// Restarts the delay on every change so the callback fires only once typing pauses
		override fun afterTextChanged(editable: Editable) {
			// Clears every pending post on this handler. With delay 1000 and keystrokes at 0 ms
			// and 600 ms, only one callback runs, at 1600 ms.
			handler?.removeCallbacksAndMessages(null)
			handler?.postDelayed(input_finish_checker, delay)
		}

		override fun beforeTextChanged(
			s: CharSequence?,
			start: Int, count: Int, after: Int
		) {
		}

		override fun onTextChanged(
			s: CharSequence?,
			start: Int, before: Int, count: Int
		) {

		}

	}
	this.addTextChangedListener(afterTextChangedDelayedTextWatcher)
	// Returned so the caller can pass it to removeTextChangedListener later.
	return afterTextChangedDelayedTextWatcher
}


// The watcher is detached while the action runs, so edits made by the action don't trigger it again
fun TextView.doSilentAfterTextChanged(action: (Editable) -> Unit) {
	this.addTextChangedListener(object : TextWatcherAdapter() {
		override fun afterTextChanged(editable: Editable) {
			removeTextChangedListener(this)
			action.invoke(editable)
			addTextChangedListener(this)
		}
	})
}

fun TextView.isStrikeThrough(): Boolean =
	paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == Paint.STRIKE_THRU_TEXT_FLAG

fun TextView.setStrikeThrough(value: Boolean) {
	paintFlags = when (value) {
		true -> paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		// The inverted mask clears only the strike-through bit.
		false -> paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
	}
}

// Inside a MotionLayout the visibility is set on every constraint set of the parent
fun View.setMotionLayoutSupportVisibility(visibility: Int) {
	when(val parent = parent) {
		is MotionLayout -> {
			// Constraint sets the parent cannot resolve are skipped; each remaining set is updated
			// and the set of the current state is applied.
			val constraints = parent.constraintSetIds.asList().mapNotNull { parent.getConstraintSet(it) }
			val constraintsArray = constraints.toTypedArray()
			constraintsArray.forEach {
				it.setVisibility(id, visibility)
			}
			parent.getConstraintSet(parent.currentState)?.applyTo(parent)
		}
		else -> this.visibility = visibility
	}

}

fun EditText.showKeyboard() {
	context?.let {
		// The request runs 100 ms later, after the view has had time to be laid out and attached.
		postDelayed({
			requestFocus()
			val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
		}, 100)
	}
}

fun View.enableScrollingInBottomDialog() {
	// While a gesture is on this view, the parent is asked not to intercept, so the view can
	// scroll inside a dialog.
	setOnTouchListener { v, event ->
		v.parent.requestDisallowInterceptTouchEvent(true)
		// ACTION_MASK strips the pointer index, so an up event with any index matches. Only
		// ACTION_UP hands interception back.
		if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			v.parent.requestDisallowInterceptTouchEvent(false)
		}
		// Returning false leaves the event unconsumed, so the view still handles its own touches.
		false
	}
}

fun ViewPager2.showHorizontalPreview(
	offsetDpLeft: Int,
	offsetDpRight: Int,
	marginBtwItems: Int,
	topPadding: Int = 0,
	bottomPadding: Int = 0
) {
	// Together with the side padding, turning off clipping lets neighbouring pages show at the
	// edges.
	clipToPadding = false
	clipChildren = false
	// Keeps nearby pages laid out so they are already drawn when they appear in the padding.
	offscreenPageLimit = 3
	removeOverScroll()

	val paddingLeft = offsetDpLeft.toPx
	val paddingRight = offsetDpRight.toPx
	setPadding(
		paddingLeft,
		if(topPadding != 0) topPadding.toPx else 0,
		paddingRight,
		if(bottomPadding != 0) bottomPadding.toPx else 0
	)

	val marginPx = marginBtwItems.toPx
	setPageTransformer(MarginPageTransformer(marginPx))

	addItemDecoration(ViewPagerItemDecoration(4.toPx, 4.toPx))
}

/**
 * Uses system display metrics, not a context's, and toInt truncates. For example, 3 dp at density
 * 2.75 gives 8.25, which becomes 8.
 */
val Number.toPx: Int
	get() = TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		this.toFloat(),
		Resources.getSystem().displayMetrics
	).toInt()

/**
 * Only the first child of the pager is changed, and only when it is a RecyclerView; otherwise
 * nothing happens.
 */
fun ViewPager2.removeOverScroll() {
	(getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
