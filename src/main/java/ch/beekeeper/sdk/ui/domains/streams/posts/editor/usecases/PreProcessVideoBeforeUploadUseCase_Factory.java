/*
 * Builds PreProcessVideoBeforeUploadUseCase from an upload lookup use case, the file repository,
 * the upload starter and a video compressor. Three dependencies are resolved inside get(). The
 * compressor is passed on as its Provider, so the use case decides when, and how often, to obtain
 * a VideoCompressor. Each get() returns a new use case.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreProcessVideoBeforeUploadUseCase_Factory implements Factory<PreProcessVideoBeforeUploadUseCase> {
  private final Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  private final Provider<VideoCompressor> videoCompressorProvider;

  public PreProcessVideoBeforeUploadUseCase_Factory(
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<VideoCompressor> videoCompressorProvider) {
    this.getFileUploadUseCaseProvider = getFileUploadUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
    this.videoCompressorProvider = videoCompressorProvider;
  }

  @Override
  public PreProcessVideoBeforeUploadUseCase get() {
    // videoCompressorProvider is forwarded without calling get(), matching the
    // Provider<VideoCompressor> parameter of newInstance and of the use case constructor.
    return newInstance(getFileUploadUseCaseProvider.get(), fileRepositoryProvider.get(), fileUploadStarterProvider.get(), videoCompressorProvider);
  }

  public static PreProcessVideoBeforeUploadUseCase_Factory create(
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider,
      Provider<VideoCompressor> videoCompressorProvider) {
    return new PreProcessVideoBeforeUploadUseCase_Factory(getFileUploadUseCaseProvider, fileRepositoryProvider, fileUploadStarterProvider, videoCompressorProvider);
  }

  /**
   * The last parameter is a Provider, not a value; a caller building the use case directly must
   * wrap the compressor, for example in a lambda returning it.
   */
  public static PreProcessVideoBeforeUploadUseCase newInstance(
      GetFileUploadUseCase getFileUploadUseCase, FileRepository fileRepository,
      FileUploadStarter fileUploadStarter, Provider<VideoCompressor> videoCompressorProvider) {
    return new PreProcessVideoBeforeUploadUseCase(getFileUploadUseCase, fileRepository, fileUploadStarter, videoCompressorProvider);
  }
}
