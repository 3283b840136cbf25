/*
 * Storage contract for config data: reads of the XMPP config, current user and client config, a
 * check for whether the client config needs refreshing, store and delete operations, and a stream
 * of client config changes.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.core.utils.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ConfigDAO {

    fun getXMPPConfig(): Observable<XMPPConfigRealmModel>

    fun getCurrentUser(): Single<UserRealmModel>

    fun getClientConfig(): Single<ClientConfigRealmModel>

    fun shouldUpdateClientConfig(): Single<Boolean>

    fun storeClientConfig(clientConfig: ClientConfigRealmModel): Completable

    fun deleteClientConfig(): Completable

    /**
     * Wrapped in Optional so that an absent config can be emitted as a value.
     */
    fun observeClientConfig(): Observable<Optional<ClientConfigRealmModel>>
}
