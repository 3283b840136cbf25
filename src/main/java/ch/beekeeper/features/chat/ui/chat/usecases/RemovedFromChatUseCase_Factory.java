/*
 * Creates RemovedFromChatUseCase for Dagger from a ChatRepository and UserPreferences. Each is
 * held as a provider, resolved when get runs, and passed to the constructor through newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RemovedFromChatUseCase_Factory implements Factory<RemovedFromChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  // Resolved together with the chat repository on every get call, so this factory never keeps the
  // preferences object.
  private final Provider<UserPreferences> preferencesProvider;

  public RemovedFromChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemovedFromChatUseCase get() {
    return newInstance(chatRepositoryProvider.get(), preferencesProvider.get());
  }

  public static RemovedFromChatUseCase_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new RemovedFromChatUseCase_Factory(chatRepositoryProvider, preferencesProvider);
  }

  // Parameter order, repository then preferences, must match the constructor, because get passes
  // values positionally.
  public static RemovedFromChatUseCase newInstance(ChatRepository chatRepository, UserPreferences preferences) {
    return new RemovedFromChatUseCase(chatRepository, preferences);
  }
}
