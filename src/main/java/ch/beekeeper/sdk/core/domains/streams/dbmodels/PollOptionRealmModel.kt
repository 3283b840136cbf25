/*
 * Realm record of one poll option with its text and its vote count, which is read from the JSON
 * key vote_count.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class PollOptionRealmModel(
    var id: Int = 0,
    var text: String = "",
    @SerializedName("vote_count")
    var voteCount: Int = 0,
) : RealmObject()
