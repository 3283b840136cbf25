/*
 * Builds OnMentionClickedUseCase from a mention-click tracking use case and
 * IsMentionClickableUseCase. Both come from providers that get() resolves before calling
 * newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnMentionClickedUseCase_Factory implements Factory<OnMentionClickedUseCase> {
  private final Provider<TrackChatMentionClickedUseCase> trackChatMentionClickedUseCaseProvider;

  /**
   * IsMentionClickableUseCase's constructor takes no arguments, so nothing else has to be built
   * for this dependency.
   */
  private final Provider<IsMentionClickableUseCase> isMentionClickableUseCaseProvider;

  public OnMentionClickedUseCase_Factory(
      Provider<TrackChatMentionClickedUseCase> trackChatMentionClickedUseCaseProvider,
      Provider<IsMentionClickableUseCase> isMentionClickableUseCaseProvider) {
    this.trackChatMentionClickedUseCaseProvider = trackChatMentionClickedUseCaseProvider;
    this.isMentionClickableUseCaseProvider = isMentionClickableUseCaseProvider;
  }

  @Override
  public OnMentionClickedUseCase get() {
    // The order mirrors the constructor: tracking first, clickability check second.
    return newInstance(trackChatMentionClickedUseCaseProvider.get(), isMentionClickableUseCaseProvider.get());
  }

  /**
   * Takes both providers unresolved, so creating this factory builds neither use case.
   */
  public static OnMentionClickedUseCase_Factory create(
      Provider<TrackChatMentionClickedUseCase> trackChatMentionClickedUseCaseProvider,
      Provider<IsMentionClickableUseCase> isMentionClickableUseCaseProvider) {
    return new OnMentionClickedUseCase_Factory(trackChatMentionClickedUseCaseProvider, isMentionClickableUseCaseProvider);
  }

  public static OnMentionClickedUseCase newInstance(
      TrackChatMentionClickedUseCase trackChatMentionClickedUseCase,
      IsMentionClickableUseCase isMentionClickableUseCase) {
    return new OnMentionClickedUseCase(trackChatMentionClickedUseCase, isMentionClickableUseCase);
  }
}
