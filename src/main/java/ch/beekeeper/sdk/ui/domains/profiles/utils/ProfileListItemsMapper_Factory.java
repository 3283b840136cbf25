/*
 * Dagger Factory for ProfileListItemsMapper, which takes no dependencies; every get builds a new
 * mapper.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils;

import dagger.internal.Factory;

public final class ProfileListItemsMapper_Factory implements Factory<ProfileListItemsMapper> {
  @Override
  public ProfileListItemsMapper get() {
    return newInstance();
  }

  public static ProfileListItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileListItemsMapper newInstance() {
    return new ProfileListItemsMapper();
  }

  /**
   * Holder idiom: the shared Factory instance is created on the first create call and reused
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final ProfileListItemsMapper_Factory INSTANCE = new ProfileListItemsMapper_Factory();
  }
}
