/*
 * Non-suspending reset that reports whether the offline sync error handler was reset.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

interface AccountResetServicesUseCaseType {
    operator fun invoke(): Result

    data class Result(
        val offlineSyncErrorHandlerReset: Boolean,
    )
}
