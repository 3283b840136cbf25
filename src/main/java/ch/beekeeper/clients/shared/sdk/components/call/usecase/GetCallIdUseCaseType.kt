package ch.beekeeper.clients.shared.sdk.components.call.usecase

/**
 * Supplies a new identifier for a call.
 */
internal interface GetCallIdUseCaseType {
    operator fun invoke(): String
}
