/*
 * Gives an existing EmojiTextView its EmojiUtils. The Provider stored at construction is queried
 * once per injectMembers call, and the result is written straight into the view's field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiTextView_MembersInjector implements MembersInjector<EmojiTextView> {
  private final Provider<EmojiUtils> emojiUtilsProvider;

  public EmojiTextView_MembersInjector(Provider<EmojiUtils> emojiUtilsProvider) {
    this.emojiUtilsProvider = emojiUtilsProvider;
  }

  public static MembersInjector<EmojiTextView> create(Provider<EmojiUtils> emojiUtilsProvider) {
    return new EmojiTextView_MembersInjector(emojiUtilsProvider);
  }

  @Override
  public void injectMembers(EmojiTextView instance) {
    injectEmojiUtils(instance, emojiUtilsProvider.get());
  }

  /**
   * TruncatingTextView_MembersInjector also calls this for its instances, which are EmojiTextView
   * subtypes, so a change here affects both views.
   */
  public static void injectEmojiUtils(EmojiTextView instance, EmojiUtils emojiUtils) {
    instance.emojiUtils = emojiUtils;
  }
}
