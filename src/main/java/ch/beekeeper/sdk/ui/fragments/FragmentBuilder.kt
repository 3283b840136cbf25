/*
 * Contract for builders that produce a Fragment subtype; out T makes them covariant.
 */
package ch.beekeeper.sdk.ui.fragments

import androidx.fragment.app.Fragment

interface FragmentBuilder<out T : Fragment> {
    fun build(): T
}
