/*
 * Compares two possibly null session states only by their runtime class.
 */
package ch.beekeeper.sdk.core.authentication

import ch.beekeeper.sdk.core.authentication.model.SessionState

fun SessionState?.isTheSameTypeAs(other: SessionState?) = this?.javaClass == other?.javaClass
