/*
 * Query function behind getObservableProfiles' live list; it delegates to
 * ProfileQueries.getProfiles and passes on the optional user ID to exclude.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel

import io.realm.Realm
import io.realm.RealmQuery

internal class ObservableProfilesQuery(private val excludedUserId: String?) : (Realm) -> RealmQuery<ProfileRealmModel> {

    override fun invoke(realm: Realm): RealmQuery<ProfileRealmModel> {
        return ProfileQueries.getProfiles(realm, excludedUserId)
    }
}
