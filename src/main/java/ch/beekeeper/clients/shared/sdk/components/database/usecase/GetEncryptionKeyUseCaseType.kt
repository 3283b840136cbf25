/*
 * Contract for a non-suspending call that returns an encryption key as a string.
 */
package ch.beekeeper.clients.shared.sdk.components.database.usecase

interface GetEncryptionKeyUseCaseType {
    operator fun invoke(): String
}
