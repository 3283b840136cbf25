/*
 * Asks the token-status endpoint whether the current token is invalid, emitting true only for
 * INVALID; request failures surface as BeekeeperServiceException from BeekeeperServices.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.client.v2.dto.TokenStatus
import ch.beekeeper.sdk.core.client.v2.services.TokenService

import io.reactivex.Single

import retrofit2.Retrofit

internal class TokenManagerImpl(
        retrofit: Retrofit
) : TokenManager {

    /**
     * The service is created once per instance and reused for every check.
     */
    private val tokenService: TokenService = retrofit.create(TokenService::class.java)

    override fun isInvalid(): Single<Boolean> {
        return BeekeeperServices.enqueue(tokenService.getTokenStatus())
                .map { it.body.status == TokenStatus.Status.INVALID }
    }

}
