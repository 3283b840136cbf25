/*
 * Dagger factory for EmojiConverter through its no-argument constructor. get and newInstance each
 * return a new converter, create returns a new factory, and nothing is cached.
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter;

import dagger.internal.Factory;

public final class EmojiConverter_Factory implements Factory<EmojiConverter> {
  public EmojiConverter_Factory() {
  }

  @Override
  public EmojiConverter get() {
    return newInstance();
  }

  public static EmojiConverter_Factory create() {
    return new EmojiConverter_Factory();
  }

  public static EmojiConverter newInstance() {
    return new EmojiConverter();
  }
}
