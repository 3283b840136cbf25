/*
 * Builds the one query shared by all navigation extension reads and writes, sorted by
 * localPosition ascending, which the repository sets from each item's index in the fetched list.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object NavigationExtensionQueries {

    fun getNavigationExtensions(realm: Realm): RealmQuery<NavigationExtensionRealmModel> {
        return realm.where(NavigationExtensionRealmModel::class.java)
                .sort("localPosition", Sort.ASCENDING)
    }

}
