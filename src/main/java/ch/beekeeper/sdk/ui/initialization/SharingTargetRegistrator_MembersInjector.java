/*
 * Dagger members injector that fills the sharingTargetProvider field of a SharingTargetRegistrator
 * that already exists, instead of constructing one. The static setter lets callers assign a value
 * they already hold.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingTargetRegistrator_MembersInjector implements MembersInjector<SharingTargetRegistrator> {
  private final Provider<SharingTargetProvider> sharingTargetProvider;

  public SharingTargetRegistrator_MembersInjector(Provider<SharingTargetProvider> sharingTargetProvider) {
    this.sharingTargetProvider = sharingTargetProvider;
  }

  public static MembersInjector<SharingTargetRegistrator> create(Provider<SharingTargetProvider> sharingTargetProvider) {
    return new SharingTargetRegistrator_MembersInjector(sharingTargetProvider);
  }

  @Override
  public void injectMembers(SharingTargetRegistrator instance) {
    // The provider is resolved on each injectMembers call, not when the injector is built.
    injectSharingTargetProvider(instance, sharingTargetProvider.get());
  }

  public static void injectSharingTargetProvider(SharingTargetRegistrator instance,
      SharingTargetProvider sharingTargetProvider) {
    instance.sharingTargetProvider = sharingTargetProvider;
  }
}
