/*
 * Supplies a fixed tag that marks developer-only debug messages.
 */
package ch.beekeeper.clients.shared.sdk.components.logging

object DevTag : LogTag {
    override val tag: String = "[DEV]"
}
