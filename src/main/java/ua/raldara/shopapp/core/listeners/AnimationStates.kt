package ua.raldara.shopapp.core.listeners

/**
 * You can create custom <code>Animation class</code>, or use <b>anim.xml resource</b>, see <b>SimpleAnimatorListener.kt</b>
 * <pre><code>
 * class ScaleAnimation : Animation() {
 *     override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
 *         val matrix = t.matrix
 *         matrix.setScale(interpolatedTime, interpolatedTime)
 *     }
 * }
 * </code></pre>
 * You can attach callback for check animation states. See <code>SimpleAnimatorListener.kt</code>
 * <pre><code>
 * view.animation?.setSimpleAnimatorListener { _, animationStates ->
 *     when (animationStates) {
 *         AnimationStates.START -> Timber.d("animation start")
 *         AnimationStates.END -> Timber.d("animation end")
 *         AnimationStates.REPEAT -> Timber.d("animation repeat")
 *     }
 * }
 * </code></pre>
 */
enum class AnimationStates {
    /**
     * One constant per Animation.AnimationListener callback; SimpleAnimatorListener maps each
     * callback to exactly one of these.
     */
    START,
    END,
    REPEAT
}
