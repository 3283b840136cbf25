/*
 * Renders an account screen as one scrolling list: a white top section with the active account and
 * its icon buttons, a gap, one selectable row per logged-in account, and a final "add another
 * account" button. The page keeps no state of its own and only reflects the UI models it is given.
 * Every user action goes back to the caller through a callback that does nothing by default.
 * AccountPage builds the list from two private helpers, and a preview renders it with blank
 * models.
 */
package ch.beekeeper.sdk.ui.domains.account.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.IconButton
import ch.beekeeper.sdk.ui.customviews.composable.RedDot
import ch.beekeeper.sdk.ui.customviews.composable.SelectableItem
import ch.beekeeper.sdk.ui.domains.account.uimodels.AccountIconButtonUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.LoggedInAccountUIModel
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.localizable

/**
 * The caller's modifier comes first in the chain, so the test tag, full size and almost-white
 * background are added after whatever the caller passed.
 */
@Composable
internal fun AccountPage(
    activeAccount: ActiveAccountUIModel,
    buttons: ImmutableList<AccountIconButtonUIModel>,
    loggedInAccounts: ImmutableList<LoggedInAccountUIModel>,
    modifier: Modifier = Modifier,
    onAccountIconButtonClicked: (AccountIconButtonUIModel) -> Unit = {},
    onActiveAccountClicked: () -> Unit = {},
    onLoggedInAccountClicked: (LoggedInAccountUIModel) -> Unit = {},
    onAddNewAccountClicked: () -> Unit = {},
) {
    // Items are added in source order, so the add-account button always stays the last entry,
    // however many accounts come before it.
    LazyColumn(
        modifier = modifier
            .testTag(tag = "accountPageLazyColumn")
            .fillMaxSize()
            .background(color = LocalAppColors.current.backgroundAlmostWhite),
    ) {
        item {
            AccountPageTopPart(
                activeAccount = activeAccount,
                buttons = buttons,
                onAccountIconButtonClicked = onAccountIconButtonClicked,
                onActiveAccountClicked = onActiveAccountClicked
            )
        }
        item {
            Spacer(
                modifier = Modifier
                    .height(height = MaterialDimensions.standard16)
            )
        }
        // Adds the account rows straight into this LazyColumn's scope rather than nesting a second
        // list, so they scroll and compose lazily with the other items. With no accounts, the
        // spacer is followed directly by the add button.
        loggedInAccountList(loggedInAccounts, onLoggedInAccountClicked = onLoggedInAccountClicked)
        item {
            IconButton(
                iconRes = R.drawable.ic_plus_circle,
                label = stringResource(R.string.btn_add_another_account),
                modifier = Modifier
                    .testTag("accountPageAddNew"),
                onClick = onAddNewAccountClicked,
            )
        }
    }
}

@Composable
private fun AccountPageTopPart(
    activeAccount: ActiveAccountUIModel,
    buttons: ImmutableList<AccountIconButtonUIModel>,
    modifier: Modifier = Modifier,
    onAccountIconButtonClicked: (AccountIconButtonUIModel) -> Unit = {},
    onActiveAccountClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalAppColors.current.backgroundWhite),
    ) {
        Spacer(
            modifier = Modifier
                .height(height = MaterialDimensions.standard16)
        )
        ActiveAccount(
            activeAccount = activeAccount,
            onClick = onActiveAccountClicked,
            modifier = Modifier
                .testTag(tag = "accountPageActive")
        )
        // Each button is localized with the current context and given the same test tag. On click
        // it returns its own model, so one callback serves all buttons.
        buttons.data.forEach {
            IconButton(
                iconRes = it.iconRes,
                label = it.label.localize(LocalContext.current).toString(),
                modifier = Modifier.testTag("accountPageIconButton"),
                onClick = { onAccountIconButtonClicked(it) },
            )
        }
    }
}

/**
 * An extension on LazyListScope, so it can be called only inside a lazy list builder. The modifier
 * parameter is applied to every row, not to a container.
 */
private fun LazyListScope.loggedInAccountList(
    loggedInAccounts: ImmutableList<LoggedInAccountUIModel>,
    modifier: Modifier = Modifier,
    onLoggedInAccountClicked: (LoggedInAccountUIModel) -> Unit = {},
) {
    // The key is the account id, so rows keep their identity when the list changes order. Lazy
    // list keys must be unique, so two accounts with the same id cannot both be shown.
    items(
        count = loggedInAccounts.data.size,
        key = { index -> loggedInAccounts.data[index].id },
    ) { index ->
        val account = loggedInAccounts.data[index]
        // The tag ends with the row index, so the third row is tagged
        // "accountPageLoggedInAccountItem2". The notification-dot flag is passed to RedDot
        // unchanged.
        SelectableItem(
            title = account.tenantName,
            modifier = modifier
                .testTag("accountPageLoggedInAccountItem" + index),
            subtitle = localizable(account.userName),
            subtitlePrefix = {
                RedDot(
                    MaterialDimensions.standard8,
                    account.shouldShowNotificationsDot
                )
            },
            isSelected = account.isSelected,
            onClick = { onLoggedInAccountClicked(account) },
        )
    }
}

@Preview
@Composable
private fun AccountPagePreview() {
    ModernBeekeeperComposePreview {
        // Built with blank fields and empty lists, so the preview shows only the top part, the
        // spacer and the add button.
        AccountPage(
            activeAccount = ActiveAccountUIModel(
                avatarUrl = "",
                displayName = "",
                tenantName = "",
            ),
            buttons = ImmutableList(listOf()),
            loggedInAccounts = ImmutableList(listOf())
        )
    }
}
