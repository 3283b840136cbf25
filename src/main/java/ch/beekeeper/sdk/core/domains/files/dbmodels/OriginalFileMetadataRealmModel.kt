/*
 * Optional metadata of an original file, stored as an embedded Realm object, so it exists only
 * inside its parent object.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class OriginalFileMetadataRealmModel(
    var fileName: String? = null,
    var mimeType: String? = null,
    var duration: Long? = null,
    var width: Int? = null,
    var height: Int? = null
) : RealmObject()
