/*
 * Hosts the landing screen: it inflates its view binding and reads the page id from the intent
 * that newIntent builds.
 */
package ua.raldara.shopapp.presentation.ui.landing

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.LandingActivityBinding

class LandingActivity : BaseShopAppActivity<LandingActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LandingActivityBinding.inflate(inflater)
    }

    /**
     * Reads the intent on each access and falls back to 0 when no pageId extra was passed.
     */
    val pageId get() = intent.getIntExtra(PAGE_ID, 0)

    companion object {
        const val PAGE_ID = "pageId"
        const val URL = "url"

        fun newIntent(context: Context, pageId: Int) = Intent(context, LandingActivity::class.java).apply {
            // The literal key matches PAGE_ID, which pageId reads back.
            putExtra("pageId", pageId)
        }
    }
}
