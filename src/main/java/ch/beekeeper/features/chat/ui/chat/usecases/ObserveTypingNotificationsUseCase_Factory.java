/*
 * Builds ObserveTypingNotificationsUseCase from a profile lookup provider type, the typing
 * notification repository and an Rx scheduler provider. Each dependency is held as a
 * javax.inject.Provider and resolved in get(), and the values go through newInstance to the
 * constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTypingNotificationsUseCase_Factory implements Factory<ObserveTypingNotificationsUseCase> {
  /**
   * The generic argument is SimpleProfileLookupUseCase.Provider, a nested type of that use case,
   * distinct from javax.inject.Provider. get() resolves it to that nested object, not to a
   * SimpleProfileLookupUseCase.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

  /**
   * Holds a javax.inject.Provider whose value is itself a SchedulerProvider, so this field wraps
   * the scheduler source rather than a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ObserveTypingNotificationsUseCase_Factory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.typingNotificationRepositoryProvider = typingNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveTypingNotificationsUseCase get() {
    return newInstance(simpleProfileLookupUseCaseProvider.get(), typingNotificationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ObserveTypingNotificationsUseCase_Factory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ObserveTypingNotificationsUseCase_Factory(simpleProfileLookupUseCaseProvider, typingNotificationRepositoryProvider, schedulerProvider);
  }

  /**
   * Passes the nested provider type on as is, without asking it for a SimpleProfileLookupUseCase
   * here.
   */
  public static ObserveTypingNotificationsUseCase newInstance(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase,
      TypingNotificationRepository typingNotificationRepository,
      SchedulerProvider schedulerProvider) {
    return new ObserveTypingNotificationsUseCase(simpleProfileLookupUseCase, typingNotificationRepository, schedulerProvider);
  }
}
