/*
 * Resets the offline sync error handler and reports whether the reset ran without throwing, as a
 * flag in the returned Result object.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType

import com.github.kittinunf.result.isSuccess
import com.github.kittinunf.result.runCatching

internal class AccountResetServicesUseCase(
    private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType,
) : AccountResetServicesUseCaseType {

    override fun invoke(): AccountResetServicesUseCaseType.Result {
        // runCatching turns a thrown exception into a Failure, so a broken reset yields false
        // instead of propagating to the caller.
        val errorHandlerResetResult = runCatching {
            offlineSyncErrorHandler.reset()
        }

        return AccountResetServicesUseCaseType.Result(
            offlineSyncErrorHandlerReset = errorHandlerResetResult.isSuccess(),
        )
    }
}
