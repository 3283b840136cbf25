/*
 * Fills the preferences and notificationPermissionRepository fields of a
 * PushNotificationAvailabilityChecker that already exists, rather than constructing one.
 * injectMembers resolves each provider and passes the result to a static setter that writes the
 * field directly, so both fields must be visible from this package. Preferences are set before the
 * repository, so if resolving the repository fails, preferences are already assigned.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationAvailabilityChecker_MembersInjector implements MembersInjector<PushNotificationAvailabilityChecker> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

  public PushNotificationAvailabilityChecker_MembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.notificationPermissionRepositoryProvider = notificationPermissionRepositoryProvider;
  }

  public static MembersInjector<PushNotificationAvailabilityChecker> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider) {
    return new PushNotificationAvailabilityChecker_MembersInjector(preferencesProvider, notificationPermissionRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationAvailabilityChecker instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectNotificationPermissionRepository(instance, notificationPermissionRepositoryProvider.get());
  }

  public static void injectPreferences(PushNotificationAvailabilityChecker instance,
      UserPreferences preferences) {
    // A plain field write with no checks, so a null argument is stored as it is.
    instance.preferences = preferences;
  }

  public static void injectNotificationPermissionRepository(
      PushNotificationAvailabilityChecker instance,
      NotificationPermissionRepository notificationPermissionRepository) {
    instance.notificationPermissionRepository = notificationPermissionRepository;
  }
}
