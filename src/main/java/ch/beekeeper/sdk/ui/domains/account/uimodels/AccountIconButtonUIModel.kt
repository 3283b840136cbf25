/*
 * Defines a closed set of account action buttons, each pairing a localized label with a drawable
 * icon. Because the class is sealed, a when over the buttons can cover every case with no else
 * branch.
 */
package ch.beekeeper.sdk.ui.domains.account.uimodels

import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

sealed class AccountIconButtonUIModel(
    val label: Localizable,
    @DrawableRes val iconRes: Int,
) {
    /**
     * Each button is a data object, so it is a single shared instance with generated equality and
     * toString.
     */
    data object Settings : AccountIconButtonUIModel(
        label = StringResLocalizable(R.string.title_settings),
        iconRes = R.drawable.ic_settings
    )

    data object CompanyId : AccountIconButtonUIModel(
        label = StringResLocalizable(R.string.title_invite_via_company_id),
        iconRes = R.drawable.ic_qr_code
    )

    data object Logout : AccountIconButtonUIModel(
        label = StringResLocalizable(R.string.btn_logout),
        iconRes = R.drawable.ic_logout
    )
}
