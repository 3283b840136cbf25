/*
 * Makes TokenEncrypter objects with no inputs; create() returns a single factory held in a holder
 * class that loads on first use, and get() constructs a new encrypter on each call.
 */
package ch.beekeeper.sdk.core.utils.encryption;

import dagger.internal.Factory;

public final class TokenEncrypter_Factory implements Factory<TokenEncrypter> {
  @Override
  public TokenEncrypter get() {
    return newInstance();
  }

  public static TokenEncrypter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenEncrypter newInstance() {
    return new TokenEncrypter();
  }

  private static final class InstanceHolder {
    private static final TokenEncrypter_Factory INSTANCE = new TokenEncrypter_Factory();
  }
}
