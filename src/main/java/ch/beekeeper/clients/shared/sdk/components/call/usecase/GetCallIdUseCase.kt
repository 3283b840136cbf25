/*
 * Returns a call identifier from UUIDUtils.generate on each invocation.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import ch.beekeeper.clients.shared.sdk.utils.UUIDUtils

internal class GetCallIdUseCase : GetCallIdUseCaseType {
    override fun invoke(): String {
        return UUIDUtils.generate()
    }
}
