/*
 * Exception naming a missing required argument and the class needing it.
 */
package ch.beekeeper.sdk.ui.utils.extensions

class RequiredArgumentMissingException(className: String, argument: String) : Exception("Required argument '$argument' not provided to $className")
