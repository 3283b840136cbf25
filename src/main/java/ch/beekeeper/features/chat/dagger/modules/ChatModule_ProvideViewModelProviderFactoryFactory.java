/*
 * Dagger factory for the ViewModelProvider.Factory that ChatModule.provideViewModelProviderFactory
 * builds. get reads the view model creator map from its provider on every call and passes it
 * through the static method, which calls the module.
 */
package ch.beekeeper.features.chat.dagger.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ChatModule_ProvideViewModelProviderFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelProviderFactory(creatorsProvider.get());
  }

  public static ChatModule_ProvideViewModelProviderFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ChatModule_ProvideViewModelProviderFactoryFactory(creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // fault shows up at injection rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideViewModelProviderFactory(creators));
  }
}
