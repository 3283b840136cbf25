/*
 * Fills the injectable fields of a ChatFragment that already exists. injectMembers draws one value
 * from each of the eleven stored providers. It hands the first eight to the static setters of
 * BaseFragment_MembersInjector and assigns the last three through this class's own static setters.
 * The constructor and create only store the providers, so values are resolved once for each
 * fragment passed to injectMembers. The three local setters write straight to ChatFragment fields,
 * so those fields must keep their names and stay visible from this package.
 */
package ch.beekeeper.features.chat.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Every field holds a javax provider, not a value, and none is read until injectMembers runs.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ToolbarColors> toolbarColorsProvider;

  private final Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The constructor and create take the same eleven providers in the same positional order; a
   * change to one parameter list must be mirrored in the other.
   */
  public ChatFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.toolbarColorsProvider = toolbarColorsProvider;
    this.jumpToBottomScrollHelperProvider = jumpToBottomScrollHelperProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers reach the injector
   * only through injectMembers.
   */
  public static MembersInjector<ChatFragment> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ToolbarColors> toolbarColorsProvider,
      Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, userSessionProvider, toolbarColorsProvider, jumpToBottomScrollHelperProvider, pushNotificationHandlerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
    BaseFragment_MembersInjector.injectToolbarColors(instance, toolbarColorsProvider.get());
    injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelperProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  /**
   * Public and static so this one field can be set without an injector instance. It is a plain
   * assignment with no null check.
   */
  public static void injectJumpToBottomScrollHelper(ChatFragment instance,
      JumpToBottomScrollHelper jumpToBottomScrollHelper) {
    instance.jumpToBottomScrollHelper = jumpToBottomScrollHelper;
  }

  /**
   * Same direct assignment as above, for the push notification handler field.
   */
  public static void injectPushNotificationHandler(ChatFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  /**
   * The injector field named schedulerProvider is a javax Provider that wraps the value. This
   * setter stores the SchedulerProvider object itself, already unwrapped by injectMembers.
   */
  public static void injectSchedulerProvider(ChatFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
