/*
 * Keeps share targets in the order they are registered and, on lookup, picks a target of the
 * requested type whose condition accepts the injected feature flags.
 */
package ch.beekeeper.sdk.ui.sharing

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject

@UIScope
class SharingTargetProvider @Inject constructor(
    private val featureFlags: FeatureFlags,
) {

    private val sharingTargets = mutableListOf<SharingTargetConfig>()

    fun registerTarget(sharingTargetConfig: SharingTargetConfig) {
        sharingTargets.add(sharingTargetConfig)
    }

    /**
     * Returns null when nothing matches; when several targets of one type pass their condition,
     * the earliest registered one wins.
     */
    fun findSharingTarget(shareType: SharingTargetConfig.ShareType): SharingTargetConfig? {
        return sharingTargets
            .filter { it.type == shareType }
            .firstOrNull { it.condition(featureFlags) }
    }
}
