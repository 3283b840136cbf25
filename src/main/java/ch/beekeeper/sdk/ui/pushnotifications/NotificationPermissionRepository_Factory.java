/*
 * Builds NotificationPermissionRepository objects from a NotificationPermissionPreferenceEditor
 * and a Clock. get resolves both providers, editor first, and then calls newInstance, which
 * invokes the constructor. Each call therefore gives a new repository, while its editor and clock
 * are whatever the providers supply.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionRepository_Factory implements Factory<NotificationPermissionRepository> {
  private final Provider<NotificationPermissionPreferenceEditor> editorProvider;

  private final Provider<Clock> clockProvider;

  public NotificationPermissionRepository_Factory(
      Provider<NotificationPermissionPreferenceEditor> editorProvider,
      Provider<Clock> clockProvider) {
    this.editorProvider = editorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public NotificationPermissionRepository get() {
    return newInstance(editorProvider.get(), clockProvider.get());
  }

  public static NotificationPermissionRepository_Factory create(
      Provider<NotificationPermissionPreferenceEditor> editorProvider,
      Provider<Clock> clockProvider) {
    return new NotificationPermissionRepository_Factory(editorProvider, clockProvider);
  }

  /**
   * Static, so callers that already hold an editor and a clock can build a repository without
   * wrapping them in providers.
   */
  public static NotificationPermissionRepository newInstance(
      NotificationPermissionPreferenceEditor editor, Clock clock) {
    return new NotificationPermissionRepository(editor, clock);
  }
}
