/*
 * Dagger factory for ChatViewModelProviderFactory. It holds a provider of the map from view model
 * class to provider, and on each get it reads that map and passes it to newInstance, so every call
 * yields a new ChatViewModelProviderFactory. create and the constructor only store the provider.
 */
package ch.beekeeper.features.chat.dagger;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ChatViewModelProviderFactory_Factory implements Factory<ChatViewModelProviderFactory> {
  // Read in get on every call, not at construction.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ChatViewModelProviderFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ChatViewModelProviderFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ChatViewModelProviderFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ChatViewModelProviderFactory_Factory(creatorsProvider);
  }

  public static ChatViewModelProviderFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ChatViewModelProviderFactory(creators);
  }
}
