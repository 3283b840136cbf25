/*
 * Supplies PostEditorViewModel instances to a Dagger graph. It holds twenty-nine javax.inject
 * providers, one per constructor dependency, set once by the constructor or by the static create
 * method. Each get call asks every provider for a value, in the fixed order of the constructor
 * parameters, and hands the results to newInstance, which passes them unchanged to the
 * PostEditorViewModel constructor. Nothing is cached here, so every get returns a new view model,
 * while whether its dependencies are shared follows from the scoping of each provider.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory interface extends javax.inject.Provider, so this class can itself be handed to
 * the graph wherever a provider of the view model is expected.
 */
public final class PostEditorViewModel_Factory implements Factory<PostEditorViewModel> {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Each field is final and assigned exactly once in the constructor, so a factory's sources of
   * dependencies cannot change after construction.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider;

  /**
   * The providers from here through getStreamUseCaseProvider each yield one use case object for
   * the view model, and none of them is called anywhere except inside get.
   */
  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

  private final Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

  private final Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

  private final Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider;

  private final Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider;

  private final Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider;

  private final Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider;

  private final Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider;

  private final Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider;

  private final Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider;

  private final Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

  private final Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider;

  private final Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

  /**
   * Like every field, this provider is never invoked outside get, so a factory can be built before
   * the objects it provides can be created.
   */
  private final Provider<SavePostUseCase> savePostUseCaseProvider;

  private final Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

  private final Provider<GetStreamUseCase> getStreamUseCaseProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix of its type: it holds a Provider
   * of SchedulerProvider, so get calls schedulerProvider.get() to obtain the SchedulerProvider
   * itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  /**
   * This provider sits near the end of the parameter list, apart from getStreamUseCaseProvider,
   * and its position must stay in step with the view model constructor's parameter order.
   */
  private final Provider<GetStreamsUseCase> getStreamsUseCaseProvider;

