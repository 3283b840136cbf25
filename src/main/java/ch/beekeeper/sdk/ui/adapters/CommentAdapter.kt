/*
 * A RecyclerView adapter that shows a list of comments. Each row shows a like bar, an optional
 * image and an inline translation, and rows from blocked profiles are collapsed.
 * onBindItemViewHolder hands each comment to its ViewHolder's setComment. That method stores the
 * comment in commentData, points translationData at the controller's stored translation for that
 * comment id, and then fills every view. updateTranslationViews runs again whenever
 * translationData or the loading indicator changes, which is how asynchronous translation results
 * reach the row. Click handlers pass the currently bound comment to listeners set by the owner.
 * Subscriptions are owned by one adapter-wide destroyer, which destroy() tears down.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.shouldTranslate
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toMap
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import com.bumptech.glide.RequestManager

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import javax.inject.Inject

/**
 * streamIdProvider is only invoked when a translation succeeds, so the stream id is read at that
 * moment rather than when the adapter is built.
 */
class CommentAdapter(
    private val context: Context,
    private val translationController: TranslationController,
    private val glide: RequestManager,
    private val streamIdProvider: () -> Int,
) : ListDataAdapter<CommentRealmModel>(), Destroyable {

    init {
        // Injection runs before any ViewHolder exists, and ViewHolder init already reads
        // colors.link, so the lateinit fields below are set by the time rows are created.
        context.provideUIComponent().inject(this)
        // Stable ids rely on getItemIdAt returning the comment id, so two comments with the same
        // id would confuse RecyclerView's item tracking.
        setHasStableIds(true)
    }

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var languageUtils: LanguageUtils

    /**
     * A listener left null turns the matching click into a no-op, because each click handler calls
     * it with ?.invoke.
     */
    var likeButtonClickListener: ((CommentRealmModel) -> Unit)? = null
    var likeCounterClickListener: ((CommentRealmModel) -> Unit)? = null
    var actionButtonClickListener: ((CommentRealmModel) -> Unit)? = null
    /**
     * Receives the comment's userId, and is only wired up for comments whose userId is non-empty.
     */
    var avatarClickListener: ((String?) -> Unit)? = null
    /**
     * Read only at bind time, so setting it affects only rows that are bound afterwards; the
     * adapter does not notify itself when it changes.
     */
    var highlightedCommentId: Int? = null
    private val destroyer = Destroyer()
    private var blockedProfileIds: Set<String> = emptySet()

    /**
     * The lazy delegates defer the colour lookups until first use, which comes after the injection
     * in init has set colors.
     */
    private val likeColor by lazy {
        context.color(R.color.action_button)
    }

    private val likedColor by lazy {
        colors.link
    }

    /**
     * Both drawable getters build their value on every access instead of caching it.
     */
    private val likeDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up)

    private val likedDrawable: Drawable
        get() = context.drawable(R.drawable.ic_thumb_up_filled).apply {
            setTint(likedColor)
        }

    override fun getItemIdAt(position: Int): Long {
        val item = getItemAt(position)
        return item.id.toLong()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = getItemAt(position)
        val viewHolder = holder as ViewHolder
        // A row is highlighted only when highlightedCommentId equals this comment's id; for
        // example, if it holds 42, only the comment with id 42 shows its marker.
        viewHolder.setComment(comment, highlightedCommentId != null && highlightedCommentId == comment.id)
    }

    /**
     * Scans positions linearly and skips null items; it returns null when no comment has the id.
     */
    fun getPositionOfComment(commentId: Int): Int? {
        for (i in 0 until itemCount) {
            val comment = getItem(i)
            if (comment != null && comment.id == commentId) {
                return i
            }
        }
        return null
    }

    fun setBlockedProfileIds(profileIds: Set<String>) {
        // Comparing by set equality skips the full rebind when the same ids arrive again. A real
        // change rebinds every row, so hideItemIfNeeded reapplies the zero height to each row.
        if (blockedProfileIds != profileIds) {
            blockedProfileIds = profileIds
            notifyDataSetChanged()
        }
    }

    private fun isCommentBlocked(comment: CommentRealmModel?): Boolean {
        // A null comment or a null userId gives false, since the set only holds non-null strings.
        return blockedProfileIds.contains(comment?.userId)
    }

    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Each holder keeps the comment it currently shows in commentData, so click handlers and
     * refreshes always act on the latest bound comment after recycling.
     */
    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.post_comment, parent) {
        private val likeCounter: TextView
        private val likeIcon: ImageView
        private val likeDivider: TextView
        private val likeCounterClickableArea: View
        private val likeButton: TextView
        private val avatar: AvatarView
        private val displayName: TextView
        private val displayNameExtension: TextView
        private val text: LinkifyTextView
        private val timeView: TextView
        private val marker: View
        private val translateButton: TextView
        private val translationContainer: LinearLayout
        private val translatedText: LinkifyTextView
        private val translationLoadingSpinner: View
        private val mediumView: MediumView
        private val contextMenu: View
        /**
         * Holds the bound comment and is replaced on every setComment.
         */
        private val commentData: RealmSingleItemData<CommentRealmModel> =
            RealmSingleItemData()
        /**
         * Swapped to the bound comment's translation source in setComment; its changes trigger
         * updateTranslationViews.
         */
        private val translationData: SingleItemWrapper<CommentTranslationRealmModel> =
            SingleItemWrapper()
        /**
         * Tracks whether a translation request is running; it drives the spinner, the button label
         * and the tap guard.
         */
        private val translationLoadingIndicator: LoadingIndicator =
            LoadingIndicator()

        init {
            val view = itemView
            likeCounter = view.findViewById(R.id.comment_like_counter)
            likeIcon = view.findViewById(R.id.comment_like_icon)
            likeDivider = view.findViewById(R.id.comment_like_divider)
            likeCounterClickableArea = view.findViewById(R.id.comment_like_counter_clickable_area)
            likeButton = view.findViewById(R.id.comment_like_button)
            avatar = view.findViewById(R.id.comment_avatar)
            displayName = view.findViewById(R.id.comment_display_name)
            displayNameExtension = view.findViewById(R.id.comment_display_name_extension)
            text = view.findViewById(R.id.comment_text)
            timeView = view.findViewById(R.id.comment_time)
            marker = view.findViewById(R.id.comment_marker)
            translateButton = view.findViewById(R.id.comment_translate_button)
            translationContainer = view.findViewById(R.id.comment_translation_container)
            translatedText = view.findViewById(R.id.comment_translated_text)
            translationLoadingSpinner = view.findViewById(R.id.comment_translation_loading_spinner)
            mediumView = view.findViewById(R.id.comment_photo_view)
            contextMenu = view.findViewById(R.id.comment_context_menu)

            mediumView.setGlide(glide)
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
            likeButton.setTextColor(colors.link)
            // Both attachments rerun updateTranslationViews on each change, so the translation
            // area follows the data without explicit refresh calls after a request.
            restarter.own(RestarterUtil.attach(translationData) { updateTranslationViews() })
            restarter.own(
                RestarterUtil.attach(
                    translationLoadingIndicator.onChanged,
                ) { updateTranslationViews() },
            )

            contextMenu.setOnClickListener { onActionIconClicked() }
            likeButton.setOnClickListener { onLikeViewClicked() }
            likeCounterClickableArea.setOnClickListener { onLikeCounterClicked() }
            translateButton.setOnClickListener { onTranslateButtonClicked() }
        }

        /**
         * True only when inline translation is enabled, the comment's language information says it
         * should be translated, and the comment has non-empty text; a comment with only an image
         * never offers translation.
         */
        private val isTranslationButtonVisible: Boolean
            get() {
                val isInlineTranslationEnabled = featureFlags.isInlineTranslationForStreamsEnabled()
                if (!isInlineTranslationEnabled) {
                    return false
                }

                val comment = commentData.item
                val languageInformation = comment?.languageInformation
                if (languageInformation == null || !languageInformation.shouldTranslate(languageUtils)) {
                    return false
                }

                val text = comment?.text
                return !text.isNullOrEmpty()
            }

        private fun onActionIconClicked() {
            commentData.item?.let { actionButtonClickListener?.invoke(it) }
        }

        private fun onLikeViewClicked() {
            commentData.item?.let { likeButtonClickListener?.invoke(it) }
        }

        private fun onLikeCounterClicked() {
            commentData.item?.let {
                // The like list opens only when there is at least one like, listing likes is
                // allowed, like counts are not hidden, and a listener is set.
                if (it.likeCount > 0 &&
                    featureFlags.canViewListOfLikes() &&
                    !featureFlags.shouldHidePostAndCommentLikeCount() &&
                    likeCounterClickListener != null
                ) {
                    // The not-null check on likeCounterClickListener sits in the condition just
                    // above.
                    likeCounterClickListener!!.invoke(it)
                }
            }
        }

        private fun onTranslateButtonClicked() {
            // Taps during a running request are ignored, so repeated taps cannot start parallel
            // requests.
            if (translationLoadingIndicator.isInProgress) {
                return
            }

            // The button toggles: a matching translation gets hidden, and anything else, including
            // a stale one, gets requested.
            if (hasValidTranslation()) {
                hideTranslation()
            } else {
                showTranslation()
            }
        }

        private fun showTranslation() {
            // Refreshes first so the row reflects the current state before deciding whether a
            // request is needed.
            updateTranslationViews()

            // A translation whose stateId already matches the comment is shown as is, with no new
            // request.
            if (hasValidTranslation()) {
                return
            }

            // bindLoadingIndicator marks the request as in progress, so the spinner and the hide
            // label appear until it finishes. The translated text itself arrives through
            // translationData.
            translationController.update(translationData)
                .bindLoadingIndicator(translationLoadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Analytics are recorded only if a comment is still bound when the request
                        // succeeds.
                        commentData.item?.let {
                            streamsAnalytics.trackCommentTranslated(
                                it,
                                streamIdProvider.invoke(),
                                languageUtils.getTranslationTargetLanguage(),
                            )
                        }
                    },
                    { throwable: Throwable ->
                        // failed to load translation, hide it again
                        hideTranslation()
                        // On failure the translation is hidden again and the error is reported
                        // with the translation-specific message.
                        errorHandler.handle(
                            ErrorHandler.Builder(throwable)
                                .ignoreOffline()
                                .message(R.string.error_failed_to_load_translation),
                        )
                    },
                ).ownedBy(destroyer)
        }

        /**
         * A translation counts only if the feature is on and its stateId equals the comment's
         * stateId. For example, a comment with stateId 5 and a stored translation with stateId 4
         * gives false, so the button offers to show the translation and a tap requests a new one.
         */
        private fun hasValidTranslation(): Boolean {
            val comment = commentData.item ?: return false
            val translation = translationData.item ?: return false
            return featureFlags.isInlineTranslationForStreamsEnabled() &&
                comment.stateId == translation.stateId
        }

        /**
         * Hiding deletes the stored translation for the comment id. There is no local visibility
         * flag, so what the row shows follows hasValidTranslation.
         */
        fun hideTranslation() {
            commentData.item?.let { comment ->
                translationController
                    .deleteCommentTranslation(comment.id)
                    .subscribe({}, errorHandler::handle)
                    .ownedBy(destroyer)
            }
        }

        fun setComment(comment: CommentRealmModel, highlighted: Boolean) {
            // Blocked comments are collapsed to zero height instead of being removed, which keeps
            // adapter positions aligned with the data list.
            hideItemIfNeeded(comment)

            // The comment must be stored before the update calls below, because all of them read
            // commentData.item.
            commentData.item = comment
            // A recycled holder must switch to the new comment's translation source, or it would
            // show the previous comment's translation.
            translationData.setData(translationController.getCommentTranslation(comment.id))

            avatar.setAvatarUrl(comment.avatar, glide)
            displayName.text = comment.displayName
            displayNameExtension.text = comment.displayNameExtension ?: ""
            displayNameExtension.setVisible(!comment.displayNameExtension.isNullOrEmpty())

            // Comments with null or empty text, such as image-only ones, hide the text view
            // completely.
            text.visibility =
                if (comment.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            text.text = MentionUtils.applyStreamMentions(
                comment.text ?: "",
                comment.mentionDetails,
                colors.link,
            )

            // Setting a null listener in the else branch clears the avatar listener a recycled
            // holder may still carry from an earlier comment.
            if (!comment.userId.isNullOrEmpty()) {
                ViewUtils.setOnClickListener(avatar, {
                    avatarClickListener?.invoke(comment.userId)
                })
            } else {
                ViewUtils.setOnClickListener(avatar, null)
            }

            // Edited comments combine the creation time and the edited label through a placeholder
            // format string; the edit time itself is not shown.
            val timeText = if (comment.edited != null) {
                val formatString = context.getString(R.string.label_edited_placeholders)
                val editedString = context.getString(R.string.label_edited)
                StringFormatter.format(
                    formatString,
                    getTime(comment.created),
                    editedString,
                )
            } else {
                getTime(comment.created)
            }
            timeView.text = timeText

            marker.setVisible(highlighted)
            updateImage()
            updateLikes()
            updateTranslationViews()
        }

        /**
         * When commenting with images is disabled, the image view stays hidden whatever media the
         * comment carries.
         */
        private fun updateImage() {
            val isCommentingWithImagesEnabled = featureFlags.isCommentingWithImagesEnabled()
            if (!isCommentingWithImagesEnabled) {
                mediumView.setVisible(false)
                return
            }

            // Only the first medium of a comment is shown in the row.
            val medium: MediumRealmModel? = commentData.item?.media?.firstOrNull()
            mediumView.medium = medium

            mediumView.setVisibility(if (commentData.item?.media.isNullOrEmpty()) View.GONE else View.VISIBLE)
            mediumView.setMediumClickListener {
                onImageClick()
            }
        }

        private fun getTime(date: Date?): String {
            // Requires a non-null date; a comment with a null created value throws
            // NullPointerException here.
            return DateUtils.getFormattedTimestamp(context, date!!)
        }

        private fun updateLikes() {
            // With like counts hidden, the counter area is made unclickable, matching the check in
            // onLikeCounterClicked.
            likeCounterClickableArea.isClickable = !featureFlags.shouldHidePostAndCommentLikeCount()
            commentData.item?.let {
                likeCounter.text = it.likeCount.toString()

                // For example, a likeCount of 0 hides the icon, divider and counter, while a count
                // of 3 shows them unless the flag hides counts.
                val shouldHideLikes =
                    featureFlags.shouldHidePostAndCommentLikeCount() || it.likeCount <= 0
                likeIcon.setVisible(!shouldHideLikes)
                likeDivider.setVisible(!shouldHideLikes)
                likeCounter.setVisible(!shouldHideLikes)

                // The liked state uses the link colour and the filled thumb, with the unlike
                // label; the other state uses the action button colour.
                if (it.isLikedByUser) {
                    likeIcon.setImageDrawable(likedDrawable)
                    likeCounter.setTextColor(likedColor)
                    likeButton.setTextColor(likedColor)
                    likeButton.setText(R.string.btn_unlike)
                } else {
                    likeIcon.setImageDrawable(likeDrawable)
                    likeCounter.setTextColor(likeColor)
                    likeButton.setTextColor(likeColor)
                    likeButton.setText(R.string.btn_like)
                }
            }
        }

        /**
         * Public because the restarter attachments in init also call it when translation data or
         * loading state changes.
         */
        fun updateTranslationViews() {
            commentData.item?.let {
                translateButton.setVisible(isTranslationButtonVisible)
                // The label reads hide both while loading and when a valid translation is shown,
                // so the button always describes the next action.
                val textId = if (hasValidTranslation() || translationLoadingIndicator.isInProgress) {
                    R.string.btn_hide_translation
                } else {
                    R.string.btn_show_translation
                }
                translateButton.setText(textId)
                translateButton.setTextColor(colors.link)

                val translationVisible = hasValidTranslation() || translationLoadingIndicator.isInProgress
                translationContainer.setVisible(translationVisible)
                translationLoadingSpinner.setVisible(translationLoadingIndicator.isInProgress)
                // The translated text is filled only after loading has finished, so text from an
                // older translation is not shown beside the spinner.
                if (hasValidTranslation() && !translationLoadingIndicator.isInProgress) {
                    // hasValidTranslation has just confirmed that translationData.item is not
                    // null.
                    val translation = translationData.item!!
                    translatedText.text = MentionUtils.applyStreamMentions(
                        translation.text ?: "",
                        it.mentionDetails,
                        colors.link,
                    )
                    translatedText.movementMethod = LinkMovementMethod.getInstance()
                    translatedText.setLinkTextColor(colors.link)
                    translatedText.setVisible(true)
                } else {
                    translatedText.setVisible(false)
                }
            }
        }

        private fun hideItemIfNeeded(comment: CommentRealmModel?) {
            val layoutParams = itemView.layoutParams
            // If layoutParams is still null, for instance before the view is attached, no height
            // is applied. Otherwise blocked rows get height 0 and the rest wrap their content.
            layoutParams?.height = if (isCommentBlocked(comment)) 0 else RecyclerView.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = layoutParams
        }

        /**
         * Opens a gallery of the first image of every comment in the list, with the tapped
         * comment's image selected.
         */
        fun onImageClick() {
            commentData.item?.let {
                // Comments are detached from Realm so that plain copies are passed to the gallery.
                val detachedComment: CommentRealmModel? = it.detachFromRealm()
                detachedComment?.media?.firstOrNull()?.let { firstMedia: MediumRealmModel ->
                    items?.let {
                        val comments: List<CommentRealmModel> =
                            it.map { comment: CommentRealmModel ->
                                comment.detachFromRealm()!!
                            }
                        // mediums and titles both come only from comments that have at least one
                        // medium, so their entries line up index by index.
                        val mediums: List<MediumRealmModel> =
                            comments.mapNotNull { comment: CommentRealmModel ->
                                comment.media?.firstOrNull()
                            }
                        val titles: List<ImagesActivity.IntentBuilder.ImagePreviewLayoverBuilder> =
                            comments.filter { comment: CommentRealmModel ->
                                !comment.media.isNullOrEmpty()
                            }.map { comment: CommentRealmModel ->
                                ImagesActivity.IntentBuilder.ImagePreviewLayoverBuilder(
                                    comment.displayName.toLocalizable(),
                                    FormattedTimestampLocalizable(
                                        comment.created,
                                        TimestampFormatType.LONG_ALWAYS_SHOW_TIME,
                                    ),
                                    (comment.text ?: "").toLocalizable(),
                                    mentionsMap = comment.mentionDetails.toMap(),
                                )
                            }
                        // Images are sized to the row width, and selection opens on the tapped
                        // comment's first medium.
                        ImagesActivity.IntentBuilder()
                            .images(mediums, itemView.width)
                            .titles(titles)
                            .selected(firstMedia)
                            .startActivity(context)
                    }
                }
            }
        }
    }
}
