/*
 * Supplies a MessageVoiceRecordingPlayButton with its BeekeeperColors palette once the button
 * exists. Each injectMembers call takes the value from the provider at that moment and delegates
 * to the static injectColors. The static method also lets other code set the palette without a
 * provider.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageVoiceRecordingPlayButton_MembersInjector implements MembersInjector<MessageVoiceRecordingPlayButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageVoiceRecordingPlayButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageVoiceRecordingPlayButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new MessageVoiceRecordingPlayButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageVoiceRecordingPlayButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  // The direct field write means colors must stay non-private and reachable from this package.
  public static void injectColors(MessageVoiceRecordingPlayButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
