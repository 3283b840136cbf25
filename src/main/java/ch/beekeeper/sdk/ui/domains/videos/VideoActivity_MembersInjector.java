/*
 * Fills the dependency fields of a VideoActivity for Dagger. The constructor, or the static create
 * factory that only forwards to it, stores nineteen javax.inject Provider objects. Each
 * injectMembers call then takes one value from every provider and writes it into the given
 * activity. The first three values go through Activity_MembersInjector's static setters, the next
 * thirteen through BaseActivity_MembersInjector's, and the last three through this class's own
 * static setters. No value is cached here, so one injector can serve many activities, and whether
 * they share an object depends only on how each provider's binding is scoped.
 */
package ch.beekeeper.sdk.ui.domains.videos;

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
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloaderFactory;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  /**
   * Each field holds a provider, not a value. get() is called once per field on every
   * injectMembers call, so these fields never change and the injector keeps no per-activity state.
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

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<GetLoginConfirmationPromptMessageUseCase> getLoginConfirmationPromptMessageUseCaseProvider;

  private final Provider<ActivityAuthManagerFactory> activityAuthManagerFactoryProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<FileDownloaderFactory> fileDownloaderFactoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * Stores each provider as given, with no null check. A null provider is only noticed when
   * injectMembers calls get() on it, which throws NullPointerException. All nineteen parameter
   * types differ, so passing arguments in the wrong order fails to compile instead of wiring one
   * dependency into another's field.
   */
  public VideoActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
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
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<FileDownloaderFactory> fileDownloaderFactoryProvider,
      Provider<FileUtils> fileUtilsProvider) {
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
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.fileDownloaderFactoryProvider = fileDownloaderFactoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Takes the same nineteen parameters in the same order as the constructor and adds nothing. It
   * returns the result as the MembersInjector interface type, so callers depend only on that
   * interface.
   */
  public static MembersInjector<VideoActivity> create(Provider<BeekeeperColors> colorsProvider,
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
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<FileDownloaderFactory> fileDownloaderFactoryProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new VideoActivity_MembersInjector(colorsProvider, analyticsProvider,
        viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, userSessionProvider, realmFactoryProvider, schedulerProvider, logOutAccountUseCaseProvider, clientConfigObserverProvider, getLoginConfirmationPromptMessageUseCaseProvider, activityAuthManagerFactoryProvider, toolbarColorsProvider, permissionCheckerProvider, fileDownloaderFactoryProvider, fileUtilsProvider);
  }

  /**
   * Works in a fixed order, with each get() running just before its setter. If one provider
   * throws, the fields set so far keep their new values and the rest keep what they held. Calling
   * it twice on the same activity fetches fresh values and overwrites every field.
   */
  @Override
  public void injectMembers(VideoActivity instance) {
    // These three values are written by Activity_MembersInjector's static setters rather than
    // here, so this class needs no access to the fields they set. This compiles only while those
    // setters accept a VideoActivity.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The thirteen calls from here through the toolbar colors go to BaseActivity_MembersInjector's
    // static setters in the same way. A dependency of that layer is set on a VideoActivity only if
    // it has a provider, a constructor parameter and a call here.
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
    // Only these last three fields belong to VideoActivity itself, and they are set by the static
    // helpers below.
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectFileDownloaderFactory(instance, fileDownloaderFactoryProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  /**
   * Assigns the field directly. Because this class reads instance.permissionChecker from
   * VideoActivity's package, that field cannot be private. Being public and static, it can be
   * called without an injector instance. A null instance throws NullPointerException, and a null
   * value is stored as is.
   */
  public static void injectPermissionChecker(VideoActivity instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  /**
   * Same direct assignment as injectPermissionChecker, with no check on either argument.
   */
  public static void injectFileDownloaderFactory(VideoActivity instance,
      FileDownloaderFactory fileDownloaderFactory) {
    instance.fileDownloaderFactory = fileDownloaderFactory;
  }

  /**
   * Same direct assignment again; a null fileUtils is stored without complaint.
   */
  public static void injectFileUtils(VideoActivity instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
