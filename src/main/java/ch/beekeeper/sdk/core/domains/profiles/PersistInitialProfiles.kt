package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import io.realm.Realm

/**
 * Replaces the stored first page of profiles: the new ones are kept in the given order and every
 * other stored profile of the query is removed.
 */
internal class PersistInitialProfiles(
    private val newProfiles: List<ProfileRealmModel>,
    private val excludedUserId: String?,
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        val profiles = ProfileDAOImpl.updateFromProfiles(realm, newProfiles)
        profiles.forEachIndexed { index, profile -> profile.sortOrder = index }
        ReplaceTransaction(profiles, InitialProfilesQuery(excludedUserId)).execute(realm)
    }
}
