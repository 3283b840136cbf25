/*
 * Produces GroupChatCreationViewModel instances for Dagger from nine providers covering the
 * application, profile lookup, preferences, the profile repository and paginator factory,
 * group-chat creation, file upload, list-item mapping and Rx scheduling. create or the constructor
 * captures the providers, get resolves each of them and forwards the values to newInstance, and
 * newInstance invokes the view-model constructor with the same nine arguments in the same order.
 * SimpleProfileLookupUseCase.Provider is itself passed on as a plain value rather than being used
 * to build anything here.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatCreationViewModel_Factory implements Factory<GroupChatCreationViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The nested SimpleProfileLookupUseCase.Provider is a separate type from javax.inject.Provider;
   * this field wraps it, so get yields the nested provider object itself, which the view model
   * receives unchanged.
   */
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private final Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  /**
   * Named like a SchedulerProvider but typed as a javax.inject.Provider of one; calling get on it
   * returns the SchedulerProvider that is handed to the view model.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Keeps all nine providers as given; none is checked or resolved until get is called.
   */
  public GroupChatCreationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profilePaginatorFactoryProvider = profilePaginatorFactoryProvider;
    this.createGroupChatUseCaseProvider = createGroupChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupChatCreationViewModel get() {
    // Resolves all nine providers on each call, in parameter order from left to right, and returns
    // a newly constructed view model; if any provider's get throws, no view model is built and the
    // exception propagates.
    return newInstance(applicationProvider.get(), simpleProfileLookupUseCaseProvider.get(), preferencesProvider.get(), profileRepositoryProvider.get(), profilePaginatorFactoryProvider.get(), createGroupChatUseCaseProvider.get(), fileUploadUseCaseProvider.get(), profileListItemsMapperProvider.get(), schedulerProvider.get());
  }

  public static GroupChatCreationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GroupChatCreationViewModel_Factory(applicationProvider, simpleProfileLookupUseCaseProvider, preferencesProvider, profileRepositoryProvider, profilePaginatorFactoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, profileListItemsMapperProvider, schedulerProvider);
  }

  /**
   * The parameter named simpleProfileLookupUseCaseProvider holds the nested provider value rather
   * than a javax provider, so direct callers must pass the lookup provider object itself.
   */
  public static GroupChatCreationViewModel newInstance(Application application,
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCaseProvider,
      UserPreferences preferences, ProfileRepository profileRepository,
      ProfilePaginatorFactory profilePaginatorFactory,
      CreateGroupChatUseCase createGroupChatUseCase, FileUploadUseCase fileUploadUseCase,
      ProfileListItemsMapper profileListItemsMapper, SchedulerProvider schedulerProvider) {
    return new GroupChatCreationViewModel(application, simpleProfileLookupUseCaseProvider, preferences, profileRepository, profilePaginatorFactory, createGroupChatUseCase, fileUploadUseCase, profileListItemsMapper, schedulerProvider);
  }
}
