/*
 * Builds StreamDetailsViewModel instances for Dagger from four providers: the Application, a
 * StreamRepository, and the subscription-change and update-if-needed use cases. The constructor
 * and create only keep the providers, so no dependency is resolved while the factory is wired.
 * get() resolves every provider at call time and forwards the results in constructor order to
 * newInstance, which calls the view model constructor. Each get() therefore yields a new view
 * model.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamDetailsViewModel_Factory implements Factory<StreamDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<StreamRepository> streamRepositoryProvider;

  private final Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  private final Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

  public StreamDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider,
      Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.changeStreamSubscriptionUseCaseProvider = changeStreamSubscriptionUseCaseProvider;
    this.updateStreamIfNeededUseCaseProvider = updateStreamIfNeededUseCaseProvider;
  }

  @Override
  public StreamDetailsViewModel get() {
    // Providers are resolved here in argument order on every call, so a use case provider may
    // build a new use case each time unless it is scoped to reuse one.
    return newInstance(applicationProvider.get(), streamRepositoryProvider.get(),
        changeStreamSubscriptionUseCaseProvider.get(), updateStreamIfNeededUseCaseProvider.get());
  }

  public static StreamDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider,
      Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider) {
    return new StreamDetailsViewModel_Factory(applicationProvider, streamRepositoryProvider,
        changeStreamSubscriptionUseCaseProvider, updateStreamIfNeededUseCaseProvider);
  }

  /**
   * Takes ready-made dependencies and bypasses the providers, so a caller that already holds them
   * can construct the view model directly; its parameter list must mirror the view model
   * constructor.
   */
  public static StreamDetailsViewModel newInstance(Application application,
      StreamRepository streamRepository,
      ChangeStreamSubscriptionUseCase changeStreamSubscriptionUseCase,
      UpdateStreamIfNeededUseCase updateStreamIfNeededUseCase) {
    return new StreamDetailsViewModel(application, streamRepository, changeStreamSubscriptionUseCase,
        updateStreamIfNeededUseCase);
  }
}
