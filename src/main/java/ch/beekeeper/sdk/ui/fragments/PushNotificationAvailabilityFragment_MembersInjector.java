/*
 * Fills two fields of a PushNotificationAvailabilityFragment. injectMembers reads the colors
 * provider and then the notification permission repository provider, and passes each value to this
 * class's own static setter. It calls no BaseFragment_MembersInjector setters, so only these two
 * members are set here.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationAvailabilityFragment_MembersInjector implements MembersInjector<PushNotificationAvailabilityFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider;

  public PushNotificationAvailabilityFragment_MembersInjector(
      Provider<BeekeeperColors> colorsProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider) {
    this.colorsProvider = colorsProvider;
    this.notificationPermissionRepositoryProvider = notificationPermissionRepositoryProvider;
  }

  public static MembersInjector<PushNotificationAvailabilityFragment> create(
      Provider<BeekeeperColors> colorsProvider,
      Provider<NotificationPermissionRepository> notificationPermissionRepositoryProvider) {
    return new PushNotificationAvailabilityFragment_MembersInjector(colorsProvider, notificationPermissionRepositoryProvider);
  }

  /**
   * colors is set before notificationPermissionRepository. If the first get() throws, neither
   * field is assigned.
   */
  @Override
  public void injectMembers(PushNotificationAvailabilityFragment instance) {
    injectColors(instance, colorsProvider.get());
    injectNotificationPermissionRepository(instance, notificationPermissionRepositoryProvider.get());
  }

  /**
   * This class has its own colors setter, which assigns the field on this fragment type directly
   * with no null check.
   */
  public static void injectColors(PushNotificationAvailabilityFragment instance,
      BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectNotificationPermissionRepository(
      PushNotificationAvailabilityFragment instance,
      NotificationPermissionRepository notificationPermissionRepository) {
    instance.notificationPermissionRepository = notificationPermissionRepository;
  }
}
