/*
 * Screen for the user's reviews; it only inflates its view binding and offers an intent factory
 * for opening it.
 */
package ua.raldara.shopapp.presentation.ui.other.myreviews

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.MyReviewsActivityBinding

class MyReviewsActivity : BaseShopAppActivity<MyReviewsActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = MyReviewsActivityBinding.inflate(inflater)
    }

    companion object {
        /**
         * Callers launch this screen with this intent; it carries no extras.
         */
        fun getIntent(context: Context) = Intent(context, MyReviewsActivity::class.java)
    }
}
