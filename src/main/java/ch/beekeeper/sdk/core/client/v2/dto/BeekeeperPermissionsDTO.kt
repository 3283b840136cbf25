/*
 * Holds permission flags; onboarding is false unless set.
 */
package ch.beekeeper.sdk.core.client.v2.dto

data class BeekeeperPermissionsDTO(
    val onboarding: Boolean = false
)
