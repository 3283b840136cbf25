/*
 * Builds UpdateGalleryMediaListUseCase objects for Dagger from nine stored providers. They cover
 * video transcoding, schedulers, file size checks, uploads, file storage, resources, file and
 * video utilities, and thumbnails. Each get() call resolves all nine in field order and passes
 * them to newInstance, which invokes the use case's constructor. The transcoding input is a
 * TranscodeVideoForUploadUseCase.Provider, the type that
 * TranscodeVideoForUploadUseCase_Provider_Factory builds. A new use case comes out of every get()
 * call.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases;

import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.thumbnails.ThumbnailGenerator;
import ch.beekeeper.sdk.core.domains.videos.VideoUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGalleryMediaListUseCase_Factory implements Factory<UpdateGalleryMediaListUseCase> {
  /**
   * Resolving this field yields a TranscodeVideoForUploadUseCase.Provider wrapper rather than a
   * transcoding use case. TranscodeVideoForUploadUseCase_Provider_Factory shows how such a wrapper
   * is made from the use case's javax provider.
   */
  private final Provider<TranscodeVideoForUploadUseCase.Provider> transcodeVideosUseCaseProvider;

  /**
   * Named schedulerProvider but holds a javax Provider of SchedulerProvider, the same pairing used
   * by UpdateActivePreviewUseCase_Factory.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * CheckFileSizeUseCase and FileRepository are also inputs of UpdateActivePreviewUseCase_Factory.
   * Whether both use cases get the same instances depends on how these providers are bound.
   */
  private final Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private final Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<VideoUtils> videoUtilsProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  public UpdateGalleryMediaListUseCase_Factory(
      Provider<TranscodeVideoForUploadUseCase.Provider> transcodeVideosUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<VideoUtils> videoUtilsProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    this.transcodeVideosUseCaseProvider = transcodeVideosUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.checkFileSizeUseCaseProvider = checkFileSizeUseCaseProvider;
    this.filesUploadUseCaseProvider = filesUploadUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.videoUtilsProvider = videoUtilsProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
  }

  @Override
  public UpdateGalleryMediaListUseCase get() {
    // Nine arguments are evaluated left to right, transcoding wrapper first and thumbnail
    // generator last. If one provider throws, the later ones are not asked and no use case is
    // created. Values are passed on unchecked.
    return newInstance(transcodeVideosUseCaseProvider.get(), schedulerProvider.get(), checkFileSizeUseCaseProvider.get(), filesUploadUseCaseProvider.get(), fileRepositoryProvider.get(), resourceUtilsProvider.get(), fileUtilsProvider.get(), videoUtilsProvider.get(), thumbnailGeneratorProvider.get());
  }

  public static UpdateGalleryMediaListUseCase_Factory create(
      Provider<TranscodeVideoForUploadUseCase.Provider> transcodeVideosUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<VideoUtils> videoUtilsProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
    return new UpdateGalleryMediaListUseCase_Factory(transcodeVideosUseCaseProvider, schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider, fileUtilsProvider, videoUtilsProvider, thumbnailGeneratorProvider);
  }

  public static UpdateGalleryMediaListUseCase newInstance(
      TranscodeVideoForUploadUseCase.Provider transcodeVideosUseCaseProvider,
      SchedulerProvider schedulerProvider, CheckFileSizeUseCase checkFileSizeUseCase,
      FilesUploadUseCase filesUploadUseCase, FileRepository fileRepository,
      ResourceUtils resourceUtils, FileUtils fileUtils, VideoUtils videoUtils,
      ThumbnailGenerator thumbnailGenerator) {
    // Positional call: the argument order must stay in step with the use case constructor's
    // parameters.
    return new UpdateGalleryMediaListUseCase(transcodeVideosUseCaseProvider, schedulerProvider, checkFileSizeUseCase, filesUploadUseCase, fileRepository, resourceUtils, fileUtils, videoUtils, thumbnailGenerator);
  }
}
