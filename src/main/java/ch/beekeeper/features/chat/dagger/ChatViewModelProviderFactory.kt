/*
 * Creates the chat feature's ViewModels from a map of class keys to providers. An exact key match
 * wins; otherwise the first key that is a subclass of the requested type is used. Any provider
 * failure is rethrown wrapped.
 */
package ch.beekeeper.features.chat.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import javax.inject.Inject
import javax.inject.Provider

@ChatScope
class ChatViewModelProviderFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Asking for ViewModel itself matches every key in the fallback, so it returns whichever
        // entry the map yields first.
        val creator: Provider<ViewModel>? = creators[modelClass]
            ?: creators.entries.firstOrNull { (key, _) ->
                modelClass.isAssignableFrom(key)
            }?.value

        return if (creator != null) {
            try {
                creator.get() as T
            } catch (e: Exception) {
                // Wraps checked and unchecked provider failures alike, so callers see one
                // unchecked type.
                throw RuntimeException(e)
            }
        } else {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
    }

}
