package ch.beekeeper.features.chat.workers.sending;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageSendingWorker_Starter_Factory implements Factory<MessageSendingWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  public MessageSendingWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public MessageSendingWorker.Starter get() {
    return newInstance(workUtilProvider.get());
  }

  public static MessageSendingWorker_Starter_Factory create(Provider<WorkUtil> workUtilProvider) {
    return new MessageSendingWorker_Starter_Factory(workUtilProvider);
  }

  public static MessageSendingWorker.Starter newInstance(WorkUtil workUtil) {
    return new MessageSendingWorker.Starter(workUtil);
  }
}
