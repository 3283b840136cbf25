/*
 * Creates PostMediaUploadListener objects whose single dependency is a PostDraftRepository. get()
 * resolves the repository from the stored provider and passes it to newInstance, which builds a
 * new listener on every call.
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMediaUploadListener_Factory implements Factory<PostMediaUploadListener> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public PostMediaUploadListener_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    // The repository provider is stored without being called; the first lookup happens in get().
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  @Override
  public PostMediaUploadListener get() {
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static PostMediaUploadListener_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new PostMediaUploadListener_Factory(postDraftRepositoryProvider);
  }

  public static PostMediaUploadListener newInstance(PostDraftRepository postDraftRepository) {
    return new PostMediaUploadListener(postDraftRepository);
  }
}
