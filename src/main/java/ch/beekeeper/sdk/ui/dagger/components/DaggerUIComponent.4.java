package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveManifestSyncErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.ObserveOfflineDataUpdatesErrorUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager;
import ch.beekeeper.sdk.core.domains.auth.AuthServiceProvider;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadExecutor;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.MediumWrapperDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.DataFetchRetrier;
import ch.beekeeper.sdk.core.network.NetworkConfigUpdater;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.AccountManagerProvider;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.ui.authentication.usecases.AccountExitCleanUpUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.CleanAccountNotificationsAndChannelsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteCurrentAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.ExtractCredentialsBundleFromAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.FindPreviousLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountByUserIdUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.GetAccountSessionDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.InitAnalyticsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountConfigurationsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateCustomAppAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.MigrateLegacyLoggedInAccountsUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.factories.HelpAndSupportUrlFactory;
import ch.beekeeper.sdk.ui.domains.account.AccountViewModel;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.support.BeekeeperSupportProvider;
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportViewModel;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetTenantFQDNUseCase;
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockRouter;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionPreferenceEditor;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetUsersWithNotificationsUseCase;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.HelpAndSupportUrl_Factory;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the UI dependency graph. Parent-level bindings live in UIComponentImpl, and
 * fragment-level injection in UIFragmentSubcomponentImpl reads them from that shared parent.
 */
public final class DaggerUIComponent {
  /**
   * Injects fragments from bindings held by the parent component instead of keeping its own
   * copies. A value that comes from a scoped provider is therefore the same object the parent
   * hands out.
   */
  private static final class UIFragmentSubcomponentImpl implements UIFragmentSubcomponent {
    /**
     * Back reference to the parent graph. Every binding this subcomponent uses is reached through
     * it, so it must be set before any inject method runs.
     */
    private final UIComponentImpl uIComponentImpl;

