/*
 * Supplies SavePostUseCase instances to Dagger with four dependencies: a PostRepository,
 * FeatureFlags, a SchedulerProvider and StreamsAnalytics. The constructor and create keep the four
 * providers. get() resolves each in field order and forwards the values to newInstance, which
 * constructs the use case. Nothing is cached, so every get() yields a new use case.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePostUseCase_Factory implements Factory<SavePostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Wraps the SchedulerProvider type in a javax.inject Provider; get() unwraps it once per built
   * use case, so the use case receives the SchedulerProvider itself, not this field.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  public SavePostUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.schedulerProvider = schedulerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  @Override
  public SavePostUseCase get() {
    return newInstance(postRepositoryProvider.get(), featureFlagsProvider.get(), schedulerProvider.get(), streamsAnalyticsProvider.get());
  }

  public static SavePostUseCase_Factory create(Provider<PostRepository> postRepositoryProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new SavePostUseCase_Factory(postRepositoryProvider, featureFlagsProvider, schedulerProvider, streamsAnalyticsProvider);
  }

  public static SavePostUseCase newInstance(PostRepository postRepository,
      FeatureFlags featureFlags, SchedulerProvider schedulerProvider,
      StreamsAnalytics streamsAnalytics) {
    // Parameters keep the same order as the fields and the use case constructor, so adding a
    // dependency means updating the fields, the constructor, create, get and this method together.
    return new SavePostUseCase(postRepository, featureFlags, schedulerProvider, streamsAnalytics);
  }
}