  /**
   * Adding or removing a view model dependency requires a matching field here, a constructor and
   * create parameter, an assignment, and an argument in get, create and newInstance.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Stores the twenty-nine providers without calling them or checking for null; a null provider
   * only fails later, with a NullPointerException, when get dereferences it.
   */
  public PostEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider,
      Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider,
      Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider,
      Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider,
      Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider,
      Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider,
      Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider,
      Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider,
      Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider,
      Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider,
      Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider,
      Provider<SavePostUseCase> savePostUseCaseProvider,
      Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<GetStreamsUseCase> getStreamsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // Assignment order is free here because each field is set by name, but the parameter order is
    // not, since create and get rely on the same positional sequence.
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.getDiscardWarningDialogUseCaseProvider = getDiscardWarningDialogUseCaseProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.getOrCreatePostDraftUseCaseProvider = getOrCreatePostDraftUseCaseProvider;
    this.createOrUpdatePostDraftUseCaseProvider = createOrUpdatePostDraftUseCaseProvider;
    this.addMediaToPostDraftUseCaseProvider = addMediaToPostDraftUseCaseProvider;
    this.removeMediumFromPostDraftUseCaseProvider = removeMediumFromPostDraftUseCaseProvider;
    this.removeFileUploadFromPostDraftUseCaseProvider = removeFileUploadFromPostDraftUseCaseProvider;
    this.removeTooBigMediaFromPostDraftUseCaseProvider = removeTooBigMediaFromPostDraftUseCaseProvider;
    this.retryUploadingFileUseCaseProvider = retryUploadingFileUseCaseProvider;
    this.getRemoveMediumDialogUseCaseProvider = getRemoveMediumDialogUseCaseProvider;
    this.getFailedMediaDialogUseCaseProvider = getFailedMediaDialogUseCaseProvider;
    this.getErrorSavingPostDialogUseCaseProvider = getErrorSavingPostDialogUseCaseProvider;
    this.getMediumTooBigDialogUseCaseProvider = getMediumTooBigDialogUseCaseProvider;
    this.getFreemiumUploadQuotaReachedDialogUseCaseProvider = getFreemiumUploadQuotaReachedDialogUseCaseProvider;
    this.deletePostDraftUseCaseProvider = deletePostDraftUseCaseProvider;
    this.savePostUseCaseProvider = savePostUseCaseProvider;
    this.isStreamAdminUseCaseProvider = isStreamAdminUseCaseProvider;
    this.getStreamUseCaseProvider = getStreamUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
    this.getStreamsUseCaseProvider = getStreamsUseCaseProvider;
    // After this last assignment every field is set, and the constructor does no other work, so
    // building a factory calls no provider.
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  /**
   * Builds a fresh view model: each provider is called once, left to right, and its value lands in
   * the matching newInstance parameter; for example, the fourth provider,
   * getDiscardWarningDialogUseCaseProvider, feeds the fourth parameter,
   * getDiscardWarningDialogUseCase.
   */
  @Override
  public PostEditorViewModel get() {
    // Java evaluates arguments left to right before the call, so if any provider throws, the
    // providers after it are not called and no view model is built.
    return newInstance(applicationProvider.get(), featureFlagsProvider.get(), connectivityServiceProvider.get(), getDiscardWarningDialogUseCaseProvider.get(), getPostUseCaseProvider.get(), getOrCreatePostDraftUseCaseProvider.get(), createOrUpdatePostDraftUseCaseProvider.get(), addMediaToPostDraftUseCaseProvider.get(), removeMediumFromPostDraftUseCaseProvider.get(), removeFileUploadFromPostDraftUseCaseProvider.get(), removeTooBigMediaFromPostDraftUseCaseProvider.get(), retryUploadingFileUseCaseProvider.get(), getRemoveMediumDialogUseCaseProvider.get(), getFailedMediaDialogUseCaseProvider.get(), getErrorSavingPostDialogUseCaseProvider.get(), getMediumTooBigDialogUseCaseProvider.get(), getFreemiumUploadQuotaReachedDialogUseCaseProvider.get(), deletePostDraftUseCaseProvider.get(), savePostUseCaseProvider.get(), isStreamAdminUseCaseProvider.get(), getStreamUseCaseProvider.get(), schedulerProvider.get(), userPreferencesProvider.get(), fileUtilsProvider.get(), sharingAnalyticsProvider.get(), streamsAnalyticsProvider.get(), fileUploadStarterProvider.get(), getStreamsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor: it takes the same providers in the same
   * order and returns a new factory on every call, so two calls with the same providers yield two
   * distinct factories.
   */
  public static PostEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider,
      Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider,
      Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider,
      Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider,
      Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider,
      Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider,
      Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider,
      Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider,
      Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider,
      Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider,
      Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider,
      Provider<SavePostUseCase> savePostUseCaseProvider,
      Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<GetStreamsUseCase> getStreamsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // Argument order mirrors the parameter list exactly; because all twenty-nine provider types
    // differ, swapping two of them would not compile.
    return new PostEditorViewModel_Factory(applicationProvider, featureFlagsProvider, connectivityServiceProvider, getDiscardWarningDialogUseCaseProvider, getPostUseCaseProvider, getOrCreatePostDraftUseCaseProvider, createOrUpdatePostDraftUseCaseProvider, addMediaToPostDraftUseCaseProvider, removeMediumFromPostDraftUseCaseProvider, removeFileUploadFromPostDraftUseCaseProvider, removeTooBigMediaFromPostDraftUseCaseProvider, retryUploadingFileUseCaseProvider, getRemoveMediumDialogUseCaseProvider, getFailedMediaDialogUseCaseProvider, getErrorSavingPostDialogUseCaseProvider, getMediumTooBigDialogUseCaseProvider, getFreemiumUploadQuotaReachedDialogUseCaseProvider, deletePostDraftUseCaseProvider, savePostUseCaseProvider, isStreamAdminUseCaseProvider, getStreamUseCaseProvider, schedulerProvider, userPreferencesProvider, fileUtilsProvider, sharingAnalyticsProvider, streamsAnalyticsProvider, fileUploadStarterProvider, getStreamsUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers, so callers
   * that hold the objects can construct it without a factory instance; get goes through it, so
   * both paths share one construction site.
   */
  public static PostEditorViewModel newInstance(Application application, FeatureFlags featureFlags,
      ConnectivityService connectivityService,
      GetDiscardWarningDialogUseCase getDiscardWarningDialogUseCase, GetPostUseCase getPostUseCase,
      GetOrCreatePostDraftUseCase getOrCreatePostDraftUseCase,
      CreateOrUpdatePostDraftUseCase createOrUpdatePostDraftUseCase,
      AddMediaToPostDraftUseCase addMediaToPostDraftUseCase,
      RemoveMediumFromPostDraftUseCase removeMediumFromPostDraftUseCase,
      RemoveFileUploadFromPostDraftUseCase removeFileUploadFromPostDraftUseCase,
      RemoveTooBigMediaFromPostDraftUseCase removeTooBigMediaFromPostDraftUseCase,
      RetryUploadingFileUseCase retryUploadingFileUseCase,
      GetRemoveMediumDialogUseCase getRemoveMediumDialogUseCase,
      GetFailedMediaDialogUseCase getFailedMediaDialogUseCase,
      GetErrorSavingPostDialogUseCase getErrorSavingPostDialogUseCase,
      GetMediumTooBigDialogUseCase getMediumTooBigDialogUseCase,
      GetFreemiumUploadQuotaReachedDialogUseCase getFreemiumUploadQuotaReachedDialogUseCase,
      DeletePostDraftUseCase deletePostDraftUseCase, SavePostUseCase savePostUseCase,
      IsStreamAdminUseCase isStreamAdminUseCase, GetStreamUseCase getStreamUseCase,
      SchedulerProvider schedulerProvider, UserPreferences userPreferences, FileUtils fileUtils,
      SharingAnalytics sharingAnalytics, StreamsAnalytics streamsAnalytics,
      FileUploadStarter fileUploadStarter, GetStreamsUseCase getStreamsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    // Values are forwarded unchanged and in the same order, so the PostEditorViewModel constructor
    // must keep this exact sequence of twenty-nine parameter types.
    return new PostEditorViewModel(application, featureFlags, connectivityService, getDiscardWarningDialogUseCase, getPostUseCase, getOrCreatePostDraftUseCase, createOrUpdatePostDraftUseCase, addMediaToPostDraftUseCase, removeMediumFromPostDraftUseCase, removeFileUploadFromPostDraftUseCase, removeTooBigMediaFromPostDraftUseCase, retryUploadingFileUseCase, getRemoveMediumDialogUseCase, getFailedMediaDialogUseCase, getErrorSavingPostDialogUseCase, getMediumTooBigDialogUseCase, getFreemiumUploadQuotaReachedDialogUseCase, deletePostDraftUseCase, savePostUseCase, isStreamAdminUseCase, getStreamUseCase, schedulerProvider, userPreferences, fileUtils, sharingAnalytics, streamsAnalytics, fileUploadStarter, getStreamsUseCase, getCurrentUserUseCase);
  }
}
