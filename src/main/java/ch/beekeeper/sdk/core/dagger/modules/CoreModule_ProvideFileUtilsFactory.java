/*
 * Dagger factory for FileUtils, built by CoreModule from a Context. The factory keeps no instance,
 * so each get() reads the context provider and calls the module method anew; a null result from
 * the module throws a NullPointerException.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideFileUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    return provideFileUtils(contextProvider.get());
  }

  public static CoreModule_ProvideFileUtilsFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideFileUtilsFactory(contextProvider);
  }

  public static FileUtils provideFileUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFileUtils(context));
  }
}
