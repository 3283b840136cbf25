/*
 * Dagger factory for ResetNotificationCountUseCase, whose one dependency is a StatusRepository
 * resolved from the stored provider on each get().
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.status.StatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetNotificationCountUseCase_Factory implements Factory<ResetNotificationCountUseCase> {
  /**
   * Resolved lazily in get(), never in the constructor.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  public ResetNotificationCountUseCase_Factory(Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public ResetNotificationCountUseCase get() {
    // Returns a new use case per call.
    return newInstance(statusRepositoryProvider.get());
  }

  public static ResetNotificationCountUseCase_Factory create(Provider<StatusRepository> statusRepositoryProvider) {
    return new ResetNotificationCountUseCase_Factory(statusRepositoryProvider);
  }

  /**
   * Builds the use case from a ready StatusRepository, skipping the provider.
   */
  public static ResetNotificationCountUseCase newInstance(StatusRepository statusRepository) {
    return new ResetNotificationCountUseCase(statusRepository);
  }
}
