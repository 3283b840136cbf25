/*
 * Sets four dependency fields of a ConnectivityFragment: the connectivity service, the app
 * lifecycle observer, the file-download worker starter and the file-upload starter. The stored
 * providers are asked for a value on every injectMembers call. Each value goes through a public
 * static setter that assigns the field directly. Unlike the profiles-fragment injector, it calls
 * no BaseFragment_MembersInjector setters.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityFragment_MembersInjector implements MembersInjector<ConnectivityFragment> {
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Holds a Provider of the nested FileDownloadWorker.Starter type, and each get() result is
   * assigned as is.
   */
  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  private final Provider<FileUploadStarter> fileUploadStarterProvider;

  /**
   * Stores the four providers without null checks. A null provider throws NullPointerException
   * only at its get() in injectMembers.
   */
  public ConnectivityFragment_MembersInjector(
      Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    this.networkProvider = networkProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
    this.fileUploadStarterProvider = fileUploadStarterProvider;
  }

  public static MembersInjector<ConnectivityFragment> create(
      Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<FileUploadStarter> fileUploadStarterProvider) {
    return new ConnectivityFragment_MembersInjector(networkProvider, appLifecycleObserverProvider, fileDownloadWorkerStarterProvider, fileUploadStarterProvider);
  }

  /**
   * Fetches and assigns in a fixed order. A provider that throws leaves earlier fields set and
   * later ones untouched, and a second call on the same fragment overwrites all four.
   */
  @Override
  public void injectMembers(ConnectivityFragment instance) {
    injectNetwork(instance, networkProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
    injectFileUploadStarter(instance, fileUploadStarterProvider.get());
  }

  /**
   * Like the other setters here, writes straight to the field with no checks; a null fragment
   * throws NullPointerException.
   */
  public static void injectNetwork(ConnectivityFragment instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectAppLifecycleObserver(ConnectivityFragment instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectFileDownloadWorkerStarter(ConnectivityFragment instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }

  public static void injectFileUploadStarter(ConnectivityFragment instance,
      FileUploadStarter fileUploadStarter) {
    instance.fileUploadStarter = fileUploadStarter;
  }
}
