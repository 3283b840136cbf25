package ch.beekeeper.features.chat.dagger.components;
import android.content.Context;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager_Factory;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holder for the generated implementations of the chat component and its activity subcomponent.
 */
public final class DaggerChatComponent {

  /**
   * Bridges the parent UIComponent into this graph. Each nested provider forwards one accessor of
   * UIComponent, so scoping and caching of those objects are decided by the parent, not here.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    private final UIComponent uIComponent;

    /**
     * One provider per parent dependency keeps lookups lazy; nothing is fetched from UIComponent
     * until a consumer actually asks for it.
     */
    private static final class ClockProvider implements Provider<Clock> {
      private final UIComponent uIComponent;

      ClockProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public Clock get() {
        // Every forwarding provider follows this pattern: the parent accessor is called on each
        // get(), and a null result fails fast with an exception that names the component, rather
        // than injecting null into a consumer.
        return Preconditions.checkNotNullFromComponent(uIComponent.clock());
      }
    }

    /**
     * Supplies the app-wide main scope; work launched in it outlives any single activity, so it is
     * not cancelled when the chat screen closes.
     */
    private static final class AppMainScopeProvider implements Provider<CoroutineScope> {
      private final UIComponent uIComponent;

      AppMainScopeProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CoroutineScope get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appMainScope());
      }
    }

    private static final class AccountRealmFactoryProvider implements Provider<RealmFactory> {
      private final UIComponent uIComponent;

      AccountRealmFactoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public RealmFactory get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.accountRealmFactory());
      }
    }

    /**
     * Named with a doubled suffix because the forwarded type is itself called
     * AccountManagerProvider; it supplies that object and does not wrap Android's account manager
     * directly.
     */
    private static final class AccountManagerProviderProvider
        implements Provider<AccountManagerProvider> {
      private final UIComponent uIComponent;

      AccountManagerProviderProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AccountManagerProvider get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.accountManagerProvider());
      }
    }

    /**
     * Supplies the parent's IO dispatcher so blocking work in chat runs off the main thread, under
     * the same dispatcher the rest of the app uses.
     */
    private static final class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
      private final UIComponent uIComponent;

      IoDispatcherProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CoroutineDispatcher get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.ioDispatcher());
      }
    }

    private static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
      private final UIComponent uIComponent;

      FeatureFlagsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FeatureFlags get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.featureFlags());
      }
    }

    private static final class ApiManagerProvider implements Provider<APIManager> {
      private final UIComponent uIComponent;

      ApiManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public APIManager get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.apiManager());
      }
    }

    /**
     * The context comes from the parent, so its lifetime is whatever UIComponent exposes, not an
     * activity context created here.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final UIComponent uIComponent;

      ContextProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.context());
      }
    }

    private static final class AppLifecycleObserverProvider
        implements Provider<AppLifecycleObserver> {
      private final UIComponent uIComponent;

      AppLifecycleObserverProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppLifecycleObserver get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appLifecycleObserver());
      }
    }

    private static final class AudioPlayerProvider implements Provider<AudioPlayer> {
      private final UIComponent uIComponent;

      AudioPlayerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AudioPlayer get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.audioPlayer());
      }
    }

    private static final class FileUtilsProvider implements Provider<FileUtils> {
      private final UIComponent uIComponent;

      FileUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileUtils());
      }
    }

    /**
     * Declared against the use case type interface rather than a concrete class, so the parent
     * decides which implementation is injected.
     */
    private static final class GetCallIdUseCaseProvider
        implements Provider<GetCallIdUseCaseType> {
      private final UIComponent uIComponent;

      GetCallIdUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public GetCallIdUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.getCallIdUseCase());
      }
    }

    private static final class LoadUserSessionUseCaseProvider
        implements Provider<LoadUserSessionUseCase> {
      private final UIComponent uIComponent;

      LoadUserSessionUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LoadUserSessionUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.loadUserSessionUseCase());
      }
    }

    private static final class ClientConfigObserverProvider
        implements Provider<ClientConfigObserver> {
      private final UIComponent uIComponent;

      ClientConfigObserverProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ClientConfigObserver get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.clientConfigObserver());
      }
    }

    private static final class FileDAOProvider implements Provider<FileDAO> {
      private final UIComponent uIComponent;

      FileDAOProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileDAO get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileDAO());
      }
    }

    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final UIComponent uIComponent;

      AppPreferencesProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.appPreferences());
      }
    }

    private static final class FileDownloadUtilsProvider implements Provider<FileDownloadUtils> {
      private final UIComponent uIComponent;

      FileDownloadUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileDownloadUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileDownloadUtils());
      }
    }

    private static final class DeviceUtilsProvider implements Provider<DeviceUtils> {
      private final UIComponent uIComponent;

      DeviceUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public DeviceUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.deviceUtils());
      }
    }

    private static final class ConfigRepositoryProvider implements Provider<ConfigRepository> {
      private final UIComponent uIComponent;

      ConfigRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.configRepository());
      }
    }

    private static final class BeekeeperSdkProvider implements Provider<BeekeeperSdk> {
      private final UIComponent uIComponent;

      BeekeeperSdkProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public BeekeeperSdk get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.beekeeperSdk());
      }
    }

    private static final class LanguageUtilsProvider implements Provider<LanguageUtils> {
      private final UIComponent uIComponent;

      LanguageUtilsProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public LanguageUtils get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.languageUtils());
      }
    }

    private static final class ConfigDAOProvider implements Provider<ConfigDAO> {
      private final UIComponent uIComponent;

      ConfigDAOProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConfigDAO get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.configDAO());
      }
    }

    private static final class CacheFileManagerProvider implements Provider<CacheFileManager> {
      private final UIComponent uIComponent;

      CacheFileManagerProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public CacheFileManager get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.cacheFileManager());
      }
    }

    private static final class AudioRecorderFactoryProvider
        implements Provider<AudioRecorderFactory> {
      private final UIComponent uIComponent;

      AudioRecorderFactoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public AudioRecorderFactory get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.audioRecorderFactory());
      }
    }

    private static final class FileUploadUseCaseProvider implements Provider<FileUploadUseCase> {
      private final UIComponent uIComponent;

      FileUploadUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileUploadUseCase get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileUploadUseCase());
      }
    }

    private static final class ConnectivityServiceProvider
        implements Provider<ConnectivityService> {
      private final UIComponent uIComponent;

      ConnectivityServiceProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public ConnectivityService get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.connectivityService());
      }
    }

    /**
     * Declared against the use case type interface as well; the concrete implementation is chosen
     * by the parent component.
     */
    private static final class GetPublicImageUrlUseCaseProvider
        implements Provider<GetPublicImageUrlUseCaseType> {
      private final UIComponent uIComponent;

      GetPublicImageUrlUseCaseProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public GetPublicImageUrlUseCaseType get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.getPublicImageUrlUseCase());
      }
    }

    private static final class BeekeeperClientProvider implements Provider<BeekeeperClient> {
      private final UIComponent uIComponent;

      BeekeeperClientProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public BeekeeperClient get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.beekeeperClient());
      }
    }

    private static final class FileRepositoryProvider implements Provider<FileRepository> {
      private final UIComponent uIComponent;

      FileRepositoryProvider(UIComponent uIComponent) {
        this.uIComponent = uIComponent;
      }

      @Override
      public FileRepository get() {
        return Preconditions.checkNotNullFromComponent(uIComponent.fileRepository());
      }
    }
  }

  /**
   * Per-activity subcomponent. It holds the parent implementation to reach shared objects, while
   * its own providers are created once per instance in initialize().
   */
  private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    private final ChatComponentImpl chatComponentImpl;

    /**
     * Self-reference kept as a field so that providers built in initialize() can reach this
     * subcomponent through a stable name; it always equals this and is set before the constructor
     * body runs.
     */
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    /**
     * Provider fields are not final because they are assigned in initialize() after construction;
     * they are unset until that call returns.
     */
    private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

    private Provider<StoreAccountUseCase> storeAccountUseCaseProvider;

    private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

    /**
     * Held as the concrete factory type rather than as Provider, so the assisted factory provider
     * can be built from it.
     */
    private ActivityAuthManager_Factory activityAuthManagerProvider;

    /**
     * Wraps the auth manager factory so callers can create auth managers with runtime arguments
     * while the remaining dependencies come from this graph.
     */
    private Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

    private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

    /**
     * The account-related use case providers below are wired together, so their creation order
     * inside initialize() follows their dependencies on one another.
     */
    private Provider<MigrateLegacyLoggedInAccountsUseCase>
        migrateLegacyLoggedInAccountsUseCaseProvider;

    private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

    private Provider<ExtractCredentialsBundleFromAccountUseCase>
        extractCredentialsBundleFromAccountUseCaseProvider;

    /**
     * Construction order matters: chatComponentImpl must be assigned before initialize() runs,
     * because the providers it builds read their parent dependencies through that field. Swapping
     * these two lines would hand null to every provider.
     */
    private ChatActivitySubcomponentImpl(ChatComponentImpl chatComponentImpl) {
      this.chatComponentImpl = chatComponentImpl;
      initialize();
    }

    /**
     * Built fresh on every call rather than cached, so each caller gets its own use case instance
     * wrapping the session manager exposed by the parent UI component.
     */
    private GetLoginConfirmationPromptMessageUseCase getLoginConfirmationPromptMessageUseCase() {
      return new GetLoginConfirmationPromptMessageUseCase(
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.sessionManager()));
    }

    /**
     * Built fresh on every call; combines the colours and feature flags from the parent UI
     * component. A null from either parent accessor throws here instead of surfacing later inside
     * the toolbar code.
     */
    private ToolbarColors toolbarColors() {
      return new ToolbarColors(
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.beekeeperColors()),
          Preconditions.checkNotNullFromComponent(chatComponentImpl.uIComponent.featureFlags()));
    }
  }
}
