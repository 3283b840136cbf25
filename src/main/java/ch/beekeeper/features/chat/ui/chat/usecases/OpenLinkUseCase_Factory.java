/*
 * Dagger factory for OpenLinkUseCase, which needs no dependencies, so both get and newInstance
 * call the no-argument constructor.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class OpenLinkUseCase_Factory implements Factory<OpenLinkUseCase> {
  public OpenLinkUseCase_Factory() {
  }

  @Override
  public OpenLinkUseCase get() {
    // Returns a new instance per call with no caching.
    return newInstance();
  }

  public static OpenLinkUseCase_Factory create() {
    return new OpenLinkUseCase_Factory();
  }

  public static OpenLinkUseCase newInstance() {
    return new OpenLinkUseCase();
  }
}
