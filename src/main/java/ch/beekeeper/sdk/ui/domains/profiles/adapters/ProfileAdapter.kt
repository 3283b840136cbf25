/*
 * Shows profile rows in a RecyclerView, each with an optional alphabet letter, a checkbox, a name,
 * a name extension and an avatar. The diff base class supplies items by position and the view
 * holder binds one item at a time. Row clicks go out as user id events on userEvents.
 */
package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.TintableCheckBox
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

class ProfileAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager,
) : DiffAdapter<ProfileListItem>() {

    /**
     * A PublishSubject replays nothing, so only clicks made after a caller subscribes to
     * userEvents reach it.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> get() = userEventSubject

    /**
     * Every row reads this flag, so a real change rebinds the whole list. Setting the same value
     * again skips the rebind.
     */
    var showCheckboxes = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * getItemViewHolder only ever creates ViewHolder, so this cast holds for every bound row.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    private inner class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(R.layout.profile_adapter_item, parent) {

        private val displayName: TextView by bindView(R.id.user_display_name)
        private val displayNameExtension: TextView by bindView(R.id.user_display_name_extension)
        private val avatar: AvatarView by bindView(R.id.user_avatar)
        private val alphabet: TextView by bindView(R.id.user_alphabet)
        private val alphabetDivider: View by bindView(R.id.user_alphabet_divider)
        private val checkBox: TintableCheckBox by bindView(R.id.user_checkbox)
        /**
         * Set on each bind and read when the row is clicked, so a recycled holder reports the user
         * it shows now. A click before the first setItem would throw, because the lateinit is
         * still unset.
         */
        private lateinit var userId: String

        /**
         * Runs once per holder, so colours and the click listener are not set again on each bind.
         */
        init {
            alphabet.setTextColor(colors.link)
            checkBox.setTintColor(colors.link)
            itemView.setOnClickListener { userEventSubject.onNext(UserEvent.ProfileClicked(userId)) }
        }

        fun setItem(item: ProfileListItem) {
            userId = item.userId
            updateViews(item)
        }

        private fun updateViews(user: ProfileListItem) {
            user.alphabetLetter?.let { alphabetLetter ->
                alphabet.text = alphabetLetter.toString()
                alphabet.setVisible(true)
                alphabetDivider.setVisible(true)
            } ?: run {
                // INVISIBLE keeps the letter's space in the layout.
                alphabet.visibility = View.INVISIBLE
                alphabetDivider.setVisible(false)
            }
            checkBox.setVisible(showCheckboxes)
            checkBox.isChecked = user.isSelected
            displayName.text = user.displayName
            displayNameExtension.text = user.displayNameExtension
            avatar.setAvatarUrl(user.avatarUrl, glide)
        }
    }

    /**
     * Rows match by user id alone, so a changed name or selection for the same id is not treated
     * as a new row.
     */
    override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }
}
