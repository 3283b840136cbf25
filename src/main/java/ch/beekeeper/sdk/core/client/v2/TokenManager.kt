package ch.beekeeper.sdk.core.client.v2

import io.reactivex.Single

interface TokenManager {

    /**
     * Asks the server whether the current token is still valid; emits true when it is not.
     */
    fun isInvalid(): Single<Boolean>
}
