/*
 * Builds FileUploader instances for dependency injection. The factory is created with twelve
 * providers, one for each constructor dependency: an Android Context, ten upload use cases and a
 * set of UploadListener objects. Each call to get() asks every provider for a value and hands the
 * values to newInstance. newInstance calls the FileUploader constructor directly. create() is the
 * static entry point for wiring the factory, and newInstance can be used alone when the
 * dependencies are already at hand and no providers are involved.
 */
package ch.beekeeper.sdk.core.domains.files.utils;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.usecases.CleanProcessedFileFromUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadTokenUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileUploadAsFailedUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.ProcessImageForUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.RegisterUploadedFileUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadProgressUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadStatusUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.UploadFileToS3UseCase;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class FileUploader_Factory implements Factory<FileUploader> {
  /**
   * The providers are held unresolved and nothing is asked of them until get() runs, so building
   * this factory creates none of the dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  private final Provider<GetFileUploadTokenUseCase> getFileUploadTokenUseCaseProvider;

  private final Provider<ProcessImageForUploadUseCase> processImageForUploadUseCaseProvider;

  private final Provider<RegisterUploadedFileUseCase> registerUploadedFileUseCaseProvider;

  private final Provider<CleanProcessedFileFromUploadUseCase> cleanProcessedFileFromUploadUseCaseProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  private final Provider<MarkFileUploadAsFailedUseCase> markFileUploadAsFailedUseCaseProvider;

  private final Provider<UploadFileToS3UseCase> uploadFileToS3UseCaseProvider;

  private final Provider<UpdateFileUploadStatusUseCase> updateFileUploadStatusUseCaseProvider;

  private final Provider<UpdateFileUploadProgressUseCase> updateFileUploadProgressUseCaseProvider;

  /**
   * Supplies the whole listener set as one value rather than one provider per listener, so adding
   * or removing listeners does not change this class.
   */
  private final Provider<Set<UploadListener>> globalListenersProvider;

  /**
   * Only stores the providers. None is called here and no argument is checked for null, so a null
   * provider shows up only when get() dereferences it.
   */
  public FileUploader_Factory(Provider<Context> contextProvider,
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<GetFileUploadTokenUseCase> getFileUploadTokenUseCaseProvider,
      Provider<ProcessImageForUploadUseCase> processImageForUploadUseCaseProvider,
      Provider<RegisterUploadedFileUseCase> registerUploadedFileUseCaseProvider,
      Provider<CleanProcessedFileFromUploadUseCase> cleanProcessedFileFromUploadUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<MarkFileUploadAsFailedUseCase> markFileUploadAsFailedUseCaseProvider,
      Provider<UploadFileToS3UseCase> uploadFileToS3UseCaseProvider,
      Provider<UpdateFileUploadStatusUseCase> updateFileUploadStatusUseCaseProvider,
      Provider<UpdateFileUploadProgressUseCase> updateFileUploadProgressUseCaseProvider,
      Provider<Set<UploadListener>> globalListenersProvider) {
    this.contextProvider = contextProvider;
    this.getFileUploadUseCaseProvider = getFileUploadUseCaseProvider;
    this.getFileUploadTokenUseCaseProvider = getFileUploadTokenUseCaseProvider;
    this.processImageForUploadUseCaseProvider = processImageForUploadUseCaseProvider;
    this.registerUploadedFileUseCaseProvider = registerUploadedFileUseCaseProvider;
    this.cleanProcessedFileFromUploadUseCaseProvider = cleanProcessedFileFromUploadUseCaseProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
    this.markFileUploadAsFailedUseCaseProvider = markFileUploadAsFailedUseCaseProvider;
    this.uploadFileToS3UseCaseProvider = uploadFileToS3UseCaseProvider;
    this.updateFileUploadStatusUseCaseProvider = updateFileUploadStatusUseCaseProvider;
    this.updateFileUploadProgressUseCaseProvider = updateFileUploadProgressUseCaseProvider;
    this.globalListenersProvider = globalListenersProvider;
  }

  /**
   * Resolves all twelve providers in parameter order and builds a new FileUploader on every call.
   * Whether the dependencies it receives are shared between calls depends on how each provider is
   * bound, not on this method. For example, two get() calls yield two distinct FileUploader
   * objects, and each of those calls runs contextProvider.get() once.
   */
  @Override
  public FileUploader get() {
    return newInstance(contextProvider.get(), getFileUploadUseCaseProvider.get(), getFileUploadTokenUseCaseProvider.get(), processImageForUploadUseCaseProvider.get(), registerUploadedFileUseCaseProvider.get(), cleanProcessedFileFromUploadUseCaseProvider.get(), markFileForDeletionForFreemiumAccountProvider.get(), markFileUploadAsFailedUseCaseProvider.get(), uploadFileToS3UseCaseProvider.get(), updateFileUploadStatusUseCaseProvider.get(), updateFileUploadProgressUseCaseProvider.get(), globalListenersProvider.get());
  }

  /**
   * Static counterpart of the constructor. The parameter list must stay in the same order as the
   * constructor's, because the arguments are forwarded by position.
   */
  public static FileUploader_Factory create(Provider<Context> contextProvider,
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<GetFileUploadTokenUseCase> getFileUploadTokenUseCaseProvider,
      Provider<ProcessImageForUploadUseCase> processImageForUploadUseCaseProvider,
      Provider<RegisterUploadedFileUseCase> registerUploadedFileUseCaseProvider,
      Provider<CleanProcessedFileFromUploadUseCase> cleanProcessedFileFromUploadUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<MarkFileUploadAsFailedUseCase> markFileUploadAsFailedUseCaseProvider,
      Provider<UploadFileToS3UseCase> uploadFileToS3UseCaseProvider,
      Provider<UpdateFileUploadStatusUseCase> updateFileUploadStatusUseCaseProvider,
      Provider<UpdateFileUploadProgressUseCase> updateFileUploadProgressUseCaseProvider,
      Provider<Set<UploadListener>> globalListenersProvider) {
    return new FileUploader_Factory(contextProvider, getFileUploadUseCaseProvider, getFileUploadTokenUseCaseProvider, processImageForUploadUseCaseProvider, registerUploadedFileUseCaseProvider, cleanProcessedFileFromUploadUseCaseProvider, markFileForDeletionForFreemiumAccountProvider, markFileUploadAsFailedUseCaseProvider, uploadFileToS3UseCaseProvider, updateFileUploadStatusUseCaseProvider, updateFileUploadProgressUseCaseProvider, globalListenersProvider);
  }

  /**
   * Bypasses the providers and calls the FileUploader constructor with values that are already
   * resolved. Arguments are passed by position, so any change to the order or types of the
   * FileUploader constructor's parameters must be mirrored here, in get() and in create(). The
   * twelve types here are all distinct, so a mismatch fails to compile instead of silently
   * swapping dependencies.
   */
  public static FileUploader newInstance(Context context, GetFileUploadUseCase getFileUploadUseCase,
      GetFileUploadTokenUseCase getFileUploadTokenUseCase,
      ProcessImageForUploadUseCase processImageForUploadUseCase,
      RegisterUploadedFileUseCase registerUploadedFileUseCase,
      CleanProcessedFileFromUploadUseCase cleanProcessedFileFromUploadUseCase,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount,
      MarkFileUploadAsFailedUseCase markFileUploadAsFailedUseCase,
      UploadFileToS3UseCase uploadFileToS3UseCase,
      UpdateFileUploadStatusUseCase updateFileUploadStatusUseCase,
      UpdateFileUploadProgressUseCase updateFileUploadProgressUseCase,
      Set<UploadListener> globalListeners) {
    // Hands the same Set reference it received to the constructor.
    return new FileUploader(context, getFileUploadUseCase, getFileUploadTokenUseCase, processImageForUploadUseCase, registerUploadedFileUseCase, cleanProcessedFileFromUploadUseCase, markFileForDeletionForFreemiumAccount, markFileUploadAsFailedUseCase, uploadFileToS3UseCase, updateFileUploadStatusUseCase, updateFileUploadProgressUseCase, globalListeners);
  }
}
