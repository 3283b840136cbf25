/*
 * Shows notifications as RecyclerView rows and reports taps as events. On each bind, the adapter
 * passes the Notification at that position to a ViewHolder. The holder stores the item's id and
 * refreshes the avatar, type icon, text, timestamp, font style and background tint. Click
 * listeners are attached once per holder and read the stored id when tapped, so a recycled row
 * reports the notification it was last bound to. Subscribers see the shared subject only through
 * the read-only userEvents Observable.
 */
package ch.beekeeper.sdk.ui.domains.notifications.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.config.backgroundSurface
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification
import ch.beekeeper.sdk.ui.utils.BadgeUtils
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyMediumBold
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import kotterknife.bindView

class NotificationAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val colors: BeekeeperColors
) : DiffAdapter<Notification>() {

    /**
     * The private constructor lets only classes nested here extend UserEvent; both carry the id of
     * the tapped row.
     */
    abstract class UserEvent private constructor() {
        class NotificationClicked(val notificationId: Long) : UserEvent()
        class AvatarClicked(val notificationId: Long) : UserEvent()
    }

    /**
     * A PublishSubject emits only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.setItem(getItemAt(position))
    }

    /**
     * Rows are matched by id alone, so a notification whose other fields change is treated as the
     * same row.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
        oldItem.id == newItem.id

    private fun getTimeString(date: Date) = DateUtils.getFormattedTimestamp(context, date)

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.notification_item, parent) {

        private val avatar: AvatarView by bindView(R.id.beekeeper_notification_avatar)
        private val title: TextView by bindView(R.id.beekeeper_notification_title)
        private val time: TextView by bindView(R.id.beekeeper_notification_time)
        private val typeIconWrapper: CardView by bindView(R.id.beekeeper_notification_typeicon_wrapper)
        private val typeIcon: ImageView by bindView(R.id.beekeeper_notification_typeicon)

        // These colors are lazy, so each is resolved on first use and then reused for every later
        // bind of this holder.
        private val backgroundRippleColor by lazy { context.color(R.color.selection_high_emphasis) }
        private val backgroundHighlightedColor by lazy { colors.backgroundSurface() }
        private val backgroundDefaultColor by lazy { context.color(R.color.surface_high_emphasis) }
        private val unopenedTextColor by lazy { context.color(R.color.text_medium_emphasis) }

        // Stays 0 until setItem runs; the listeners read it at tap time instead of capturing a
        // value in init.
        private var notificationId: Long = 0

        // Holds the opened-state color for each view. updateFontStyles restores these colors,
        // because unopened rows give both views one shared color.
        private val defaultTextViewColors = mapOf(
            title to context.color(R.color.text_high_emphasis),
            time to context.color(R.color.text_low_emphasis)
        )

        // Runs once per holder, not once per bind, so the ripple background and the listeners
        // survive recycling.
        init {
            typeIcon.setColorFilter(context.color(R.color.badge_icon_color))

            itemView.setRippleBackground(
                backgroundRippleColor,
                context.drawable(R.drawable.list_item_background)
            )

            itemView.setOnClickListener {
                userEventSubject.onNext(UserEvent.NotificationClicked(notificationId))
            }

            avatar.setOnClickListener {
                userEventSubject.onNext(UserEvent.AvatarClicked(notificationId))
            }
        }

        fun setItem(item: Notification) {
            notificationId = item.id
            updateViews(item)
        }

        private fun updateViews(notification: Notification) {
            avatar.setAvatarUrl(notification.avatar, glide)
            updateTypeIcon(notification.badgeType)
            title.text = notification.text
            time.text = getTimeString(notification.created)
            updateFontStyles(notification.isOpened)
            // The tint is set again on every bind because holders are recycled; otherwise a row
            // would keep the previous item's shade.
            itemView.background.setTint(getContainerBackgroundColor(notification.isOpened))
        }

        // Both branches set the color and the font on every view, so a recycled row never keeps
        // the styling of its previous item. Unopened rows use a medium-bold font with one shared
        // color, while opened rows use the default font and each view's own color.
        private fun updateFontStyles(opened: Boolean) {
            defaultTextViewColors.forEach {
                if (opened) {
                    it.key.setTextColor(it.value)
                    it.key.setFontFamilyDefault()
                } else {
                    it.key.setTextColor(unopenedTextColor)
                    it.key.setFontFamilyMediumBold()
                }
            }
        }

        // A null icon hides the whole badge card. Otherwise the card is shown, colored for the
        // badge type and given the icon.
        private fun updateTypeIcon(badgeType: BadgeUtils.BadgeType) {
            val icon = BadgeUtils.getIcon(badgeType, R.drawable.ic_streams_filled_legacy)

            if (icon == null) {
                typeIconWrapper.setVisible(false)
            } else {
                typeIconWrapper.setVisible(true)

                val iconBackgroundColor = BadgeUtils.getBadgeBackgroundColor(
                    context,
                    badgeType,
                    colors
                )
                typeIconWrapper.setCardBackgroundColor(iconBackgroundColor)
                typeIcon.setImageResource(icon)
            }
        }

        // Opened rows use the plain surface color; unopened rows are highlighted with the
        // configured background surface.
        private fun getContainerBackgroundColor(opened: Boolean): Int {
            return when (opened) {
                true -> backgroundDefaultColor
                else -> backgroundHighlightedColor
            }
        }
    }
}
