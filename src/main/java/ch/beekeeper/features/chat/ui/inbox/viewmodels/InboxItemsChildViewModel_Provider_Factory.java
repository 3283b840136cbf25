/*
 * Dagger factory that wraps a Provider of InboxItemsChildViewModel in an
 * InboxItemsChildViewModel.Provider, mirroring the archive variant.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InboxItemsChildViewModel_Provider_Factory implements Factory<InboxItemsChildViewModel.Provider> {
  private final Provider<InboxItemsChildViewModel> providerProvider;

  public InboxItemsChildViewModel_Provider_Factory(Provider<InboxItemsChildViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public InboxItemsChildViewModel.Provider get() {
    // The stored Provider is passed on unresolved, so building the wrapper creates no
    // InboxItemsChildViewModel; when one is made is left to the wrapper.
    return newInstance(providerProvider);
  }

  public static InboxItemsChildViewModel_Provider_Factory create(Provider<InboxItemsChildViewModel> providerProvider) {
    return new InboxItemsChildViewModel_Provider_Factory(providerProvider);
  }

  public static InboxItemsChildViewModel.Provider newInstance(Provider<InboxItemsChildViewModel> provider) {
    return new InboxItemsChildViewModel.Provider(provider);
  }
}
