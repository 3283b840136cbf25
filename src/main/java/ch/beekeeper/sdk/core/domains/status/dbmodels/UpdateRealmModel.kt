package ch.beekeeper.sdk.core.domains.status.dbmodels

import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UpdateRealmModel(version: String = "", url: String = "") : RealmObject() {

    // #region Properties

    @PrimaryKey
    var version: String = version

    var url: String = url

    // #endregion

    // #region Accessors

    fun isPlayStoreUpdate(): Boolean {
        // This is a plain substring match on the URL, so any URL that contains this host segment
        // counts as a store link.
        return this.url.contains("://play.google.com/")
    }

    // This throws if the URL has no "id" query parameter, so read it only after
    // isPlayStoreUpdate returns true.
    val bundleId: String
        get() = url.toUri().getQueryParameter("id")!!

    // #endregion

}
