/*
 * Builds the Realm query that selects playback-position records by file id, without running it.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where

internal object VideoQueries {

    fun getVideoPlaybackPosition(
        realm: Realm,
        fileId: Int,
    ): RealmQuery<VideoPlaybackPositionRealmModel> {
        // The field is named by the string literal "fileId", so renaming that model field means
        // changing this text too.
        return realm.where<VideoPlaybackPositionRealmModel>()
            .equalTo("fileId", fileId)
    }

}
