/*
 * Supplies the Set of UploadListener from FilesModule.INSTANCE.provideGlobalFileUploadListeners,
 * given the PostMediaUploadListener that its provider returns. Unlike the static module calls in
 * the other factories, this one goes through the module's INSTANCE field.
 */
package ch.beekeeper.sdk.core.dagger.modules.domains;

import ch.beekeeper.sdk.core.domains.files.utils.UploadListener;
import ch.beekeeper.sdk.core.domains.streams.posts.PostMediaUploadListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class FilesModule_ProvideGlobalFileUploadListenersFactory implements Factory<Set<UploadListener>> {
  private final Provider<PostMediaUploadListener> postMediaUploadListenerProvider;

  public FilesModule_ProvideGlobalFileUploadListenersFactory(
      Provider<PostMediaUploadListener> postMediaUploadListenerProvider) {
    this.postMediaUploadListenerProvider = postMediaUploadListenerProvider;
  }

  /**
   * Each call fetches the listener and asks the module for the set again. Whether the set or the
   * listener is shared across calls depends on the providers and the module, not on this class.
   */
  @Override
  public Set<UploadListener> get() {
    return provideGlobalFileUploadListeners(postMediaUploadListenerProvider.get());
  }

  public static FilesModule_ProvideGlobalFileUploadListenersFactory create(
      Provider<PostMediaUploadListener> postMediaUploadListenerProvider) {
    return new FilesModule_ProvideGlobalFileUploadListenersFactory(postMediaUploadListenerProvider);
  }

  public static Set<UploadListener> provideGlobalFileUploadListeners(
      PostMediaUploadListener postMediaUploadListener) {
    return Preconditions.checkNotNullFromProvides(FilesModule.INSTANCE.provideGlobalFileUploadListeners(postMediaUploadListener));
  }
}
