/*
 * Marks a ViewModelStoreOwner that also carries a settable ViewModelProvider.Factory.
 */
package ch.beekeeper.sdk.ui.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

interface ViewModelFactoryProvider : ViewModelStoreOwner {

    var factory: ViewModelProvider.Factory

}
