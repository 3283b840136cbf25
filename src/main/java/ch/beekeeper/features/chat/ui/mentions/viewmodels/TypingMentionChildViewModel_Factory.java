/*
 * Builds TypingMentionChildViewModel instances for Dagger from four injected dependencies: the
 * Application plus three mention use cases. The providers are stored at construction. Each get
 * resolves all four once, in parameter order, and then passes the values to newInstance, which
 * calls the view model constructor in that same order. Callers that hold the dependencies directly
 * can call newInstance without providers.
 */
package ch.beekeeper.features.chat.ui.mentions.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.usecases.mentions.OnMentionSuggestionSelectedUseCase;
import ch.beekeeper.features.chat.usecases.mentions.RemoveModifiedMentionUseCase;
import ch.beekeeper.features.chat.usecases.mentions.TypingMentionDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingMentionChildViewModel_Factory implements Factory<TypingMentionChildViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnMentionSuggestionSelectedUseCase> onMentionSuggestionSelectedUseCaseProvider;

  private final Provider<RemoveModifiedMentionUseCase> removeModifiedMentionUseCaseProvider;

  private final Provider<TypingMentionDetector> typingMentionDetectorProvider;

  /**
   * The providers are kept without being checked, so a null one surfaces as a NullPointerException
   * only when get runs.
   */
  public TypingMentionChildViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnMentionSuggestionSelectedUseCase> onMentionSuggestionSelectedUseCaseProvider,
      Provider<RemoveModifiedMentionUseCase> removeModifiedMentionUseCaseProvider,
      Provider<TypingMentionDetector> typingMentionDetectorProvider) {
    this.applicationProvider = applicationProvider;
    this.onMentionSuggestionSelectedUseCaseProvider = onMentionSuggestionSelectedUseCaseProvider;
    this.removeModifiedMentionUseCaseProvider = removeModifiedMentionUseCaseProvider;
    this.typingMentionDetectorProvider = typingMentionDetectorProvider;
  }

  @Override
  public TypingMentionChildViewModel get() {
    // A new view model is built on every call. Any sharing of the use cases across calls comes
    // from how their providers are scoped, not from this class.
    return newInstance(applicationProvider.get(), onMentionSuggestionSelectedUseCaseProvider.get(), removeModifiedMentionUseCaseProvider.get(), typingMentionDetectorProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical argument order.
   */
  public static TypingMentionChildViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OnMentionSuggestionSelectedUseCase> onMentionSuggestionSelectedUseCaseProvider,
      Provider<RemoveModifiedMentionUseCase> removeModifiedMentionUseCaseProvider,
      Provider<TypingMentionDetector> typingMentionDetectorProvider) {
    return new TypingMentionChildViewModel_Factory(applicationProvider, onMentionSuggestionSelectedUseCaseProvider, removeModifiedMentionUseCaseProvider, typingMentionDetectorProvider);
  }

  /**
   * Passes its four arguments unchanged to the view model constructor.
   */
  public static TypingMentionChildViewModel newInstance(Application application,
      OnMentionSuggestionSelectedUseCase onMentionSuggestionSelectedUseCase,
      RemoveModifiedMentionUseCase removeModifiedMentionUseCase,
      TypingMentionDetector typingMentionDetector) {
    return new TypingMentionChildViewModel(application, onMentionSuggestionSelectedUseCase, removeModifiedMentionUseCase, typingMentionDetector);
  }
}
