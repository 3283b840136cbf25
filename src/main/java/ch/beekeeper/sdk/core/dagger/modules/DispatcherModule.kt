/*
 * Supplies coroutine dispatchers and two app-wide coroutine scopes to the Dagger graph. Because
 * the bindings share the CoroutineDispatcher or CoroutineScope type, the qualifier annotations
 * declared below tell them apart.
 */
package ch.beekeeper.sdk.core.dagger.modules

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

@Module
object DispatcherModule {

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IODispatcher
    @Provides
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * This binding has no scope, so every injection runs it again and builds a new single-thread
     * executor; two consumers therefore do not share one thread.
     */
    @SingleThreadDispatcher
    @Provides
    fun provideSingleThreadDispatcher(): CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope or its siblings.
     * CoreScope makes the component hand out a single instance of this scope.
     */
    @CoreScope
    @AppMainScope
    @Provides
    fun provideMainApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @CoreScope
    @AppIOScope
    @Provides
    fun provideIOApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * BINARY retention keeps the qualifier in class files but hides it from runtime reflection,
     * which is all that Dagger's compile-time matching needs.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DefaultDispatcher

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IODispatcher

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MainDispatcher

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SingleThreadDispatcher

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppIOScope

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppMainScope

}
