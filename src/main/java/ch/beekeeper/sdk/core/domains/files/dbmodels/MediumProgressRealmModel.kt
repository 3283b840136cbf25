package ch.beekeeper.sdk.core.domains.files.dbmodels

import io.realm.RealmObject
import java.util.Date

open class MediumProgressRealmModel : RealmObject() {
    var started: Date = Date()
    var eta: Date = Date()
}
