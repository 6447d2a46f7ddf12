/*
 * Shows a loyalty card for a ProfileModel passed as an intent extra: bonus count, name, phone,
 * card number and a barcode image. getIntent stores the profile under PROFILE_PARAM, and onCreate
 * reads it back from that key. A missing profile or a blank barcode closes the screen at once.
 * Otherwise onCreate fills in the texts and calls initBarcode, which hides the card back and the
 * number until the bitmap is ready.
 */
package ua.raldara.shopapp.presentation.ui.barcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppActivity
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.extensions.rotate
import ua.raldara.shopapp.databinding.BarcodeActivityBinding
import ua.raldara.shopapp.presentation.model.ProfileModel
import ua.raldara.shopapp.tools.BarcodeTool
import ua.raldara.shopapp.tools.BonusFormat
import ua.raldara.shopapp.tools.formatPhone

class BarcodeActivity : BaseShopAppActivity<BarcodeActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) {
        binding = BarcodeActivityBinding.inflate(inflater)
    }

    private val bonusFormat = BonusFormat.defaultUnitsFormat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.close?.setOnClickListener { finish() }
        val profile = IntentCompat.getParcelableExtra(intent, PROFILE_PARAM, ProfileModel::class.java)
        // A null profile makes barcode null, so isNullOrEmpty is true and the activity finishes
        // without touching the views.
        if (!profile?.barcode.isNullOrEmpty()) {
            val bonusesText = bonusFormat.format(profile?.bonus ?: 0)
            // Here profile and barcode are both non-null, so the empty-string fallback only
            // satisfies the nullable type.
            initBarcode(profile?.barcode ?: "")
            binding?.run {
                bonuses.text = bonusesText
                userName.text = profile?.fullName
                userPhone.text = profile?.phone?.formatPhone()
                barcodeNumber.text = profile?.barcode
            }
        } else {
            finish()
        }
    }

    private fun initBarcode(cardNumber: String) {
        // Bitmap generation runs off the main thread; the visibility changes and the final bitmap
        // are made on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            // The card back and number stay hidden until the image exists, so the card never shows
            // without its barcode.
            withContext(Dispatchers.Main) {
                binding?.run {
                    cardBack.gone()
                    barcodeNumber.gone()
                }
            }
            // The barcode is generated horizontally and shown rotated on the card
            val barcodeBmp = BarcodeTool.generateBarcodeImage(
                cardNumber,
                resources.getDimensionPixelSize(R.dimen.normal_420dp),
                resources.getDimensionPixelSize(R.dimen.normal_105dp)
            ).rotate(90f)
            withContext(Dispatchers.Main) {
                // If binding has been cleared by this point, the safe calls make every update here
                // do nothing.
                binding?.barcode?.setImageBitmap(barcodeBmp)
                binding?.run {
                    cardBack.visible()
                    barcodeNumber.visible()
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used for writing the extra and reading it back, so the two must stay in
         * step.
         */
        private const val PROFILE_PARAM = "profile"

        fun getIntent(
            context: Context,
            profile: ProfileModel
        ): Intent {
            val intent = Intent(context, BarcodeActivity::class.java)
            intent.putExtra(PROFILE_PARAM, profile)
            return intent
        }
    }
}
