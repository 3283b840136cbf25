/*
 * Registers Koin factory definitions for notification dots: the service, the use cases that fetch,
 * store and save dots, the DAOs over the shared database, and the use case that decides whether a
 * dot is shown. Every binding is a factory, so each resolution builds a new instance, and
 * dependencies are looked up only when an instance is requested. Two use cases need a
 * caller-supplied definition parameter, so they must be resolved with parameters. The dot-showing
 * use case takes a notification-dots use case, which in turn takes the list of allowed dots.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAOImpl
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAOImpl
import ch.beekeeper.clients.shared.sdk.components.database.SharedDatabaseInstance
import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotServiceType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCase
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetOutdatedNotificationsDotServicesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetServicesForOutdatedNotificationDotsUseCase
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetStoredNotificationsDotUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.SaveNotificationDotsUseCase
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.SaveNotificationsDotUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCase
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.module.Module

/**
 * Because it implements (Module) -> Unit, the object can be called with a Koin Module to add these
 * definitions to that module.
 */
internal object NotificationDotModule : (Module) -> Unit {

	override fun invoke(module: Module): Unit = with(module) {
		// The service and the stored-dots use case use ready-made definition objects instead of
		// inline lambdas.
		factory<NotificationDotServiceType>(definition = NotificationDotServiceFactory)
		factory<GetStoredNotificationsDotUseCaseType>(definition = StoredNotificationDotsUseCaseFactory)
		factory<GetOutdatedNotificationsDotServicesUseCaseType> {
			// Both get() calls take their types from the constructor parameters of
			// GetServicesForOutdatedNotificationDotsUseCase.
			GetServicesForOutdatedNotificationDotsUseCase(get(), get())
		}
		// The list of allowed notification dots is supplied by the caller as a definition parameter
		factory<GetNotificationDotsUseCaseType> { params ->
			GetNotificationDotsUseCase(
				params.get(),
				get<GetOutdatedNotificationsDotServicesUseCaseType>(),
				get<SaveNotificationsDotUseCaseType>(),
				get<GetStoredNotificationsDotUseCaseType>(),
				get<DispatcherProviderType>()
			)
		}
		// Each DAO resolution gets a new DAO object, but the SharedDatabaseInstance and dispatcher
		// provider come from whatever bindings the container holds.
		factory<NotificationDotDAO> { NotificationDotDAOImpl(get<SharedDatabaseInstance>(), get<DispatcherProviderType>()) }
		factory<ReadPostDAO> {
			// Unlike the dot DAO, this DAO also needs a Clock.
			ReadPostDAOImpl(get<SharedDatabaseInstance>(), get<DispatcherProviderType>(), get<Clock>())
		}
		factory<SaveNotificationsDotUseCaseType> {
			// This depends on the NotificationDotDAO binding declared above; declaration order
			// within the module does not matter because lookups happen at resolution time.
			SaveNotificationDotsUseCase(get<NotificationDotDAO>(), get<DispatcherProviderType>())
		}
		// The notification dots use case is supplied by the caller as a definition parameter
		factory<ShouldShowNotificationDotUseCaseType> { params ->
			val getNotificationDotsUseCase: GetNotificationDotsUseCaseType = params.get()
			ShouldShowNotificationDotUseCase(getNotificationDotsUseCase)
		}
	}
}
