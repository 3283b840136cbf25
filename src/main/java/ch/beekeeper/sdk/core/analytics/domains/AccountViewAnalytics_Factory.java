/*
 * Produces AccountViewAnalytics objects, which need no dependencies. One shared factory serves
 * every caller, and each get() constructs a new instance.
 */
package ch.beekeeper.sdk.core.analytics.domains;

import dagger.internal.Factory;

public final class AccountViewAnalytics_Factory implements Factory<AccountViewAnalytics> {
  /**
   * The JVM initializes this holder once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final AccountViewAnalytics_Factory INSTANCE = new AccountViewAnalytics_Factory();
  }

  @Override
  public AccountViewAnalytics get() {
    return newInstance();
  }

  public static AccountViewAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountViewAnalytics newInstance() {
    return new AccountViewAnalytics();
  }
}
