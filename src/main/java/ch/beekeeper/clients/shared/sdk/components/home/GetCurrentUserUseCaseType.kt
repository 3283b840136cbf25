/*
 * Supplies the signed-in user as a Result. The offline home screen uses the display name for its
 * header.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.components.config.models.CurrentUser

import com.github.kittinunf.result.Result

interface GetCurrentUserUseCaseType {
    suspend operator fun invoke(): Result<CurrentUser, Throwable>
}
