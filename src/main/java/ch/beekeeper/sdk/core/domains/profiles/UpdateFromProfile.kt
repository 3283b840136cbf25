package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import io.realm.Realm

/**
 * Fills the parts a freshly fetched profile was loaded without from the stored copy of the same
 * user, and returns the fetched profile.
 */
internal class UpdateFromProfile(
    private val newProfile: ProfileRealmModel,
) : (Realm) -> ProfileRealmModel {

    override fun invoke(realm: Realm): ProfileRealmModel {
        ProfileQueries.getProfileByUserId(realm, newProfile.id)?.let { newProfile.tryToCompleteFromProfile(it) }
        return newProfile
    }
}
