/*
 * Supplies an ObserveProfilesUseCase by passing a SimpleProfileLookupUseCase.Provider into
 * UIModule.provideObserveProfilesUseCase. The lookup provider is resolved on each get(), and the
 * module's result must be non-null or an exception is thrown.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideObserveProfilesUseCaseFactory implements Factory<ObserveProfilesUseCase> {
  /**
   * There are two layers here: this javax Provider yields a SimpleProfileLookupUseCase.Provider, a
   * distinct nested type, rather than the lookup use case itself.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  public UIModule_ProvideObserveProfilesUseCaseFactory(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider) {
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
  }

  @Override
  public ObserveProfilesUseCase get() {
    // The provider is resolved here and not in the constructor, so the dependency is created only
    // when the use case is requested.
    return provideObserveProfilesUseCase(simpleProfileLookupUseCaseProvider.get());
  }

  public static UIModule_ProvideObserveProfilesUseCaseFactory create(
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider) {
    return new UIModule_ProvideObserveProfilesUseCaseFactory(simpleProfileLookupUseCaseProvider);
  }

  public static ObserveProfilesUseCase provideObserveProfilesUseCase(
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideObserveProfilesUseCase(simpleProfileLookupUseCase));
  }
}
