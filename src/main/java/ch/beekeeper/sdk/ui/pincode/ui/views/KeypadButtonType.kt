/*
 * The kinds of keypad key. Only Digit carries data, and as a plain class it compares by reference.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

sealed class KeypadButtonType {
    data object None : KeypadButtonType()
    data object Empty : KeypadButtonType()
    data object Biometrics : KeypadButtonType()
    data object Backspace : KeypadButtonType()

    class Digit(val value: Int) : KeypadButtonType()
}
