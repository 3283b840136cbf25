/*
 * Names a tag whose text is attached to log messages.
 */
package ch.beekeeper.clients.shared.sdk.components.logging

interface LogTag {
    val tag: String
}
