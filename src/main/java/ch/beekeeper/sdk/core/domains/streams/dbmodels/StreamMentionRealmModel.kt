/*
 * Realm record of a mention whose url is rebuilt from key through UrlRepository.profileUrl on
 * every read.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.utils.UrlRepository
import io.realm.RealmObject

open class StreamMentionRealmModel(
    var key: String = "",
    var detail: String = ""
) :
    RealmObject() {

    val url: String
        get() = UrlRepository.profileUrl(key).toString()
}
