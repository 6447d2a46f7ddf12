/*
 * Activity for viewing an image; its layout comes from the ViewImageActivityBinding inflated in
 * initViewBinding, and getIntent stores the image URL as a string extra under the IMAGE_URL key.
 */
package ua.raldara.shopapp.presentation.ui.viewimage

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.databinding.ViewImageActivityBinding

class ViewImageActivity : BaseShopAppActivity<ViewImageActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ViewImageActivityBinding.inflate(inflater)
    }

    companion object {
        const val IMAGE_URL = "image_url"
        fun getIntent(context: Context, url: String): Intent {
            val intent = Intent(context, ViewImageActivity::class.java)
            intent.putExtra(IMAGE_URL, url)
            return intent
        }
    }
}
