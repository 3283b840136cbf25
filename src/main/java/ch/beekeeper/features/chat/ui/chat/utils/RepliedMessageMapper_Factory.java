/*
 * Creates RepliedMessageMapper from a FeatureFlags provider and a UserPreferences provider. get
 * resolves both and passes them to the mapper's constructor via newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class RepliedMessageMapper_Factory implements Factory<RepliedMessageMapper> {
  // Feature flags come first in every parameter list here, before user preferences.
  private final Provider<FeatureFlags> featureflagsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public RepliedMessageMapper_Factory(Provider<FeatureFlags> featureflagsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.featureflagsProvider = featureflagsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RepliedMessageMapper get() {
    // Each get returns a new mapper, and the factory stores nothing except the two providers.
    return newInstance(featureflagsProvider.get(), userPreferencesProvider.get());
  }

  public static RepliedMessageMapper_Factory create(Provider<FeatureFlags> featureflagsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new RepliedMessageMapper_Factory(featureflagsProvider, userPreferencesProvider);
  }

  // Direct construction path for callers that already hold both dependencies.
  public static RepliedMessageMapper newInstance(FeatureFlags featureflags, UserPreferences userPreferences) {
    return new RepliedMessageMapper(featureflags, userPreferences);
  }
}
