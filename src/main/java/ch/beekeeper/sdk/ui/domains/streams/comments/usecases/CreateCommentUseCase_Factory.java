/*
 * Supplies CreateCommentUseCase instances to Dagger by combining a comment repository with the
 * streams analytics object. get resolves both providers and hands them to newInstance, which can
 * also be used directly with concrete values.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.usecases;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCommentUseCase_Factory implements Factory<CreateCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  public CreateCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  @Override
  public CreateCommentUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // analytics provider on every call, and each call yields a distinct use case.
    return newInstance(commentRepositoryProvider.get(), streamsAnalyticsProvider.get());
  }

  /**
   * create only wraps the providers in a new factory without resolving them.
   */
  public static CreateCommentUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new CreateCommentUseCase_Factory(commentRepositoryProvider, streamsAnalyticsProvider);
  }

  public static CreateCommentUseCase newInstance(CommentRepository commentRepository,
      StreamsAnalytics streamsAnalytics) {
    return new CreateCommentUseCase(commentRepository, streamsAnalytics);
  }
}
