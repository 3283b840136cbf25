/*
 * Dependency-free Dagger factory for FileDownloadTagUseCase, where get and newInstance both end in
 * its no-argument constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FileDownloadTagUseCase_Factory implements Factory<FileDownloadTagUseCase> {
  public FileDownloadTagUseCase_Factory() {
  }

  @Override
  public FileDownloadTagUseCase get() {
    // Returns a new use case on every call, because this factory keeps no shared instance.
    return newInstance();
  }

  public static FileDownloadTagUseCase_Factory create() {
    return new FileDownloadTagUseCase_Factory();
  }

  public static FileDownloadTagUseCase newInstance() {
    return new FileDownloadTagUseCase();
  }
}
