/*
 * Sets up the Smack XMPP library for the chat feature at startup. create injects its dependencies,
 * initialises Smack for Android and sets the default reply timeout. It then swaps in the app's own
 * stanza parsers and starts the chats sync trigger. It turns on wire logging in debug builds and
 * finally initialises the XMPP service manager. The parser registrations live in the companion
 * object and change process-wide ProviderManager state, keyed by element name and namespace.
 */
package ch.beekeeper.features.chat.xmpp

import android.content.Context

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddonsProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessageProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachmentProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdateProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxItemResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippetProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.LastCurrentUserMentionProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.LastMessageForInboxItemProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MentionsProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHintsProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageMarkedAsReadProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMarkProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ReplyProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.RetractedProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAckProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.TimestampProvider
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.UnreadCountProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.CustomMamFinIQProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxFinIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQResultProvider
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQResultProvider
import ch.beekeeper.sdk.core.domains.config.models.XMPPConfig
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.core.utils.extensions.toMillisInt

import javax.inject.Inject

import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.android.AndroidSmackInitializer
import org.jivesoftware.smack.provider.ProviderManager

class XMPPInitializer : BaseInitializer<Unit> {

    /**
     * Filled by the inject call in create; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var chatsSyncTrigger: ChatsSyncTrigger

    @Inject
    lateinit var xmppServiceManager: XMPPServiceManager

    override fun create(context: Context) {
        // Must come first, because both lateinit fields are used later in this method.
        context.provideChatComponent()
            .inject(this)

        AndroidSmackInitializer.initialize(context)
        // Smack takes the timeout in milliseconds as an Int, hence the conversion of the config
        // duration.
        SmackConfiguration.setDefaultReplyTimeout(XMPPConfig.DEFAULT_REPLY_TIMEOUT.toMillisInt())

        // Removal runs before the additions, and all parsers are registered before the service
        // manager is initialised at the end.
        removeUnusedExtensionProviders()
        addExtensionProviders()
        addIQResultProviders()
        chatsSyncTrigger.initialize()

        // Debug logging is switched on only for debug builds of the app.
        if (AppUtil.isDebugApp(context)) {
            enableDebugging()
        }

        setupXmppServiceManager()
    }

    private fun setupXmppServiceManager() {
        xmppServiceManager.initialize()
    }

    companion object {
        private fun removeUnusedExtensionProviders() {
            // After this, x elements in the MUC user namespace no longer have a dedicated parser.
            ProviderManager.removeExtensionProvider("x", "http://jabber.org/protocol/muc#user")
        }

        /**
         * Each call maps one element name plus namespace to a parser object; the same namespace
         * may appear under several element names, each with its own parser.
         */
        fun addExtensionProviders() {
            ProviderManager.addExtensionProvider("result", "erlang-solutions.com:xmpp:inbox:0", InboxItemResultProvider)
            ProviderManager.addExtensionProvider(
                "x",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationUpdateProvider
            )
            ProviderManager.addExtensionProvider("stanza-ack", "urn:bkpr:xmpp:stanza-ack:0", StanzaAckProvider)
            // Three element names share the markers namespace, so receipt, mark and marked each
            // reach a different parser.
            ProviderManager.addExtensionProvider("receipt", "bkpr:xmpp:markers:0", MessageReceiptProvider)
            ProviderManager.addExtensionProvider("mark", "bkpr:xmpp:markers:0", MessageReceiptMarkProvider)
            ProviderManager.addExtensionProvider("marked", "bkpr:xmpp:markers:0", MessageMarkedAsReadProvider)
            ProviderManager.addExtensionProvider("file-attachment", "urn:bkpr:xmpp:files:0", FileAttachmentProvider)
            ProviderManager.addExtensionProvider("chat-state-addons", "bkpr:xmpp:addons:0", ChatStateAddonsProvider)
            ProviderManager.addExtensionProvider("event-message", "urn:bkpr:xmpp:event:0", EventMessageProvider)
            ProviderManager.addExtensionProvider("unread-count", "urn:bkpr:red-dot", UnreadCountProvider)
            ProviderManager.addExtensionProvider("retracted", "urn:esl:message-retract-by-stanza-id:0", RetractedProvider)
            ProviderManager.addExtensionProvider("timestamp", "urn:bkpr:xmpp:timestamp", TimestampProvider)
            ProviderManager.addExtensionProvider("inbox-snippet", "urn:bkpr:hints", InboxSnippetProvider)
            ProviderManager.addExtensionProvider("reply", "urn:xmpp:reply:0", ReplyProvider)
            ProviderManager.addExtensionProvider("message-hints", "bkpr:xmpp:message-hints:0", MessageHintsProvider)
            ProviderManager.addExtensionProvider("mentions", "urn:bkpr:xmpp:mentions:0", MentionsProvider)
            // mentions and mention share a namespace but are told apart by element name.
            ProviderManager.addExtensionProvider("mention", "urn:bkpr:xmpp:mentions:0", LastCurrentUserMentionProvider)
            ProviderManager.addExtensionProvider("last", "urn:bkpr:xmpp:hidden", LastMessageForInboxItemProvider)
        }

        /**
         * IQ parsers live in a separate registry from extension parsers, so the markers namespace
         * here doesn't clash with the extension entries above.
         */
        fun addIQResultProviders() {
            ProviderManager.addIQProvider("query", "bkpr:xmpp:markers:0", MessageDetailsIQResultProvider)
            ProviderManager.addIQProvider(
                "query",
                "erlang-solutions.com:xmpp:inbox:0#conversation",
                InboxConversationStateIQResultProvider
            )
            // Registering a pair that already has a provider replaces it, so this parser handles
            // MAM fin results from now on.
            ProviderManager.addIQProvider("fin", "urn:xmpp:mam:2", CustomMamFinIQProvider)
            ProviderManager.addIQProvider("query", "urn:bkpr:red-dot", RedDotIQResultProvider)
            ProviderManager.addIQProvider("query", "esl:xmpp:smart-markers:0", UnreadMarkerIQResultProvider)
            // Same fin element as above, told apart from the MAM one by the inbox namespace.
            ProviderManager.addIQProvider("fin", "erlang-solutions.com:xmpp:inbox:0", InboxFinIQResultProvider)
        }

        private fun enableDebugging() {
            // Names XMPPLogger as the debugger class by its fully qualified name.
            System.setProperty("smack.debuggerClass", XMPPLogger::class.qualifiedName)
            System.setProperty("smack.debugEnabled", "true")
            // The properties and flag apply to connections Smack sets up after this point.
            SmackConfiguration.DEBUG = true
        }
    }

}
