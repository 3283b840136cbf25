/*
 * Supplies SharingViewModel objects. get() queries the three stored Provider handles and passes
 * their values through newInstance to the view model constructor, producing a new view model on
 * each call. The constructor and create only store the handles.
 */
package ch.beekeeper.features.chat.ui.sharing.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingViewModel_Factory implements Factory<SharingViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Yields the nested InboxItemsChildViewModel.Provider object, which the view model receives as
   * it is.
   */
  private final Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider;

  private final Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  public SharingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.inboxItemsChildViewModelProvider = inboxItemsChildViewModelProvider;
    this.fetchInboxUseCaseProvider = fetchInboxUseCaseProvider;
  }

  /**
   * Queries the application, then the child view-model provider, then the fetch use case, left to
   * right. An exception from one stops the later queries.
   */
  @Override
  public SharingViewModel get() {
    return newInstance(applicationProvider.get(), inboxItemsChildViewModelProvider.get(), fetchInboxUseCaseProvider.get());
  }

  public static SharingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<InboxItemsChildViewModel.Provider> inboxItemsChildViewModelProvider,
      Provider<FetchInboxUseCase> fetchInboxUseCaseProvider) {
    return new SharingViewModel_Factory(applicationProvider, inboxItemsChildViewModelProvider, fetchInboxUseCaseProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the handles entirely.
   */
  public static SharingViewModel newInstance(Application application,
      InboxItemsChildViewModel.Provider inboxItemsChildViewModelProvider,
      FetchInboxUseCase fetchInboxUseCase) {
    return new SharingViewModel(application, inboxItemsChildViewModelProvider, fetchInboxUseCase);
  }
}
