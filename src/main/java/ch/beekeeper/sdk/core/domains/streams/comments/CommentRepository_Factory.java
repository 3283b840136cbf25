/*
 * Produces CommentRepository objects for Dagger from three dependencies: a CommentDAO, a
 * CommentServiceProvider and AppPreferences. The constructor and the static create() only store
 * the three providers. Each get() call resolves all three and passes them to newInstance, which
 * invokes the repository constructor and returns a new instance every time.
 */
package ch.beekeeper.sdk.core.domains.streams.comments;

import ch.beekeeper.sdk.core.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentDAO> commentDAOProvider;

  private final Provider<CommentServiceProvider> commentServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CommentRepository_Factory(Provider<CommentDAO> commentDAOProvider,
      Provider<CommentServiceProvider> commentServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.commentDAOProvider = commentDAOProvider;
    this.commentServiceProvider = commentServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public CommentRepository get() {
    // The providers are called in the order DAO, service provider, preferences. newInstance passes
    // them by position, so this order has to match the CommentRepository constructor's parameters.
    return newInstance(commentDAOProvider.get(), commentServiceProvider.get(), appPreferencesProvider.get());
  }

  public static CommentRepository_Factory create(Provider<CommentDAO> commentDAOProvider,
      Provider<CommentServiceProvider> commentServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new CommentRepository_Factory(commentDAOProvider, commentServiceProvider, appPreferencesProvider);
  }

  /**
   * This method is static and takes ready-made objects, so it can build a repository without going
   * through the providers.
   */
  public static CommentRepository newInstance(CommentDAO commentDAO,
      CommentServiceProvider commentServiceProvider, AppPreferences appPreferences) {
    return new CommentRepository(commentDAO, commentServiceProvider, appPreferences);
  }
}
