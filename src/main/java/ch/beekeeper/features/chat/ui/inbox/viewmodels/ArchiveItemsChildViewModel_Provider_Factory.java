/*
 * Dagger factory that builds an ArchiveItemsChildViewModel.Provider around a Provider of
 * ArchiveItemsChildViewModel. Unlike the use case factories, get does not resolve the stored
 * Provider; it hands the Provider itself to newInstance.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArchiveItemsChildViewModel_Provider_Factory implements Factory<ArchiveItemsChildViewModel.Provider> {
  private final Provider<ArchiveItemsChildViewModel> providerProvider;

  public ArchiveItemsChildViewModel_Provider_Factory(Provider<ArchiveItemsChildViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ArchiveItemsChildViewModel.Provider get() {
    // No ArchiveItemsChildViewModel is built here, and when one gets created is left to the
    // wrapper.
    return newInstance(providerProvider);
  }

  public static ArchiveItemsChildViewModel_Provider_Factory create(Provider<ArchiveItemsChildViewModel> providerProvider) {
    return new ArchiveItemsChildViewModel_Provider_Factory(providerProvider);
  }

  public static ArchiveItemsChildViewModel.Provider newInstance(Provider<ArchiveItemsChildViewModel> provider) {
    return new ArchiveItemsChildViewModel.Provider(provider);
  }
}
