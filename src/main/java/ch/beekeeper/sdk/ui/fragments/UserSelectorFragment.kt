/*
 * Shows a searchable, alphabetised profile list, current user included, for choosing one user. The
 * Builder's arguments carry an optional title, initial search text and selected user id; onCreate
 * applies the title and setupAdapter hands the id to the adapter. A click packs the user's id,
 * names, url, the initial search and a JSON simple profile into a result Intent, sets RESULT_OK
 * and finishes. shouldUpdate skips the base check when exactly one item is listed.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfile
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.mappers.toDTO
import ch.beekeeper.sdk.core.domains.profiles.mappers.toDomainModel
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

import io.reactivex.Single

class UserSelectorFragment : BaseProfilesFragment() {

    override val isSearchable = true
    override val isCurrentUserExcluded = false

    private val title by bindOptionalArgument<String>(ARG_TITLE)
    /**
     * The literal "search" key must match the one written by Builder.search.
     */
    private val initialSearch by bindOptionalArgument<String>("search")
    private val selectedUserId by bindOptionalArgument<String>(ARG_SELECTED_USER_ID)

    override fun inject() {
        val context = requireContext()
        context.provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title?.let { setTitle(it) }
    }

    override fun setupAdapter() {
        adapter.isShowAlphabet = true
        // A null id, the default when the Builder never set one, passes no selection to the
        // adapter.
        adapter.selectedUserId = selectedUserId
    }

    override fun shouldUpdate(): Single<Boolean> {
        // With exactly one item the update is forced to true without consulting the base
        // implementation.
        return if (items.count == 1) {
            Single.just(true)
        } else {
            super.shouldUpdate()
        }
    }

    class Builder : FragmentBuilder<UserSelectorFragment> {

        private val arguments = Bundle()

        /**
         * Passing null still writes the key, with a null value.
         */
        fun title(title: String?) = apply { arguments.putString(ARG_TITLE, title) }

        fun search(search: String?) = apply { arguments.putString("search", search) }

        fun selectedUserId(selectedUserId: String?) = apply { arguments.putString(ARG_SELECTED_USER_ID, selectedUserId) }

        override fun build() = UserSelectorFragment().apply {
            setArguments(this@Builder.arguments)
        }
    }

    override fun onUserClicked(user: ProfileRealmModel) {
        // The extra keys use the UserSelectorActivity namespace, so the receiver must read these
        // exact strings; the search extra echoes the initial search argument.
        val intent = Intent()
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.id", user.id)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username", user.username)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name", user.displayName)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url", user.url)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search", initialSearch)
                .putExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.simple_profile_as_json", user.toSimpleProfile().toDomainModel().toDTO().toJson())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_SELECTED_USER_ID = "selected_user_id"
    }
}
