/*
 * Builds badge views for a flow layout, one per profile badge, each showing a name and avatar on a
 * background tinted with the link colour. Setting items tells the layout to refresh. getItemView
 * then reuses or inflates a view and fills it, and badge clicks go out as user id events on
 * userEvents.
 */
package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProfileBadgeAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager,
) : FlowLayoutAdapter() {

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> get() = userEventSubject

    /**
     * Every assignment calls dataChanged, even when the new list equals the old one.
     */
    var items: List<ProfileBadge> = emptyList()
        set(value) {
            field = value
            dataChanged()
        }

    override val count: Int
        get() = items.size

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View {
        // A non-null view is reused as given, so applyItem must overwrite everything it shows.
        val localView = view.getOrCreateView(parent)
        applyItem(localView, items[position])
        return localView
    }

    private fun View?.getOrCreateView(parent: ViewGroup): View {
        return this ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_badge, parent, false)
    }

    private fun applyItem(view: View, item: ProfileBadge) {
        val displayNameView = view.findViewById<TextView>(R.id.display_name)
        val avatarView = view.findViewById<AvatarView>(R.id.avatar)
        // Tints the ripple's base shape with a translucent link colour
        val background = view.background as? RippleDrawable
        // The safe casts leave the background untouched unless it is a ripple whose first layer is
        // a GradientDrawable.
        val shape = background?.getDrawable(0) as? GradientDrawable
        shape?.setColor(ColorUtils.adjustAlpha(colors.link, BACKGROUND_ALPHA))
        displayNameView.text = item.displayName
        avatarView.setAvatarUrl(item.avatarUrl, glide)
        // The listener is replaced on every apply, so a reused view reports the badge it shows
        // now, not the one it was made for.
        view.setOnClickListener { userEventSubject.onNext(UserEvent.ProfileClicked(item.userId)) }
    }

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    companion object {
        private const val BACKGROUND_ALPHA = .16f
    }
}
