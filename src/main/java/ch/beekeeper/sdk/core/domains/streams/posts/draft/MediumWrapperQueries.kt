/*
 * Builds the Realm query that finds medium wrappers through the id of their linked file upload.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import io.realm.Realm
import io.realm.RealmQuery

internal object MediumWrapperQueries {

    /**
     * Returns the query without running it, so callers choose findFirst or another terminal call.
     */
    fun getMediumWrapperByUploadId(realm: Realm, fileUploadId: String): RealmQuery<MediumWrapperRealmModel> {
        return realm
            .where(MediumWrapperRealmModel::class.java)
            .equalTo(RealmUtils.linkedFields("fileUpload", "id"), fileUploadId)
    }
}
