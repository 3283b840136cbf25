package ch.beekeeper.features.chat.usecases.settings;

import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class IsRtfComposerVisibleUseCase_Factory implements Factory<IsRtfComposerVisibleUseCase> {
  private final Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

  public IsRtfComposerVisibleUseCase_Factory(Provider<ChatSettingsRepository> chatSettingsRepositoryProvider) {
    this.chatSettingsRepositoryProvider = chatSettingsRepositoryProvider;
  }

  @Override
  public IsRtfComposerVisibleUseCase get() {
    return newInstance(chatSettingsRepositoryProvider.get());
  }

  public static IsRtfComposerVisibleUseCase_Factory create(Provider<ChatSettingsRepository> chatSettingsRepositoryProvider) {
    return new IsRtfComposerVisibleUseCase_Factory(chatSettingsRepositoryProvider);
  }

  public static IsRtfComposerVisibleUseCase newInstance(ChatSettingsRepository chatSettingsRepository) {
    return new IsRtfComposerVisibleUseCase(chatSettingsRepository);
  }
}
