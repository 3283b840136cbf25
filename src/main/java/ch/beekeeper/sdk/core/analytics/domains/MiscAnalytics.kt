package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import ly.iterative.itly.ProfileQrLoginButtonClicked
import javax.inject.Inject

class MiscAnalytics @Inject constructor() {

    /**
     * An admin opens the QR login for another user's profile.
     */
    fun trackQrCodeAdminLogin() = Itly.profileQrLoginButtonClicked(ProfileQrLoginButtonClicked.User.OTHER)
}
