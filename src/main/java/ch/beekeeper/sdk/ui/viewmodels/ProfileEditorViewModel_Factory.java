/*
 * Builds ProfileEditorViewModel instances for Dagger from three providers: create wraps the
 * providers, get resolves one value from each at call time, and newInstance runs the constructor
 * with resolved values in the same order.
 */
package ch.beekeeper.sdk.ui.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditorViewModel_Factory implements Factory<ProfileEditorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  public ProfileEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    // Providers are only stored here; nothing is resolved until get is called.
    this.applicationProvider = applicationProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
  }

  @Override
  public ProfileEditorViewModel get() {
    // Each call asks every provider again, so whether the use cases are shared between view models
    // depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), fileUploadUseCaseProvider.get(),
        observeFileUploadUseCaseProvider.get());
  }

  public static ProfileEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    return new ProfileEditorViewModel_Factory(applicationProvider, fileUploadUseCaseProvider,
        observeFileUploadUseCaseProvider);
  }

  public static ProfileEditorViewModel newInstance(Application application,
      FileUploadUseCase fileUploadUseCase, ObserveFileUploadUseCase observeFileUploadUseCase) {
    // Argument order must match the view model's constructor: application, upload use case, then
    // observe-upload use case.
    return new ProfileEditorViewModel(application, fileUploadUseCase, observeFileUploadUseCase);
  }
}
