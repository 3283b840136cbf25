/*
 * Builds SendFilesConfirmationViewModel instances for Dagger from eleven stored javax Provider
 * objects. A get() call resolves every provider once, in field order, and hands the eleven values
 * to newInstance, which calls the view model's constructor. create wraps the constructor in a
 * static method, and newInstance can be used on its own with values already in hand. Three of the
 * inputs are nested Provider types of the mention and chat-meta classes, so for those the view
 * model receives a provider object rather than a built child view model or use case. Nothing is
 * cached, so each get() makes a new view model.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.MentionSuggestionsChildViewModel;
import ch.beekeeper.features.chat.ui.mentions.viewmodels.TypingMentionChildViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;
import ch.beekeeper.sdk.core.domains.files.usecases.CancelFileUploadUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFilesConfirmationViewModel_Factory implements Factory<SendFilesConfirmationViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Wraps a TypingMentionChildViewModel.Provider, not the child view model itself. Calling get()
   * on this field yields that Provider object, and building any child view model is left to what
   * SendFilesConfirmationViewModel does with it.
   */
  private final Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider;

  /**
   * Same pattern as the field above: the value resolved is a
   * MentionSuggestionsChildViewModel.Provider.
   */
  private final Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider;

  /**
   * Also resolves to a provider type, ChatMetaLookupUseCase.Provider, rather than the use case
   * itself.
   */
  private final Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider;

  /**
   * The FeatureFlags value is resolved at get() time, so the view model receives whatever instance
   * the provider returns at that moment.
   */
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider;

  private final Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider;

  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  /**
   * Stores the eleven providers without calling any of them. A null provider would only fail
   * later, when get() dereferences it.
   */
  public SendFilesConfirmationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.typingMentionChildViewModelProvider = typingMentionChildViewModelProvider;
    this.mentionSuggestionsChildViewModelProvider = mentionSuggestionsChildViewModelProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getFreemiumUploadQuotaReachedDialogUseCaseProvider = getFreemiumUploadQuotaReachedDialogUseCaseProvider;
    this.updateFilesListUseCaseProvider = updateFilesListUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.cancelFileUploadUseCaseProvider = cancelFileUploadUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
  }

  @Override
  public SendFilesConfirmationViewModel get() {
    // The arguments are evaluated left to right, so providers run from applicationProvider to
    // replyingStateManagerProvider. A provider that throws stops the chain, and no view model is
    // created. With eleven positional values, the order must line up with newInstance's parameter
    // list.
    return newInstance(applicationProvider.get(), typingMentionChildViewModelProvider.get(), mentionSuggestionsChildViewModelProvider.get(), chatMetaLookupUseCaseProvider.get(), featureFlagsProvider.get(), getFreemiumUploadQuotaReachedDialogUseCaseProvider.get(), updateFilesListUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), cancelFileUploadUseCaseProvider.get(), messageLengthValidatorProvider.get(), replyingStateManagerProvider.get());
  }

  public static SendFilesConfirmationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<TypingMentionChildViewModel.Provider> typingMentionChildViewModelProvider,
      Provider<MentionSuggestionsChildViewModel.Provider> mentionSuggestionsChildViewModelProvider,
      Provider<ChatMetaLookupUseCase.Provider> chatMetaLookupUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetFreemiumUploadQuotaReachedDialogUseCase> getFreemiumUploadQuotaReachedDialogUseCaseProvider,
      Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<CancelFileUploadUseCase> cancelFileUploadUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    return new SendFilesConfirmationViewModel_Factory(applicationProvider, typingMentionChildViewModelProvider, mentionSuggestionsChildViewModelProvider, chatMetaLookupUseCaseProvider, featureFlagsProvider, getFreemiumUploadQuotaReachedDialogUseCaseProvider, updateFilesListUseCaseProvider, getCurrentUserUseCaseProvider, cancelFileUploadUseCaseProvider, messageLengthValidatorProvider, replyingStateManagerProvider);
  }

  /**
   * Takes resolved values, except that the three nested Provider arguments are already provider
   * objects. They are passed through unchanged together with the other eight, in the constructor's
   * order.
   */
  public static SendFilesConfirmationViewModel newInstance(Application application,
      TypingMentionChildViewModel.Provider typingMentionChildViewModelProvider,
      MentionSuggestionsChildViewModel.Provider mentionSuggestionsChildViewModelProvider,
      ChatMetaLookupUseCase.Provider chatMetaLookupUseCaseProvider, FeatureFlags featureFlags,
      GetFreemiumUploadQuotaReachedDialogUseCase getFreemiumUploadQuotaReachedDialogUseCase,
      UpdateFilesListUseCase updateFilesListUseCase, GetCurrentUserUseCase getCurrentUserUseCase,
      CancelFileUploadUseCase cancelFileUploadUseCase,
      MessageLengthValidator messageLengthValidator, ReplyingStateManager replyingStateManager) {
    // No checks or defaults are applied here; a null argument reaches the constructor as is.
    return new SendFilesConfirmationViewModel(application, typingMentionChildViewModelProvider, mentionSuggestionsChildViewModelProvider, chatMetaLookupUseCaseProvider, featureFlags, getFreemiumUploadQuotaReachedDialogUseCase, updateFilesListUseCase, getCurrentUserUseCase, cancelFileUploadUseCase, messageLengthValidator, replyingStateManager);
  }
}
