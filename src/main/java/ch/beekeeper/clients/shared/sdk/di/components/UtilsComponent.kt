/*
 * Exposes shared infrastructure for coroutine scopes, app lifecycle, network connectivity and
 * performance tracking by resolving each type from Koin.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.utils.lifecycle.AppLifecycleObserverType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class UtilsComponent : KoinComponent {

    fun provideCoroutinesScopeProvider(): CoroutinesScopeProviderType = get()

    fun provideAppLifecycleObserver(): AppLifecycleObserverType = get()

    /**
     * The named qualifier means only a ConnectionMonitorType definition registered under that
     * exact name matches.
     */
    fun provideNetworkConnectionObserver(): ConnectionMonitorType = get(named("network-connection-monitor"))

    fun providePerformanceTrackingService(): PerformanceTrackingServiceType = get()
}
