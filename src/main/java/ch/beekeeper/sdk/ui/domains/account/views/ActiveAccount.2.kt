package ch.beekeeper.sdk.ui.domains.account.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.domains.account.uimodels.ActiveAccountUIModel

/**
 * Preview only. The empty action means taps do nothing here.
 */
@Preview
@Composable
private fun ActiveAccountPreview() {
    BeekeeperTheme {
        ActiveAccount(
            activeAccountUIModel = ActiveAccountUIModel(
                name = "John Doe",
                tenant = "Beekeeper",
            ),
            action = {},
        )
    }
}
