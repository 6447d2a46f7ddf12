/*
 * Supplies the onboarding intro pages, inflating one layout per page and filling its image, title
 * and subtitle from the matching OnBoardingPageInfo.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ua.raldara.shopapp.core.base.adapter.BaseBindingViewHolder
import ua.raldara.shopapp.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.shopapp.databinding.OnBoardingIntroItemBinding

class OnBoardingIntroPagesAdapter(
    private val dataList: List<OnBoardingPageInfo>,
) : BaseViewBindingAdapter(dataList) {

    /**
     * Every position uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingIntroPagesViewHolder {
        val binding = OnBoardingIntroItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnBoardingIntroPagesViewHolder(binding)
    }

    /**
     * Both casts assume every holder comes from this adapter's onCreateViewHolder and every list
     * entry is an OnBoardingPageInfo.
     */
    override fun onBindViewHolder(holder: BaseBindingViewHolder<out ViewBinding>, position: Int) {
        (holder as OnBoardingIntroPagesViewHolder).bind(list?.get(position) as OnBoardingPageInfo, position)
    }

    inner class OnBoardingIntroPagesViewHolder(
        private val binding: OnBoardingIntroItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<OnBoardingPageInfo, OnBoardingIntroItemBinding>(binding) {

        /**
         * imageId is applied as a drawable resource, and the title and subtitle are copied as
         * given.
         */
        override fun bind(data: OnBoardingPageInfo, position: Int) = with(binding) {
            introSlideImage.setImageResource(data.imageId)

            title.text = data.title
            subtitle.text = data.subtitle
        }
    }
}
