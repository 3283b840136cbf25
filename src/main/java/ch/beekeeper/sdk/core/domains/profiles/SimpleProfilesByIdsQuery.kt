/*
 * Query function for getSimpleProfiles' one-shot read of simple profiles by a set of user IDs; it
 * delegates to ProfileQueries.getSimpleProfiles.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel

import io.realm.Realm
import io.realm.RealmQuery

internal class SimpleProfilesByIdsQuery(private val userIds: Set<String>) : (Realm) -> RealmQuery<SimpleProfileRealmModel> {

    override fun invoke(realm: Realm): RealmQuery<SimpleProfileRealmModel> {
        return ProfileQueries.getSimpleProfiles(realm, userIds)
    }
}