    /**
     * Fills fields on an already constructed fragment and returns that same instance. The values
     * are therefore not yet available inside the fragment's constructor, only after this call. The
     * base bottom-sheet field (colors) is set before the PostReactionsFragment fields. Any new
     * field declared on the base class must also be injected here, or it stays unset for this
     * fragment.
     */
    private PostReactionsFragment injectPostReactionsFragment(PostReactionsFragment instance) {
      BaseFullScreenBottomSheetDialogFragment_MembersInjector.injectColors(instance, uIComponentImpl.beekeeperColorsProvider.get());
      // The session manager comes from the core component on each injection rather than from a
      // cached provider field. checkNotNullFromComponent throws a NullPointerException if the core
      // component returns null, so the fragment never receives a null session.
      PostReactionsFragment_MembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(uIComponentImpl.coreComponent.sessionManager()));
      // The factory builds view models from the class-keyed provider map, so a fragment can only
      // obtain view models that have an entry in that map.
      PostReactionsFragment_MembersInjector.injectFactory(instance, uIComponentImpl.provideViewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds one provider per binding in the UI graph. The fields are not final because they are
   * assigned after construction. A provider that wraps another can only be built once the one it
   * depends on is assigned, so the assignment order follows the dependency order.
   */
  private static final class UIComponentImpl implements UIComponent {
    private Provider<BeekeeperSdk> beekeeperSdkProvider;

    private Provider<Application> applicationProvider;

    private Provider<FeatureFlags> featureFlagsProvider;

    private Provider<PendoWrapper> pendoWrapperProvider;

    private Provider<ClientConfigObserver> clientConfigObserverProvider;

    /**
     * Application-wide scope for IO work. It is distinct from appMainScopeProvider, and code that
     * touches views must use the main scope instead.
     */
    private Provider<CoroutineScope> appIoScopeProvider;

    private Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<ConnectivityService> connectivityServiceProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<Clock> clockProvider;

    /**
     * Supplies the UI-module GetCurrentUserUseCase. getCurrentUserUseCaseProvider2 is a separate
     * binding for the shared-SDK GetCurrentUserUseCaseType. The two are not interchangeable,
     * because consumers ask for one type or the other.
     */
    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<FileUploadExecutor> fileUploadExecutorProvider;

    /**
     * IO dispatcher. It shares its type with mainDispatcherProvider, so the two are told apart
     * only by their binding and must not be swapped.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<AuthServiceProvider> authServiceProvider;

    private Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

    /**
     * Main-thread dispatcher, the counterpart of ioDispatcherProvider, with the same declared
     * type.
     */
    private Provider<CoroutineDispatcher> mainDispatcherProvider;

    private Provider<CoroutineScope> appMainScopeProvider;

    private Provider<MediumWrapperDAO> mediumWrapperDAOProvider;

    private Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<BeekeeperClient> beekeeperClientProvider;

    private Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider;

    /**
     * Realm factory for app-level storage. accountRealmFactoryProvider has the same type but opens
     * per-account storage, so swapping the two would read and write the wrong database.
     */
    private Provider<RealmFactory> appRealmFactoryProvider;

    private Provider<BeekeeperConfig> beekeeperConfigProvider;

    private Provider<AccountRealmFileManager> accountRealmFileManagerProvider;

    private Provider<Context> contextProvider;

    private Provider<PerformanceTrackingServiceType> performanceTrackingServiceProvider;

    private Provider<JobServiceUtil> jobServiceUtilProvider;

    private Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

    /**
     * Per-account Realm factory, the counterpart of appRealmFactoryProvider, with the same
     * declared type.
     */
    private Provider<RealmFactory> accountRealmFactoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<AccountManagerProvider> accountManagerProvider;

    private Provider<ObserveOfflineDataUpdatesErrorUseCaseType> observeOfflineDataUpdatesErrorUseCaseProvider;

    private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

    private Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider;

    private Provider<ObserveManifestSyncErrorUseCaseType> observeManifestSyncErrorUseCaseProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

    private Provider<Analytics> analyticsProvider;

    /**
     * Retrier typed over a set of strings. Its type argument is part of the binding key, so a
     * retrier with any other type argument resolves to a different binding.
     */
    private Provider<DataFetchRetrier<Set<String>>> dataFetchRetrierProvider;

    private Provider<CleanTemporaryPostReactionsUseCase> cleanTemporaryPostReactionsUseCaseProvider;

    private Provider<AppStateHelper> appStateHelperProvider;

    private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

    private Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

    private Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

    private Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

    private Provider<BackgroundAppInitializer> backgroundAppInitializerProvider;

    private Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider;

    private Provider<BeekeeperSupportProvider> beekeeperSupportProvider;

    private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

    private Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;

    private Provider<NotificationPermissionPreferenceEditor> notificationPermissionPreferenceEditorProvider;

    private Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<GetUsersWithNotificationsUseCase> getUsersWithNotificationsUseCaseProvider;

    private Provider<DynamicShortcutsHandler> dynamicShortcutsHandlerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider;

    private Provider<AppLockController> appLockControllerProvider;

    private Provider<DeleteCurrentAccountUseCase> deleteCurrentAccountUseCaseProvider;

    /**
     * Second current-user provider, keyed on the shared-SDK interface type. See
     * getCurrentUserUseCaseProvider for the UI-module class.
     */
    private Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider2;

    private Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

    /**
     * View model providers keyed by class. Each lookup yields a Provider, so whether a view model
     * is new or reused depends on the binding behind that entry. A view model absent from this map
     * cannot be produced by the injected factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<FileUploadStarter> fileUploadStarterProvider;

    private Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BeekeeperRouter> beekeeperRouterProvider;

    private Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

    private Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

    private Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

    private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

    private Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

    private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

    private Provider<AppLockRouter> appLockRouterProvider;

    private Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

    private Provider<FindPreviousLoggedInAccountUseCase> findPreviousLoggedInAccountUseCaseProvider;

    private Provider<MigrateCustomAppAccountUseCase> migrateCustomAppAccountUseCaseProvider;

    private Provider<MigrateLegacyLoggedInAccountsUseCase> migrateLegacyLoggedInAccountsUseCaseProvider;

    private Provider<CleanAccountNotificationsAndChannelsUseCase> cleanAccountNotificationsAndChannelsUseCaseProvider;

    private Provider<LoadAllAccountConfigurationsUseCase> loadAllAccountConfigurationsUseCaseProvider;

    private Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

    private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

    /**
     * Held as the concrete factory type rather than as a Provider.
     * helpAndSupportUrlFactoryProvider is the provider that other bindings consume.
     */
    private HelpAndSupportUrl_Factory helpAndSupportUrlProvider;

    private Provider<HelpAndSupportUrlFactory> helpAndSupportUrlFactoryProvider;

    private Provider<GetAccountByUserIdUseCase> getAccountByUserIdUseCaseProvider;

    private Provider<HelpAndSupportViewModel> helpAndSupportViewModelProvider;

    private Provider<GetTenantFQDNUseCase> getTenantFQDNUseCaseProvider;

    private Provider<InformationViewModel> informationViewModelProvider;

    private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

    private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

    private Provider<CompanyNameUseCase> companyNameUseCaseProvider;

    private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

    private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

    private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

    private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

    private Provider<GetPostUseCase> getPostUseCaseProvider;

    private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

    private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

    private Provider<GetStreamsUseCase> getStreamsUseCaseProvider;

    private Provider<GetStreamUseCase> getStreamUseCaseProvider;

    private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

    private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

    private Provider<CreateCommentUseCase> createCommentUseCaseProvider;

    private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

    private Provider<ObserveFilteredMoreItemsUseCase> observeFilteredMoreItemsUseCaseProvider;

    /**
     * Colors injected into every full-screen bottom-sheet fragment through the base-class
     * injector. A change to this binding affects all of those fragments, not only
     * PostReactionsFragment.
     */
    private Provider<BeekeeperColors> beekeeperColorsProvider;

    private Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

    private Provider<OfflineHomeViewModel> offlineHomeViewModelProvider;

    private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

    private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

    private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<PinCodeViewModel> pinCodeViewModelProvider;

    private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

    private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;
  }
}
