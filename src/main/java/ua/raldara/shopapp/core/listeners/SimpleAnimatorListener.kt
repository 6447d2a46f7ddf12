package ua.raldara.shopapp.core.listeners

import android.view.animation.Animation

/**
 *  Create extension <code>fun Animation.setSimpleAnimatorListener(block: ((animation: Animation?, animationStates: AnimationStates) -> Unit))</code><br>
 *  <pre><code>
 *  inline fun Animation.setSimpleAnimatorListener(
 *      noinline callback: ((animation: Animation?, animationStates: AnimationStates) -> Unit)?
 *  ) {
 *      when (callback) {
 *          null -> {
 *              setAnimationListener(null)
 *          }
 *          else -> {
 *              setAnimationListener(object : SimpleAnimatorListener() {
 *                  override fun onAnimation(animation: Animation?, animationStates: AnimationStates) {
 *                      callback(animation, animationStates)
 *                  }
 *              })
 *          }
 *      }
 *  }
 *  </code></pre>
 *  it used in <code>AnimationStates.kt</code>
 */
abstract class SimpleAnimatorListener : Animation.AnimationListener {

    /**
     * Single entry point for all three framework callbacks, so subclasses override one method and
     * branch on animationStates. The animation argument stays nullable, as in the framework
     * interface.
     */
    abstract fun onAnimation(animation: Animation?, animationStates: AnimationStates)

    /**
     * Each override forwards the framework argument unchanged and only adds the matching state.
     */
    override fun onAnimationRepeat(animation: Animation?) {
        onAnimation(animation, AnimationStates.REPEAT)
    }

    override fun onAnimationEnd(animation: Animation?) {
        onAnimation(animation, AnimationStates.END)
    }

    override fun onAnimationStart(animation: Animation?) {
        onAnimation(animation, AnimationStates.START)
    }
}
