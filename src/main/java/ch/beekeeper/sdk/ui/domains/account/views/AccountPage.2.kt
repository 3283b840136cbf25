package ch.beekeeper.sdk.ui.domains.account.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.ui.domains.account.uimodels.AccountIconButtonUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel
import ch.beekeeper.sdk.ui.domains.account.uimodels.LoggedInAccountUIModel
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.toImmutableList
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

/**
 * Preview only. Twenty logged-in accounts make the list long enough to check scrolling, and only
 * index 0 is marked active.
 */
@Preview
@Composable
private fun AccountPagePreview() {
    BeekeeperTheme {
        AccountPage(
            activeAccountUIModel = ActiveAccountUIModel(
                name = "John Doe",
                tenant = "Beekeeper",
            ),
            accountIconButtonUIModels = immutableListOf(
                AccountIconButtonUIModel.CompanyId,
                AccountIconButtonUIModel.Settings,
                AccountIconButtonUIModel.Logout,
            ),
            loggedInAccountsUIModels = (0 until 20)
                .map {
                    // The last argument is positional, so reordering the constructor parameters
                    // would silently change its meaning.
                    LoggedInAccountUIModel(
                        tenant = "Beekeeper",
                        name = "John Doe $it".toLocalizable(),
                        isActive = it == 0,
                        accountName = AccountName(
                            tenant = "beekeeper",
                            userId = "user-id-$it",
                        ),
                        true,
                    )
                }
                .toImmutableList(),
        )
    }
}
