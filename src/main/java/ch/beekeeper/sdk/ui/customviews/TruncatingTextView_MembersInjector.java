/*
 * Supplies an existing TruncatingTextView with EmojiUtils and colors from two stored Providers.
 * EmojiUtils is written through the setter written for EmojiTextView, which accepts this view
 * because TruncatingTextView is an EmojiTextView subtype. Only the colors field has its own setter
 * here.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruncatingTextView_MembersInjector implements MembersInjector<TruncatingTextView> {
  private final Provider<EmojiUtils> emojiUtilsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public TruncatingTextView_MembersInjector(Provider<EmojiUtils> emojiUtilsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.emojiUtilsProvider = emojiUtilsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<TruncatingTextView> create(Provider<EmojiUtils> emojiUtilsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new TruncatingTextView_MembersInjector(emojiUtilsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(TruncatingTextView instance) {
    // The inherited emojiUtils field is filled before colors, each with one get() per call.
    EmojiTextView_MembersInjector.injectEmojiUtils(instance, emojiUtilsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(TruncatingTextView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
