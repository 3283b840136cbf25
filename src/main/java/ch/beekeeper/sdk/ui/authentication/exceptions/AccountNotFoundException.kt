/*
 * Exception type that carries no message or cause of its own.
 */
package ch.beekeeper.sdk.ui.authentication.exceptions

class AccountNotFoundException : RuntimeException()
