/*
 * Hands out Retrofit implementations of the core API service interfaces, one property per
 * interface. Every property getter goes through getService, which calls Retrofit.create on each
 * read, so no service instance is cached here. The single injected Retrofit supplies base URL,
 * converters and interceptors for all of them.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.client.v2.services.CommentService
import ch.beekeeper.sdk.core.client.v2.services.ConfigService
import ch.beekeeper.sdk.core.client.v2.services.FileService
import ch.beekeeper.sdk.core.client.v2.services.LoginMigrationService
import ch.beekeeper.sdk.core.client.v2.services.PushNotificationService
import ch.beekeeper.sdk.core.client.v2.services.StatusService
import ch.beekeeper.sdk.core.client.v2.services.SyncService
import ch.beekeeper.sdk.core.client.v2.services.TranslationService
import ch.beekeeper.sdk.core.client.v2.services.UserService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.auth.AuthService
import ch.beekeeper.sdk.core.domains.streams.posts.PostService

import javax.inject.Inject

import retrofit2.Retrofit

@CoreScope
@Suppress("deprecation")
@Deprecated("""
    Do not add new services to this class. Instead, implement a BaseServiceProvider which wraps your Retrofit interface and lives inside the correct
    product domain package.
""")
/**
 * Scoped to CoreScope, so one client and its Retrofit are shared within that scope, while the
 * service objects are built anew on each access.
 */
class BeekeeperClient @Inject constructor(private val retrofit: Retrofit) {

    @Deprecated("This should be migrated to a ServiceProvider class")
    val posts get() = getService(PostService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val comments get() = getService(CommentService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val files get() = getService(FileService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val users get() = getService(UserService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val auth get() = getService(AuthService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val config get() = getService(ConfigService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val status get() = getService(StatusService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class (or removed entirely, is this even still useful?)")
    val sync get() = getService(SyncService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val pushNotifications get() = getService(PushNotificationService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val translations: TranslationService get() = getService(TranslationService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val loginMigration get() = getService(LoginMigrationService::class.java)

    /**
     * Retrofit.create throws IllegalArgumentException when clazz is not an interface.
     */
    @Deprecated(message = "Use a ServiceProvider class instead")
    fun <T : Any> getService(clazz: Class<T>): T = retrofit.create(clazz)

}
