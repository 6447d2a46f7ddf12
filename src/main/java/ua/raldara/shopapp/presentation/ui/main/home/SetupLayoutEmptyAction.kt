/*
 * A shared no-op callback; being an object, one instance serves all callers.
 */
package ua.raldara.shopapp.presentation.ui.main.home

private object SetupLayoutEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
