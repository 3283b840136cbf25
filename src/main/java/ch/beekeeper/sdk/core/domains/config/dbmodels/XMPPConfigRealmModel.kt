/*
 * XMPP connection settings stored in Realm; each field has a default, so the class also gets the
 * no-argument constructor Realm needs to create instances.
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import io.realm.RealmObject

open class XMPPConfigRealmModel(
    var host: String = "",
    var port: Int = 0,
    var xmppDomain: String = "",
    var username: String = "",
    var secret: String = "",
    var jidPattern: String = "",
    var mucLightJidPattern: String = "",
) : RealmObject()
