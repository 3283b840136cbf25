/*
 * Shows the user directory fragment in an activity that slides in from the bottom. It passes an
 * optional initial search string from the launching intent to the fragment. IntentBuilder writes
 * that string under the same key the activity reads.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

public class UserDirectoryActivity : BaseFragmentActivity<UserDirectoryFragment>() {

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.SlideInBottom

    /**
     * Falls back to an empty string when the intent has no such extra.
     */
    private val query: String by bindExtra(EXTRA_INITIAL_SEARCH, "")

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    /**
     * The search string read from the intent is handed to the fragment through its builder.
     */
    override fun buildFragment(): UserDirectoryFragment = UserDirectoryFragment.Builder().initialSearch(query).build()

    public class IntentBuilder : ActivityIntentBuilder(UserDirectoryActivity::class.java) {

        public fun initialSearch(query: String): IntentBuilder = this.apply {
            intent.putExtra(EXTRA_INITIAL_SEARCH, query)
        }
    }

    companion object {
        /**
         * Shared by IntentBuilder and bindExtra, so the written and read keys always match.
         */
        private const val EXTRA_INITIAL_SEARCH = "ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity.initialSearch"
    }
}
