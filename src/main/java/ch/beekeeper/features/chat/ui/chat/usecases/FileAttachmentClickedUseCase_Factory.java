/*
 * Builds FileAttachmentClickedUseCase from six dependencies: the file repository, download use
 * case, download tagging, download UI helpers, feature flags and download deletion. The
 * constructor and create() only store providers. get() resolves all six and passes them to
 * newInstance, which calls the use case constructor in the same parameter order.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileAttachmentClickedUseCase_Factory implements Factory<FileAttachmentClickedUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  /**
   * FileDownloadTagUseCase is referenced without an import, so it lives in this same package.
   */
  private final Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider;

  private final Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider;

  public FileAttachmentClickedUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.fileDownloadTagUseCaseProvider = fileDownloadTagUseCaseProvider;
    this.fileDownloadUIUtilsProvider = fileDownloadUIUtilsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.deleteDownloadUseCaseProvider = deleteDownloadUseCaseProvider;
  }

  /**
   * Resolves the providers left to right, from fileRepositoryProvider to
   * deleteDownloadUseCaseProvider. If one provider throws, the ones before it have already been
   * asked for their values and no use case is returned.
   */
  @Override
  public FileAttachmentClickedUseCase get() {
    return newInstance(fileRepositoryProvider.get(), fileDownloadUseCaseProvider.get(), fileDownloadTagUseCaseProvider.get(), fileDownloadUIUtilsProvider.get(), featureFlagsProvider.get(), deleteDownloadUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It keeps provider references only, so a
   * provider whose dependency cannot yet be built causes no failure here; the failure comes later,
   * in get().
   */
  public static FileAttachmentClickedUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<DeleteDownloadUseCase> deleteDownloadUseCaseProvider) {
    return new FileAttachmentClickedUseCase_Factory(fileRepositoryProvider, fileDownloadUseCaseProvider, fileDownloadTagUseCaseProvider, fileDownloadUIUtilsProvider, featureFlagsProvider, deleteDownloadUseCaseProvider);
  }

  /**
   * Takes already built dependencies and performs no checks of its own; whatever the constructor
   * accepts or rejects applies unchanged.
   */
  public static FileAttachmentClickedUseCase newInstance(FileRepository fileRepository,
      FileDownloadUseCase fileDownloadUseCase, FileDownloadTagUseCase fileDownloadTagUseCase,
      FileDownloadUIUtils fileDownloadUIUtils, FeatureFlags featureFlags,
      DeleteDownloadUseCase deleteDownloadUseCase) {
    return new FileAttachmentClickedUseCase(fileRepository, fileDownloadUseCase, fileDownloadTagUseCase, fileDownloadUIUtils, featureFlags, deleteDownloadUseCase);
  }
}
