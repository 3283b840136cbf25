/*
 * Sets the colors field of a FileAttachmentView after it is built: create wraps a provider,
 * injectMembers takes one value from it on each call and hands it to injectColors, which writes
 * the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileAttachmentView_MembersInjector implements MembersInjector<FileAttachmentView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public FileAttachmentView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<FileAttachmentView> create(Provider<BeekeeperColors> colorsProvider) {
    return new FileAttachmentView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(FileAttachmentView instance) {
    // The provider is asked again on every injection, so each view gets whatever it returns at
    // that moment.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(FileAttachmentView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
