/*
 * Dagger generates this factory's implementation, which builds a HelpAndSupportUrl around a
 * caller-supplied MatchResult.
 */
package ch.beekeeper.sdk.ui.dagger.factories

import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl
import ch.beekeeper.sdk.ui.urls.MatchResult
import dagger.assisted.AssistedFactory

@AssistedFactory
interface HelpAndSupportUrlFactory {
    fun create(result: MatchResult): HelpAndSupportUrl
}
