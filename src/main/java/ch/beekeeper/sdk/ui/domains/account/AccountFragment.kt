/*
 * Shows the account page in Compose, driven by the view model's state and event flows. When the
 * view is created, two collectors start in the view lifecycle scope. One copies each emitted state
 * into a Compose-observed field so the page recomposes, and forwards the dialog and
 * blocking-loading parts. The other passes each event to handleEvent. Clicks on the page are
 * routed to view model methods.
 */
package ch.beekeeper.sdk.ui.domains.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import ch.beekeeper.sdk.ui.domains.account.views.AccountPage
import ch.beekeeper.sdk.ui.domains.account.viewstate.AccountViewState
import ch.beekeeper.sdk.ui.domains.account.viewstate.PartialAccountViewState
import ch.beekeeper.sdk.ui.fragments.BaseComposeFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.setBlockingLoading
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import kotlinx.coroutines.launch

class AccountFragment : BaseComposeFragment() {

    /**
     * Backed by Compose snapshot state, so each assignment in collectState recomposes content; it
     * holds a default AccountViewState until the first emission.
     */
    private var viewState: AccountViewState by mutableStateOf(AccountViewState())

    /**
     * Built on first access from viewModelFactory, so it must not be read before that factory has
     * been set.
     */
    private val viewModel: AccountViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get()
    }

    override val useModernStyle: Boolean
        get() = false

    /**
     * remember keeps the same callback instances across recompositions; the add-account callback
     * calls requireActivity only when clicked, not while composing.
     */
    override val content: @Composable () -> Unit = {
        val onActiveAccountClicked = remember { { viewModel.onActiveAccountClicked() } }
        val onAddNewAccountClicked = remember { { viewModel.onAddNewAccountClicked(requireActivity()) } }
        val onAccountIconButtonClicked = remember { viewModel::onAccountIconButtonClicked }
        val onLoggedInAccountClicked = remember { viewModel::onLoggedInAccountClicked }
        AccountPage(
            activeAccount = viewState.activeAccount.data,
            buttons = viewState.items.data,
            loggedInAccounts = viewState.accounts.data,
            modifier = Modifier,
            onAccountIconButtonClicked = onAccountIconButtonClicked,
            onActiveAccountClicked = onActiveAccountClicked,
            onLoggedInAccountClicked = onLoggedInAccountClicked,
            onAddNewAccountClicked = onAddNewAccountClicked
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        collectState()
        collectEvents()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not only the first time.
        viewModel.onStart()
    }

    private fun collectState() {
        // Collection is cancelled when the view is destroyed, and a re-created view starts a new
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewStateFlow.collect { viewState ->
                this@AccountFragment.viewState = viewState
                updateDialogState(viewState.dialog?.data, viewModel)
                // A null blockingLoading leaves the current loading indicator as it is rather than
                // hiding it.
                viewState.blockingLoading?.let { updateBlockingLoadingState(it) }
            }
        }
    }

    private fun collectEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                handleEvent(event)
            }
        }
    }

    private fun updateBlockingLoadingState(blockingLoading: PartialAccountViewState.BlockingLoading) {
        setBlockingLoading(blockingLoading.visible)
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    class Builder : ch.beekeeper.sdk.ui.fragments.FragmentBuilder<AccountFragment> {
        override fun build() = AccountFragment()
    }
}
