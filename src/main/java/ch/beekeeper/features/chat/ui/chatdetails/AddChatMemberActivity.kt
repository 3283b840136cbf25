/*
 * Hosts AddChatMemberFragment on a screen that slides in from the bottom. The ids of users who
 * cannot be picked travel from the launch intent into the fragment's arguments. IntentBuilder
 * writes those ids as an extra, and ResultIntentBuilder packs the chosen user id into a result
 * intent under the public key.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.content.Intent

import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class AddChatMemberActivity : BaseFragmentActivity<AddChatMemberFragment>() {

    companion object {
        private const val EXTRA_DISABLED_USER_IDS = "disabled_user_ids"
        const val EXTRA_SELECTED_USER_ID = "selected_user_id"
    }

    override val retainFragment = false

    override fun inject() {
        provideChatActivitySubcomponent(this).inject(this)
    }

    /**
     * Read from the launch intent; an intent without this extra yields an empty array, so no user
     * is passed on as disabled.
     */
    private val disabledUserIds: Array<String> by bindExtra(EXTRA_DISABLED_USER_IDS, emptyArray())

    override fun buildFragment(): AddChatMemberFragment {
        return AddChatMemberFragment.Builder(disabledUserIds).build()
    }

    override val transitionType: ActivityTransitionType get() = ActivityTransitionType.SlideInBottom

    class IntentBuilder(disableUserIds: List<String>) : ActivityIntentBuilder(AddChatMemberActivity::class.java) {

        init {
            // Stored as a String array so that bindExtra can read it back as Array<String>.
            intent.putExtra(EXTRA_DISABLED_USER_IDS, disableUserIds.toTypedArray())
        }
    }

    class ResultIntentBuilder(private val selectedUserId: String) {

        /**
         * The key is public, so whoever receives this intent can read the selected id back.
         */
        fun build() = Intent().apply {
            putExtra(EXTRA_SELECTED_USER_ID, selectedUserId)
        }
    }
}
