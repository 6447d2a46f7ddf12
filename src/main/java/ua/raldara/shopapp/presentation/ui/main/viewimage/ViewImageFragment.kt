/*
 * Displays one image loaded by Glide from a URL in the hosting activity's intent, and finishes
 * that activity when the close button is tapped.
 */
package ua.raldara.shopapp.presentation.ui.main.viewimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.listeners.onSingleClick
import ua.raldara.shopapp.databinding.ViewImageFragmentBinding

class ViewImageFragment : BaseShopAppFragment<ViewImageFragmentBinding>() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = ViewImageFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL is read from the activity's intent under "image_url", not from fragment
        // arguments, so the launching intent must carry that extra.
        val imageUrl = requireActivity().intent.getStringExtra("image_url")
        binding?.let { binding ->
            Glide.with(requireContext()).load(imageUrl).into(binding.imageView)

            binding.btnClose.onSingleClick { requireActivity().finish() }
        }
    }
}
