/*
 * Builds the title for the company privacy policy entry from a string resource and the current
 * company name, or returns null when the feature flag turns the entry off.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class CompanyPrivacyPolicyNameUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val companyNameUseCase: CompanyNameUseCase
) : UseCase<Localizable?>() {

    override fun buildUseCase(): Localizable? =
        if (featureFlags.shouldShowCompanyPrivacyPolicy()) {
            // companyNameUseCase() runs only on this branch, so the company name is never looked
            // up while the flag is off.
            StringResLocalizable(R.string.title_company_privacy_policy, companyNameUseCase())
        } else {
            null
        }
}
