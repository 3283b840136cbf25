/*
 * Query function for the live list of simple profiles matched by display name text; the matching
 * rules belong to ProfileQueries.getSimpleProfilesByDisplayName, not to this class.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel

import io.realm.Realm
import io.realm.RealmQuery

internal class ObservableSimpleProfilesByNameQuery(
    private val displayNameFilter: String
) : (Realm) -> RealmQuery<SimpleProfileRealmModel> {

    override fun invoke(realm: Realm): RealmQuery<SimpleProfileRealmModel> =
        ProfileQueries.getSimpleProfilesByDisplayName(realm, displayNameFilter)
}
