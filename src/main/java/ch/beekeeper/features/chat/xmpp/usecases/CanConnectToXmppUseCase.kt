/*
 * Turns each client config update into a flag that says whether the XMPP chat connection may be
 * opened. The flag is emitted only when it changes, and it is delivered on the main thread.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Observable

import javax.inject.Inject

class CanConnectToXmppUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val clientConfigObserver: ClientConfigObserver,
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<Boolean>>() {

    /**
     * distinctUntilChanged drops repeated config pushes that give the same answer, so subscribers
     * react only to real transitions.
     */
    override fun buildUseCase(): Observable<Boolean> = clientConfigObserver.getConfigUpdates()
        .map { configOptional -> isAllowedToConnectXMPP(configOptional.value) }
        .distinctUntilChanged()
        .observeOn(schedulerProvider.mainThread())

    /**
     * The config must have an XMPP section and chats must be enabled, and a null config counts as
     * false. The feature flag is read only when a config arrives, so a flag change on its own
     * emits nothing.
     */
    private fun isAllowedToConnectXMPP(clientConfig: ClientConfig?): Boolean =
        clientConfig?.xmppConfig != null && featureFlags.areChatsEnabled()
}
