/*
 * Builds PostRepository instances from a PostDAO and a PostServiceProvider. get resolves both
 * providers and hands the values to newInstance, so every call constructs a new repository. create
 * only stores the providers.
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<PostDAO> postDAOProvider;

  private final Provider<PostServiceProvider> postServiceProvider;

  public PostRepository_Factory(Provider<PostDAO> postDAOProvider, Provider<PostServiceProvider> postServiceProvider) {
    this.postDAOProvider = postDAOProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public PostRepository get() {
    return newInstance(postDAOProvider.get(), postServiceProvider.get());
  }

  public static PostRepository_Factory create(Provider<PostDAO> postDAOProvider, Provider<PostServiceProvider> postServiceProvider) {
    return new PostRepository_Factory(postDAOProvider, postServiceProvider);
  }

  /**
   * Constructor order is DAO, then service; usable without providers when both are at hand.
   */
  public static PostRepository newInstance(PostDAO postDAO, PostServiceProvider postService) {
    return new PostRepository(postDAO, postService);
  }
}
