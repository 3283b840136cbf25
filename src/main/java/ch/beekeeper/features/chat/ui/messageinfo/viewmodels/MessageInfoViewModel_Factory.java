/*
 * Builds MessageInfoViewModel instances for Dagger. The factory stores seven javax Provider
 * objects once, at construction. Each get() call asks every one of them for a value and passes the
 * results to newInstance, which runs the view model's constructor. create is a static route to the
 * same constructor, and newInstance can be called directly with ready-made dependencies, skipping
 * the providers entirely. The factory keeps no instance between calls, so every get() yields a new
 * view model.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewmodels;

import android.app.Application;

import ch.beekeeper.clients.shared.sdk.components.messages.ObserveMessageDetailsUseCaseType;
import ch.beekeeper.features.chat.ui.chat.usecases.OnMentionClickedUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageInfoViewModel_Factory implements Factory<MessageInfoViewModel> {
  /**
   * Each provider field is final and set only by the constructor. The factory holds providers, not
   * values, so no dependency is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ObserveMessageDetailsUseCaseType> observeMessageDetailsUseCaseProvider;

  private final Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

  private final Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider;

  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  private final Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider;

  /**
   * Named networkProvider but supplies the ConnectivityService, which reaches the view model as
   * its network argument.
   */
  private final Provider<ConnectivityService> networkProvider;

  public MessageInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ObserveMessageDetailsUseCaseType> observeMessageDetailsUseCaseProvider,
      Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider,
      Provider<ConnectivityService> networkProvider) {
    this.applicationProvider = applicationProvider;
    this.observeMessageDetailsUseCaseProvider = observeMessageDetailsUseCaseProvider;
    this.getOrFetchMessageInfoUseCaseProvider = getOrFetchMessageInfoUseCaseProvider;
    this.hideEmptyTabUseCaseProvider = hideEmptyTabUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
    this.onMentionClickedUseCaseProvider = onMentionClickedUseCaseProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public MessageInfoViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // application first and network last. If any of them throws, the ones after it are not asked
    // and no view model is built. Results are passed on without null checks.
    return newInstance(applicationProvider.get(), observeMessageDetailsUseCaseProvider.get(), getOrFetchMessageInfoUseCaseProvider.get(), hideEmptyTabUseCaseProvider.get(), showProfileUseCaseProvider.get(), onMentionClickedUseCaseProvider.get(), networkProvider.get());
  }

  public static MessageInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ObserveMessageDetailsUseCaseType> observeMessageDetailsUseCaseProvider,
      Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<OnMentionClickedUseCase> onMentionClickedUseCaseProvider,
      Provider<ConnectivityService> networkProvider) {
    return new MessageInfoViewModel_Factory(applicationProvider, observeMessageDetailsUseCaseProvider, getOrFetchMessageInfoUseCaseProvider, hideEmptyTabUseCaseProvider, showProfileUseCaseProvider, onMentionClickedUseCaseProvider, networkProvider);
  }

  public static MessageInfoViewModel newInstance(Application application,
      ObserveMessageDetailsUseCaseType observeMessageDetailsUseCase,
      GetOrFetchMessageInfoUseCase getOrFetchMessageInfoUseCase,
      HideEmptyTabUseCase hideEmptyTabUseCase, ShowProfileUseCase showProfileUseCase,
      OnMentionClickedUseCase onMentionClickedUseCase, ConnectivityService network) {
    // Arguments go positionally into the constructor, so their order here must match the view
    // model's parameter order.
    return new MessageInfoViewModel(application, observeMessageDetailsUseCase, getOrFetchMessageInfoUseCase, hideEmptyTabUseCase, showProfileUseCase, onMentionClickedUseCase, network);
  }
}
