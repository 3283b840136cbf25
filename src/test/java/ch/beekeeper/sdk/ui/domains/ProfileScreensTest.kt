/*
 * Opens the profile, profile editor, invite, directory and missing-profile screens under
 * Robolectric at a fixed screen size. Each is checked by the texts of its shown views, by what it
 * starts and by what the backend stores. The private helpers form one path: start builds an
 * activity from an explicit intent, and started drains what an activity launched until the wanted
 * class appears. views walks the shown view tree level by level, and texts and click work on top
 * of it. backend reads JSON as the signed-in account, and shot waits briefly before each
 * screenshot.
 */
package ch.beekeeper.sdk.ui.domains

import ch.beekeeper.sdk.ui.screenshot
import ch.beekeeper.sdk.ui.tapToolbarAction
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InviteUserActivity
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity
import ch.beekeeper.sdk.ui.shownToolbar
import ch.beekeeper.sdk.ui.textsOnScreen
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileScreensTest : DomainsTest() {

    @Test
    fun `a colleague's profile shows the name, department and phone, and its actions work`() {
        signIn()
        // The device can place calls.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val profile = start(ProfileActivity.IntentBuilder("ben").build(app))
        settle({ "Kitchen" in profile.texts() })
        shot(profile, "profile-ben")

        // The name is checked on the collapsing toolbar's title, not among the text views.
        assertEquals("Ben Meier", profile.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title)
        assertTrue(profile.texts().containsAll(listOf("Department", "Kitchen", "Mobile", "+41 79 000 10 02", "Send message", "Report user", "Block user")))
        profile.tapToolbarAction("Call phone")
        profile.tapToolbarAction("Show login QR code")
        profile.click("Block user")
        settle({ "Unblock user" in profile.texts() })
        assertTrue(profile.texts().containsAll(listOf("Unblock user", "You blocked this user")))
        profile.click("Unblock user")
        settle({ "Send message" in profile.texts() })
        profile.click("Send message")
        profile.click("Report user")
        settle(millis = 500)

        // Drains both the activity's and the app's started-activity queues until both give null.
        // Each intent is named by its class's simple name or, with no component, by its data, so a
        // dialling intent shows as its tel: URI and a started ChatActivity as "ChatActivity". The
        // list goes into the message, so a failure shows what was opened.
        val opened = generateSequence { shadowOf(profile).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
            .map { it.component?.className?.substringAfterLast('.') ?: it.dataString }.toList()
        assertTrue(opened.toString(), opened.containsAll(listOf("tel:+41 79 000 10 02", "QrOnboardingActivity", "ChatActivity", "HelpAndSupportActivity")))
    }

    @Test
    fun `editing the own profile changes a field on the backend and on the profile`() {
        signIn()
        val profile = start(ProfileActivity.IntentBuilder().build(app))
        // The profile screen starts the editor; its intent is taken from what the profile launched
        // and built on its own.
        val editing = started(profile, ProfileEditorActivity::class.java)
        val editor = start(editing)
        settle({ "Management" in editor.texts() })
        shot(editor, "profile-editor")

        // single() requires exactly one field holding "Management", the value that the backend
        // check below reads under the department key.
        editor.views().filterIsInstance<EditText>().single { it.text.toString() == "Management" }.setText("Front office")
        editor.tapToolbarAction("Done")
        settle({ editor.isFinishing })

        val fields = JSONObject(backend("profiles/anna")).getJSONObject("user").getJSONArray("custom_fields")
        // custom_fields is a JSON array; the one entry keyed department must carry the new value.
        assertEquals("Front office", (0 until fields.length()).map { fields.getJSONObject(it) }.single { it["key"] == "department" }["value"])
        // The editor's data is handed back by hand as RESULT_OK, so the profile can show the
        // change.
        shadowOf(profile).receiveResult(editing, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        settle({ "Front office" in profile.texts() })
        assertTrue("Front office" in profile.texts())
    }

    @Test
    fun `invite user is a form with labelled fields and buttons, and the invitation reaches the backend`() {
        signIn()
        val invite = start(InviteUserActivity.IntentBuilder().build(app))
        settle({ "Invite" in invite.texts() })
        val inputs = listOf(R.id.invite_user_first_name, R.id.invite_user_last_name, R.id.invite_user_email).map { invite.findViewById<EditText>(it) }
        assertEquals(listOf("First name", "Last name", "Email"), inputs.map { it.hint.toString() })

        // zip pairs the three fields, in the order of their ids, with the first name, last name
        // and email.
        inputs.zip(listOf("Dora", "Weber", "dora@example.com")).forEach { (input, text) -> input.setText(text) }
        invite.click("Invite")
        settle({ "Invite another user" in invite.texts() })
        shot(invite, "invite-user-sent")

        assertTrue(invite.texts().containsAll(listOf("Dora Weber was invited to Example Bakery.", "Invite another user", "Done")))
        // The invited user must exist on the backend with the entered names joined as display
        // name.
        assertEquals("Dora Weber", JSONObject(backend("profiles/dora")).getJSONObject("user")["display_name"])
    }

    @Test
    fun `the colleagues directory is searched from its bar and lists the colleagues found`() {
        signIn()
        val directory = start(UserDirectoryActivity.IntentBuilder().build(app))
        settle({ directory.texts().containsAll(listOf("Anna Keller", "Ben Meier", "Carla Rossi")) })
        assertEquals(app.getString(R.string.title_user_directory), directory.shownToolbar().title)

        // Search opens a SearchView in the toolbar; its text field is reached through AppCompat's
        // search_src_text id.
        directory.tapToolbarAction(app.getString(R.string.btn_search))
        directory.shownToolbar().findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("carla")
        // Waits for both the match to show and another colleague to be gone, so a list that has
        // not filtered yet does not pass.
        settle({ "Carla Rossi" in directory.texts() && "Ben Meier" !in directory.texts() })
        shot(directory, "user-directory-search")

        assertTrue(directory.window.decorView.textsOnScreen().containsAll(listOf("Carla Rossi", "Shop")))
        assertFalse(directory.texts().any { it in listOf("Anna Keller", "Ben Meier") })
    }

    @Test
    fun `an unknown profile says so in words`() {
        signIn()
        val profile = start(ProfileActivity.IntentBuilder("nobody").build(app))
        // An unknown id makes the profile screen start MissingProfileActivity, which is then built
        // from that intent.
        val screen = start(started(profile, MissingProfileActivity::class.java))
        shot(screen, "profile-missing")

        assertTrue(screen.texts().containsAll(listOf("Profile not found", "This person has no profile here, or it was removed.")))
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The screen [activity] started of the [type] (the app's PIN lock may start its own first). */
    private fun started(activity: Activity, type: Class<out Activity>): Intent {
        val intents = mutableListOf<Intent>()
        // nextStartedActivity removes each intent it returns, so every drained intent is kept in
        // intents across checks, and any runs over all collected so far; otherwise one drained in
        // an earlier check would be lost.
        settle({ generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(intents).any { it.component?.className == type.name } })
        return intents.first { it.component?.className == type.name }
    }

    /**
     * GET as the signed-in account; opening inputStream sends the request and throws on an error
     * status.
     */
    private fun backend(path: String) = (URL("http://$TENANT/api/2/$path").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Token token-anna") }.inputStream.bufferedReader().readText()

    /**
     * Breadth first: each step maps the last level to all children of its ViewGroups, and an empty
     * level ends the sequence through null. A decor view with children a and b, where b holds a
     * button, yields [decor], [a, b], [button]. Only views with isShown are kept.
     */
    private fun Activity.views(): List<View> = generateSequence(listOf(window.decorView)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
    }.flatten().filter { it.isShown }.toList()

    private fun Activity.texts() = views().mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Clicks the first shown TextView whose whole text equals the given one; throws when there is
     * none.
     */
    private fun Activity.click(text: String) = views().first { it is TextView && it.text.toString() == text }.performClick()

    private fun shot(activity: Activity, name: String) {
        // A short fixed wait before the screenshot.
        settle(millis = 500)
        activity.window.decorView.screenshot(name)
    }
}
