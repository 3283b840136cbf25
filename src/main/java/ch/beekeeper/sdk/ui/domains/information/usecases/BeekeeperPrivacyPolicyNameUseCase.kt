/*
 * Picks the title of the Beekeeper privacy policy entry from a feature flag. When the company
 * policy flag is on, it returns the Beekeeper-specific string resource, and otherwise the generic
 * privacy policy title, wrapped as a Localizable.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class BeekeeperPrivacyPolicyNameUseCase @Inject constructor(
    private val featureFlags: FeatureFlags
) : UseCase<Localizable>() {

    // When the company policy is shown too, the Beekeeper one gets a distinguishing title
    override fun buildUseCase(): Localizable =
        if (featureFlags.shouldShowCompanyPrivacyPolicy()) {
            StringResLocalizable(R.string.title_beekeeper_privacy_policy)
        } else {
            StringResLocalizable(R.string.title_privacy_policy)
        }
}
