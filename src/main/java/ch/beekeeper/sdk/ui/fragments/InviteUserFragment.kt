/*
 * Collects an email and optional first and last names, builds a UserRealmModel from them and sends
 * an invitation through UserController. An empty email stops the request and puts an error on the
 * email field. Success goes to the listener set with setListener, and failure goes to errorHandler
 * with a fixed message. The lazily built controller and the request subscription are both
 * registered with destroyer.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotterknife.bindView

class InviteUserFragment : BaseFragment() {

    override val layoutResource = R.layout.invite_user_fragment

    private val firstNameInput: EditText by bindView(R.id.invite_user_first_name)
    private val lastNameInput: EditText by bindView(R.id.invite_user_last_name)
    private val emailInput: EditText by bindView(R.id.invite_user_email)
    private val inviteButton: Button by bindView(R.id.invite_user_button)

    /**
     * Lazy, so requireContext runs on the first invite, when the fragment is attached, and not
     * when the field is initialised.
     */
    private val userController by lazy { destroyer.own(UserController(requireContext())) }

    /**
     * Optional; when unset, a successful invite is still sent but nobody is told.
     */
    private var listener: InviteUserListener? = null

    fun setListener(listener: InviteUserListener) {
        this.listener = listener
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_invite_user)
        inviteButton.setOnClickListener { inviteUser() }
    }

    private fun inviteUser() {
        // Trimmed first, so an email made only of spaces counts as empty and is rejected.
        val email = emailInput.text.toString().trim()
        if (email.isEmpty()) {
            emailInput.error = getString(R.string.error_email_required)
            return
        }
        val user = UserRealmModel(
            email = email,
            firstname = firstNameInput.text.toString().trim(),
            lastname = lastNameInput.text.toString().trim(),
            displayName = "${firstNameInput.text.toString().trim()} ${lastNameInput.text.toString().trim()}".trim().ifEmpty { email },
        )
        // Results are moved to the main thread before the listener or error handler touch the UI.
        userController.inviteUser(user)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listener?.didInviteUser(user) },
                { errorHandler.handleActionError(it, R.string.error_failed_to_invite_user) },
            )
            .ownedBy(destroyer)
    }

    interface InviteUserListener {
        fun didInviteUser(user: UserRealmModel)
    }

    class Builder : FragmentBuilder<InviteUserFragment> {
        override fun build() = InviteUserFragment()
    }
}
