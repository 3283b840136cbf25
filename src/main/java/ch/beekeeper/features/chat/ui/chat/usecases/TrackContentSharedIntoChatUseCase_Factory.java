/*
 * Supplies TrackContentSharedIntoChatUseCase objects to Dagger by fetching a SharingAnalytics and
 * a FileUtils from two providers and passing them to the use case constructor. The constructor and
 * create only store the providers, and nothing is resolved until get runs.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class TrackContentSharedIntoChatUseCase_Factory implements Factory<TrackContentSharedIntoChatUseCase> {
  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public TrackContentSharedIntoChatUseCase_Factory(Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public TrackContentSharedIntoChatUseCase get() {
    // The providers are read in constructor-parameter order, analytics first and file utils
    // second, and newInstance must receive them in that same order.
    return newInstance(sharingAnalyticsProvider.get(), fileUtilsProvider.get());
  }

  public static TrackContentSharedIntoChatUseCase_Factory create(Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new TrackContentSharedIntoChatUseCase_Factory(sharingAnalyticsProvider, fileUtilsProvider);
  }

  public static TrackContentSharedIntoChatUseCase newInstance(SharingAnalytics sharingAnalytics, FileUtils fileUtils) {
    return new TrackContentSharedIntoChatUseCase(sharingAnalytics, fileUtils);
  }
}
