/*
 * Reports a model as outdated when its stored session id differs from the given one.
 */
package ch.beekeeper.sdk.core.database.model

interface SessionUpdatable {

    var sessionId: String

    fun isOutdated(sessionId: String) = sessionId != this.sessionId
}
