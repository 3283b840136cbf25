/*
 * Builds UpdateActivePreviewUseCase objects for Dagger. Four stored providers, for a
 * SchedulerProvider, a CheckFileSizeUseCase, FileUtils and a FileRepository, are each resolved
 * once per get() call. The values are passed in that order to the use case's constructor via
 * newInstance, and no instance is kept between calls.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases;

import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateActivePreviewUseCase_Factory implements Factory<UpdateActivePreviewUseCase> {
  /**
   * The field is named schedulerProvider and holds a javax Provider whose get() yields a
   * SchedulerProvider; the two Provider layers are distinct types.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UpdateActivePreviewUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.checkFileSizeUseCaseProvider = checkFileSizeUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UpdateActivePreviewUseCase get() {
    // Evaluated left to right: schedulers, size check, file utilities, then repository. A throwing
    // provider skips the rest and leaves no use case built.
    return newInstance(schedulerProvider.get(), checkFileSizeUseCaseProvider.get(), fileUtilsProvider.get(), fileRepositoryProvider.get());
  }

  public static UpdateActivePreviewUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<FileRepository> fileRepositoryProvider) {
    return new UpdateActivePreviewUseCase_Factory(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
  }

  public static UpdateActivePreviewUseCase newInstance(SchedulerProvider schedulerProvider,
      CheckFileSizeUseCase checkFileSizeUseCase, FileUtils fileUtils,
      FileRepository fileRepository) {
    return new UpdateActivePreviewUseCase(schedulerProvider, checkFileSizeUseCase, fileUtils, fileRepository);
  }
}
