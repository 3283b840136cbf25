package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.TENANT
import ch.beekeeper.sdk.ui.Screens
import ch.beekeeper.sdk.ui.texts
import org.junit.Test

/** A chat push tapped in a process of its own: no earlier test's account switch is still storing the tenant config. */
class PushNotificationTapTest : SignedInPushes() {

    @Test
    fun `tapping a chat push opens that chat`() {
        await("the tenant's chats are on") { ui.featureFlags().areChatsEnabled() }
        push("chats", "http://$TENANT/chats/g-1", "Lunch crew", "Pizza at noon?")
        await("the chat push shows") { shown.isNotEmpty() }
        shown.single().contentIntent.send()
        val screens = Screens()
        val chat = screens.open(ChatActivity::class.java)
        screens.await("the chat shows its title") { chat.title == "Lunch crew" || "Lunch crew" in chat.window.decorView.texts() }
        screens.close()
    }
}
