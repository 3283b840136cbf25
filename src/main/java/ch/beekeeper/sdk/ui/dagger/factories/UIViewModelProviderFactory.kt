/*
 * Creates ViewModels for Android's ViewModelProvider from a Dagger-injected map that pairs
 * ViewModel classes with Providers. Because of @UIScope, one factory instance is shared within
 * that scope.
 */
package ch.beekeeper.sdk.ui.dagger.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import javax.inject.Provider

@UIScope
class UIViewModelProviderFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because the map only knows Provider<ViewModel>, not the requested
     * subtype T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries an exact key first, then the first entry whose key is a subclass of the requested
        // class, so the map's iteration order decides between several matches. Asking for a class
        // with no entry at all throws IllegalArgumentException.
        val creator: Provider<ViewModel> = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        // Any exception thrown while the provider builds the ViewModel is rethrown wrapped in a
        // RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
