/*
 * Builds AddMediaToPostDraftUseCase from seven providers covering the session, the draft store,
 * file upload, file and resource helpers, the upload starter and the video pre-processing step.
 * get() resolves every provider in constructor order and forwards the results to newInstance,
 * giving a new use case on each call. The pre-processing dependency is itself built by
 * PreProcessVideoBeforeUploadUseCase_Factory in this package when the binding routes through it.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMediaToPostDraftUseCase_Factory implements Factory<AddMediaToPostDraftUseCase> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  /**
   * Resolved to a concrete PreProcessVideoBeforeUploadUseCase on each get(), so its own
   * dependencies are resolved then as well.
   */
  private final Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider;

  public AddMediaToPostDraftUseCase_Factory(Provider<UserSession> userSessionProvider,
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider) {
    this.userSessionProvider = userSessionProvider;
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
    this.preProcessVideoBeforeUploadUseCaseProvider = preProcessVideoBeforeUploadUseCaseProvider;
  }

  @Override
  public AddMediaToPostDraftUseCase get() {
    // All seven get() calls run eagerly here; if any provider throws, no use case is created.
    return newInstance(userSessionProvider.get(), postDraftRepositoryProvider.get(), fileUploadUseCaseProvider.get(), fileUtilsProvider.get(), resourceUtilsProvider.get(), fileUploadStarterProvider.get(), preProcessVideoBeforeUploadUseCaseProvider.get());
  }

  public static AddMediaToPostDraftUseCase_Factory create(
      Provider<UserSession> userSessionProvider,
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider) {
    return new AddMediaToPostDraftUseCase_Factory(userSessionProvider, postDraftRepositoryProvider, fileUploadUseCaseProvider, fileUtilsProvider, resourceUtilsProvider, fileUploadStarterProvider, preProcessVideoBeforeUploadUseCaseProvider);
  }

  /**
   * Arguments are passed straight through in declared order; adding a constructor parameter to the
   * use case requires adding it here, in get(), in create and as a field.
   */
  public static AddMediaToPostDraftUseCase newInstance(UserSession userSession,
      PostDraftRepository postDraftRepository, FileUploadUseCase fileUploadUseCase,
      FileUtils fileUtils, ResourceUtils resourceUtils, FileUploadStarter fileUploadStarter,
      PreProcessVideoBeforeUploadUseCase preProcessVideoBeforeUploadUseCase) {
    return new AddMediaToPostDraftUseCase(userSession, postDraftRepository, fileUploadUseCase, fileUtils, resourceUtils, fileUploadStarter, preProcessVideoBeforeUploadUseCase);
  }
}
