/*
 * Shows a landing page loaded by id from the view model. The page background is bound directly,
 * and each block of the page becomes a child fragment added to one scroll container. onCreate
 * starts the load, subscribes renderPage and processError, and shows progress, which renderPage
 * hides once a page arrives. attachBlock creates each block fragment and configures it with its
 * data, and, for product and image blocks, with a redirect handler chosen by the host activity.
 * Scroll offset is saved on pause and replayed on resume, and a video block can lay a fullscreen
 * view over the whole screen.
 */
package ua.raldara.shopapp.presentation.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.core.extention.failure
import ua.raldara.core.extention.observe
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.base.ui.BaseShopAppFragment
import ua.raldara.shopapp.core.extensions.setOrientationLandscapeOrPortrait
import ua.raldara.shopapp.databinding.LandingScreenBinding
import ua.raldara.shopapp.presentation.model.banners.Banner
import ua.raldara.shopapp.presentation.model.landing.ButtonBlockModel
import ua.raldara.shopapp.presentation.model.landing.ImageSliderBlockModel
import ua.raldara.shopapp.presentation.model.landing.ProductBlockModel
import ua.raldara.shopapp.presentation.model.landing.TextBlockModel
import ua.raldara.shopapp.presentation.model.landing.TypeName
import ua.raldara.shopapp.presentation.model.landing.VideoBlockModel
import ua.raldara.shopapp.presentation.ui.landing.blocks.BaseProductsBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ButtonBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ImagesSliderBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsGalleryBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.ProductsSliderBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.VideosSliderBlockFragment
import ua.raldara.shopapp.presentation.ui.landing.blocks.WebViewBlockFragment
import ua.raldara.shopapp.presentation.ui.main.BottomNavigational
import ua.raldara.shopapp.presentation.ui.main.MainActivity
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegate
import ua.raldara.shopapp.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.shopapp.tools.handleBannerRedirect
import ua.raldara.shopapp.tools.startShare

/**
 * The progress delegate is implemented by delegation, but showProgress and hideProgress are
 * overridden below so they go to the parent activity instead.
 */
