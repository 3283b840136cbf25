package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class CheckFileSizeUseCase_Factory implements Factory<CheckFileSizeUseCase> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public CheckFileSizeUseCase_Factory(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CheckFileSizeUseCase get() {
    return newInstance(schedulerProviderProvider.get(), fileUtilsProvider.get(), preferencesProvider.get());
  }

  public static CheckFileSizeUseCase_Factory create(Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new CheckFileSizeUseCase_Factory(schedulerProviderProvider, fileUtilsProvider, preferencesProvider);
  }

  public static CheckFileSizeUseCase newInstance(SchedulerProvider schedulerProvider, FileUtils fileUtils, UserPreferences preferences) {
    return new CheckFileSizeUseCase(schedulerProvider, fileUtils, preferences);
  }
}
