/*
 * Contract for building a CallServiceConfiguration, with failures returned as the Result's
 * Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import ch.beekeeper.clients.shared.sdk.components.call.model.CallServiceConfiguration

import com.github.kittinunf.result.Result

interface GetCallServiceConfigurationType {
    suspend operator fun invoke(): Result<CallServiceConfiguration, Throwable>
}
