/*
 * Supplies PromptRepository objects through Dagger's Factory interface. get() asks the stored
 * provider for a PromptServiceProvider and passes it to newInstance, which builds a new repository
 * on every call, because the factory keeps no instance of its own.
 */
package ch.beekeeper.sdk.core.domains.prompts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptRepository_Factory implements Factory<PromptRepository> {
  /**
   * This provider is not called when the factory is built, only inside get(), so it is asked again
   * for each repository made.
   */
  private final Provider<PromptServiceProvider> promptServiceProvider;

  public PromptRepository_Factory(Provider<PromptServiceProvider> promptServiceProvider) {
    this.promptServiceProvider = promptServiceProvider;
  }

  @Override
  public PromptRepository get() {
    return newInstance(promptServiceProvider.get());
  }

  public static PromptRepository_Factory create(
      Provider<PromptServiceProvider> promptServiceProvider) {
    return new PromptRepository_Factory(promptServiceProvider);
  }

  public static PromptRepository newInstance(PromptServiceProvider promptServiceProvider) {
    return new PromptRepository(promptServiceProvider);
  }
}
