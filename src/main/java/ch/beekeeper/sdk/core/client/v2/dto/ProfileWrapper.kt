/*
 * Pairs a profile model with its self flags and merges them on extraction.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel

class ProfileWrapper {

    private val user = ProfileRealmModel()

    private val self = ProfileSelf()

    /**
     * Copies the two flags onto the same user object and returns it.
     */
    fun extractProfile(): ProfileRealmModel {
        user.isManagedByMe = self.isManagedByMe
        user.canBeOnboardedByMe = self.beekeeperPermissions.onboarding
        return user
    }
}
