/*
 * Generic contract that returns true when a value of T passes a check.
 */
package ch.beekeeper.clients.shared.sdk.components.validator

interface Validator<T> {
    fun validate(value: T): Boolean
}
