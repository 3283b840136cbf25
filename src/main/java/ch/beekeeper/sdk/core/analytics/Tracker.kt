/*
 * Contract for the analytics backend: user identity, event tracking and property setting. Events
 * can be sent with a map or with a JSON object, and properties go through enum-keyed overloads per
 * value type. flush and reset are part of the contract as well.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.domains.config.models.User
import org.json.JSONObject

interface Tracker {

    fun setUserIdentity(user: User)

    fun updateUserIdentity(user: User)

    fun setServerUrl(serverUrl: String?)

    fun trackRawEvent(eventName: String, properties: Map<String, Any?>)

    fun trackRawEvent(eventName: String, properties: JSONObject)

    fun trackTimeEvent(eventName: String)

    /**
     * Untyped variant taking any string key and any value, unlike the enum-keyed overloads below.
     */
    fun setPeopleProperty(property: String, value: Any?)

    fun setPeopleProperty(property: PeopleProperty, value: String?)

    fun setPeopleProperty(property: PeopleProperty, value: Boolean)

    fun setPeopleProperty(property: PeopleProperty, value: Int)

    fun setSuperProperty(property: SuperProperty, value: String?)

    fun setSuperProperty(property: SuperProperty, value: Boolean)

    fun setSuperProperty(property: SuperProperty, value: Int)

    fun flush()

    fun reset()
}
