/*
 * Builds GetStreamsUseCase objects for dependency injection: create wraps a StreamRepository
 * provider, and each get call pulls a repository from it and passes it to newInstance, which calls
 * the constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamsUseCase_Factory implements Factory<GetStreamsUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public GetStreamsUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamsUseCase get() {
    // The repository is requested from the provider on every call, so whether view models share
    // one depends on how that provider is scoped.
    return newInstance(streamRepositoryProvider.get());
  }

  public static GetStreamsUseCase_Factory create(
      Provider<StreamRepository> streamRepositoryProvider) {
    return new GetStreamsUseCase_Factory(streamRepositoryProvider);
  }

  public static GetStreamsUseCase newInstance(StreamRepository streamRepository) {
    return new GetStreamsUseCase(streamRepository);
  }
}
