package ch.beekeeper.features.chat.usecases.unreadmarker;

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class FetchAndStoreUnreadMarkerUseCase_Factory implements Factory<FetchAndStoreUnreadMarkerUseCase> {
  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

  private final Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

  private final Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FetchAndStoreUnreadMarkerUseCase_Factory(Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
    this.storeUnreadMarkerUseCaseProvider = storeUnreadMarkerUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchAndStoreUnreadMarkerUseCase get() {
    return newInstance(unreadMarkerRepositoryProvider.get(), storeUnreadMarkerUseCaseProvider.get(), xmppConnectionMonitorProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchAndStoreUnreadMarkerUseCase_Factory create(Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitorType> xmppConnectionMonitorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchAndStoreUnreadMarkerUseCase_Factory(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, xmppConnectionMonitorProvider, ioDispatcherProvider);
  }

  public static FetchAndStoreUnreadMarkerUseCase newInstance(UnreadMarkerRepository unreadMarkerRepository, StoreUnreadMarkerUseCase storeUnreadMarkerUseCase, XMPPConnectionMonitorType xmppConnectionMonitor, CoroutineDispatcher ioDispatcher) {
    return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository, storeUnreadMarkerUseCase, xmppConnectionMonitor, ioDispatcher);
  }
}
