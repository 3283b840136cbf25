/*
 * Shows the users that can be added to a chat and reports taps on them as events. DiffAdapter
 * holds the items, and each row is bound by an inner ViewHolder. The ViewHolder stores the user's
 * id and fills in the name, extension, avatar and chevron, switching to a disabled color when the
 * item is not enabled. Row clicks go into one PublishSubject shared by all holders. Callers read
 * them through userEvents, and a subscriber gets only the clicks made after it subscribed.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

class AddChatMemberAdapter(private val glide: RequestManager) : DiffAdapter<AddMemberProfileItem>() {

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    /**
     * Every view holder pushes into this subject. Exposing it only as an Observable through
     * userEvents keeps callers from emitting events themselves.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        (holder as ViewHolder).setItem(item)
    }

    /**
     * Two rows count as the same item whenever their userId matches, even if the name, avatar or
     * enabled state differs.
     */
    override fun areItemsTheSame(oldItem: AddMemberProfileItem, newItem: AddMemberProfileItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.add_chat_member_item, parent) {

        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val listChevron: ImageView by bindView(R.id.list_chevron)

        private val disabledColor: Int by lazy { color(context, R.color.text_disabled) }

        /**
         * This map is built when the holder is created and is keyed by the view instances
         * themselves. getColorForView finds colors by view, so with isEnabled true it may only be
         * given one of these three views, or the non-null assertion fails.
         */
        private val defaultViewsColors = mapOf(
            displayName to color(context, R.color.text_high_emphasis),
            displayNameExtension to color(context, R.color.text_low_emphasis),
            listChevron to color(context, R.color.icon)
        )
        private val backgroundRippleColor: Int by lazy { color(context, R.color.selection_high_emphasis) }

        /**
         * setItem sets this value, and the click listener reads it at click time. A recycled
         * holder therefore reports the user it shows now, and setItem must run before any click is
         * handled.
         */
        private lateinit var userId: String

        /**
         * This runs once per holder, not on every bind, so rebinding does not recreate the
         * background or the listener.
         */
        init {
            itemView.setRippleBackground(backgroundRippleColor, drawable(context, R.drawable.list_item_background))

            itemView.setThrottledOnClickListener {
                userEventSubject.onNext(UserEvent.ProfileClicked(userId))
            }
        }

        fun setItem(item: AddMemberProfileItem) {
            userId = item.userId
            updateViews(item)
        }

        private fun updateViews(user: AddMemberProfileItem) {
            displayName.setText(user.displayName)
            displayName.setTextColor(getColorForView(displayName, user.isEnabled))

            displayNameExtension.setText(user.displayNameExtension)
            // The extension is hidden when its text ends up empty, so no blank line is left under
            // the name.
            displayNameExtension.setVisible(displayNameExtension.text.isNotEmpty())
            displayNameExtension.setTextColor(getColorForView(displayNameExtension, user.isEnabled))

            avatar.setAvatarUrl(user.avatar, glide)

            // SRC_ATOP keeps the chevron's shape and replaces its color, so the icon follows the
            // enabled state like the texts do.
            listChevron.colorFilter = PorterDuffColorFilter(getColorForView(listChevron, user.isEnabled), PorterDuff.Mode.SRC_ATOP)

            // Disabled rows stop taking touch clicks, so they emit no ProfileClicked.
            itemView.isClickable = user.isEnabled
        }

        /**
         * An enabled view gets its own default color from defaultViewsColors, while every disabled
         * view shares text_disabled.
         */
        private fun getColorForView(view: View, isEnabled: Boolean): Int {
            return when(isEnabled) {
                true -> defaultViewsColors[view]!!
                false -> disabledColor
            }
        }
    }
}
