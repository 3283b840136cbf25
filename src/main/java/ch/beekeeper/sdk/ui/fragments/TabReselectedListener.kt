/*
 * Declares a callback interface with one method that takes no arguments and returns nothing.
 */
package ch.beekeeper.sdk.ui.fragments

interface TabReselectedListener {
    fun onTabReselected()
}
