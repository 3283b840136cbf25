/*
 * Builds EmojiUtils around an EmojiLocationsFinder. The factory keeps a provider for the finder,
 * and each get() fetches one finder and hands it to newInstance, which wraps it in a new
 * EmojiUtils.
 */
package ch.beekeeper.sdk.ui.utils.emoji;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiUtils_Factory implements Factory<EmojiUtils> {
  private final Provider<EmojiLocationsFinder> emojiLocationsFinderProvider;

  public EmojiUtils_Factory(Provider<EmojiLocationsFinder> emojiLocationsFinderProvider) {
    this.emojiLocationsFinderProvider = emojiLocationsFinderProvider;
  }

  @Override
  public EmojiUtils get() {
    return newInstance(emojiLocationsFinderProvider.get());
  }

  public static EmojiUtils_Factory create(
      Provider<EmojiLocationsFinder> emojiLocationsFinderProvider) {
    return new EmojiUtils_Factory(emojiLocationsFinderProvider);
  }

  /**
   * Callers that already hold a finder can build EmojiUtils through this static method without
   * going through a provider.
   */
  public static EmojiUtils newInstance(EmojiLocationsFinder emojiLocationsFinder) {
    return new EmojiUtils(emojiLocationsFinder);
  }
}
