/*
 * Builds BeekeeperStreamsAnalytics for dependency injection from a held PostRepository provider.
 * create() wraps the provider, and get() resolves the repository and passes it to the constructor
 * through newInstance.
 */
package ch.beekeeper.sdk.core.analytics.domains.streams;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperStreamsAnalytics_Factory implements Factory<BeekeeperStreamsAnalytics> {
  private final Provider<PostRepository> postRepositoryProvider;

  public BeekeeperStreamsAnalytics_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public BeekeeperStreamsAnalytics get() {
    // The repository is requested on every call, and each call returns a separate analytics
    // object.
    return newInstance(postRepositoryProvider.get());
  }

  public static BeekeeperStreamsAnalytics_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new BeekeeperStreamsAnalytics_Factory(postRepositoryProvider);
  }

  public static BeekeeperStreamsAnalytics newInstance(PostRepository postRepository) {
    return new BeekeeperStreamsAnalytics(postRepository);
  }
}
