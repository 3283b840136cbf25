/*
 * Wires a menu's SearchView to a filtering view model through Rx. The listener callbacks feed two
 * subjects. Typed text is debounced and repeated queries are dropped, while submissions pass
 * straight through. The merged stream reaches the view model on the main thread until the
 * destroyer disposes it. The file also greys out disabled menu icons and resets a search view.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.widget.SearchView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private const val SEARCH_TYPING_DEBOUNCE_MILLIS = 300L
/**
 * 97 of 255 leaves a disabled icon at about 38% opacity.
 */
private const val DISABLED_ICON_ALPHA = 97
private const val ENABLED_ICON_ALPHA = 255

fun MenuItem.setVisiblyEnabled(enabled: Boolean) {
    isEnabled = enabled
    // mutate gives this item its own drawable state, so the alpha change does not reach other
    // views that share the same drawable resource.
    icon?.mutate()?.alpha = if (enabled) ENABLED_ICON_ALPHA else DISABLED_ICON_ALPHA
}

/**
 * Sends the typed (debounced, repeated queries dropped) and submitted queries of the menu's search
 * view to [filtering] until the view is detached or [destroyer] is destroyed.
 */
@JvmName("bindSearchViewOfMenu")
fun Menu.bindSearchView(@IdRes itemId: Int, destroyer: Destroyer, filtering: WithFiltering): SearchView? {
    // Returns null without binding anything when the item is missing or its action view is not a
    // SearchView.
    val searchView = findItem(itemId)?.actionView as? SearchView ?: return null
    val textSubmitSubject = PublishSubject.create<SearchEvent>()
    val textChangeSubject = PublishSubject.create<SearchEvent>()
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            textSubmitSubject.onNext(SearchEvent.SubmitQuery(query))
            // Returning true tells SearchView the submission is handled, so it skips its own
            // default submit behaviour.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            textChangeSubject.onNext(SearchEvent.TypeQuery(newText))
            return true
        }
    })
    searchView.addOnAttachStateChangeListener(SearchEventsAttachListener(textSubmitSubject, textChangeSubject))
    // Only typing is debounced. Typing "a" then "ab" within 300 ms yields a single
    // TypeQuery("ab"). A submit is never delayed, so a submit made within 300 ms of the last
    // keystroke reaches the view model before that typed query. debounce emits on the computation
    // scheduler, so observeOn is what brings delivery back to the main thread.
    Observable.merge(
        textChangeSubject
            .debounce(SEARCH_TYPING_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { first, second -> SearchEventQueryComparator(first, second) },
        textSubmitSubject,
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event ->
            when (event) {
                is SearchEvent.TypeQuery -> filtering.onSearchQueryTyped(event.query)
                is SearchEvent.SubmitQuery -> filtering.onSearchQuerySubmitted(event.query)
            }
        }
        .ownedBy(destroyer)
    return searchView
}

/**
 * Plain-function form with the menu as an ordinary first parameter.
 */
fun bindSearchView(menu: Menu, @IdRes itemId: Int, destroyer: Destroyer, filtering: WithFiltering): SearchView? =
    menu.bindSearchView(itemId, destroyer, filtering)

/**
 * Clears the query without submitting it, drops focus, then collapses the view to its icon.
 */
fun SearchView.resetSearch() {
    setQuery("", false)
    clearFocus()
    isIconified = true
}
