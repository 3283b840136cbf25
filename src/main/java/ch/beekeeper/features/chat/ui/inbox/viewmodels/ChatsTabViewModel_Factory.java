/*
 * Dagger factory for ChatsTabViewModel, which needs only the Application and FeatureFlags. The
 * constructor and create store the two Providers. get resolves both on each call, and newInstance
 * passes them to the ChatsTabViewModel constructor, building a new view model every time.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels;

import android.app.Application;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatsTabViewModel_Factory implements Factory<ChatsTabViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public ChatsTabViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public ChatsTabViewModel get() {
    // Application comes first and FeatureFlags second, matching the order of newInstance's
    // parameters.
    return newInstance(applicationProvider.get(), featureFlagsProvider.get());
  }

  public static ChatsTabViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new ChatsTabViewModel_Factory(applicationProvider, featureFlagsProvider);
  }

  public static ChatsTabViewModel newInstance(Application application, FeatureFlags featureFlags) {
    return new ChatsTabViewModel(application, featureFlags);
  }
}
