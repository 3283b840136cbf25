package ch.beekeeper.sdk.core.database.factory

import ch.beekeeper.sdk.core.database.RealmType

import io.realm.Realm

interface RealmFactory {

    fun createInstance(realmType: RealmType = RealmType.DEFAULT): Realm

    /**
     * Initialize realm's [Realm.init].
     * Allows to intercept a missing native library during loading.
     */
    fun initRealm()

    /**
     * unrecoverable marks failures that retrying cannot resolve.
     */
    class RealmUnavailableException(e: Throwable? = null, val unrecoverable: Boolean = false) : Exception(e)
}
