/*
 * One keypad key: a base type plus an optional override, used while the predicate holds.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

class KeypadButton(
    val type: KeypadButtonType,
    val customType: KeypadButtonType? = null,
    val customTypePredicate: (() -> Boolean)? = null
)
