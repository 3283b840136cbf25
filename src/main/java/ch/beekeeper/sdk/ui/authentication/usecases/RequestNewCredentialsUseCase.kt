/*
 * Fetches a new credentials bundle from the login migration endpoint and exposes it as a
 * suspending use case: buildUseCase awaits the RxJava Single that requestNewToken builds by
 * enqueuing the call and mapping the response to its body.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServices
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Requests a new set of credentials by sending a request to the new token endpoint.
 */
class RequestNewCredentialsUseCase @Inject constructor(
    private val client: BeekeeperClient,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<CredentialsBundle>(dispatcher) {

    override suspend fun buildUseCase(): CredentialsBundle {
        return requestNewToken(client = client).await()
    }

    /**
     * If the enqueued call fails, the error reaches buildUseCase as an exception thrown from
     * await.
     */
    private fun requestNewToken(client: BeekeeperClient): Single<CredentialsBundle> =
        BeekeeperServices.enqueue(client.loginMigration.getNewCredentialsBundle()).map { it.body }

}
