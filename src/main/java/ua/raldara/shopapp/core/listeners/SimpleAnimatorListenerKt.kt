/*
 * Sends every Animation callback to one lambda. A non-null callback is wrapped in a
 * SimpleAnimatorListener, which maps start, end and repeat to AnimationStates values. Since
 * setAnimationListener holds a single listener, each call replaces the previous one, and null
 * clears it.
 */
package ua.raldara.shopapp.core.listeners

import android.view.animation.Animation

inline fun Animation.setSimpleAnimatorListener(
    noinline callback: ((animation: Animation?, animationStates: AnimationStates) -> Unit)?
) {
    when (callback) {
        null -> {
            setAnimationListener(null)
        }
        else -> {
            setAnimationListener(object : SimpleAnimatorListener() {
                override fun onAnimation(animation: Animation?, animationStates: AnimationStates) {
                    callback(animation, animationStates)
                }
            })
        }
    }
}
