/*
 * A closed set of states for a switch-controlled input. Only the typed and applied states carry
 * the input string; the other three are singletons compared by identity.
 */
package ua.raldara.shopapp.view

/**
 * The states SwitchInputView shows: switched off; on with an empty input; on with a typed value;
 * on with a value applied; on with the error hint.
 */
sealed class SwitchInputState {
    object Unchecked : SwitchInputState()
    object CheckedEmpty : SwitchInputState()
    class CheckedWithValue(val value: String) : SwitchInputState()
    class CheckedApplied(val value: String) : SwitchInputState()
    object Error : SwitchInputState()
}
