/*
 * Supplies FetchCommentSuggestionsUseCaseType for injection. get() resolves the BeekeeperSdk from
 * its provider, and the static provide method asks MultiplatformProvidersModule to build the use
 * case from it.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory implements Factory<FetchCommentSuggestionsUseCaseType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public FetchCommentSuggestionsUseCaseType get() {
    return provideFetchCommentSuggestionsUseCaseType(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideFetchCommentSuggestionsUseCaseTypeFactory(beekeeperSdkProvider);
  }

  /**
   * Passes the SDK to the module and applies Dagger's non-null check. A null from the module
   * raises a NullPointerException instead of being injected.
   */
  public static FetchCommentSuggestionsUseCaseType provideFetchCommentSuggestionsUseCaseType(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideFetchCommentSuggestionsUseCaseType(beekeeperSdk));
  }
}
