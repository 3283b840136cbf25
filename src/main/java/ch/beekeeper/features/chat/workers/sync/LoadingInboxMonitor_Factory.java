package ch.beekeeper.features.chat.workers.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class LoadingInboxMonitor_Factory implements Factory<LoadingInboxMonitor> {
  public LoadingInboxMonitor_Factory() {
  }

  @Override
  public LoadingInboxMonitor get() {
    return newInstance();
  }

  public static LoadingInboxMonitor_Factory create() {
    return new LoadingInboxMonitor_Factory();
  }

  public static LoadingInboxMonitor newInstance() {
    return new LoadingInboxMonitor();
  }
}
