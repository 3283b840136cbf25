/*
 * Realm-stored url, name and pixel size of one thumbnail or version entry.
 */
package ch.beekeeper.features.chat.data.dbmodels

import io.realm.RealmObject

public open class AttachmentVersionRealmModel(

    public var url: String? = null,

    public var name: String = "",

    public var height: Int = 0,

    public var width: Int = 0

) : RealmObject()
