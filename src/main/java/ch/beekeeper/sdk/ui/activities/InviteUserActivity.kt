/*
 * Runs a two-step invite flow in one container: the invite form, then a success screen once a user
 * is invited. Both fragments call back through listener interfaces this activity implements;
 * didInviteUser swaps in the success fragment, and showInviteUser, itself a listener override,
 * puts the form back. Each step replaces whatever fragment is in R.id.fragment_container without
 * adding a back stack entry.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class InviteUserActivity : BaseActivity(), InviteUserFragment.InviteUserListener, InviteUserSuccessFragment.InviteUserSuccessListener {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_user_activity)
        // Runs on every create, including recreation, so a fresh form fragment replaces any
        // restored one.
        showInviteUser()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard both when the activity comes to the foreground and when it leaves it.
        hideSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    override fun showInviteUser() {
        val fragment = InviteUserFragment.Builder().build()
        // The listener is set before the transaction so the fragment can report back as soon as it
        // is attached.
        fragment.setListener(this)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun didInviteUser(user: UserRealmModel) {
        showSuccessfullyInvited(user)
    }

    private fun showSuccessfullyInvited(user: UserRealmModel) {
        // The tenant's configured name is shown on the success screen together with the invited
        // user's display name.
        val name = preferences.tenantConfig.general.name

        val fragment = InviteUserSuccessFragment.Builder(user.displayName, name).build()
        fragment.setListener(this)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override val transitionType: ActivityTransitionType = ActivityTransitionType.SlideInBottom

    class IntentBuilder : ActivityIntentBuilder(InviteUserActivity::class.java)
}