class LandingFragment : BaseShopAppFragment<LandingScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    override fun initViewBinding(inflater: LayoutInflater) {
        binding = LandingScreenBinding.inflate(inflater)
    }

    /**
     * Held only in memory, so a new instance of the fragment starts at the top (0).
     */
    private var scrollPosition: Int = 0
    /**
     * Read when a product or image block is attached and the host is not MainActivity, so it must
     * be set before the page renders; the default does nothing.
     */
    var redirectHandler: (banner: Banner) -> Unit = {}
    private val viewModel: LandingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored blocks have no data; renderPage attaches a full set again.
        if (savedInstanceState != null) {
            childFragmentManager.beginTransaction().apply {
                // Only BaseShopAppFragment children are removed; any other child fragments stay.
                childFragmentManager.fragments.filterIsInstance<BaseShopAppFragment<*>>().forEach { remove(it) }
            }.commit()
        }
        // LandingActivity's graph gets no arguments, so there the page id is its intent's; in the
        // main graph it comes from the arguments and throws when the fragment has none.
        val pageId = (parentActivity as? LandingActivity)?.pageId ?: requireNotNull(arguments?.getInt("pageId"))
        viewModel.loadLandingPage(pageId)
        observe(viewModel.landingPage, ::renderPage)
        failure(viewModel.failure, ::processError)
        showProgress()
    }

    override fun onPause() {
        super.onPause()
        // Falls back to 0 when the view is already gone.
        scrollPosition = binding?.componentsScroll?.scrollY ?: 0
    }

    override fun onResume() {
        super.onResume()
        removeExtraMargins()
        // Restore the saved scroll position once the blocks have had time to lay out
        binding?.apply {
            componentsScroll.postDelayed({
                componentsScroll.smoothScrollTo(0, scrollPosition)
            }, 450)
        }
    }

    private fun showFullScreenView(view: View?) {
        // A null view means fullscreen ended: the view tagged "fullscreen" is found and removed
        // from the root.
        if (view == null) {
            (binding?.root?.findViewWithTag("fullscreen") as FrameLayout?)?.let { binding?.root?.removeView(it) }
            return
        }
        binding?.let { b ->
            view.id = View.generateViewId()
            view.tag = "fullscreen"

            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            b.root.addView(view)
        }
    }

    override fun LandingScreenBinding.setupLayout() {
        // In a standalone LandingActivity, back closes that activity; inside the main graph it
        // pops this destination.
        toolbar.setNavigationOnClickListener {
            if (parentActivity is LandingActivity) {
                parentActivity.finish()
            } else {
                findNavController().navigateUp()
            }
        }
        toolbar.setOnMenuItemClickListener {
            // A "url" argument wins; when it is missing or empty, the view model's landing URL is
            // shared.
            val url: String = arguments?.getString("url").orEmpty()
            if (url.isNullOrEmpty()) {
                requireContext().startShare(viewModel.landingUrl)
            } else {
                requireContext().startShare(url)
            }
            true
        }
        // setupLayout can run when the page is already loaded, so the background is rebound from
        // the current value; the first arrival is handled by renderPage.
        viewModel.landingPage.value?.let { bindBackground(it) }
    }

    override fun showProgress() {
        parentActivity.showProgress()
    }

    override fun hideProgress() {
        parentActivity.hideProgress()
    }

    private fun renderPage(landingPageModel: LandingData?) {
        // A null page is ignored and progress stays visible.
        landingPageModel ?: return
        bindBackground(landingPageModel)
        // Blocks are attached in list order, and the index i is used only to tag product blocks;
        // types not listed are skipped.
        landingPageModel.blocks.forEachIndexed { i, data ->
            when (data) {
                is ProductBlockModel -> bindProductBlock(data, i)
                is VideoBlockModel -> bindVideoSliders(data)
                is ImageSliderBlockModel -> bindImageSliders(data)
                is ButtonBlockModel -> bindButtons(data)
                is TextBlockModel -> bindTextBlocks(data)
                else -> Unit
            }
        }
        removeExtraMargins()
        hideProgress()
    }

    private fun removeExtraMargins() {
        // Runs after every layout pass of the container, so blocks added later by child
        // transactions also lose their top margin. Setting the params asks for another pass, so
        // only a margin still set is reset (else the container would lay out without end).
        binding?.componentsContainer?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding?.componentsContainer?.children?.forEach { c ->
                val params = c.layoutParams as ViewGroup.MarginLayoutParams
                if (params.topMargin == 0) return@forEach
                params.topMargin = 0
                c.layoutParams = params
            }
        }
    }

    private fun bindProductBlock(it: ProductBlockModel, i: Int) {
        // A product block whose product list is null or empty gets no fragment.
        if (it.products.isNullOrEmpty()) return
        when (it.typename) {
            TypeName.LandingProductSliderBlock -> attachProductsBlock<ProductsSliderBlockFragment>(it, i)
            TypeName.LandingProductGalleryBlock -> attachProductsBlock<ProductsGalleryBlockFragment>(it, i)
            else -> Unit
        }
    }

    private inline fun <reified T : BaseProductsBlockFragment> attachProductsBlock(it: ProductBlockModel, i: Int) {
        // Including the index keeps tags distinct: two blocks of the same type at indexes 2 and 5
        // get tags ending in _block_2 and _block_5.
        val tag = "products_" + it.typename + "_block_$i"
        attachBlock<T>(tag) { fragment ->
            fragment.setData(it)
            // Under MainActivity, the block's own handleBannerRedirect is used; otherwise the
            // handler stored in this fragment at attach time is used.
            fragment.redirectHandler = when (parentActivity) {
                is MainActivity -> fragment::handleBannerRedirect
                else -> redirectHandler
            }
        }
    }

    private fun bindVideoSliders(videoSlidersBlocks: VideoBlockModel) {
        attachBlock<VideosSliderBlockFragment> { fragment ->
            fragment.setData(videoSlidersBlocks)
            // On entering fullscreen, the overlay view is added, bottom navigation is hidden and
            // the activity goes landscape; on leaving, the null layout removes the overlay and
            // portrait returns.
            fragment.onFullScreenMode = { fullscreen, layout ->
                showFullScreenView(layout)
                (fragment.parentActivity as? BottomNavigational)?.showBottomNavigation(!fullscreen)
                fragment.parentActivity.setOrientationLandscapeOrPortrait(fullscreen)
            }
        }
    }

    private fun bindButtons(buttonsBlocks: ButtonBlockModel) {
        attachBlock<ButtonBlockFragment> { fragment ->
            fragment.data = buttonsBlocks
        }
    }

    private fun bindBackground(landingPageModel: LandingData) {
        binding?.apply {
            // With no background image, the root takes the page colour; otherwise the image view
            // is made visible and Glide loads the image into it.
            if (landingPageModel.backgroundImage == null) {
                root.setBackgroundColor(landingPageModel.backgroundColor.toColor())
            } else {
                backgroundImage.isVisible = true
                Glide.with(backgroundImage).load(landingPageModel.backgroundImage).into(backgroundImage)
            }
        }
    }

    private fun bindTextBlocks(textBlocks: TextBlockModel) {
        attachBlock<WebViewBlockFragment> { fragment ->
            fragment.setData(textBlocks)
        }
    }

    private fun bindImageSliders(imageBlocks: ImageSliderBlockModel) {
        attachBlock<ImagesSliderBlockFragment> { fragment ->
            fragment.setData(imageBlocks)
            fragment.redirectHandler = when (parentActivity) {
                is MainActivity -> fragment::handleBannerRedirect
                else -> redirectHandler
            }
        }
    }

    private inline fun <reified T : BaseShopAppFragment<*>> attachBlock(
        tag: String? = null,
        config: (fragment: T) -> Unit
    ): T {
        // T needs a no-argument constructor; getDeclaredConstructor().newInstance() throws if none
        // is found or it cannot be called.
        val fragment = T::class.java.getDeclaredConstructor().newInstance()
        // config runs before the transaction so data and handlers are set before the block's
        // lifecycle starts; these values are not saved, which is why restored blocks are removed
        // in onCreate.
        config(fragment)
        // commit is asynchronous, so the block is added on a later main-thread pass; transactions
        // run in commit order, so blocks appear in list order.
        childFragmentManager.beginTransaction()
            .add(R.id.componentsContainer, fragment, tag)
            .commit()
        return fragment
    }
}
