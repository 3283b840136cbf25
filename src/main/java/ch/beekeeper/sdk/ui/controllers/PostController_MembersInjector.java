/*
 * Dagger members injector for PostController, which needs the five BaseController fields plus nine
 * of its own for fetching posts, reacting and unreacting, the user session, the post repository,
 * preferences, feature flags, a clock and an IO coroutine dispatcher. It holds its own copies of
 * the base providers and reuses BaseController_MembersInjector's static setters for them.
 * injectMembers then writes the nine PostController fields through this class's setters. Each step
 * resolves one provider and assigns the result directly to the field, with no checks or caching.
 */
package ch.beekeeper.sdk.ui.controllers;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler;
import ch.beekeeper.sdk.core.database.factory.RealmFactory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostController_MembersInjector implements MembersInjector<PostController> {
  /**
   * The first five providers feed the inherited base fields and must match the set the base
   * injector fills; a base field added there needs a provider here too.
   */
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider;

  /**
   * Start of the nine providers specific to PostController; each one maps to exactly one setter
   * below.
   */
  private final Provider<FetchPostUseCaseType> fetchPostUseCaseTypeProvider;

  /**
   * Supplies whatever dispatcher the graph binds under this slot; this class does not choose a
   * thread pool itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider;

  /**
   * The field name drops the Type suffix that the interface name carries; the setter and the
   * controller field use the same shortened name.
   */
  private final Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Injecting a Clock rather than reading system time lets tests substitute their own time source.
   */
  private final Provider<Clock> clockProvider;

  /**
   * Fourteen providers arrive here in the same order as create's parameters. Several share generic
   * shapes, so a mismatch in order would only show up as the wrong object in a field.
   */
  public PostController_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperClient> clientProvider, Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<FetchPostUseCaseType> fetchPostUseCaseTypeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<UserSession> userSessionProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider,
      Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Clock> clockProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.clientProvider = clientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accountRealmTransactionHandlerProvider = accountRealmTransactionHandlerProvider;
    this.fetchPostUseCaseTypeProvider = fetchPostUseCaseTypeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.userSessionProvider = userSessionProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.reactToPostUseCaseTypeProvider = reactToPostUseCaseTypeProvider;
    this.unreactToPostUseCaseProvider = unreactToPostUseCaseProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Only collects the fourteen providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<PostController> create(
      Provider<RealmFactory> realmFactoryProvider, Provider<BeekeeperClient> clientProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<AccountRealmTransactionHandler> accountRealmTransactionHandlerProvider,
      Provider<FetchPostUseCaseType> fetchPostUseCaseTypeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<UserSession> userSessionProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<ReactToPostUseCaseType> reactToPostUseCaseTypeProvider,
      Provider<UnreactToPostUseCaseType> unreactToPostUseCaseProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Clock> clockProvider) {
    return new PostController_MembersInjector(realmFactoryProvider, clientProvider, apiManagerProvider, connectivityServiceProvider, accountRealmTransactionHandlerProvider, fetchPostUseCaseTypeProvider, ioDispatcherProvider, userSessionProvider, postRepositoryProvider, reactToPostUseCaseTypeProvider, unreactToPostUseCaseProvider, userPreferencesProvider, featureFlagsProvider, clockProvider);
  }

  /**
   * Every call queries all fourteen providers; injecting many controllers repeats each lookup per
   * controller.
   */
  @Override
  public void injectMembers(PostController instance) {
    // Base fields first: passing a PostController to these setters compiles only because it is a
    // BaseController subtype.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseController_MembersInjector.injectClient(instance, clientProvider.get());
    BaseController_MembersInjector.injectApiManager(instance, apiManagerProvider.get());
    BaseController_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    BaseController_MembersInjector.injectAccountRealmTransactionHandler(instance, accountRealmTransactionHandlerProvider.get());
    // Subclass fields follow in declaration order, so code reading a field during injection sees
    // only the ones above it.
    injectFetchPostUseCaseType(instance, fetchPostUseCaseTypeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    // The session object is taken at injection time; any session change later is visible only if
    // the provider returned a shared object that changes in place.
    injectUserSession(instance, userSessionProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectReactToPostUseCaseType(instance, reactToPostUseCaseTypeProvider.get());
    // Writes the unreactToPostUseCase field, whose type is UnreactToPostUseCaseType.
    injectUnreactToPostUseCase(instance, unreactToPostUseCaseProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    // The clock is the final field written, so once this returns all fourteen fields have been
    // assigned.
    injectClock(instance, clockProvider.get());
  }

  /**
   * Each setter below is public and static, so other code can set one field on an existing
   * controller without resolving the rest.
   */
  public static void injectFetchPostUseCaseType(PostController instance,
      FetchPostUseCaseType fetchPostUseCaseType) {
    instance.fetchPostUseCaseType = fetchPostUseCaseType;
  }

  /**
   * No null check on the dispatcher; a null from the provider is stored and would fail only where
   * the controller uses it.
   */
  public static void injectIoDispatcher(PostController instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Assigns directly, which requires userSession on PostController to be reachable from this
   * package.
   */
  public static void injectUserSession(PostController instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectPostRepository(PostController instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  public static void injectReactToPostUseCaseType(PostController instance,
      ReactToPostUseCaseType reactToPostUseCaseType) {
    instance.reactToPostUseCaseType = reactToPostUseCaseType;
  }

  public static void injectUnreactToPostUseCase(PostController instance,
      UnreactToPostUseCaseType unreactToPostUseCase) {
    instance.unreactToPostUseCase = unreactToPostUseCase;
  }

  public static void injectUserPreferences(PostController instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Like every setter here, this overwrites any value already in the field.
   */
  public static void injectFeatureFlags(PostController instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Sets the time source, a single field assignment.
   */
  public static void injectClock(PostController instance, Clock clock) {
    instance.clock = clock;
  }
}
