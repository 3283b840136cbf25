/*
 * Creates MessageLongPressedUseCase for Dagger from three inputs: FeatureFlags, a
 * TrackMessageContextMenuUseCase and a MessageTranslationRepository. The factory keeps one
 * provider per input. get resolves all three in order and hands them to newInstance, which calls
 * the constructor in the same order.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageLongPressedUseCase_Factory implements Factory<MessageLongPressedUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  // The tracking use case arrives through its own provider, so each get call may build a new
  // tracking use case as well.
  private final Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider;

  public MessageLongPressedUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.trackMessageContextMenuUseCaseProvider = trackMessageContextMenuUseCaseProvider;
    this.messageTranslationsRepositoryProvider = messageTranslationsRepositoryProvider;
  }

  @Override
  public MessageLongPressedUseCase get() {
    // All three providers are resolved on every call, in the order flags, tracking use case,
    // translation repository, and none is cached by this factory.
    return newInstance(featureFlagsProvider.get(), trackMessageContextMenuUseCaseProvider.get(), messageTranslationsRepositoryProvider.get());
  }

  public static MessageLongPressedUseCase_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider) {
    return new MessageLongPressedUseCase_Factory(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationsRepositoryProvider);
  }

  // Parameter order is fixed by the constructor: flags, tracking use case, then translation
  // repository.
  public static MessageLongPressedUseCase newInstance(FeatureFlags featureFlags, TrackMessageContextMenuUseCase trackMessageContextMenuUseCase, MessageTranslationRepository messageTranslationsRepository) {
    return new MessageLongPressedUseCase(featureFlags, trackMessageContextMenuUseCase, messageTranslationsRepository);
  }
}
