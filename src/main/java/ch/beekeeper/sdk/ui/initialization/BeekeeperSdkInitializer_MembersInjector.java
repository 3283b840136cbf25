/*
 * Gives a BeekeeperSdkInitializer its BeekeeperSdk. The provider passed to create or the
 * constructor is held, and each injectMembers call takes one value from it and writes it into the
 * initializer's field through injectBeekeeperSdk.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BeekeeperSdkInitializer_MembersInjector implements MembersInjector<BeekeeperSdkInitializer> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public BeekeeperSdkInitializer_MembersInjector(Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  public static MembersInjector<BeekeeperSdkInitializer> create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new BeekeeperSdkInitializer_MembersInjector(beekeeperSdkProvider);
  }

  @Override
  public void injectMembers(BeekeeperSdkInitializer instance) {
    // A null or failing provider surfaces here before the field is written, which leaves any
    // earlier value in place.
    injectBeekeeperSdk(instance, beekeeperSdkProvider.get());
  }

  public static void injectBeekeeperSdk(BeekeeperSdkInitializer instance,
      BeekeeperSdk beekeeperSdk) {
    instance.beekeeperSdk = beekeeperSdk;
  }
}
