/*
 * Supplies @-mention suggestions for profiles through the filtering hooks of
 * BaseMentionSuggestionAdapter. Typed text enables filtering only when it starts with '@' and has
 * at least one more character. The text after '@' is sent as a blocking query to the profile
 * service, and each result is drawn as a row with name, extension and avatar. A chosen suggestion
 * is encoded as "key|value", and the companion decodes it back into a username and display name.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarView

import com.bumptech.glide.RequestManager

import java.io.IOException

class StreamMentionSuggestionAdapter(
    context: Context,
    glide: RequestManager,
    private val profileService: ProfileServiceProvider
) : BaseMentionSuggestionAdapter(context, glide) {

    /**
     * blockingGet wraps checked errors in a RuntimeException. Network I/O failures, found one or
     * two causes deep, yield no suggestions, while any other error propagates.
     */
    protected override fun fetchSuggestions(query: String): List<Suggestion> {
        try {
            return profileService.fetchProfileSuggestions(query).blockingGet()
        } catch (e: RuntimeException) {
            if (e.cause !is IOException && e.cause?.cause !is IOException) throw e
            return emptyList()
        }
    }

    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it has the display_name view; otherwise, a fresh row
        // is inflated.
        val view = if (convertView == null || convertView.findViewById<View>(R.id.display_name) == null) {
            LayoutInflater.from(context).inflate(R.layout.user_suggestion_item, parent, false)
        } else {
            convertView
        }

        val item = getItem(position)

        val tvDisplayName = view.findViewById<TextView>(R.id.display_name)
        tvDisplayName.text = item.value

        val tvDisplayNameExtension = view.findViewById<TextView>(R.id.display_name_extension)
        tvDisplayNameExtension.text = item.extension

        val avatarUrl = item.avatar
        // With no avatar URL the avatar view falls back to its default picture, so a recycled row
        // does not show the previous avatar.
        val userSuggestionAvatar = view.findViewById<View>(R.id.beekeeper_user_suggestion_avatar) as AvatarView
        userSuggestionAvatar.setAvatarUrl(avatarUrl, glide)


        return view
    }

    protected override fun enableFilter(text: CharSequence): Boolean {
        // "@a" enables filtering, while "@" alone or "a" does not.
        return text.length > 1 && text[0] == '@'
    }

    protected override fun getQueryString(text: CharSequence): String {
        // Drops the leading '@', so "@anna" queries "anna".
        return text.subSequence(1, text.length).toString()
    }

    override fun serializeToSuggestionString(suggestion: Suggestion): String {
        // Nulls become empty parts, so key "u1" with a null value gives "u1|".
        return "${suggestion.key ?: ""}|${suggestion.value ?: ""}"
    }

    companion object {

        fun deserializeFromSuggestionString(suggestionString: String): SuggestionDTO {
            // limit = 2 splits only at the first '|', so "u1|A|B" gives username "u1" and
            // displayName "A|B".
            val split = suggestionString.split("|", limit = 2)
            return SuggestionDTO(split[0], split[1])
        }

        class SuggestionDTO(val username: String, val displayName: String)

    }
}
