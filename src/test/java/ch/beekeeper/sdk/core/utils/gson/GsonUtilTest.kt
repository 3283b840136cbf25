/*
 * Checks that the shared Gson instance reads each profile field's value into the typed property
 * matching its type, and writes it back under value only.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GsonUtilTest {

    @Test
    fun `a profile field's value is read into the property of its type and written back as value`() {
        val fields: List<ProfileFieldRealmModel> = GsonUtil.gson.fromJson(
            """[{"key": "department", "type": "text", "value": "Kitchen"},
                {"key": "first_aider", "type": "checkbox", "value": true},
                {"key": "manager", "type": "user_select", "value": {"userId": "1001", "displayName": "Anna Keller"}}]""",
            object : TypeToken<List<ProfileFieldRealmModel>>() {}.type,
        )

        // A property that does not match the field's type reads as its default: "" for text, false
        // for bool, null for profile.
        assertEquals(listOf("Kitchen", "", ""), fields.map { it.valueAsText })
        assertEquals(listOf(false, true, false), fields.map { it.valueAsBool })
        // Only the user_select field's object value becomes a profile, here with userId 1001.
        assertEquals(listOf(null, null, "1001"), fields.map { it.valueAsProfile?.userId })

        val written = JsonParser.parseString(GsonUtil.gson.toJson(fields)).asJsonArray.map { it.asJsonObject }
        assertEquals("Kitchen", written[0]["value"].asString)
        assertTrue(written[1]["value"].asBoolean)
        assertEquals("Anna Keller", written[2]["value"].asJsonObject["displayName"].asString)
        // The typed properties must not appear in the JSON; only value carries the data on write.
        assertTrue(written.none { field -> listOf("valueAsText", "valueAsBool", "valueAsProfile").any(field::has) })
    }
}
