package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.utils.gson.HATEOASOperationsDeserializer
import com.google.gson.annotations.JsonAdapter
import io.realm.RealmList
import io.realm.RealmObject

@JsonAdapter(HATEOASOperationsDeserializer::class)
open class HATEOASOperationsRealmModel : RealmObject() {
    var operations: RealmList<String> = RealmList()
}
