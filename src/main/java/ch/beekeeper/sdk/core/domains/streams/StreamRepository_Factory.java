/*
 * Creates StreamRepository instances from a StreamDAO and a StreamServiceProvider. Each get call
 * resolves both providers and constructs a new repository through newInstance. create only
 * captures the providers, so resolution is deferred until the first get.
 */
package ch.beekeeper.sdk.core.domains.streams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRepository_Factory implements Factory<StreamRepository> {
  private final Provider<StreamDAO> streamDAOProvider;

  private final Provider<StreamServiceProvider> streamServiceProvider;

  public StreamRepository_Factory(Provider<StreamDAO> streamDAOProvider, Provider<StreamServiceProvider> streamServiceProvider) {
    this.streamDAOProvider = streamDAOProvider;
    this.streamServiceProvider = streamServiceProvider;
  }

  @Override
  public StreamRepository get() {
    return newInstance(streamDAOProvider.get(), streamServiceProvider.get());
  }

  public static StreamRepository_Factory create(Provider<StreamDAO> streamDAOProvider, Provider<StreamServiceProvider> streamServiceProvider) {
    return new StreamRepository_Factory(streamDAOProvider, streamServiceProvider);
  }

  /**
   * The repository takes the DAO first and the service second; callers holding both can build one
   * without providers.
   */
  public static StreamRepository newInstance(StreamDAO streamDAO, StreamServiceProvider streamService) {
    return new StreamRepository(streamDAO, streamService);
  }
}
