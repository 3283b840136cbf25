/*
 * Records profile actions. The call button event always reports the REPLATFORMED chat version and
 * the PROFILE source.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import ly.iterative.itly.PhoneCallButtonClicked
import javax.inject.Inject

class ProfilesAnalytics @Inject constructor() {

    fun trackCallButtonClicked() = Itly.phoneCallButtonClicked(
        PhoneCallButtonClicked.ChatVersion.REPLATFORMED,
        PhoneCallButtonClicked.Source.PROFILE,
    )

    fun trackProfileEdited() = Itly.profileEdited()

    fun trackProfilePhotoUploaded() = Itly.profilePhotoUploaded()
}
