/*
 * Shows a set of buttons built from a caller's list, either as one full-width button or as a
 * horizontally scrolling row. A ButtonListBuilder stores the layout choices and visibility
 * conditions on the view, and its build call passes the list to setupAdapter. setupAdapter maps
 * each item to a ButtonInfoModel and picks the first layout whose condition holds.
 * ButtonViewHolder binds text, icon and click for both the single button and the adapter rows.
 */
package ua.raldara.shopapp.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ua.raldara.shopapp.core.listeners.onSingleClick

class ButtonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels between adjacent row items; read only when setupButtonList creates the
     * ItemDecoration.
     */
    private var itemDistance: Float = 0f

    /**
     * Each button size is a layout description paired with a condition, and both must be set for
     * that size to be chosen.
     */
    private var fullSpaceButton: ButtonItem? = null
    private var fullButtonShowIf: (() -> Boolean)? = null

    private var smallSizeButton: ButtonItem? = null
    private var smallButtonShowIf: (() -> Boolean)? = null

    private var bigSizeButton: ButtonItem? = null
    private var bigButtonShowIf: (() -> Boolean)? = null

    /**
     * A layout resource plus the ids of the TextView and ImageView inside it that ButtonViewHolder
     * fills.
     */
    data class ButtonItem(
        val layoutID: Int,
        val tvId: Int,
        val ivId: Int,
    )

    /**
     * One button's content: drawableID wins over the icon URL, and data is what the click callback
     * receives.
     */
    data class ButtonInfoModel<DATA>(
        val text: String,
        val icon: String? = null,
        val drawableID: Int? = null,
        val data: DATA
    )

    /**
     * Every setter writes straight into the view, so they must all run before build, which reads
     * them at once.
     */
    class ButtonListBuilder(private val buttonListView: ButtonListView) {
        companion object {
            fun create(buttonListView: ButtonListView) = ButtonListBuilder(buttonListView)
        }

        fun setDistanceBetweenItems(distance: Float) =
            apply { buttonListView.itemDistance = distance }

        fun prepareFullSpaceButton(button: ButtonItem, showIf: () -> Boolean) = apply {
            buttonListView.fullSpaceButton = button
            buttonListView.fullButtonShowIf = showIf
        }

        fun prepareBigSizeButton(button: ButtonItem, showIf: () -> Boolean) = apply {
            buttonListView.bigSizeButton = button
            buttonListView.bigButtonShowIf = showIf
        }

        fun prepareSmallSizeButton(button: ButtonItem, showIf: () -> Boolean) = apply {
            buttonListView.smallSizeButton = button
            buttonListView.smallButtonShowIf = showIf
        }

        fun <M, DATA> build(
            list: List<M>,
            mapToButtonInfo: (M) -> ButtonInfoModel<DATA>,
            callback: (DATA) -> Unit
        ) = buttonListView.setupAdapter(list, mapToButtonInfo, callback)
    }

    /**
     * Inflates the layout without a parent, adds it as this view's only child and binds it
     * directly, with no RecyclerView.
     */
    private fun <DATA> setupFullSpaceButton(
        layoutID: Int,
        tvId: Int,
        ivId: Int,
        buttonInfoModel: ButtonInfoModel<DATA>,
        callback: (DATA) -> Unit
    ) {

        val view = inflate(context, layoutID, null)
        addView(view)
        ButtonViewHolder(tvId, ivId, view = view, callback = callback).bind(buttonInfoModel)
    }

    /**
     * Wraps the adapter in a horizontal RecyclerView that fills the width and wraps its height.
     */
    private fun <DATA> setupButtonList(buttonListAdapter: ButtonListAdapter<DATA>) {
        val recyclerView = RecyclerView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // the list takes over this view's padding
            setPadding(
                this@ButtonListView.paddingLeft, this@ButtonListView.paddingTop,
                this@ButtonListView.paddingRight, this@ButtonListView.paddingBottom
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With clipToPadding off, items scroll through the padding area instead of being cut
            // at it.
            clipToPadding = false
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            addItemDecoration(
                ItemDecoration(
                    itemDistance,
                    false
                )
            )
            adapter = buttonListAdapter
        }
        // This view's padding is cleared because the RecyclerView now carries it, which keeps it
        // from being applied twice.
        setPadding(0, 0, 0, 0)
        addView(recyclerView)
    }

    /**
     * Conditions are checked in the order full, big, small, and the first match wins. An empty
     * list leaves the current children untouched.
     */
    private fun <M, DATA> setupAdapter(
        list: List<M>,
        mapToButtonInfo: (M) -> ButtonInfoModel<DATA>,
        callback: (DATA) -> Unit
    ) {
        if (list.isNotEmpty()) {
            // Old children are removed before any condition is checked, so if no condition holds
            // the view ends up empty.
            removeAllViews()
            val buttonInfoList = list.map { mapToButtonInfo(it) }
            val buttonListAdapter: ButtonListAdapter<DATA>
            //full space button with only one item
            if (fullButtonShowIf?.invoke() == true && fullSpaceButton != null) {
                // Only the first mapped item is shown; for example, a list of three yields one
                // button bound to item zero.
                return setupFullSpaceButton(
                    fullSpaceButton!!.layoutID, fullSpaceButton!!.tvId,
                    fullSpaceButton!!.ivId, buttonInfoList.first(), callback
                )
            }
            //big button
            if (bigButtonShowIf?.invoke() == true && bigSizeButton != null) {
                buttonListAdapter = ButtonListAdapter(
                    buttonInfoList, callback,
                    bigSizeButton!!.layoutID, bigSizeButton!!.tvId,
                    bigSizeButton!!.ivId
                )
                return setupButtonList(buttonListAdapter)
            }
            //small button
            if (smallButtonShowIf?.invoke() == true && smallSizeButton != null) {
                buttonListAdapter = ButtonListAdapter(
                    buttonInfoList, callback,
                    smallSizeButton!!.layoutID, smallSizeButton!!.tvId,
                    smallSizeButton!!.ivId
                )
                return setupButtonList(buttonListAdapter)
            }
        }
    }

    /**
     * Finds the text and image views once per holder; bind then fills them and sets the click
     * handler.
     */
    inner class ButtonViewHolder<DATA>(
        tvId: Int,
        ivId: Int,
        private val view: View,
        val callback: (DATA) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(tvId)
        private val ivIcon: ImageView = view.findViewById(ivId)

        fun bind(buttonInfoModel: ButtonInfoModel<DATA>) {
            tvTitle.text = buttonInfoModel.text
            // A drawable resource takes precedence; the URL is loaded through Glide only when
            // drawableID is null, and if both are null the ImageView keeps whatever it already
            // shows.
            if (buttonInfoModel.drawableID != null) {
                ivIcon.setImageResource(buttonInfoModel.drawableID)
            } else {
                if (buttonInfoModel.icon != null) {
                    Glide.with(view)
                        .asBitmap()
                        .load(buttonInfoModel.icon)
                        .into(ivIcon)
                }
            }
            // The handler passes this model's data, so a rebound holder reports its current item.
            view.onSingleClick {
                callback.invoke(buttonInfoModel.data)
            }
        }
    }

    /**
     * Every row uses the same layout and view ids, and each row is bound from buttonInfoList by
     * position.
     */
    inner class ButtonListAdapter<DATA>(
        private val buttonInfoList: List<ButtonInfoModel<DATA>>,
        private val callback: (DATA) -> Unit,
        private val layoutID: Int,
        private val tvId: Int,
        private val ivId: Int
    ) : RecyclerView.Adapter<ButtonViewHolder<DATA>>() {


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ButtonViewHolder<DATA> {
            // The view is inflated with the parent for its layout params but not attached, as
            // RecyclerView attaches it.
            val view = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)
            return ButtonViewHolder(tvId, ivId, view = view, callback = callback)
        }

        override fun getItemCount(): Int = buttonInfoList.size

        override fun onBindViewHolder(holder: ButtonViewHolder<DATA>, position: Int) =
            holder.bind(buttonInfoList[position])
    }

    /**
     * Adds horizontal spacing between row items; setupButtonList always creates it with
     * isIncludeEdge false.
     */
    private inner class ItemDecoration(
        private val paddingHorizontal: Float,
        private val isIncludeEdge: Boolean = false
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val params = view.layoutParams as MarginLayoutParams
            val itemPosition = parent.getChildAdapterPosition(view)

            if (isIncludeEdge) {
                outRect.left = paddingHorizontal.toInt()
                outRect.right = paddingHorizontal.toInt()

                view.setPadding(0, view.top, 0, 0)
                params.setMargins(0, params.topMargin, 0, params.bottomMargin)

            } else {
                // Half the distance goes on each inner side, so with a distance of 16 the first
                // item gets 8 on its right, middle items 8 on both sides and the last 8 on its
                // left, giving 16 between neighbours and none at the row's ends.
                if (itemPosition != 0) {
                    outRect.left = (paddingHorizontal / 2).toInt()
                }
                if (itemPosition != state.itemCount - 1) {
                    outRect.right = (paddingHorizontal / 2).toInt()
                }
                // Horizontal padding and margins of the item are zeroed so that only the
                // decoration sets the horizontal spacing.
                view.setPadding(0, view.paddingTop, 0, view.paddingBottom)
                params.setMargins(0, params.topMargin, 0, params.bottomMargin)
            }
        }
    }
}
