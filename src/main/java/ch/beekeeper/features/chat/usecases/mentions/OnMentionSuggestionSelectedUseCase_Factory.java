package ch.beekeeper.features.chat.usecases.mentions;

import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class OnMentionSuggestionSelectedUseCase_Factory implements Factory<OnMentionSuggestionSelectedUseCase> {
  private final Provider<SupportedHtmlTags> supportedTagsProvider;

  public OnMentionSuggestionSelectedUseCase_Factory(Provider<SupportedHtmlTags> supportedTagsProvider) {
    this.supportedTagsProvider = supportedTagsProvider;
  }

  @Override
  public OnMentionSuggestionSelectedUseCase get() {
    return newInstance(supportedTagsProvider.get());
  }

  public static OnMentionSuggestionSelectedUseCase_Factory create(Provider<SupportedHtmlTags> supportedTagsProvider) {
    return new OnMentionSuggestionSelectedUseCase_Factory(supportedTagsProvider);
  }

  public static OnMentionSuggestionSelectedUseCase newInstance(SupportedHtmlTags supportedTags) {
    return new OnMentionSuggestionSelectedUseCase(supportedTags);
  }
}
