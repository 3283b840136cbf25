/*
 * Hosts a UserSelectorFragment, passing it an optional title, search text and preselected user id
 * taken from intent extras.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class UserSelectorActivity : BaseFragmentActivity<UserSelectorFragment>() {

    override val hasLargeTitleToolbar = true

    /**
     * All three values are nullable and are passed unchanged to the fragment's builder.
     */
    private val screenTitle: String? by bindOptionalExtra(EXTRA_TITLE)
    private val search: String? by bindOptionalExtra(EXTRA_SEARCH)
    private val selectedUserId: String? by bindOptionalExtra(EXTRA_SELECTED_USER_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    /**
     * The builder receives the values as read, with no defaults filled in here.
     */
    override fun buildFragment() = UserSelectorFragment.Builder()
        .title(screenTitle)
        .search(search)
        .selectedUserId(selectedUserId)
        .build()

    /**
     * Each setter accepts null and writes the extra even then; setters may be called in any order
     * or skipped.
     */
    class IntentBuilder : ActivityIntentBuilder(UserSelectorActivity::class.java) {

        fun title(title: String?) = apply { intent.putExtra(EXTRA_TITLE, title) }

        fun search(search: String?) = apply { intent.putExtra(EXTRA_SEARCH, search) }

        fun selectedUserId(selectedUserId: String?) = apply { intent.putExtra(EXTRA_SELECTED_USER_ID, selectedUserId) }
    }

    companion object {
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.title"
        private const val EXTRA_SEARCH = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.searchQuery"
        private const val EXTRA_SELECTED_USER_ID = "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.selectedUserId"
    }
}
