/*
 * Creates UserTypingUseCase from three providers: the typing-notification repository, user
 * preferences and a SchedulerProvider. Construction and create only record the providers. get
 * resolves them in that order and passes them to newInstance, which calls the use case
 * constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class UserTypingUseCase_Factory implements Factory<UserTypingUseCase> {
  private final Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  // Yields a SchedulerProvider object, not a scheduler.
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  // The constructor stores the providers without resolving any, so building the factory triggers
  // no dependency lookup.
  public UserTypingUseCase_Factory(Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.typingNotificationRepositoryProvider = typingNotificationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserTypingUseCase get() {
    // All three providers are read on each call, so every get returns a new use case.
    return newInstance(typingNotificationRepositoryProvider.get(), preferencesProvider.get(), schedulerProviderProvider.get());
  }

  public static UserTypingUseCase_Factory create(Provider<TypingNotificationRepository> typingNotificationRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserTypingUseCase_Factory(typingNotificationRepositoryProvider, preferencesProvider, schedulerProviderProvider);
  }

  // The argument order must match get: repository, preferences, then scheduler provider.
  public static UserTypingUseCase newInstance(TypingNotificationRepository typingNotificationRepository, UserPreferences preferences, SchedulerProvider schedulerProvider) {
    return new UserTypingUseCase(typingNotificationRepository, preferences, schedulerProvider);
  }
}
