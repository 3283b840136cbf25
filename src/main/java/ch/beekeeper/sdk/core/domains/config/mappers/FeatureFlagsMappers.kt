package ch.beekeeper.sdk.core.domains.config.mappers

import ch.beekeeper.clients.shared.sdk.components.config.models.FeatureFlags as SharedFeatureFlags
import ch.beekeeper.sdk.core.utils.FeatureFlags

/**
 * Only the contact-support flag reaches the shared model.
 */
fun FeatureFlags.toSharedFeatureFlags() = SharedFeatureFlags(
    contactBeekeeperSupportEnabled = this.isContactBeekeeperSupportEnabled()
)
