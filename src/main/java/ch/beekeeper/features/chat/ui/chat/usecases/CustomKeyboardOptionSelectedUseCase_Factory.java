/*
 * Builds CustomKeyboardOptionSelectedUseCase for Dagger. The factory holds a provider of
 * ChatStateAddonRepository, and each get call pulls a repository from it and passes it to the use
 * case constructor through newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CustomKeyboardOptionSelectedUseCase_Factory implements Factory<CustomKeyboardOptionSelectedUseCase> {
  // Resolved on every get call rather than once at construction, so the repository instance
  // follows whatever scoping its provider applies.
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  public CustomKeyboardOptionSelectedUseCase_Factory(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public CustomKeyboardOptionSelectedUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static CustomKeyboardOptionSelectedUseCase_Factory create(Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new CustomKeyboardOptionSelectedUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  public static CustomKeyboardOptionSelectedUseCase newInstance(ChatStateAddonRepository chatStateAddonRepository) {
    return new CustomKeyboardOptionSelectedUseCase(chatStateAddonRepository);
  }
}
