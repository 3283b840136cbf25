/*
 * Dagger factory that builds DropSharedDbAction from a Context provider.
 */
package ch.beekeeper.sdk.core.utils.versions.actions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropSharedDbAction_Factory implements Factory<DropSharedDbAction> {
  private final Provider<Context> contextProvider;

  public DropSharedDbAction_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DropSharedDbAction get() {
    // Each call builds a new action with the context the provider returns now. Nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static DropSharedDbAction_Factory create(Provider<Context> contextProvider) {
    return new DropSharedDbAction_Factory(contextProvider);
  }

  public static DropSharedDbAction newInstance(Context context) {
    return new DropSharedDbAction(context);
  }
}
