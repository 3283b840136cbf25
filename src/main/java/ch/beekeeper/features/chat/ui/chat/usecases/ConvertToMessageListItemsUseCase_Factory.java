package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ConvertToMessageListItemsUseCase_Factory implements Factory<ConvertToMessageListItemsUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  public ConvertToMessageListItemsUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.preferencesProvider = preferencesProvider;
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
  }

  @Override
  public ConvertToMessageListItemsUseCase get() {
    return newInstance(featureFlagsProvider.get(), preferencesProvider.get(), repliedMessageMapperProvider.get());
  }

  public static ConvertToMessageListItemsUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider) {
    return new ConvertToMessageListItemsUseCase_Factory(featureFlagsProvider, preferencesProvider, repliedMessageMapperProvider);
  }

  public static ConvertToMessageListItemsUseCase newInstance(FeatureFlags featureFlags, UserPreferences preferences, RepliedMessageMapper repliedMessageMapper) {
    return new ConvertToMessageListItemsUseCase(featureFlags, preferences, repliedMessageMapper);
  }
}
