/*
 * Creates ProgressBarUseCase for Dagger from a ChatStateAddonRepository and a SchedulerProvider.
 * Both are held as providers and resolved each time get runs before being passed to the
 * constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ProgressBarUseCase_Factory implements Factory<ProgressBarUseCase> {
  // The same repository type also feeds the message-bar, keyboard-option and
  // next-message-parameter use cases, so when one instance is bound, any state it keeps is visible
  // to all of them.
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProgressBarUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ProgressBarUseCase get() {
    // The repository is resolved before the scheduler source, matching the constructor's parameter
    // order.
    return newInstance(chatStateAddonRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static ProgressBarUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProgressBarUseCase_Factory(chatStateAddonRepositoryProvider, schedulerProviderProvider);
  }

  public static ProgressBarUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository, SchedulerProvider schedulerProvider) {
    return new ProgressBarUseCase(chatStateAddonRepository, schedulerProvider);
  }
}
