/*
 * Realm record of a start time and an expected finish time, from which a progress percentage is
 * estimated.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import io.realm.RealmObject
import java.util.Date

open class MediumProgressRealmModel : RealmObject() {
    var started: Date = Date()
    var eta: Date = Date()

    fun calculateProgressPercentage(): Int {
        val total = eta.time - started.time
        // An eta at or before started counts as finished, which also keeps the division below from
        // dividing by zero.
        if (total <= 0) return 100
        // Linear in elapsed time, e.g. a 200 ms span with 50 ms elapsed gives 5000 / 200 = 25;
        // times before the start clamp to 0, times after the eta to 100.
        return ((System.currentTimeMillis() - started.time) * 100 / total).toInt().coerceIn(0, 100)
    }
}
