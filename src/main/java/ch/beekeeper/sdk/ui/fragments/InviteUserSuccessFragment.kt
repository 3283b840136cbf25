/*
 * Confirms a sent invitation with a message built from the invited user's name and the tenant
 * name, both read from the arguments. Its two buttons either ask the listener to show the invite
 * form again or close the screen.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import kotterknife.bindView

class InviteUserSuccessFragment : BaseFragment() {

    override val layoutResource = R.layout.invite_user_success_fragment

    /**
     * Both names are required arguments, and Builder always stores them.
     */
    private val userName: String by bindArgument(ARG_USER_NAME)
    private val tenantName: String by bindArgument(ARG_TENANT_NAME)

    private val messageLabel: TextView by bindView(R.id.invite_user_success_message)
    private val inviteAnotherButton: Button by bindView(R.id.invite_another_user_button)
    private val doneButton: Button by bindView(R.id.invite_user_done_button)

    private var listener: InviteUserSuccessListener? = null

    fun setListener(listener: InviteUserSuccessListener) {
        this.listener = listener
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message string's placeholders are filled in order: user name first, tenant name
        // second.
        messageLabel.text = StringFormatter.format(getString(R.string.message_user_invited), userName, tenantName)
        // With no listener set, this button does nothing; Done closes the screen either way.
        inviteAnotherButton.setOnClickListener { listener?.showInviteUser() }
        doneButton.setOnClickListener { finish() }
    }

    interface InviteUserSuccessListener {
        fun showInviteUser()
    }

    /**
     * Stores both names under the companion keys that the bindArgument properties read back.
     */
    class Builder(userName: String, tenantName: String) : FragmentBuilder<InviteUserSuccessFragment> {
        private val arguments = Bundle().apply {
            putString(ARG_USER_NAME, userName)
            putString(ARG_TENANT_NAME, tenantName)
        }

        override fun build() = InviteUserSuccessFragment().also { it.arguments = arguments }
    }

    companion object {
        private const val ARG_USER_NAME = "ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment.userName"
        private const val ARG_TENANT_NAME = "ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment.tenantName"
    }
}
