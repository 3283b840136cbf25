/*
 * Contract for a parameterless suspending sync that reports only success or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import com.github.kittinunf.result.Result

internal interface SyncManifestUseCaseType {
    suspend operator fun invoke(): Result<Unit, Throwable>
}
