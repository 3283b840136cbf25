/*
 * Assembles UnreactToPostUseCase for Dagger from eight providers: the post repository, the user
 * session, an UnreactToPostUseCaseType, a PostReactionQueue, the save and remove temporary
 * reaction use cases, stream analytics and a coroutine dispatcher. The constructor and create only
 * store the providers. get() resolves all eight in field order and hands them to newInstance,
 * which calls the use case constructor. Two of the dependencies are themselves use cases from this
 * package, so a call to this factory's get() also resolves whatever those two providers build.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType;
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnreactToPostUseCase_Factory implements Factory<UnreactToPostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Typed as UnreactToPostUseCaseType from the shared components package, a different type from
   * the UnreactToPostUseCase this factory builds; the field name is kept as it stands.
   */
  private final Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider;

  private final Provider<PostReactionQueue> postReactionQueueProvider;

  /**
   * Provider for a use case from the same package; when it is bound to
   * SaveTemporaryPostReactionUseCase_Factory, each get() here also builds a new
   * SaveTemporaryPostReactionUseCase with its own repository and dispatcher.
   */
  private final Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider;

  /**
   * Paired with the save provider above and resolved in the same get() call, so one
   * UnreactToPostUseCase receives both temporary reaction use cases together.
   */
  private final Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UnreactToPostUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider,
      Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.unreactToPostUseCaseProvider = unreactToPostUseCaseProvider;
    this.postReactionQueueProvider = postReactionQueueProvider;
    this.saveTemporaryPostReactionUseCaseProvider = saveTemporaryPostReactionUseCaseProvider;
    this.removeTemporaryPostReactionUseCaseProvider = removeTemporaryPostReactionUseCaseProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UnreactToPostUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked and no partly built use case is returned.
    return newInstance(postRepositoryProvider.get(), userSessionProvider.get(), unreactToPostUseCaseProvider.get(), postReactionQueueProvider.get(), saveTemporaryPostReactionUseCaseProvider.get(), removeTemporaryPostReactionUseCaseProvider.get(), streamsAnalyticsProvider.get(), ioDispatcherProvider.get());
  }

  public static UnreactToPostUseCase_Factory create(
      Provider<PostRepository> postRepositoryProvider, Provider<UserSession> userSessionProvider,
      Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider,
      Provider<PostReactionQueue> postReactionQueueProvider,
      Provider<SaveTemporaryPostReactionUseCase> saveTemporaryPostReactionUseCaseProvider,
      Provider<RemoveTemporaryPostReactionUseCase> removeTemporaryPostReactionUseCaseProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UnreactToPostUseCase_Factory(postRepositoryProvider, userSessionProvider, unreactToPostUseCaseProvider, postReactionQueueProvider, saveTemporaryPostReactionUseCaseProvider, removeTemporaryPostReactionUseCaseProvider, streamsAnalyticsProvider, ioDispatcherProvider);
  }

  public static UnreactToPostUseCase newInstance(PostRepository postRepository,
      UserSession userSession, UnreactToPostUseCaseType unreactToPostUseCase,
      PostReactionQueue postReactionQueue,
      SaveTemporaryPostReactionUseCase saveTemporaryPostReactionUseCase,
      RemoveTemporaryPostReactionUseCase removeTemporaryPostReactionUseCase,
      StreamsAnalytics streamsAnalytics, CoroutineDispatcher ioDispatcher) {
    // All eight parameter types differ, so swapping two arguments here would fail to compile
    // rather than silently pass the wrong dependency.
    return new UnreactToPostUseCase(postRepository, userSession, unreactToPostUseCase, postReactionQueue, saveTemporaryPostReactionUseCase, removeTemporaryPostReactionUseCase, streamsAnalytics, ioDispatcher);
  }
}
