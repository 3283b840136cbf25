/*
 * Produces ChatSyncStarterV2 objects for the injection graph by resolving a WorkUtil, a
 * JobServiceUtil and a ChatsSyncWorkerV2Executor and passing them to the constructor. create()
 * builds the factory from providers. get() resolves all three on every call and hands them to
 * newInstance(), the plain constructor call.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.features.chat.workers.ChatsSyncWorkerV2Executor;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSyncStarterV2_Factory implements Factory<ChatSyncStarterV2> {
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<JobServiceUtil> jobServiceUtilProvider;

  private final Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider;

  public ChatSyncStarterV2_Factory(Provider<WorkUtil> workUtilProvider,
      Provider<JobServiceUtil> jobServiceUtilProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider) {
    this.workUtilProvider = workUtilProvider;
    this.jobServiceUtilProvider = jobServiceUtilProvider;
    this.chatsSyncWorkerV2ExecutorProvider = chatsSyncWorkerV2ExecutorProvider;
  }

  @Override
  public ChatSyncStarterV2 get() {
    // All three dependencies are resolved eagerly here, unlike ChatsSyncWorkerV2Executor_Factory,
    // which passes its use-case provider through unresolved.
    return newInstance(workUtilProvider.get(), jobServiceUtilProvider.get(), chatsSyncWorkerV2ExecutorProvider.get());
  }

  public static ChatSyncStarterV2_Factory create(Provider<WorkUtil> workUtilProvider,
      Provider<JobServiceUtil> jobServiceUtilProvider,
      Provider<ChatsSyncWorkerV2Executor> chatsSyncWorkerV2ExecutorProvider) {
    return new ChatSyncStarterV2_Factory(workUtilProvider, jobServiceUtilProvider, chatsSyncWorkerV2ExecutorProvider);
  }

  /**
   * Argument order must match ChatSyncStarterV2's constructor: work util, job service util,
   * executor.
   */
  public static ChatSyncStarterV2 newInstance(WorkUtil workUtil, JobServiceUtil jobServiceUtil,
      ChatsSyncWorkerV2Executor chatsSyncWorkerV2Executor) {
    return new ChatSyncStarterV2(workUtil, jobServiceUtil, chatsSyncWorkerV2Executor);
  }
}
