/*
 * Assembles a CommentEditorViewModel from eleven providers: the Android Application, Rx
 * scheduling, connectivity, the comment repository, analytics, the discard and replace-image
 * dialog use cases, file upload and its observer, resource lookup and freemium file-deletion
 * marking. create wraps the providers in a factory without resolving them. get resolves all eleven
 * at call time and forwards them by position to newInstance, which calls the view model's
 * constructor. Every get builds a fresh view model, so any reuse of one instance must come from
 * the code that calls this factory.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase;
import ch.beekeeper.sdk.ui.usecases.dialog.GetReplaceImageDialogUseCase;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentEditorViewModel_Factory implements Factory<CommentEditorViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This field is a Provider of SchedulerProvider; get unwraps it once to obtain the
   * SchedulerProvider instance passed to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Despite its name, this field supplies a ConnectivityService, which newInstance passes on as
   * the network argument.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider;

  private final Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  /**
   * Parameter order here, in create and in newInstance must stay in step; because all eleven types
   * differ, a misplaced argument is a compile error rather than a silent swap.
   */
  public CommentEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider) {
    // No argument is checked for null here; a null provider surfaces as a NullPointerException
    // only on the first get.
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.getDiscardWarningDialogUseCaseProvider = getDiscardWarningDialogUseCaseProvider;
    this.getReplaceImageDialogUseCaseProvider = getReplaceImageDialogUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
  }

  @Override
  public CommentEditorViewModel get() {
    // Providers are queried left to right in the listed order, once each per call, so a provider
    // that creates objects yields a new dependency for every view model built.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), networkProvider.get(), commentRepositoryProvider.get(), streamsAnalyticsProvider.get(), getDiscardWarningDialogUseCaseProvider.get(), getReplaceImageDialogUseCaseProvider.get(), fileUploadUseCaseProvider.get(), resourceUtilsProvider.get(), observeFileUploadUseCaseProvider.get(), markFileForDeletionForFreemiumAccountProvider.get());
  }

  public static CommentEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetReplaceImageDialogUseCase> getReplaceImageDialogUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider) {
    return new CommentEditorViewModel_Factory(applicationProvider, schedulerProvider, networkProvider, commentRepositoryProvider, streamsAnalyticsProvider, getDiscardWarningDialogUseCaseProvider, getReplaceImageDialogUseCaseProvider, fileUploadUseCaseProvider, resourceUtilsProvider, observeFileUploadUseCaseProvider, markFileForDeletionForFreemiumAccountProvider);
  }

  /**
   * newInstance bypasses the providers entirely, letting callers or tests build the view model
   * from concrete objects in the same argument order.
   */
  public static CommentEditorViewModel newInstance(Application application,
      SchedulerProvider schedulerProvider, ConnectivityService network,
      CommentRepository commentRepository, StreamsAnalytics streamsAnalytics,
      GetDiscardWarningDialogUseCase getDiscardWarningDialogUseCase,
      GetReplaceImageDialogUseCase getReplaceImageDialogUseCase, FileUploadUseCase fileUploadUseCase,
      ResourceUtils resourceUtils, ObserveFileUploadUseCase observeFileUploadUseCase,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount) {
    // The argument order matches the CommentEditorViewModel constructor, so adding a dependency
    // means extending the fields, the constructor, create, get and this call together.
    return new CommentEditorViewModel(application, schedulerProvider, network, commentRepository, streamsAnalytics, getDiscardWarningDialogUseCase, getReplaceImageDialogUseCase, fileUploadUseCase, resourceUtils, observeFileUploadUseCase, markFileForDeletionForFreemiumAccount);
  }
}
