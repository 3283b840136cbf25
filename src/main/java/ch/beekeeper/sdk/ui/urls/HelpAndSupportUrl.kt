/*
 * Handles the help and support link. It is built through assisted injection, so the match result
 * is supplied when the link is routed, while the email composer and feature flags come from the
 * dependency graph. Running it picks either the in-app help screen or a support email, based on a
 * feature flag.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class HelpAndSupportUrl @AssistedInject constructor(
    @Assisted result: MatchResult,
    private val supportEmailComposer: SupportEmailComposer,
    private val featureFlags: FeatureFlags,
) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // The flag is read on every run, not at construction.
        if (featureFlags.isZendeskEnabled()) {
            HelpAndSupportActivity.IntentBuilder().startActivity(context)

        } else {
            supportEmailComposer.sendEmailIntent(context)
        }
    }

    companion object {
        /**
         * The path is taken from the URL repository rather than a literal, so it follows whatever
         * that returns.
         */
        val PATH_EXPRESSION = UrlRepository.helpAndSupportUrl().toString()
    }
}
