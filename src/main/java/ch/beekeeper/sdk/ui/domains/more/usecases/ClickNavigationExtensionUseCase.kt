/*
 * Resolves a clicked navigation extension to the URI to open. The repository's extension list is
 * searched by id, and a found entry has its click tracked before the result is chosen. The Maybe
 * completes empty when no entry matches or the entry has a file. Otherwise it emits the entry's
 * URL, with a title parameter added for web URLs and an in-app parameter applied from isInApp.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.reactivex.Maybe

import javax.inject.Inject

class ClickNavigationExtensionUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository,
    private val navigationExtensionsAnalytics: NavigationExtensionsAnalytics
) : ParamsUseCase<ClickNavigationExtensionUseCase.Params, Maybe<Uri>>() {

    override fun buildUseCase(params: Params): Maybe<Uri> {
        return navigationExtensionRepository.getNavigationExtensions()
            .flatMapMaybe { navigationExtensions ->
                val url = trackAndDetermineUrl(navigationExtensions, params.navigationExtensionId)
                if (url != null) Maybe.just(url) else Maybe.empty()
            }
    }

    private fun trackAndDetermineUrl(
        navigationExtensions: List<NavigationExtensionRealmModel>,
        navigationExtensionId: String
    ): Uri? = navigationExtensions.firstOrNull { it.id == navigationExtensionId }?.let { navigationExtension ->
        trackClick(navigationExtension, navigationExtensions)
        // Tracking runs for file extensions too, which then return null so that the Maybe
        // completes empty.
        if (navigationExtension.file != null) null else getUrl(navigationExtension)
    }

    private fun trackClick(navigationExtension: NavigationExtensionRealmModel, navigationExtensions: List<NavigationExtensionRealmModel>) {
        // Position is reported relative to the URL extensions only
        val urlNavigationExtensions = navigationExtensions.filter { it.isUrl() }
        // This is -1 when the clicked entry is not a URL extension; for example, clicking the
        // second of three URL entries reports index 1 and count 3.
        val index = urlNavigationExtensions.indexOfFirst { it.id == navigationExtension.id }
        val numberOfUrls = urlNavigationExtensions.size
        // No analytics event is sent when trackingType is null.
        navigationExtension.trackingType?.let {
            navigationExtensionsAnalytics.trackNavigationExtensionOpened(
                navigationExtension.id,
                it,
                navigationExtension.trackingUrlDomain,
                index,
                numberOfUrls,
            )
        }
    }

    private fun getUrl(navigationExtension: NavigationExtensionRealmModel): Uri {
        // The !! throws on a null url, and inside flatMapMaybe that throw turns into an error on
        // the Maybe; this is only reached for entries without a file.
        val uri = navigationExtension.url!!.toUri()
            .run {
                if (shouldUseTitle(this)) buildUpon().appendQueryParameter("bkpr_title", navigationExtension.title).build() else this
            }
            .appendInAppParameterIf(navigationExtension.isInApp)
        return uri
    }

    /**
     * The title is added only to web URLs that lack bkpr_title, so a value already present in the
     * stored URL is kept unchanged.
     */
    private fun shouldUseTitle(uri: Uri): Boolean = uri.isWebUrl() && uri.getQueryParameter("bkpr_title") == null

    data class Params(val navigationExtensionId: String)
}
