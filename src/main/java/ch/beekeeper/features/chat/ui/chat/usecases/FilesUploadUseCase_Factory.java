/*
 * Supplies FilesUploadUseCase objects built from a file upload use case plus file and video
 * helpers. get() resolves the three stored providers and forwards them to newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.domains.videos.VideoUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesUploadUseCase_Factory implements Factory<FilesUploadUseCase> {
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<VideoUtils> videoUtilsProvider;

  public FilesUploadUseCase_Factory(Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<VideoUtils> videoUtilsProvider) {
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.videoUtilsProvider = videoUtilsProvider;
  }

  @Override
  public FilesUploadUseCase get() {
    // Every call yields a separate FilesUploadUseCase. Whether the upload use case and helpers are
    // shared across calls depends on their own providers.
    return newInstance(fileUploadUseCaseProvider.get(), fileUtilsProvider.get(), videoUtilsProvider.get());
  }

  public static FilesUploadUseCase_Factory create(
      Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<VideoUtils> videoUtilsProvider) {
    return new FilesUploadUseCase_Factory(fileUploadUseCaseProvider, fileUtilsProvider, videoUtilsProvider);
  }

  /**
   * Usable without the injection graph, for example to build the use case by hand with chosen
   * helpers.
   */
  public static FilesUploadUseCase newInstance(FileUploadUseCase fileUploadUseCase,
      FileUtils fileUtils, VideoUtils videoUtils) {
    return new FilesUploadUseCase(fileUploadUseCase, fileUtils, videoUtils);
  }
}
