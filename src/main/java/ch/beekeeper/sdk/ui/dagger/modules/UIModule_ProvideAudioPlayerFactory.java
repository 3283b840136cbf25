/*
 * Dagger factory for AudioPlayer. Each get() takes a Context from the stored provider and passes
 * it through the static provideAudioPlayer to UIModule.provideAudioPlayer.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UIModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideAudioPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(contextProvider.get());
  }

  public static UIModule_ProvideAudioPlayerFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideAudioPlayerFactory(contextProvider);
  }

  // checkNotNullFromProvides throws if the module method returns null instead of passing the null
  // on.
  public static AudioPlayer provideAudioPlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(UIModule.provideAudioPlayer(context));
  }
}
