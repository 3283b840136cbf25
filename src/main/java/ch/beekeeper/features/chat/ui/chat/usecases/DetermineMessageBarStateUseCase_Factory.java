/*
 * Supplies DetermineMessageBarStateUseCase to Dagger. Construction runs through one chain: create
 * wraps a ChatStateAddonRepository provider, get asks that provider for a repository, and
 * newInstance passes it to the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DetermineMessageBarStateUseCase_Factory implements Factory<DetermineMessageBarStateUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  public DetermineMessageBarStateUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public DetermineMessageBarStateUseCase get() {
    // No instance is kept between calls, so two get calls return two distinct use cases, which
    // share one repository only if its provider returns the same instance.
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static DetermineMessageBarStateUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new DetermineMessageBarStateUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  public static DetermineMessageBarStateUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository) {
    return new DetermineMessageBarStateUseCase(chatStateAddonRepository);
  }
}
