/*
 * Gives the result type of bridge actions, with string values and string errors, a shorter
 * internal name.
 */
@file:JvmName("BridgeActionKt")

package ch.beekeeper.clients.shared.sdk.components.bridge.actions

internal typealias BridgeActionOutcome = BridgeActionResult<String, String>
