/*
 * Dagger Factory that makes a new GetStreamUseCase per get call, injecting a StreamRepository from
 * its Provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamUseCase_Factory implements Factory<GetStreamUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public GetStreamUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamUseCase get() {
    // Neither object is cached here; the Provider is consulted at each get, so repository sharing
    // depends on its binding.
    return newInstance(streamRepositoryProvider.get());
  }

  public static GetStreamUseCase_Factory create(Provider<StreamRepository> streamRepositoryProvider) {
    return new GetStreamUseCase_Factory(streamRepositoryProvider);
  }

  /**
   * Used by get; callable directly with a repository.
   */
  public static GetStreamUseCase newInstance(StreamRepository streamRepository) {
    return new GetStreamUseCase(streamRepository);
  }
}
