/*
 * Backs the information screen by building its initial state and handling its click events.
 * initNewViewState calls the version-name and both privacy-policy use cases once each and wraps
 * their results in the same partial types the reducer handles. Most click handlers pass a
 * UrlRepository URL to openLink. The company privacy-policy handler reads currentViewState, and
 * the acknowledgements handler builds an internal-browser intent for a bundled asset page.
 */
package ch.beekeeper.sdk.ui.domains.information.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase
import ch.beekeeper.sdk.ui.domains.information.viewstate.InformationViewState
import ch.beekeeper.sdk.ui.domains.information.viewstate.InformationViewStateReducer
import ch.beekeeper.sdk.ui.domains.information.viewstate.PartialInformationViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import javax.inject.Inject

class InformationViewModel @Inject constructor(
    application: Application,
    private val beekeeperPrivacyPolicyNameUseCase: BeekeeperPrivacyPolicyNameUseCase,
    private val companyPrivacyPolicyNameUseCase: CompanyPrivacyPolicyNameUseCase,
    private val companyNameUseCase: CompanyNameUseCase,
    private val versionNameUseCase: VersionNameUseCase
) : BaseActivityViewModel<InformationViewState, PartialInformationViewState>(application) {

    /**
     * Supplies the reducer that merges each partial state into InformationViewState by replacing
     * only the matching field.
     */
    override val viewStateReducer = InformationViewStateReducer

    override fun initNewViewState(): InformationViewState {
        return InformationViewState(
            beekeeperPolicyName = PartialInformationViewState.BeekeeperPolicyName(
                data = beekeeperPrivacyPolicyNameUseCase()
            ),
            companyPolicyName = PartialInformationViewState.CompanyPolicyName(
                data = companyPrivacyPolicyNameUseCase()
            ),
            versionName = PartialInformationViewState.VersionName(
                data = versionNameUseCase()
            )
        )
    }

    /**
     * UI events
     */

    fun onFairplayRulesClicked() {
        openLink(UrlRepository.fairplayRulesUrl())
    }

    fun onTermsOfServiceClicked() {
        openLink(UrlRepository.termsOfServiceUrl())
    }

    fun onBeekeeperPrivacyPolicyClicked() {
        openLink(UrlRepository.privacyPolicyUrl())
    }

    fun onCompanyPrivacyPolicyClicked() {
        // No link opens when the company has no policy name (data is null) or when localizing
        // yields null. The localized text, not the Localizable itself, is put into the URL.
        currentViewState.companyPolicyName.data?.localize(context)?.toString()?.let { name ->
            openLink(UrlRepository.companyPrivacyPolicyUrl(name))
        }
    }

    fun onAcknowledgementsClicked() {
        // The title is localized here and then sent to the asset page as a query parameter.
        val title = context.getString(R.string.title_acknowledgements)
        val url = buildAcknowledgementsUrl(title)
        sendIntent(
            InternalBrowserActivity
                .IntentBuilder(url)
                .forceWebNavigation(true)
                .build(context)
        )
    }

    private fun buildAcknowledgementsUrl(title: String): Uri {
        return ACKNOWLEDGEMENTS_FILE_PATH
            .toUri()
            .buildUpon()
            .appendQueryParameter("bkpr_title", title)
            .build()
    }

    /**
     * Companion
     */

    companion object {

        /**
         * HTML page inside the app's assets, loaded through a file URI.
         */
        private const val ACKNOWLEDGEMENTS_FILE_PATH = "file:///android_asset/licences/index.html"

    }

}
