/*
 * Entry point that wires the shared SDK. It takes the platform-supplied providers, registers them
 * with the app modules in a global Koin context, then installs the logger resolved from that
 * context. The public component properties are built first, since property initializers run before
 * the init block, so Koin is not yet started while their constructors run. UI utilities are
 * registered later, on demand, through loadNativeUIUtilsModule.
 */
package ch.beekeeper.clients.shared.sdk

import ch.beekeeper.clients.shared.sdk.components.analytics.domains.AnalyticsProvider
import ch.beekeeper.clients.shared.sdk.components.database.DatabaseDriverFactory
import ch.beekeeper.clients.shared.sdk.components.logging.Logger
import ch.beekeeper.clients.shared.sdk.components.logging.Logging
import ch.beekeeper.clients.shared.sdk.components.network.NativeNetworkProvider
import ch.beekeeper.clients.shared.sdk.di.appModules
import ch.beekeeper.clients.shared.sdk.di.nativeAnalyticsModule
import ch.beekeeper.clients.shared.sdk.di.nativeAppUtilsModule
import ch.beekeeper.clients.shared.sdk.di.nativeDatabaseDriverModule
import ch.beekeeper.clients.shared.sdk.di.nativeNetworkModule
import ch.beekeeper.clients.shared.sdk.di.nativeStreamsSyncModule
import ch.beekeeper.clients.shared.sdk.di.nativeUIUtilsModule
import ch.beekeeper.clients.shared.sdk.di.components.BridgeComponent
import ch.beekeeper.clients.shared.sdk.di.components.CallComponent
import ch.beekeeper.clients.shared.sdk.di.components.ChatsComponent
import ch.beekeeper.clients.shared.sdk.di.components.CommonDatabaseComponent
import ch.beekeeper.clients.shared.sdk.di.components.FilesComponent
import ch.beekeeper.clients.shared.sdk.di.components.NetworkComponent
import ch.beekeeper.clients.shared.sdk.di.components.NotificationsComponent
import ch.beekeeper.clients.shared.sdk.di.components.OfflineComponent
import ch.beekeeper.clients.shared.sdk.di.components.StreamsComponent
import ch.beekeeper.clients.shared.sdk.di.components.UserComponent
import ch.beekeeper.clients.shared.sdk.di.components.UtilsComponent
import ch.beekeeper.clients.shared.sdk.di.components.VersionUpgradeActionsComponent
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeAppUtilsProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeStreamsSyncUseCaseProvider
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeUIUtilsProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

public class BeekeeperSdk(
  private val nativeAppUtilsProvider: NativeAppUtilsProvider,
  private val nativeNetworkProvider: NativeNetworkProvider,
  private val databaseDriverFactory: DatabaseDriverFactory,
  private val analyticsProvider: AnalyticsProvider,
  private val nativeStreamsSyncUseCaseProvider: NativeStreamsSyncUseCaseProvider,
) : KoinComponent {

  public val chatsComponent: ChatsComponent = ChatsComponent()
  public val streamsComponent: StreamsComponent = StreamsComponent()
  public val utilsComponent: UtilsComponent = UtilsComponent()
  public val notificationsComponent: NotificationsComponent = NotificationsComponent()
  public val networkComponent: NetworkComponent = NetworkComponent()
  public val offlineComponent: OfflineComponent = OfflineComponent()
  public val versionUpgradeActionsComponent: VersionUpgradeActionsComponent = VersionUpgradeActionsComponent()
  public val commonDatabaseComponent: CommonDatabaseComponent = CommonDatabaseComponent()
  public val filesComponent: FilesComponent = FilesComponent()
  public val bridgeComponent: BridgeComponent = BridgeComponent()
  public val callComponent: CallComponent = CallComponent()
  public val userComponent: UserComponent = UserComponent()

  /**
   * Order matters here: initLogger resolves Logger through Koin's get, which only works once
   * startKoin has registered the modules. Swapping the two calls would make that lookup fail.
   */
  init {
    setupDependencyInjection()
    initLogger()
  }

  /**
   * Adds the UI utilities module to the already running Koin context, which the constructor has
   * started. Anything that needs these utilities resolves only after this call.
   */
  public fun loadNativeUIUtilsModule(nativeUIUtilsProvider: NativeUIUtilsProvider) {
    loadKoinModules(nativeUIUtilsModule(nativeUIUtilsProvider))
  }

  private fun setupDependencyInjection() {
    // startKoin sets up one process-wide Koin context, so constructing a second BeekeeperSdk in
    // the same process throws because Koin is already started.
    startKoin {
      // Each helper returns a module list, and + joins them into one list. The database driver
      // module also gets the app utilities' encryption-key use case.
      modules(
        nativeNetworkModule(nativeNetworkProvider) +
          nativeAppUtilsModule(nativeAppUtilsProvider) +
          nativeDatabaseDriverModule(
            databaseDriverFactory,
            nativeAppUtilsProvider.getEncryptionKeyUseCase,
          ) +
          nativeAnalyticsModule(analyticsProvider) +
          nativeStreamsSyncModule(nativeStreamsSyncUseCaseProvider) +
          appModules(),
      )
    }
  }

  /**
   * Hands the Koin-provided Logger to the global Logging holder.
   */
  private fun initLogger() {
    Logging.init(get<Logger>())
  }
}
