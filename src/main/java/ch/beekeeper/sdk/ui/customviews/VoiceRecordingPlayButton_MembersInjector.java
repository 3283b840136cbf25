/*
 * Fills the colors field of a VoiceRecordingPlayButton. The provider is stored at construction,
 * and each injectMembers call takes one value from it and passes it to injectColors.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRecordingPlayButton_MembersInjector implements MembersInjector<VoiceRecordingPlayButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public VoiceRecordingPlayButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<VoiceRecordingPlayButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new VoiceRecordingPlayButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(VoiceRecordingPlayButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Writes the field directly, so the button's colors field must stay visible to this package.
   */
  public static void injectColors(VoiceRecordingPlayButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
