/*
 * Supplies a GetStreamsForPostDuplicationUseCaseType to Dagger by taking a BeekeeperSdk from its
 * provider and handing it to
 * MultiplatformProvidersModule.provideGetStreamsForPostDuplicationUseCaseType. Nothing is cached
 * here: every get() resolves the SDK provider again and calls the module method again, so reuse of
 * a single instance is not decided by this class.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory implements Factory<GetStreamsForPostDuplicationUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public GetStreamsForPostDuplicationUseCaseType get() {
    // Resolving the SDK here rather than in the constructor means creating the factory never
    // touches the SDK; only get() does.
    return provideGetStreamsForPostDuplicationUseCaseType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideGetStreamsForPostDuplicationUseCaseTypeFactory(beekeeperSdkProvider);
  }

  public static GetStreamsForPostDuplicationUseCaseType provideGetStreamsForPostDuplicationUseCaseType(
      BeekeeperSdk beekeeperSdk) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideGetStreamsForPostDuplicationUseCaseType(beekeeperSdk));
  }
}
