/*
 * Supplies a GetHelpAndSupportSectionUseCase built from a ClientConfigObserver and FeatureFlags
 * through UIModule.provideGetHelpAndSupportSectionUseCase. Unlike the MultiplatformProvidersModule
 * factories above, it takes no BeekeeperSdk; both of its inputs come from this SDK's core
 * packages.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.more.support.usecase.GetHelpAndSupportSectionUseCase;
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory implements Factory<GetHelpAndSupportSectionUseCase> {
  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory(
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public GetHelpAndSupportSectionUseCase get() {
    // The config observer is resolved before the feature flags, and both are fetched anew on each
    // call, so a use case is requested from the module every time.
    return provideGetHelpAndSupportSectionUseCase(clientConfigObserverProvider.get(), featureFlagsProvider.get());
  }

  public static UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory create(
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new UIModule_ProvideGetHelpAndSupportSectionUseCaseFactory(clientConfigObserverProvider, featureFlagsProvider);
  }

  public static GetHelpAndSupportSectionUseCase provideGetHelpAndSupportSectionUseCase(
      ClientConfigObserver clientConfigObserver, FeatureFlags featureFlags) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UIModule.provideGetHelpAndSupportSectionUseCase(clientConfigObserver, featureFlags));
  }
}
