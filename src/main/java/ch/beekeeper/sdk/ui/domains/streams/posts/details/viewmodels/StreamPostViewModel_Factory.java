/*
 * Builds StreamPostViewModel objects for Dagger from twelve dependencies. The constructor, or the
 * static create, only stores one Provider per dependency. Nothing is resolved until get() runs.
 * get() then asks every provider for its current value and passes the twelve values, in a fixed
 * order, to newInstance, which calls the StreamPostViewModel constructor. The argument order in
 * get(), newInstance and that constructor must stay aligned. Each dependency type appears once in
 * the list, so a mismatch will usually fail to compile rather than silently swap values.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels;

import android.app.Application;

import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchCommentSuggestionsUseCaseType;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.CreateCommentUseCase;
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory<StreamPostViewModel> lets the Dagger graph treat this class as the Provider
 * for the ViewModel. Callers can then defer or repeat construction by calling get().
 */
public final class StreamPostViewModel_Factory implements Factory<StreamPostViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  /**
   * The name says network, but this provider yields the ConnectivityService that is passed as the
   * network argument of newInstance.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Despite its name, this field is the Dagger Provider. Calling get() on it returns the app's
   * SchedulerProvider instance, and that instance is what the ViewModel receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FetchCommentSuggestionsUseCaseType> fetchCommentSuggestionsUseCaseProvider;

  private final Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private final Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider;

  /**
   * Only assigns the twelve providers to fields and calls none of them. Building this factory
   * therefore never triggers construction of the dependencies themselves.
   */
  public StreamPostViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider,
      Provider<ConnectivityService> networkProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchCommentSuggestionsUseCaseType> fetchCommentSuggestionsUseCaseProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
    this.networkProvider = networkProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.schedulerProvider = schedulerProvider;
    this.fetchCommentSuggestionsUseCaseProvider = fetchCommentSuggestionsUseCaseProvider;
    this.createCommentUseCaseProvider = createCommentUseCaseProvider;
    this.getReplaceImageDialogUseCaseProvider = getReplaceImageDialogUseCaseProvider;
  }

  @Override
  public StreamPostViewModel get() {
    // Every call resolves all twelve providers in field order and builds a new StreamPostViewModel
    // with `new`. Whether the dependencies inside are shared or fresh depends on how each provider
    // is bound in the graph. If any provider's get() throws, no ViewModel is created and the
    // exception reaches the caller.
    return newInstance(applicationProvider.get(), commentRepositoryProvider.get(), fileUploadUseCaseProvider.get(), resourceUtilsProvider.get(), markFileForDeletionForFreemiumAccountProvider.get(), observeFileUploadUseCaseProvider.get(), networkProvider.get(), featureFlagsProvider.get(), schedulerProvider.get(), fetchCommentSuggestionsUseCaseProvider.get(), createCommentUseCaseProvider.get(), getReplaceImageDialogUseCaseProvider.get());
  }

  /**
   * Static entry point that Dagger's component code uses in place of the constructor. It takes the
   * same twelve providers in the same order.
   */
  public static StreamPostViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider,
      Provider<ConnectivityService> networkProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchCommentSuggestionsUseCaseType> fetchCommentSuggestionsUseCaseProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider) {
    return new StreamPostViewModel_Factory(applicationProvider, commentRepositoryProvider, fileUploadUseCaseProvider, resourceUtilsProvider, markFileForDeletionForFreemiumAccountProvider, observeFileUploadUseCaseProvider, networkProvider, featureFlagsProvider, schedulerProvider, fetchCommentSuggestionsUseCaseProvider, createCommentUseCaseProvider, getReplaceImageDialogUseCaseProvider);
  }

  /**
   * Builds the ViewModel directly from already resolved values, without going through providers.
   * The parameter order here defines the order get() must follow.
   */
  public static StreamPostViewModel newInstance(Application application,
      CommentRepository commentRepository, FileUploadUseCase fileUploadUseCase,
      ResourceUtils resourceUtils,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount,
      ObserveFileUploadUseCase observeFileUploadUseCase, ConnectivityService network,
      FeatureFlags featureFlags, SchedulerProvider schedulerProvider,
      FetchCommentSuggestionsUseCaseType fetchCommentSuggestionsUseCase,
      CreateCommentUseCase createCommentUseCase,
      GetReplaceImageDialogUseCase getReplaceImageDialogUseCase) {
    return new StreamPostViewModel(application, commentRepository, fileUploadUseCase, resourceUtils, markFileForDeletionForFreemiumAccount, observeFileUploadUseCase, network, featureFlags, schedulerProvider, fetchCommentSuggestionsUseCase, createCommentUseCase, getReplaceImageDialogUseCase);
  }
}
