/*
 * Builds VideoViewModel instances for Dagger from providers for the Application, a
 * ConnectivityService, and the restore-position and store-position use cases. The constructor and
 * create only store these providers. get() resolves all four at call time and passes them in
 * constructor order to newInstance, so each call returns a new view model.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

  private final Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

  public VideoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider,
      Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.networkProvider = networkProvider;
    this.restoreVideoPositionUseCaseProvider = restoreVideoPositionUseCaseProvider;
    this.storeVideoPositionUseCaseProvider = storeVideoPositionUseCaseProvider;
  }

  @Override
  public VideoViewModel get() {
    // The order of resolution matches the constructor: application, connectivity service, restore
    // use case, store use case. Reordering either list without the other would pass the arguments
    // to the wrong parameters.
    return newInstance(applicationProvider.get(), networkProvider.get(),
        restoreVideoPositionUseCaseProvider.get(), storeVideoPositionUseCaseProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider,
      Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider) {
    return new VideoViewModel_Factory(applicationProvider, networkProvider,
        restoreVideoPositionUseCaseProvider, storeVideoPositionUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies construct the view model directly, with no
   * providers involved.
   */
  public static VideoViewModel newInstance(Application application, ConnectivityService network,
      RestoreVideoPositionUseCase restoreVideoPositionUseCase,
      StoreVideoPositionUseCase storeVideoPositionUseCase) {
    return new VideoViewModel(application, network, restoreVideoPositionUseCase,
        storeVideoPositionUseCase);
  }
}
