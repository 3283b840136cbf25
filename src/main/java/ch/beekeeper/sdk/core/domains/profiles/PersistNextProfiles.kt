/*
 * Realm write step for a later page of profiles: the page is merged with the stored data and
 * numbered to follow the last stored profile.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import io.realm.Realm

/**
 * Appends a further page of profiles after the ones already stored.
 */
internal class PersistNextProfiles(
    private val newProfiles: List<ProfileRealmModel>,
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // The next free position after the last profile of the ordered query, e.g. a last
        // sortOrder of 19 gives 20, while an empty store gives 0.
        val firstPosition = ProfileQueries.getOrderedProfiles(realm).findAll().lastOrNull()?.sortOrder?.plus(1) ?: 0
        val profiles = ProfileDAOImpl.updateFromProfiles(realm, newProfiles)
        // Positions keep the page's order and run firstPosition, firstPosition + 1, and so on.
        profiles.forEachIndexed { index, profile -> profile.sortOrder = firstPosition + index }
        // Nothing is removed here; the page's rows are only created or updated.
        CreateOrUpdateTransaction(profiles).execute(realm)
    }
}
