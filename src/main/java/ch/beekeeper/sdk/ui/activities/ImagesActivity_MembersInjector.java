/*
 * Sets the dependencies of an ImagesActivity after the instance already exists, using Dagger's
 * MembersInjector contract. One Provider per dependency is passed in through the constructor or
 * create and kept unchanged. Each injectMembers call asks every Provider for a value and writes it
 * into the activity. The fields inherited from the activity's ancestors are filled through the
 * static helpers of Activity_MembersInjector and BaseActivity_MembersInjector. The three fields
 * declared on ImagesActivity itself are filled through this class's own static inject methods.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds 19 providers: 3 for Activity fields, 13 for BaseActivity fields and 3 for ImagesActivity's
 * own fields. Once built, an instance never changes, so one injector can fill any number of
 * activities.
 */
public final class ImagesActivity_MembersInjector implements MembersInjector<ImagesActivity> {
  /**
   * Every field stores a Provider rather than a resolved value, so no dependency is created when
   * the injector is built. Each injectMembers call invokes get() again, and the Provider's own
   * binding decides whether the result is a shared or a fresh object.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  /**
   * The field name matches the dependency type, so get() here yields a SchedulerProvider instance
   * and not another javax.inject.Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  private final Provider<FileDownloaderFactory> fileDownloaderFactoryProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * The parameters are positional and many share a shape, so a caller that swaps two of the same
   * type, such as two factory providers, compiles but injects the wrong object. None of them is
   * checked for null; a null Provider only fails later, when injectMembers calls get() on it.
   */
  public ImagesActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider,
      Provider<FileDownloaderFactory> fileDownloaderFactoryProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<FileUtils> fileUtilsProvider) {
    // These are plain stores with no reads between them, so their order has no effect on the built
    // injector.
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.getLoginConfirmationPromptMessageUseCaseProvider = getLoginConfirmationPromptMessageUseCaseProvider;
    this.activityAuthManagerFactoryProvider = activityAuthManagerFactoryProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.fileDownloaderFactoryProvider = fileDownloaderFactoryProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Static factory that passes all 19 providers straight to the constructor, in the same order,
   * and returns the new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ImagesActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<UserSession> userSessionProvider, Provider<RealmFactory> realmFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider,
      Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider,
      Provider<ToolbarColors> toolbarColorsProvider,
      Provider<FileDownloaderFactory> fileDownloaderFactoryProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new ImagesActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, userSessionProvider, realmFactoryProvider, schedulerProvider, logOutAccountUseCaseProvider, clientConfigObserverProvider, getLoginConfirmationPromptMessageUseCaseProvider, activityAuthManagerFactoryProvider, toolbarColorsProvider, fileDownloaderFactoryProvider, permissionCheckerProvider, fileUtilsProvider);
  }

  /**
   * Resolves and assigns each dependency in turn, one get() per field. If any get() throws, the
   * fields set before it keep their new values and the ones after it keep whatever they held. No
   * assignment reads another field, so the result does not depend on the order of the calls.
   */
  @Override
  public void injectMembers(ImagesActivity instance) {
    // The first three calls fill fields declared on an Activity ancestor, through that type's
    // injector helpers.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The next thirteen calls fill BaseActivity fields the same way, so this class does not need
    // access to those fields itself.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseActivity_MembersInjector.injectLogOutAccountUseCase(instance, logOutAccountUseCaseProvider.get());
    BaseActivity_MembersInjector.injectClientConfigObserver(instance, clientConfigObserverProvider.get());
    BaseActivity_MembersInjector.injectGetLoginConfirmationPromptMessageUseCase(instance, getLoginConfirmationPromptMessageUseCaseProvider.get());
    BaseActivity_MembersInjector.injectActivityAuthManagerFactory(instance, activityAuthManagerFactoryProvider.get());
    BaseActivity_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    // Only these last three calls touch fields declared on ImagesActivity.
    injectFileDownloaderFactory(instance, fileDownloaderFactoryProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  /**
   * Public and static so it can set the field without a Provider, in the same way injectMembers
   * above reuses the ancestor injectors' helpers. It writes the field directly, so a null instance
   * throws NullPointerException and a null value is stored as is.
   */
  public static void injectFileDownloaderFactory(ImagesActivity instance,
      FileDownloaderFactory fileDownloaderFactory) {
    instance.fileDownloaderFactory = fileDownloaderFactory;
  }

  /**
   * Direct field store, like injectFileDownloaderFactory; a second call replaces the earlier
   * PermissionChecker.
   */
  public static void injectPermissionChecker(ImagesActivity instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  /**
   * Direct field store; nothing here checks fileUtils, so a null value leaves the activity's field
   * null.
   */
  public static void injectFileUtils(ImagesActivity instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
