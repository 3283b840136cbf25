/*
 * Supplies the chat module's SupportedHtmlTags: get() delegates to the static provide method,
 * which calls ChatModule.provideSupportedHtmlTags and rejects a null result.
 */
package ch.beekeeper.features.chat.dagger.modules;

import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideSupportedHtmlTagsFactory implements Factory<SupportedHtmlTags> {
  @Override
  public SupportedHtmlTags get() {
    return provideSupportedHtmlTags();
  }

  public static ChatModule_ProvideSupportedHtmlTagsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportedHtmlTags provideSupportedHtmlTags() {
    return Preconditions.checkNotNullFromProvides(ChatModule.provideSupportedHtmlTags());
  }

  /**
   * Holds the one shared factory instance, created only when create() first touches this class;
   * sharing it works because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final ChatModule_ProvideSupportedHtmlTagsFactory INSTANCE = new ChatModule_ProvideSupportedHtmlTagsFactory();
  }
}
