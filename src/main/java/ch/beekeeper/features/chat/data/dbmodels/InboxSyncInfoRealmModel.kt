package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.sdk.core.utils.DateUtil

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Defaults to DateUtil.BASE_DATE so a missing sync counts as the oldest possible date.
 */
@Suppress("CanBeParameter")
open class InboxSyncInfoRealmModel(
    var lastSuccessfulSync: Date = DateUtil.BASE_DATE
) : RealmObject() {

    // Fixed key so that only a single sync info row exists
    @PrimaryKey
    private var singleInstanceDummyId: Int = 0
}
