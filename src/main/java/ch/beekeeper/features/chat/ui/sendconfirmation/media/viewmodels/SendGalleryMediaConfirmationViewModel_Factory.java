/*
 * Builds SendGalleryMediaConfirmationViewModel objects from fifteen stored javax.inject.Provider
 * handles. The constructor or the static create only stores the handles. Each get() then pulls one
 * value from every handle and passes them all to newInstance, which calls the view model
 * constructor. The class keeps no state beyond those final handles, so every get() yields a new
 * view model. Whether the dependencies inside it are new or shared is decided by each handle's
 * binding, not here. The only order needed is to construct the factory before calling get().
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases.UpdateGalleryMediaListUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory contract through the get() method below, so an instance can be used
 * wherever a source of this view model is expected.
 */
public final class SendGalleryMediaConfirmationViewModel_Factory implements Factory<SendGalleryMediaConfirmationViewModel> {
  /**
   * Each field holds a handle rather than a value, and nothing is resolved until get() runs. A
   * missing or failing binding therefore surfaces only when a view model is requested, not when
   * the factory is built.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The four handles typed with a nested .Provider class yield those nested Provider objects
   * themselves. The view model receives them as they are, not child view models or use cases built
   * from them.
   */
  private final Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider;

  private final Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider;

  private final Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider;

  private final Provider<UpdateGalleryMediaListUseCase.Provider> updateGalleryMediaListUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;

  private final Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  private final Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  private final Provider<GetFileUploadUseCase> getFileUploadProvider;

  /**
   * Typed only as CoroutineDispatcher, so the dispatcher the view model gets is whatever the
   * binding behind this handle supplies.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the handles without calling or null-checking any of them. A null handle fails with a
   * NullPointerException on the first get(), not here. The parameter order must stay the same as
   * in create so that both entry points wire the same fields.
   */
  public SendGalleryMediaConfirmationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<UpdateGalleryMediaListUseCase.Provider> updateGalleryMediaListUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<GetFileUploadUseCase> getFileUploadProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.typingMentionChildViewModelProvider = typingMentionChildViewModelProvider;
    this.mentionSuggestionsChildViewModelProvider = mentionSuggestionsChildViewModelProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.updateGalleryMediaListUseCaseProvider = updateGalleryMediaListUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.cancelFileUploadUseCaseProvider = cancelFileUploadUseCaseProvider;
    this.updateActivePreviewUseCaseProvider = updateActivePreviewUseCaseProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
    this.getFreemiumUploadQuotaReachedDialogUseCaseProvider = getFreemiumUploadQuotaReachedDialogUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
    this.getFileUploadProvider = getFileUploadProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Java evaluates arguments left to right, so the fifteen handles are queried once each per call,
   * in the listed order. If one throws, the handles after it are not queried and no view model is
   * built. Two calls build two separate view models, because nothing is cached here.
   */
  @Override
  public SendGalleryMediaConfirmationViewModel get() {
    return newInstance(applicationProvider.get(), typingMentionChildViewModelProvider.get(), mentionSuggestionsChildViewModelProvider.get(), chatMetaLookupUseCaseProvider.get(), updateGalleryMediaListUseCaseProvider.get(), featureFlagsProvider.get(), cancelFileUploadUseCaseProvider.get(), updateActivePreviewUseCaseProvider.get(), markFileForDeletionForFreemiumAccountProvider.get(), getFreemiumUploadQuotaReachedDialogUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), messageLengthValidatorProvider.get(), replyingStateManagerProvider.get(), getFileUploadProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, taking the handles in the
   * identical order.
   */
  public static SendGalleryMediaConfirmationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<UpdateGalleryMediaListUseCase.Provider> updateGalleryMediaListUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<GetFileUploadUseCase> getFileUploadProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SendGalleryMediaConfirmationViewModel_Factory(applicationProvider, typingMentionChildViewModelProvider, mentionSuggestionsChildViewModelProvider, chatMetaLookupUseCaseProvider, updateGalleryMediaListUseCaseProvider, featureFlagsProvider, cancelFileUploadUseCaseProvider, updateActivePreviewUseCaseProvider, markFileForDeletionForFreemiumAccountProvider, getFreemiumUploadQuotaReachedDialogUseCaseProvider, getCurrentUserUseCaseProvider, messageLengthValidatorProvider, replyingStateManagerProvider, getFileUploadProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without any handle or factory
   * instance. get() funnels through here, so both paths share a single constructor call. All
   * fifteen parameter types differ, which turns a swapped argument into a compile error rather
   * than silent miswiring.
   */
  public static SendGalleryMediaConfirmationViewModel newInstance(Application application,
      TypingMentionChildViewModel.Provider typingMentionChildViewModelProvider,
      MentionSuggestionsChildViewModel.Provider mentionSuggestionsChildViewModelProvider,
      ChatMetaLookupUseCase.Provider chatMetaLookupUseCaseProvider,
      UpdateGalleryMediaListUseCase.Provider updateGalleryMediaListUseCaseProvider,
      FeatureFlags featureFlags, CancelFileUploadUseCase cancelFileUploadUseCase,
      UpdateActivePreviewUseCase updateActivePreviewUseCase,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount,
      GetFreemiumUploadQuotaReachedDialogUseCase getFreemiumUploadQuotaReachedDialogUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, MessageLengthValidator messageLengthValidator,
      ReplyingStateManager replyingStateManager, GetFileUploadUseCase getFileUploadUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SendGalleryMediaConfirmationViewModel(application, typingMentionChildViewModelProvider, mentionSuggestionsChildViewModelProvider, chatMetaLookupUseCaseProvider, updateGalleryMediaListUseCaseProvider, featureFlags, cancelFileUploadUseCase, updateActivePreviewUseCase, markFileForDeletionForFreemiumAccount, getFreemiumUploadQuotaReachedDialogUseCase, getCurrentUserUseCase, messageLengthValidator, replyingStateManager, getFileUploadUseCase, ioDispatcher);
  }
}
