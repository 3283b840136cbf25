/*
 * Handles a choice from the non-SSO options bottom sheet: the option id is mapped to a button
 * type, and only the non-SSO login button opens the web login page in the activity.
 */
package ch.beekeeper.sdk.ui.authentication

import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.ui.authentication.dialog.NonSSOLoginDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig

/**
 * Navigates to web login page.
 */
internal class NonSsoLoginOptionListener(private val activity: AuthenticatorActivity) :
    (OptionsBottomSheetDialogConfig.Option) -> Unit {

    override fun invoke(option: OptionsBottomSheetDialogConfig.Option) {
        // Ids that map to no button type are ignored.
        val type = NonSSOLoginDialogConfig.ButtonType.fromId(option.id) ?: return
        when (type) {
            NonSSOLoginDialogConfig.ButtonType.NON_SSO_LOGIN -> activity.loadWebLogin(activity.defaultApiCredentials.run {
                BeekeeperUrls.getLoginUrl(domainName, https, true)
            })
            else -> {
                // Do nothing.
            }
        }
    }
}
