/*
 * Assembles ReactToPostUseCase from eight providers: the post repository, session, a shared
 * reaction use case, a reaction queue, use cases that save and remove temporary reactions, stream
 * analytics and an IO coroutine dispatcher. get() resolves each provider in constructor order and
 * passes the values to newInstance, which builds a new use case per call. The temporary-reaction
 * use cases are resolved here as finished objects, so their own dependencies are resolved at the
 * same moment.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReactToPostUseCase_Factory implements Factory<ReactToPostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider;

  private final Provider<PostReactionQueue> postReactionQueueProvider;

  private final Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider;

  private final Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * Like the main dispatcher in PostReactionsViewModel_Factory, this is typed only as
   * CoroutineDispatcher; which dispatcher arrives is settled by the binding behind the provider,
   * not by the field name.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReactToPostUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider,
      Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.reactToPostUseCaseTypeProvider = reactToPostUseCaseTypeProvider;
    this.postReactionQueueProvider = postReactionQueueProvider;
    this.saveTemporaryPostReactionUseCaseProvider = saveTemporaryPostReactionUseCaseProvider;
    this.removeTemporaryPostReactionUseCaseProvider = removeTemporaryPostReactionUseCaseProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReactToPostUseCase get() {
    // Eight providers are resolved in sequence; an exception from any one aborts creation before
    // the constructor runs.
    return newInstance(postRepositoryProvider.get(), userSessionProvider.get(), reactToPostUseCaseTypeProvider.get(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCaseProvider.get(), removeTemporaryPostReactionUseCaseProvider.get(), streamsAnalyticsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ReactToPostUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider,
      Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReactToPostUseCase_Factory(postRepositoryProvider, userSessionProvider, reactToPostUseCaseTypeProvider, postReactionQueueProvider, saveTemporaryPostReactionUseCaseProvider, removeTemporaryPostReactionUseCaseProvider, streamsAnalyticsProvider, ioDispatcherProvider);
  }

  /**
   * Argument order mirrors the ReactToPostUseCase constructor exactly; several parameters are
   * distinct types, so a mismatch would fail to compile, but any future parameters of a repeated
   * type would need care.
   */
  public static ReactToPostUseCase newInstance(PostRepository postRepository, UserSession userSession,
      ReactToPostUseCaseType reactToPostUseCaseType, PostReactionQueue postReactionQueue,
      SaveTemporaryPostReactionUseCase saveTemporaryPostReactionUseCase,
      RemoveTemporaryPostReactionUseCase removeTemporaryPostReactionUseCase,
      StreamsAnalytics streamsAnalytics, CoroutineDispatcher ioDispatcher) {
    return new ReactToPostUseCase(postRepository, userSession, reactToPostUseCaseType, postReactionQueue, saveTemporaryPostReactionUseCase, removeTemporaryPostReactionUseCase, streamsAnalytics, ioDispatcher);
  }
}
