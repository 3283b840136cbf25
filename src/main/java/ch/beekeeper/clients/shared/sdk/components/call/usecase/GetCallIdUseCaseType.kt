/*
 * Contract for obtaining a call identifier as a string.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

interface GetCallIdUseCaseType {
    operator fun invoke(): String
}
