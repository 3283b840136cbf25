package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatSettingsRepository_Factory implements Factory<ChatSettingsRepository> {
  private final Provider<UserPreferences> preferencesProvider;

  public ChatSettingsRepository_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChatSettingsRepository get() {
    return newInstance(preferencesProvider.get());
  }

  public static ChatSettingsRepository_Factory create(Provider<UserPreferences> preferencesProvider) {
    return new ChatSettingsRepository_Factory(preferencesProvider);
  }

  public static ChatSettingsRepository newInstance(UserPreferences preferences) {
    return new ChatSettingsRepository(preferences);
  }
}
