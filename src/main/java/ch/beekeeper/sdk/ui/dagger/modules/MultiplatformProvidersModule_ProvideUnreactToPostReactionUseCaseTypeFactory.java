/*
 * Supplies an UnreactToPostUseCaseType from a BeekeeperSdk by way of
 * MultiplatformProvidersModule.provideUnreactToPostReactionUseCaseType. Each get() resolves the
 * SDK again and returns the module's result after a null check; the SDK provider is the only state
 * held.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory implements Factory<UnreactToPostUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public UnreactToPostUseCaseType get() {
    // Every call goes back to the module method; no use case is cached here.
    return provideUnreactToPostReactionUseCaseType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideUnreactToPostReactionUseCaseTypeFactory(beekeeperSdkProvider);
  }

  // Lets callers that already have the SDK skip the Provider; a null module result throws
  // NullPointerException.
  public static UnreactToPostUseCaseType provideUnreactToPostReactionUseCaseType(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideUnreactToPostReactionUseCaseType(beekeeperSdk));
  }
}
