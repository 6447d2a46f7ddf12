/*
 * Wraps either a bonus history entry or a month label as one item, with a type code taken from
 * whichever field is set.
 */
package ua.raldara.shopapp.presentation.model.wrappers

import ua.raldara.shopapp.core.base.wrapper.BaseWrapper
import ua.raldara.shopapp.presentation.model.bonus.BonusHistoryModel

data class HistoryWrapper(
    val historyModel: BonusHistoryModel? = null,
    val month: String? = null
) : BaseWrapper() {

    override fun getType(): Int {
        // Month is checked first, so a wrapper with both fields set is a header, and one with
        // neither gives 0.
        return when {
            month != null -> TYPE_HEADER
            historyModel != null -> TYPE_ITEM
            else -> 0
        }
    }

    companion object {
        const val TYPE_HEADER = -1
        const val TYPE_ITEM = -2
    }
}
