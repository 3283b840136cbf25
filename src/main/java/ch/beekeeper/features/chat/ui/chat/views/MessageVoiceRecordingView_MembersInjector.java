/*
 * Sets the BeekeeperColors palette on a MessageVoiceRecordingView that has already been created.
 * injectMembers fetches whatever the provider returns at call time and forwards it to
 * injectColors. injectColors does the actual assignment and can also be called on its own.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class MessageVoiceRecordingView_MembersInjector implements MembersInjector<MessageVoiceRecordingView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageVoiceRecordingView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageVoiceRecordingView> create(Provider<BeekeeperColors> colorsProvider) {
    return new MessageVoiceRecordingView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageVoiceRecordingView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Because the field is assigned directly, renaming colors or making it private on the view
  // breaks this line.
  public static void injectColors(MessageVoiceRecordingView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
