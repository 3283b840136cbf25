/*
 * Builds the unfiltered Realm queries that ConfigDAOImpl uses to read, observe or delete config
 * data.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object ConfigQueries {
    /**
     * realm.where with no conditions matches every stored ClientConfigRealmModel, so picking the
     * item is left to the caller.
     */
    fun getClientConfig(realm: Realm): RealmQuery<ClientConfigRealmModel> {
        return realm.where(ClientConfigRealmModel::class.java)
    }

    fun getUser(realm: Realm): RealmQuery<UserRealmModel> {
        return realm.where(UserRealmModel::class.java)
    }

    fun getXMPPConfig(realm: Realm): RealmQuery<XMPPConfigRealmModel> {
        return realm.where(XMPPConfigRealmModel::class.java)
    }
}
