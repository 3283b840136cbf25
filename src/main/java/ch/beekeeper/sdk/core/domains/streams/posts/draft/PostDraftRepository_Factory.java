/*
 * Builds PostDraftRepository objects from a PostDraftDAO and a MediumWrapperDAO. The factory
 * stores one provider for each DAO. get() resolves them in that order and passes them to
 * newInstance, which calls the repository constructor and returns a new instance on every call.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDraftRepository_Factory implements Factory<PostDraftRepository> {
  private final Provider<PostDraftDAO> postDraftDAOProvider;

  private final Provider<MediumWrapperDAO> mediumWrapperDAOProvider;

  public PostDraftRepository_Factory(Provider<PostDraftDAO> postDraftDAOProvider,
      Provider<MediumWrapperDAO> mediumWrapperDAOProvider) {
    this.postDraftDAOProvider = postDraftDAOProvider;
    this.mediumWrapperDAOProvider = mediumWrapperDAOProvider;
  }

  @Override
  public PostDraftRepository get() {
    // The two DAO types differ, so the argument order here is checked by the compiler against
    // newInstance's signature.
    return newInstance(postDraftDAOProvider.get(), mediumWrapperDAOProvider.get());
  }

  public static PostDraftRepository_Factory create(Provider<PostDraftDAO> postDraftDAOProvider,
      Provider<MediumWrapperDAO> mediumWrapperDAOProvider) {
    return new PostDraftRepository_Factory(postDraftDAOProvider, mediumWrapperDAOProvider);
  }

  public static PostDraftRepository newInstance(PostDraftDAO postDraftDAO,
      MediumWrapperDAO mediumWrapperDAO) {
    return new PostDraftRepository(postDraftDAO, mediumWrapperDAO);
  }
}
