/*
 * Embedded Realm pairing of a reaction definition with its count.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ReactionSummaryRealmModel : RealmObject() {
    var reaction: ReactionDefinitionRealmModel? = null
    var count: Int? = null
}
