/*
 * Builds ChatDetailsViewModel instances for Dagger from twenty-three dependencies: the
 * Application, user preferences, feature flags, a profile lookup object, profile showing and file
 * upload use cases, and group chat use cases for observing, fetching, muting, archiving, editing,
 * membership changes, leaving and tracking. The constructor only stores one provider per
 * dependency; get() resolves all of them in a fixed order and passes the values through
 * newInstance to the view model constructor. create mirrors the constructor as a static call, and
 * newInstance builds the view model straight from resolved values.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The suppressed warnings cover unchecked and raw use of the generic providers, access to Kotlin
 * internal members from Java, and casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatDetailsViewModel_Factory implements Factory<ChatDetailsViewModel> {
  // The view model receives the Application object from this provider, which lives for the whole
  // process rather than one screen.
  private final Provider<Application> applicationProvider;

  // The type argument is the nested SimpleProfileLookupUseCase.Provider, not
  // javax.inject.Provider, so get() here yields that nested lookup object rather than a use case.
  private final Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider;

  // Observing members and fetching them are separate dependencies, this one and
  // FetchAndStoreGroupChatMembersUseCase below, each with its own provider resolved on every
  // get().
  private final Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  // Preferences and feature flags come from the sdk core packages; they are resolved once per
  // get(), so the view model holds the objects these providers return at construction time.
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  // The group chat likewise has separate observe and fetch dependencies; the factory passes both
  // through unchanged and does nothing to coordinate them.
  private final Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  private final Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  private final Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  private final Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider;

  private final Provider<MuteChatUseCase> muteChatUseCaseProvider;

  private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  // FileUploadUseCase is one of three dependencies, with SimpleProfileLookupUseCase.Provider and
  // ShowProfileUseCase, taken from the sdk's ui domains packages rather than the chat feature.
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  // This provider can be backed by FetchAndStoreGroupChatMembersUseCase_Factory, which builds the
  // use case from a GroupChatRepository; whether it is depends on the component's bindings.
  private final Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider;

  private final Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  private final Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  private final Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  private final Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

  private final Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider;

  // RemovedFromChatUseCase and TrackClaimChatAdminRightsButtonClickedUseCase are the only two use
  // cases here imported from the chat screen's usecases package instead of the chatdetails one.
  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  // The tracking use cases are plain constructor dependencies; nothing in this factory records any
  // event itself.
  private final Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

  private final Provider<TrackClaimChatAdminRightsButtonClickedUseCase> trackClaimAdminRightsClickedUseCaseProvider;

  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  public ChatDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider,
      Provider<TrackClaimChatAdminRightsButtonClickedUseCase> trackClaimAdminRightsClickedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider) {
    // Each of the twenty-three providers is stored as given, with no null check and no resolution;
    // a null provider only surfaces as a NullPointerException when get() calls it.
    this.applicationProvider = applicationProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.observeGroupChatMembersUseCaseProvider = observeGroupChatMembersUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.observeGroupChatUseCaseProvider = observeGroupChatUseCaseProvider;
    this.fetchGroupChatUseCaseProvider = fetchGroupChatUseCaseProvider;
    this.getAndFetchChatStateUseCaseProvider = getAndFetchChatStateUseCaseProvider;
    this.getMutingOptionsUseCaseProvider = getMutingOptionsUseCaseProvider;
    this.muteChatUseCaseProvider = muteChatUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.editGroupChatUseCaseProvider = editGroupChatUseCaseProvider;
    this.fetchAndStoreGroupChatMembersUseCaseProvider = fetchAndStoreGroupChatMembersUseCaseProvider;
    this.getMemberMenuOptionsUseCaseProvider = getMemberMenuOptionsUseCaseProvider;
    this.editGroupChatMemberUseCaseProvider = editGroupChatMemberUseCaseProvider;
    this.addChatMemberUseCaseProvider = addChatMemberUseCaseProvider;
    this.removeMemberUseCaseProvider = removeMemberUseCaseProvider;
    this.leaveChatConfirmationUseCaseProvider = leaveChatConfirmationUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
    this.trackChatInfoWindowOpenedUseCaseProvider = trackChatInfoWindowOpenedUseCaseProvider;
    this.trackClaimAdminRightsClickedUseCaseProvider = trackClaimAdminRightsClickedUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
  }

  @Override
  public ChatDetailsViewModel get() {
    // All twenty-three providers are resolved eagerly, left to right, before the constructor runs.
    // If one throws, for example the tenth, muteChatUseCaseProvider, the nine values already
    // obtained are dropped, no view model is built, and the exception reaches the caller of get().
    return newInstance(applicationProvider.get(), simpleProfileLookupUseCaseProvider.get(), observeGroupChatMembersUseCaseProvider.get(), preferencesProvider.get(), featureFlagsProvider.get(), observeGroupChatUseCaseProvider.get(), fetchGroupChatUseCaseProvider.get(), getAndFetchChatStateUseCaseProvider.get(), getMutingOptionsUseCaseProvider.get(), muteChatUseCaseProvider.get(), archiveChatUseCaseProvider.get(), fileUploadUseCaseProvider.get(), editGroupChatUseCaseProvider.get(), fetchAndStoreGroupChatMembersUseCaseProvider.get(), getMemberMenuOptionsUseCaseProvider.get(), editGroupChatMemberUseCaseProvider.get(), addChatMemberUseCaseProvider.get(), removeMemberUseCaseProvider.get(), leaveChatConfirmationUseCaseProvider.get(), removedFromChatUseCaseProvider.get(), trackChatInfoWindowOpenedUseCaseProvider.get(), trackClaimAdminRightsClickedUseCaseProvider.get(), showProfileUseCaseProvider.get());
  }

  // Takes the same providers in the same order as the constructor and returns a new factory over
  // them; it keeps no cache, so two calls give two independent factories.
  public static ChatDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SimpleProfileLookupUseCase.Provider> simpleProfileLookupUseCaseProvider,
      Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider,
      Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider,
      Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider,
      Provider<GetMutingOptionsUseCase> getMutingOptionsUseCaseProvider,
      Provider<MuteChatUseCase> muteChatUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider,
      Provider<FetchAndStoreGroupChatMembersUseCase> fetchAndStoreGroupChatMembersUseCaseProvider,
      Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider,
      Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider,
      Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider,
      Provider<RemoveMemberUseCase> removeMemberUseCaseProvider,
      Provider<LeaveChatConfirmationUseCase> leaveChatConfirmationUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider,
      Provider<TrackClaimChatAdminRightsButtonClickedUseCase> trackClaimAdminRightsClickedUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider) {
    return new ChatDetailsViewModel_Factory(applicationProvider, simpleProfileLookupUseCaseProvider, observeGroupChatMembersUseCaseProvider, preferencesProvider, featureFlagsProvider, observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider, getMutingOptionsUseCaseProvider, muteChatUseCaseProvider, archiveChatUseCaseProvider, fileUploadUseCaseProvider, editGroupChatUseCaseProvider, fetchAndStoreGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider, editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider, leaveChatConfirmationUseCaseProvider, removedFromChatUseCaseProvider, trackChatInfoWindowOpenedUseCaseProvider, trackClaimAdminRightsClickedUseCaseProvider, showProfileUseCaseProvider);
  }

  // This parameter order, the argument order in get() and the view model constructor's parameter
  // order must line up one to one; adding or removing a dependency means changing the fields, the
  // constructor and its assignments, get(), create and this method together.
  public static ChatDetailsViewModel newInstance(Application application,
      SimpleProfileLookupUseCase.Provider simpleProfileLookupUseCase,
      ObserveGroupChatMembersUseCase observeGroupChatMembersUseCase, UserPreferences preferences,
      FeatureFlags featureFlags, ObserveGroupChatUseCase observeGroupChatUseCase,
      FetchGroupChatUseCase fetchGroupChatUseCase,
      GetAndFetchChatStateUseCase getAndFetchChatStateUseCase,
      GetMutingOptionsUseCase getMutingOptionsUseCase, MuteChatUseCase muteChatUseCase,
      ArchiveChatUseCase archiveChatUseCase, FileUploadUseCase fileUploadUseCase,
      EditGroupChatUseCase editGroupChatUseCase,
      FetchAndStoreGroupChatMembersUseCase fetchAndStoreGroupChatMembersUseCase,
      GetMemberMenuOptionsUseCase getMemberMenuOptionsUseCase,
      EditGroupChatMemberUseCase editGroupChatMemberUseCase,
      AddChatMemberUseCase addChatMemberUseCase, RemoveMemberUseCase removeMemberUseCase,
      LeaveChatConfirmationUseCase leaveChatConfirmationUseCase,
      RemovedFromChatUseCase removedFromChatUseCase,
      TrackChatInfoWindowOpenedUseCase trackChatInfoWindowOpenedUseCase,
      TrackClaimChatAdminRightsButtonClickedUseCase trackClaimAdminRightsClickedUseCase,
      ShowProfileUseCase showProfileUseCase) {
    // Each call creates a new ChatDetailsViewModel; any sharing of one view model must come from
    // whoever calls the factory.
    return new ChatDetailsViewModel(application, simpleProfileLookupUseCase, observeGroupChatMembersUseCase, preferences, featureFlags, observeGroupChatUseCase, fetchGroupChatUseCase, getAndFetchChatStateUseCase, getMutingOptionsUseCase, muteChatUseCase, archiveChatUseCase, fileUploadUseCase, editGroupChatUseCase, fetchAndStoreGroupChatMembersUseCase, getMemberMenuOptionsUseCase, editGroupChatMemberUseCase, addChatMemberUseCase, removeMemberUseCase, leaveChatConfirmationUseCase, removedFromChatUseCase, trackChatInfoWindowOpenedUseCase, trackClaimAdminRightsClickedUseCase, showProfileUseCase);
  }
}
