/*
 * Dagger module binding the chat DAO interfaces to Realm-backed implementations, each built from
 * the same RealmFactory, AccountRealmTransactionHandler and SchedulerProvider. These three are not
 * provided here, so they must come from another module of the component or from UIComponent. It
 * also binds the ViewModelProvider.Factory and the SupportedHtmlTags used for HTML handling. The
 * DAO providers are unscoped, so each injection point gets a new DAO instance, while the factory
 * and the tag set are held once per component.
 */
package ch.beekeeper.features.chat.dagger.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAOImpl
import ch.beekeeper.features.chat.data.daos.GroupChatDAO
import ch.beekeeper.features.chat.data.daos.GroupChatDAOImpl
import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.daos.InboxDAOImpl
import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO
import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDaoImpl
import ch.beekeeper.features.chat.data.daos.MessageDAO
import ch.beekeeper.features.chat.data.daos.MessageDAOImpl
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAOImpl
import ch.beekeeper.features.chat.data.daos.RedDotDAO
import ch.beekeeper.features.chat.data.daos.RedDotDAOImpl
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAOImpl
import ch.beekeeper.features.chat.utils.ChatSupportedHtmlTags
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.utils.html.tags.SupportedHtmlTags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Module
object ChatModule {

    /**
     * Unscoped: two classes requesting ChatStateAddonDAO receive two separate instances.
     */
    @Provides
    @JvmStatic
    fun provideChatStateAddonDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): ChatStateAddonDAO = ChatStateAddonDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideGroupChatDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): GroupChatDAO = GroupChatDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideInboxDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): InboxDAO = InboxDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideMessageDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): MessageDAO = MessageDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideRedDotDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): RedDotDAO = RedDotDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideTranslationDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): MessageTranslationDAO = MessageTranslationDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    @Provides
    @JvmStatic
    fun provideUnreadMarkerDAO(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): UnreadMarkerDAO = UnreadMarkerDAOImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)

    /**
     * Follows the same pattern as the other DAO providers; callers request the InboxSyncInfoDAO
     * interface.
     */
    @Provides
    @JvmStatic
    fun provideInboxSyncInfoDao(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
    ): InboxSyncInfoDAO = InboxSyncInfoDaoImpl(realmFactory, accountRealmTransactionHandler, schedulerProvider)


    @ChatScope
    @Provides
    @JvmStatic
    fun provideViewModelProviderFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ) : ViewModelProvider.Factory = ChatViewModelProviderFactory(creators)

//    region HTML parsing and manipulation
    @ChatScope
    @Provides
    @JvmStatic
    fun provideSupportedHtmlTags(): SupportedHtmlTags = ChatSupportedHtmlTags()
//    endregion

}
