/*
 * Opens the chat feature's secondary screens one at a time against the stub backend, and checks
 * that the chat dependency graph hands out its main objects. Every screen goes through start. It
 * builds the intent from the screen's IntentBuilder, creates the activity named in it, idles the
 * main looper and requires the activity not to be finishing. shows then requires the screen to
 * hold exactly one fragment of the expected type with an inflated view. The stub backend runs once
 * for the whole class, while sign-in runs before each test.
 */
package ch.beekeeper.features.chat

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.app.deviceOnline
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationActivity
import ch.beekeeper.features.chat.ui.sendconfirmation.media.SendGalleryMediaConfirmationFragment
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import ch.beekeeper.features.chat.ui.sharing.SharingFragment
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.StubBackend
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.signIn
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The listed packages are instrumented so that Robolectric shadows such as
 * ShadowSupportOpenHelperFactory can take effect in their classes.
 */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class ChatScreensTest {

    /**
     * The Robolectric application context, shared by the sign-in, the providers and every intent
     * builder here.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun signIn() {
        // With the choreographer paused, frames come only as the clock is moved, not on their own.
        ShadowChoreographer.setPaused(true)
        app.deviceOnline()
        // Anna's account stored and loaded as the login does: a session reload that a screen starts loads her again
        // (credentials without a stored account ended in the login, which finished the screen).
        UIComponentProvider[app].signIn()
    }

    /**
     * The built intent must name its component; that class name decides which activity is created.
     */
    private fun start(builder: ActivityIntentBuilder): FragmentActivity {
        val intent = builder.build(app)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        // setup() takes the activity through create, start, post-create, resume and visible;
        // idling the main looper then runs the work they posted before any check.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A screen that finishes during setup, for example by ending in the login, fails here
        // rather than in a later lookup.
        assertFalse(activity.isFinishing)
        return activity
    }

    /**
     * Exactly one fragment of type F must be attached and its view inflated; single() fails on
     * zero or several.
     */
    private inline fun <reified F : Fragment> shows(builder: ActivityIntentBuilder) =
        assertNotNull(start(builder).supportFragmentManager.fragments.filterIsInstance<F>().single().view)

    @Test
    fun `the chat graph is built by its provider`() {
        // The graph is built from the application object; each accessor below must give a non-null
        // binding.
        val chat = ChatComponentProvider[app]
        assertNotNull(chat.chatViewModelProviderFactory())
        assertNotNull(chat.xmppConnectionMonitor())
        assertNotNull(chat.chatActivitySubcomponent)
    }

    @Test
    fun `the chat creation screens open`() {
        shows<ChatCreationFragment>(ChatCreationActivity.IntentBuilder())
        shows<GroupChatCreationFragment>(GroupChatCreationActivity.IntentBuilder())
        // The add-member screen is given a list of one user id.
        shows<AddChatMemberFragment>(AddChatMemberActivity.IntentBuilder(listOf("1001")))
    }

    @Test
    fun `the group chat details and description editor open`() {
        shows<ChatDetailsFragment>(ChatDetailsActivity.IntentBuilder("g-1"))
        // The description editor is checked by its text box rather than by a fragment type.
        assertNotNull(start(EditGroupChatDescriptionActivity.IntentBuilder("Where do we eat today?")).findViewById(R.id.group_chat_edit_description_textbox))
    }

    @Test
    fun `sharing and the send confirmations open`() {
        // createTempFile makes a real, empty file, so both confirmation screens get a file Uri
        // that exists on disk.
        val file = Uri.fromFile(File.createTempFile("menu", ".jpg"))
        shows<SharingFragment>(SharingActivity.IntentBuilder().text("Lunch at noon"))
        // ChatId.fromString parses the group/g-1 form into the chat id that the confirmation
        // screens are built for.
        shows<SendFilesConfirmationFragment>(SendFilesConfirmationActivity.IntentBuilder(ChatId.fromString("group/g-1"), listOf(file), null, null))
        shows<SendGalleryMediaConfirmationFragment>(SendGalleryMediaConfirmationActivity.IntentBuilder(ChatId.fromString("group/g-1"), listOf(file), "menu", null))
    }

    companion object {
        /**
         * The backend lives for the whole class, so its start and stop are class hooks; JvmStatic
         * makes them the static methods JUnit 4 calls.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StubBackend.stop()
    }
}
