/*
 * Koin definition that builds PerformanceTrackingService as PerformanceTrackingServiceType; both
 * constructor arguments are resolved by get(), each inferred from its parameter's declared type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingService
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType

import org.koin.core.definition.Definition

internal val PerformanceTrackingServiceFactory: Definition<PerformanceTrackingServiceType> = {
    PerformanceTrackingService(
        get(),
        get(),
    )
}
