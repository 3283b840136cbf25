/*
 * Adds shared utility bindings to a Koin module: dispatchers, a coroutine scope provider, a clock,
 * performance tracking and timestamp-based event storage. The first four are singletons. The event
 * DAO and repository are factories rebuilt on each request, chained so that the repository pulls
 * the DAO and the DAO pulls the database instance and dispatchers.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.dao.TimestampBasedEventModelDao
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.dao.TimestampBasedEventModelDaoImpl
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepository
import ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository.TimestampBasedEventRepositoryType
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import org.koin.core.module.Module

internal object UtilsModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // single keeps one instance per Koin container, created on first request. Every
            // consumer therefore shares the same dispatcher provider, scope provider, clock and
            // tracking service.
            single<DispatcherProviderType>(definition = DispatcherProviderFactory)
            single<CoroutinesScopeProviderType>(definition = CoroutinesScopeProviderFactory)
            single<Clock>(definition = ClockFactory)
            single<PerformanceTrackingServiceType>(definition = PerformanceTrackingServiceFactory)
            // factory creates a new DAO on each get. SharedDatabaseInstance has to be bound by
            // another module.
            factory<TimestampBasedEventModelDao> {
                TimestampBasedEventModelDaoImpl(
                    databaseInstance = get<SharedDatabaseInstance>(),
                    dispatchers = get<DispatcherProviderType>(),
                )
            }
            // The repository also needs GetCurrentUserUseCaseType from elsewhere. A missing
            // binding shows up only when the repository is first requested.
            factory<TimestampBasedEventRepositoryType> {
                TimestampBasedEventRepository(
                    timestampBasedEventDao = get<TimestampBasedEventModelDao>(),
                    getCurrentUserUseCase = get<GetCurrentUserUseCaseType>(),
                    clock = get<Clock>(),
                )
            }
        }
    }
}
