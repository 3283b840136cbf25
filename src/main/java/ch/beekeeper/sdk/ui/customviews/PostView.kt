/*
 * Renders one stream post as a reusable card: section header, author, title, text, time, poll,
 * gallery, attachments, labels, inline translation, and either the legacy like and comment bar or
 * the Compose reaction bar. setPostData stores the post in postData and calls updateViews, which
 * refreshes each section from it. The Compose interaction bar reads the mutableStateOf fields
 * (reaction, counts, popup state), so it recomposes when updateReactions or updateCommentCount
 * changes them. A Restarter owns subscriptions to clicked media, the translation wrapper and the
 * translation loading indicator; it is started on attach and stopped on detach. A Destroyer owns
 * the Rx subscriptions (client config, pending reactions, translation calls) and is destroyed on
 * detach, and onRecycled resets per-post animation and button state before the view is reused.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntRect
import androidx.core.view.isVisible
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostTranslationRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.streams.models.TemporaryPostReaction
import ch.beekeeper.sdk.core.domains.streams.posts.html.PostsHtmlSanitizer
import ch.beekeeper.sdk.core.domains.streams.shouldTranslate
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithErrorLogging
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.composable.modern.popup.AnchoredPopupState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ObserveTemporaryPostReactionUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.ReactionsSummary
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionCollection
import ch.beekeeper.sdk.ui.domains.streams.posts.reactions.models.ReactionUIModel
import ch.beekeeper.sdk.ui.domains.streams.utils.AttachmentType
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.bumptech.glide.RequestManager
import io.reactivex.CompletableTransformer
import io.realm.RealmObject
import java.util.Date
import javax.inject.Inject
import kotterknife.bindView

/**
 * Created in code with a TranslationController and a Glide RequestManager instead of being
 * inflated from XML. The layout, the injected fields and the adapters are all set up in init.
 */
open class PostView @JvmOverloads constructor(
    context: Context,
    private val translationController: TranslationController,
    private val glide: RequestManager,
) : FrameLayout(context) {

    /**
     * Set by the host before updateViews runs. When either is true, updateSectionHeader shows a
     * section title above this post, and the sticky flag takes precedence. Null counts as false.
     */
    var isFirstNonStickyPostInStream: Boolean? = null
    var isFirstStickyPostInStream: Boolean? = null

    /**
     * These fields are filled by provideUIComponent().inject(this) at the start of init, so
     * nothing may read them before that call.
     */
    @Inject
    lateinit var colors: BeekeeperColors
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var languageUtils: LanguageUtils
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics
    @Inject
    lateinit var clientConfigObserver: ClientConfigObserver
    @Inject
    lateinit var observeTemporaryPostReactionUseCase: ObserveTemporaryPostReactionUseCase
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Subscription to pending reactions for one post, plus the post id it was opened for.
     * observeTemporaryPostReaction compares the id so that binding the same post again does not
     * resubscribe.
     */
    private var temporaryPostReactionObserver: Destroyable? = null
    private var temporaryPostReactionObserverId: Int? = null
    /**
     * Client-config subscription that feeds availableReactions. Each call to
     * observeAvailableReactions replaces it rather than adding another.
     */
    private var availableReactionsObserver: Destroyable? = null

    /**
     * Each reaction listener receives the emoji, its configured name and its CLDR short name, in
     * that order.
     */
    private var reactionButtonClickListener: ((String, String, String) -> Unit)? = null
    private var onReactionSelectedListener: ((String, String, String) -> Unit)? = null
    private var reactionSummaryClickListener: (() -> Unit)? = null
    /**
     * Open so subclasses can intercept it. The listener receives the bound post when the comment
     * button is tapped and is not called while no post is bound.
     */
    open fun setOnCommentButtonClickListener(listener: ((PostRealmModel) -> Unit)?) {
        commentButtonClickListener = listener
    }
    internal var commentButtonClickListener: ((PostRealmModel) -> Unit)? = null

    /**
     * Holds the bound post. Every update method reads from here and renders nothing for that
     * section when it is empty.
     */
    internal val postData = RealmSingleItemData<PostRealmModel>()
    var pollListener: ((Int) -> Unit)? = null
    /**
     * Translation of the bound post as supplied by TranslationController. A Restarter subscription
     * in init re-renders the translation views whenever it changes.
     */
    private val postTranslation = SingleItemWrapper<PostTranslationRealmModel>()

    private val restarter = Restarter()
    private val destroyer = Destroyer()

    /**
     * Reaction the user has chosen that is not yet part of the post model. When non-null, it
     * overrides the post's currentUserReaction in updateReactions and is passed to the summary.
     */
    private var temporaryPostReaction: TemporaryPostReaction? = null

    /**
     * Two-step gate for animation. The first updateReactions call with a bound post only sets this
     * flag, and the next call turns canAnimateReactions on, so the first render of a post does not
     * animate. onRecycled clears both flags.
     */
    private var canAnimateReactionsOnNextRender = false

    /**
     * These kotterknife bindings resolve lazily against the layout set in init, so they must not
     * be accessed before setContentView.
     */
    private val sectionHeader: TextView by bindView(R.id.stream_post_section_header)
    protected val likeButton: PostLikeButton by bindView(R.id.stream_post_like_button)
    private val postLikeCommentContainer: View by bindView(R.id.post_like_comment_container)
    private val noReactionsSpace: View by bindView(R.id.stream_post_interaction_bar_space)
    protected val commentButton: View by bindView(R.id.stream_post_comment_button)
    protected val stickyView: View by bindView(R.id.post_status_sticky)
    protected val lockedView: View by bindView(R.id.post_status_locked)
    private val actionIcon: ImageView by bindView(R.id.stream_post_action_icon)
    protected val displayName: TextView by bindView(R.id.beekeeper_stream_post_display_name)
    protected val nameExtension: TextView by bindView(R.id.beekeeper_stream_post_display_name_extension)
    protected val title: TextView by bindView(R.id.beekeeper_stream_post_title)
    protected val text: LinkifyTextView by bindView(R.id.stream_post_text)
    private val noLikesNoCommentsLabel: TextView by bindView(R.id.stream_post_no_likes_no_comments_label)
    private val likeCounter: TextView by bindView(R.id.stream_post_counter_like)

    protected val commentsHeader: View by bindView(R.id.stream_post_comments_header)
    protected val commentCounter: TextView by bindView(R.id.stream_post_counter_comment)
    private val commentsLikesDivider: TextView by bindView(R.id.stream_post_comments_likes_divider)
    protected val timeView: TextView by bindView(R.id.beekeeper_stream_post_time)
    protected val avatarView: AvatarView by bindView(R.id.beekeeper_stream_post_avatar)
    protected val pollView: PollView by bindView(R.id.beekeeper_stream_post_options)
    protected val pollButton: LoadingButton by bindView(R.id.beekeeper_stream_post_poll_button)
    protected val labelView: LabelsView by bindView(R.id.stream_post_labels)
    protected val pollOverlay: View by bindView(R.id.beekeeper_stream_post_options_overlay)
    private val galleryView: PostGalleryView by bindView(R.id.beekeeper_stream_post_photos)
    private val gallerySpace: Space by bindView(R.id.beekeeper_stream_post_photos_space)
    private val linkListView: LinearLayout by bindView(R.id.beekeeper_stream_post_link_list)
    private val fileListView: LinearLayout by bindView(R.id.beekeeper_stream_post_file_list)
    protected val translateButton: TextView by bindView(R.id.btn_translate)
    private val translationContainer: View by bindView(R.id.post_translation_container)
    private val translatedTitle: TextView by bindView(R.id.translated_post_title)
    protected val translatedText: LinkifyTextView by bindView(R.id.translated_post_text)
    private val translationLoadingSpinner: View by bindView(R.id.translation_loading_spinner)
    private val streamPostInteractionBar: ComposeView by bindView(R.id.stream_post_interaction_bar)
    private val labelsLikeCommentContainerDivider: View by bindView(R.id.stream_post_labels_like_comment_container_divider)

    /**
     * Combines the post's reaction summary with the user's saved and pending reaction.
     * updateReactions copies its topItems and reactionSum into Compose state.
     */
    private val reactionsSummary = ReactionsSummary()
    private val translationLoadingIndicator = LoadingIndicator()
    private val labelAdapter by lazy { PostLabelAdapter(context) }
    /**
     * Assigned in init after injection. Its clickedMedia stream is routed to onClickMedia.
     */
    private val photoAdapter: PostGalleryAdapter
    /**
     * Built on first use, which is after injection: the poll button drawable with its stroke set
     * to the cell stroke width and the tenant link color.
     */
    protected val pollButtonBackground: Drawable by lazy {
        (drawable(R.drawable.poll_button) as GradientDrawable).apply {
            setStroke(dimen(R.dimen.cell_stroke_width), this@PostView.colors.link)
        }
    }

    /**
     * Lets the caller wrap its vote Completable with the poll button's transformer. The button
     * itself is owned by the restarter in init.
     */
    val pollVoteTransformer: CompletableTransformer
        get() = pollButton.transformer()

    /**
     * Looks up the tenant-configured name of the same emoji literal the like button sends. If the
     * config has no such entry, or has not arrived yet, it falls back to the localized like label.
     */
    private fun getDefaultReactionName() = availableReactions.items
        .find { it.emoji == "\uD83D\uDC4D" }?.name ?: context.getString(R.string.btn_like)

    /**
     * Requires a bound post. When the edited date is non-null, the formatted creation time is
     * combined with the edited label through the placeholder string; otherwise the formatted time
     * is used alone, and it is empty when created is null.
     */
    protected open fun getTimeLabelText(): CharSequence {
        val time = getTime(postData.item!!.created)
        return if (postData.item?.edited != null) {
            StringFormatter.format(context.getString(R.string.label_edited_placeholders), time, context.getString(R.string.label_edited))
        } else {
            time
        }
    }

    /**
     * True only when inline translation is enabled, the post's language information says it should
     * be translated for the user's languages, and the post has a non-empty title or text. With no
     * post bound it is false.
     */
    private val isTranslationButtonVisible
        get() = if (!featureFlags.isInlineTranslationForStreamsEnabled()) {
            false
        } else {
            postData.item?.let { post ->
                post.languageInformation?.shouldTranslate(languageUtils) == true &&
                        (!post.title.isNullOrEmpty() || !post.text.isNullOrEmpty())
            } ?: false
        }

    /**
     * Both visibility properties are false when no post is bound, because comparing null with
     * false fails. They are true when reactions are not disabled and when the post is not locked,
     * respectively.
     */
    internal val isReactionsButtonVisible
        get() = postData.item?.reactionsDisabled == false

    internal val isCommentsButtonVisible
        get() = postData.item?.isLocked == false

    /**
     * Treats the post as locked when either comments or reactions are off. This drives the lock
     * icon and the interaction bar. With no post bound, both visibilities are false, so this is
     * true.
     */
    private val isLocked
        get() = !isCommentsButtonVisible || !isReactionsButtonVisible

    /**
     * Compose state read by the interaction bar. updateReactions sets these fields from the
     * pending reaction when one exists, and otherwise from the post's saved reaction.
     */
    var currentUserPostReaction by mutableStateOf<String?>(null)
        private set
    internal var currentUserPostReactionName by mutableStateOf<String?>(null)
        private set
    var currentUserPostReactionCldrShortName: String? = null
        private set

    /**
     * Compose state read by PostInteractionBarContent. setPostData takes commentCount from the
     * post, and updateCommentCount can override it afterwards.
     */
    internal var commentCount by mutableStateOf(0)
        private set
    internal var hasUserCommented by mutableStateOf(false)
        private set
    internal var reactionSum by mutableStateOf(0)
        private set
    internal var reactionStats by mutableStateOf(ReactionCollection())
        private set
    /**
     * Supplied by the host through setReactionPopupMarginsProvider. It defaults to zero margins.
     */
    internal var reactionPopupWindowMargins: () -> IntRect = { IntRect.Zero }
    /**
     * Controls the reaction picker popup. A long press on the reaction button toggles it, and
     * onReactionSelected closes it.
     */
    internal var popupState by mutableStateOf(AnchoredPopupState(horizontalAlignment = Alignment.Start))
        private set
    internal var availableReactions by mutableStateOf(ReactionCollection(emptyList()))
        private set
    /**
     * Kept as a MutableState object and written through value. It is false after a recycle until
     * the second updateReactions call for the bound post.
     */
    internal var canAnimateReactions = mutableStateOf(false)
    internal var reactionButtonLongClickListener = { popupState.isVisible = !popupState.isVisible }

    /**
     * Order matters here: injection comes first because featureFlags and colors are used below,
     * and setContentView must run before any bound view is touched. The view starts hidden and
     * becomes visible in updateViews once a post is bound.
     */
    init {
        context.provideUIComponent().inject(this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setContentView(R.layout.post_view)
        // postData is still empty at this point, so this call either returns early on the feature
        // flag or does nothing.
        updateReactions()

        // Allows child views to draw outside this view's padding and bounds.
        clipToPadding = false
        clipChildren = false

        setVisible(false)

        labelView.adapter = labelAdapter
        labelView.paddingHorizontal = dimen(R.dimen.label_spacing_horizontal)
        labelView.paddingVertical = dimen(R.dimen.label_spacing_vertical)

        photoAdapter = PostGalleryAdapter(context, glide, 0f)
        // Each Restarter.attach subscription is paused by restarter.stop on detach and resumed by
        // restarter.start on attach.
        restarter.own(RestarterUtil.attach(photoAdapter.clickedMedia) { onClickMedia(it) })
        restarter.own(RestarterUtil.attach(postTranslation) { updateTranslationViews() })
        initializeLikeAndCommentsView()
        restarter.own(RestarterUtil.attach(translationLoadingIndicator.onChanged) { updateTranslationViews() })

        // The poll button is started and stopped together with the view's window attachment.
        restarter.own(pollButton)

        setupClickListeners()
    }

    @Inject
    lateinit var beekeeperColors: BeekeeperColors

    /**
     * True only when a stored translation exists and its stateId matches the post's current
     * stateId, so a translation of an older state of the post is not treated as current. Example:
     * a post at stateId 5 with a translation stored at stateId 4 gives false, and the button
     * offers to show the translation again.
     */
    private val isTranslationButtonVisibleAndValid: Boolean
        get() = featureFlags.isInlineTranslationForStreamsEnabled() && postTranslation.hasItem() && postData.hasItem() && postTranslation.item!!.stateId == postData.item!!.stateId

    /**
     * The legacy like button sends the fixed emoji with its tenant name and the literal short
     * name. The comment button forwards the bound post.
     */
    private fun initializeLikeAndCommentsView() {
        likeButton.setOnClickListener {
            reactionButtonClickListener?.invoke(
                "\uD83D\uDC4D",
                this.getDefaultReactionName(),
                "thumbs up"
            )
        }
        commentButton.setOnClickListener { postData.item?.also { commentButtonClickListener?.invoke(it) } }
        setUpPostInteractionBar()

        updateLikeAndCommentVisibility()
    }

    /**
     * Does nothing unless reactions are enabled and a post is bound. It feeds the summary with the
     * post's reaction summary, the user's saved emoji and any pending reaction, then publishes the
     * results to Compose state.
     */
    private fun updateReactions() {
        if (!featureFlags.isPostReactionsEnabled()) return

        postData.item?.let {
            if (canAnimateReactionsOnNextRender) {
                canAnimateReactions.value = true
            } else {
                canAnimateReactionsOnNextRender = true
            }

            reactionsSummary.setNewData(
                it.reactionSummary.toDomainModel(),
                it.currentUserReaction?.emoji,
                temporaryPostReaction
            )
            reactionStats = ReactionCollection(reactionsSummary.topItems)
            reactionSum = reactionsSummary.reactionSum

            // A pending reaction wins over the saved one, so the bar shows the reaction the user
            // has chosen even before it appears in the post model.
            if (temporaryPostReaction == null) {
                currentUserPostReaction = it.currentUserReaction?.emoji
                currentUserPostReactionName = it.currentUserReaction?.name
                currentUserPostReactionCldrShortName = it.currentUserReaction?.cldrShortName
            } else {
                temporaryPostReaction?.let { temporaryReaction ->
                    currentUserPostReaction = temporaryReaction.emoji
                    currentUserPostReactionName = temporaryReaction.name
                    currentUserPostReactionCldrShortName = temporaryReaction.cldrShortName
                }
            }
        }
    }

    /**
     * With reactions enabled, only the Compose bar is used and it is always shown. Otherwise the
     * legacy container, its divider and the bar all appear when the post is unlocked or already
     * has comments. The spacer is shown exactly when the bar is hidden. Example: reactions off,
     * post locked, commentCount 0 gives container, divider and bar hidden and the spacer shown.
     */
    private fun updateLikeAndCommentVisibility() {
        val isInterActionBarVisible = !isLocked || commentCount > 0

        postLikeCommentContainer.setVisible(!featureFlags.isPostReactionsEnabled() && isInterActionBarVisible)
        labelsLikeCommentContainerDivider.setVisible(!featureFlags.isPostReactionsEnabled() && isInterActionBarVisible)
        streamPostInteractionBar.setVisible(featureFlags.isPostReactionsEnabled() || isInterActionBarVisible)
        noReactionsSpace.isVisible = streamPostInteractionBar.isVisible.not()
    }

    /**
     * Runs again on every updateViews call. Each call resubscribes to client config, dropping the
     * previous subscription, replaces the Compose content, and reads the hide-like-count flag
     * once.
     */
    private fun setUpPostInteractionBar() {
        val shouldHidePostAndCommentLikeCount = featureFlags.shouldHidePostAndCommentLikeCount()
        observeAvailableReactions()
        streamPostInteractionBar.setContent {
            ModernBeekeeperComposeTheme(tenantColors = beekeeperColors.composeModernTenantColors) {
                PostInteractionBarContent(
                    postView = this,
                    shouldHidePostAndCommentLikeCount = shouldHidePostAndCommentLikeCount
                )()
            }
        }
    }

    /**
     * Closes the picker and reports the emoji with its configured name and short name. An emoji
     * missing from the current availableReactions is dropped without calling the listener.
     */
    internal fun onReactionSelected(reaction: String) {
        popupState.isVisible = false
        availableReactions.items.find { it.emoji == reaction }?.let {
            onReactionSelectedListener?.invoke(
                reaction,
                it.name,
                it.cldrShortName
            )
        }
    }

    /**
     * Uses the same callback and default emoji as the legacy like button.
     */
    internal fun onReactionButtonClicked() {
        reactionButtonClickListener?.invoke("\uD83D\uDC4D", getDefaultReactionName(), "thumbs up")
    }

    /**
     * Gated on the same permission that enables the likes list from the like counter.
     */
    internal fun onReactionSummaryClick() {
        if (featureFlags.canViewListOfLikes()) {
            reactionSummaryClickListener?.invoke()
        }
    }

    /**
     * Keeps only configured reactions whose emoji, name and short name are all non-empty, so the
     * non-null assertions in the map cannot fail. An empty or missing config yields an empty
     * collection.
     */
    private fun observeAvailableReactions() {
        availableReactionsObserver?.destroy()
        availableReactionsObserver = clientConfigObserver.getConfigUpdates()
            .subscribe { clientConfigOptional ->
                availableReactions =
                    ReactionCollection(clientConfigOptional.value?.tenantConfig?.reactions.orEmpty()
                        .filter { !it.emoji.isNullOrEmpty() && !it.name.isNullOrEmpty() && !it.cldrShortName.isNullOrEmpty() }
                        .map { ReactionUIModel(it.emoji!!, it.name!!, it.cldrShortName!!) })
            }
            .ownedBy(destroyer)
    }

    /**
     * Called by the host before the view is reused. It resets the like button and both animation
     * flags, so the next post renders without animation, then recomputes bar visibility from the
     * current state.
     */
    fun onRecycled() {
        likeButton.reset()
        canAnimateReactions.value = false
        canAnimateReactionsOnNextRender = false
        updateLikeAndCommentVisibility()
        galleryView.onRecycled()
    }

    /**
     * Images open the image viewer with all of the post's media, or only this item when no post is
     * bound. The viewer is titled with the post title (mentions replaced by display names) and the
     * author's name. Ready videos open the video player, and anything else falls back to a click
     * on the whole post.
     */
    private fun onClickMedia(medium: MediumRealmModel) {
        if (medium.isImage) {
            val post = postData.item
            val images = post?.media ?: listOf(medium)
            val displayTitle = post?.displayName
            ImagesActivity.IntentBuilder()
                .images(images, width)
                .mediaTitles(images)
                .selected(medium)
                .bottomTitles(post?.let { p -> p.title?.let { MentionUtils.replaceStreamMentionsWithDisplayNames(it, p.mentionDetails) } } ?: "", displayTitle ?: "")
                .startActivity(context)
        } else if (medium.isVideo && medium.isReady) {
            VideoActivity.IntentBuilder(medium)
                .startActivity(context)
        } else {
            performClick()
        }
    }

    /**
     * Null clears the gallery bitmaps and the translation. For a post, the comment count is reset
     * from the post, which overrides any earlier updateCommentCount. The translation is reloaded
     * only when the wrapper is empty or holds another post's translation, so binding the same post
     * again keeps a shown translation.
     */
    fun setPostData(postData: PostRealmModel?) {
        if (postData == null) {
            galleryView.clearBitmaps()
            postTranslation.setData(null)
        } else {
            commentCount = postData.commentCount
            // Evaluates as (has an item and its id differs) or (has no item), because && binds
            // tighter than ||.
            if (postTranslation.hasItem() && postTranslation.item!!.id != postData.id || !postTranslation.hasItem()) {
                postTranslation.setData(translationController.getPostTranslation(postData.id, featureFlags.shouldShowRichTextInPosts()))
            }
        }

        this.postData.item = postData
        updateViews()
    }

    /**
     * Lets the host push a newer comment count than the post carries, then triggers a full
     * refresh.
     */
    fun updateCommentCount(commentCount: Int) {
        this.commentCount = commentCount
        updateViews()
    }

    /**
     * Refreshes the photos only when a post is bound, because updatePhotos reads postData.
     */
    fun setCurrentImageMap(currentImageMap: Map<Int, Int>) {
        photoAdapter.setCurrentImageMap(currentImageMap)
        if (postData.hasItem()) {
            updatePhotos()
        }
    }

    fun setMarkedLabel(markedLabel: String) {
        labelAdapter.setMarkedLabel(markedLabel)
    }

    fun setCommentsHeaderVisible(isVisible: Boolean) {
        commentsHeader.setVisible(isVisible)
    }

    fun setReactionPopupMarginsProvider(marginsProvider: () -> IntRect) {
        reactionPopupWindowMargins = marginsProvider
    }

    /**
     * Open for subclasses. It hides the view when no post is bound and otherwise refreshes every
     * section. The pending-reaction observer only resubscribes when the post id changes, while the
     * interaction bar setup resubscribes on every call. updateReactions runs last, after that
     * observer is in place.
     */
    open fun updateViews() {
        setVisible(postData.hasItem())
        postData.item?.let {
            updateSectionHeader()
            updateTitle()
            updateAuthorDetails()
            updateText()
            updateTime()
            updatePoll()
            updatePhotos()
            updateStickyIcon()
            updateLockedIcon()
            updateLikeButton()
            updateTranslationViews()
            updateLikeAndCommentCounters()
            observeTemporaryPostReaction(it.id)
            setUpPostInteractionBar()
            updateLikeAndCommentVisibility()

            applyAttachmentsToContainer(AttachmentType.FILE, fileListView, it.files)
            applyAttachmentsToContainer(AttachmentType.LINK, linkListView, it.links)
            labelAdapter.setStreamId(it.streamId)
            labelAdapter.labels = it.labels
            labelView.setVisible(it.labels.isNotEmpty())
            commentButton.setVisible(!it.isLocked)
            updateReactions()
        }
    }

    private fun observeTemporaryPostReaction(postId: Int) {
        // Opens one subscription per post id, dropping the previous post's subscription and
        // pending reaction so that neither carries over to this post.
        if (temporaryPostReactionObserverId == null || temporaryPostReactionObserverId != postId) {
            temporaryPostReactionObserver?.destroy()
            temporaryPostReaction = null
            // the first emission carries the current state; it triggers an update only when a reaction is pending
            var skippedFirstUpdate = false
            // The id is recorded before subscribing. onDetachedFromWindow clears it after the
            // destroyer has disposed the subscription, which forces a resubscribe on the next
            // attach.
            temporaryPostReactionObserverId = postId
            temporaryPostReactionObserver = observeTemporaryPostReactionUseCase(
                ObserveTemporaryPostReactionUseCase.Params(postId)
            )
                .observeOn(schedulerProvider.mainThread())
                .subscribeWithErrorLogging("Failed to observe temporary post reaction") {
                    temporaryPostReaction = it.value
                    // A first emission without a pending reaction matches what updateViews already
                    // rendered, so it is not rendered again.
                    if (skippedFirstUpdate || it.value != null) {
                        updateReactions()
                    }
                    skippedFirstUpdate = true
                }.ownedBy(destroyer)
        }
    }

    /**
     * Rebuilds the container from scratch on each call, creating one view per item through the
     * attachment type. The unchecked cast needs the type to create views for the same model class
     * as the items. A null or empty list only hides the container and leaves its old children in
     * place.
     */
    private fun <T : RealmObject> applyAttachmentsToContainer(
        type: AttachmentType,
        container: ViewGroup,
        items: List<T>?
    ) {
        if (items.isNullOrEmpty()) {
            container.setVisible(false)
        } else {
            container.removeAllViews()
            for (i in items.indices) {
                @Suppress("UNCHECKED_CAST")
                val view = type.createView(context, glide) as AttachmentView<T>
                view.setAttachment(items[i])
                container.addView(view)
            }

            container.setVisible(true)
        }
    }

    private fun updateAuthorDetails() {
        postData.item?.let {
            avatarView.setAvatarUrl(it.avatar, glide)
            displayName.text = it.displayName
            val extension = it.displayNameExtension
            // An empty extension hides its line so that it takes no space.
            if (extension.isNullOrEmpty()) {
                nameExtension.setVisible(false)
            } else {
                nameExtension.setVisible(true)
                nameExtension.text = it.displayNameExtension
            }
        }
    }

    private fun updateSectionHeader() {
        // Sticky wins when both flags are true. When neither is true, the header is hidden and its
        // text cleared.
        val isFirstInSection = isFirstStickyPostInStream == true || isFirstNonStickyPostInStream == true
        val text = when {
            isFirstStickyPostInStream == true -> context.getString(R.string.section_title_sticky_posts)
            isFirstNonStickyPostInStream == true -> context.getString(R.string.section_title_non_sticky_posts)
            else -> null
        }

        sectionHeader.text = text
        sectionHeader.setVisible(isFirstInSection)
    }

    private fun updateTitle() {
        postData.item?.let {
            val title = it.title
            if (title.isNullOrEmpty()) {
                this.title.setVisible(false)
            } else {
                this.title.setVisible(true)
                setTextWithMentions(this.title, title)
                this.title.movementMethod = LinkMovementMethod.getInstance()
                this.title.setLinkTextColor(colors.link)
            }
        }
    }

    /**
     * The feature flag selects either the post's HTML (rich) or its plain text with mentions; the
     * other field is ignored even if it is present.
     */
    protected open fun updateText() {
        postData.item?.let {
            if (featureFlags.shouldShowRichTextInPosts()) showRichText(it) else showPlainText(it)
        }
    }

    /**
     * Requires a bound post: mention details always come from postData, including when the text
     * being rendered is the translation.
     */
    protected open fun setTextWithMentions(textView: TextView, content: String) {
        textView.text = MentionUtils.applyStreamMentions(content, postData.item!!.mentionDetails, colors.link)
    }

    private fun showPlainText(post: PostRealmModel) {
        val plainText = post.text
        if (plainText.isNullOrEmpty()) {
            text.setVisible(false)
        } else {
            text.setVisible(true)
            setTextWithMentions(text, plainText)
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
        }
    }

    /**
     * The HTML is sanitized before it is turned into spans, and links go through LinkHandler.
     * Empty HTML hides the text instead of falling back to the plain text, unlike the translation
     * path.
     */
    private fun showRichText(post: PostRealmModel) {
        val html = post.html
        if (html.isNullOrEmpty()) {
            text.setVisible(false)
        } else {
            text.setVisible(true)
            text.text = PostsHtmlSanitizer.sanitize(html).htmlSpanned(text.paint, LinkHandler.handleUrlAction)
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(colors.link)
        }
    }

    private fun updateTime() {
        timeView.text = getTimeLabelText()
    }

    /**
     * A null date gives an empty string.
     */
    private fun getTime(date: Date?) = date?.let { DateUtils.getFormattedTimestamp(context, it) }.orEmpty()

    /**
     * Legacy counters only. The like counter and the divider need counts to be allowed and
     * reactions to be on. The no-likes-no-comments label also needs both counts to be zero.
     * Example: likeCount 3 and commentCount 0, with counts allowed, shows the like counter and
     * hides the comment counter, the divider and the empty label.
     */
    private fun updateLikeAndCommentCounters() {
        postData.item?.let { post ->
            val shouldHideLikeCount = featureFlags.shouldHidePostAndCommentLikeCount()
            val showLikeCounter = !shouldHideLikeCount && isReactionsButtonVisible

            val likeCount = post.likeCount

            likeCounter.text = QuantityStrings.get(
                context,
                R.plurals.label_likes_count,
                likeCount
            )

            likeCounter.setVisible(likeCount > 0 && showLikeCounter)

            commentCounter.text = QuantityStrings.get(
                context,
                R.plurals.label_comments_count,
                commentCount
            )
            commentCounter.text = QuantityStrings.get(
                context,
                R.plurals.label_comments_count,
                commentCount
            )
            commentCounter.setVisible(commentCount > 0)

            commentsLikesDivider.setVisible(likeCount > 0 && commentCount > 0 && showLikeCounter)
            noLikesNoCommentsLabel.setVisible(likeCount == 0 && commentCount == 0 && showLikeCounter)
        }
    }

    /**
     * The vote button appears only for an unvoted poll that has options. pollView.tag records
     * whether an option has been picked since this render: it is reset to false here, and the
     * first checked change sets it to true and fades the button in from 0.3 to full opacity. An
     * option that is already checked enables the button immediately.
     */
    protected open fun updatePoll() {
        postData.item?.also { post ->
            pollView.setOptions(post.options, post.isVoted, post.voteCount, colors.link, true)
            pollView.tag = false

            if (!post.isVoted && post.options.isNotEmpty()) {
                pollButton.background = pollButtonBackground
                pollButton.setVisible(true)
                pollButton.setText(R.string.btn_vote)
                pollButton.setOnClickListener {
                    // Reads the option model stored as the checked radio button's tag and reports
                    // its id to pollListener.
                    val tag = pollView.findViewById<View>(pollView.checkedRadioButtonId).tag as PollOptionRealmModel
                    pollListener?.invoke(tag.id)
                }
                updatePollButton(pollView.checkedRadioButtonId != View.NO_ID)

                pollView.setOnCheckedChangeListener { _, _ ->
                    if (pollView.tag as Boolean == false) {
                        pollView.tag = true
                        pollButton.isClickable = true
                        pollButton.alpha = 1f
                        val fadeIn = AlphaAnimation(0.3f, 1f).apply {
                            fillAfter = true
                            duration = 200
                        }
                        pollButton.startAnimation(fadeIn)
                    }
                }
            } else {
                pollButton.setOnClickListener(null)
                pollButton.setVisible(false)
                pollButton.background = null
            }

            // The overlay is hidden on every render. setOnClickListener still wires it to the post
            // click.
            pollOverlay.setVisible(false)
        }
    }

    /**
     * A disabled button stays visible at 0.3 opacity and is not clickable.
     */
    private fun updatePollButton(enabled: Boolean) {
        pollButton.isClickable = enabled
        pollButton.alpha = if (enabled) 1f else 0.3f
    }

    /**
     * Sets the post and reassigns the adapter on each call, so the gallery reloads the bound
     * post's media.
     */
    private fun updatePhotos() {
        if (hasGallery()) {
            galleryView.setVisible(true)
            gallerySpace.setVisible(true)

            val padding = dimen(R.dimen.material_std_dim_16dp)
            galleryView.setPadding(padding, 0, padding, 0)
            galleryView.overScrollMode = OVER_SCROLL_NEVER
            galleryView.isVerticalScrollBarEnabled = false
            galleryView.isHorizontalScrollBarEnabled = false
            photoAdapter.setPost(postData.item)
            galleryView.adapter = photoAdapter
        } else {
            galleryView.setVisible(false)
            gallerySpace.setVisible(false)
        }
    }

    private fun updateStickyIcon() {
        stickyView.setVisible(postData.item?.isSticky == true)
    }

    /**
     * The tooltip names what is disabled: only commenting, only reactions, or both. The both text
     * is also chosen when nothing is disabled, but the icon is hidden in that case.
     */
    private fun updateLockedIcon() {
        lockedView.setVisible(isLocked)
        lockedView.tooltipText = context.getString(
            when {
                isReactionsButtonVisible && !isCommentsButtonVisible -> R.string.commenting_disabled_tooltip
                !isReactionsButtonVisible && isCommentsButtonVisible -> R.string.reactions_disabled_tooltip
                else -> R.string.reactions_commenting_disabled_tooltip
            }
        )
    }

    private fun updateLikeButton() {
        likeButton.isVisible = isReactionsButtonVisible
        // With no post bound, or a null liked flag, the button shows as not liked.
        likeButton.setLiked(postData.item?.isLikedByUser ?: false)
    }

    /**
     * The state depends on three inputs: whether translation applies to the post, whether a
     * current translation is stored, and whether a load is in progress. While loading, the
     * container shows only the spinner and the button offers to hide. Once a valid translation
     * exists, its title and text are rendered. Example: not loading and no valid translation gives
     * the show label and a hidden container.
     */
    protected open fun updateTranslationViews() {
        translateButton.setTextColor(colors.link)
        translateButton.setVisible(isTranslationButtonVisible)
        translateButton.setText(if (!isTranslationButtonVisibleAndValid && !translationLoadingIndicator.isInProgress) R.string.btn_show_translation else R.string.btn_hide_translation)
        translationContainer.setVisible(isTranslationButtonVisibleAndValid || translationLoadingIndicator.isInProgress)
        translationLoadingSpinner.setVisible(translationLoadingIndicator.isInProgress)

        if (isTranslationButtonVisibleAndValid && !translationLoadingIndicator.isInProgress) {
            val title = postTranslation.item?.title
            if (title.isNullOrEmpty()) {
                translatedTitle.setVisible(false)
            } else {
                setTextWithMentions(translatedTitle, postTranslation.item!!.title!!)
                translatedTitle.movementMethod = LinkMovementMethod.getInstance()
                translatedTitle.setLinkTextColor(colors.link)
                translatedTitle.setVisible(true)
            }
            postTranslation.item?.let { translation ->
                if (featureFlags.shouldShowRichTextInPosts()) showRichTranslationText(translation) else showPlainTranslationText(translation)
            }
        } else {
            translatedTitle.setVisible(false)
            translatedText.setVisible(false)
        }
    }

    private fun showPlainTranslationText(post: PostTranslationRealmModel) {
        val plainText = post.text
        if (plainText.isNullOrEmpty()) {
            translatedText.setVisible(false)
        } else {
            setTextWithMentions(translatedText, plainText)
            translatedText.movementMethod = LinkMovementMethod.getInstance()
            translatedText.setLinkTextColor(colors.link)
            translatedText.setVisible(true)
        }
    }

    /**
     * Empty translated HTML falls back to the plain translated text instead of hiding the text.
     */
    private fun showRichTranslationText(post: PostTranslationRealmModel) {
        val html = post.html
        if (html.isNullOrEmpty()) {
            showPlainTranslationText(post)
        } else {
            translatedText.setVisible(true)
            translatedText.text = PostsHtmlSanitizer.sanitize(html).htmlSpanned(translatedText.paint, LinkHandler.handleUrlAction)
            translatedText.movementMethod = LinkMovementMethod.getInstance()
            translatedText.setLinkTextColor(colors.link)
        }
    }

    /**
     * Runs once from init, so a later change to canViewListOfLikes neither adds nor removes the
     * counter listener. Avatar taps open the author's profile through LinkHandler when a user id
     * is known.
     */
    private fun setupClickListeners() {
        if (featureFlags.canViewListOfLikes()) {
            ViewUtils.setOnClickListener(likeCounter, {
                postData.item?.let { post ->
                    StreamPostLikesActivity.IntentBuilder(post.id)
                        .startActivity(context)
                }
            })
        }

        avatarView.setOnClickListener {
            postData.item?.userId?.let { userId ->
                LinkHandler.handle(context, UrlRepository.profileUrl(userId))
            }
        }

        translateButton.setOnClickListener { onTranslateButtonClicked() }
    }

    /**
     * Also forwards the listener to the title and the poll overlay, so taps on them count as taps
     * on the post.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        title.setOnClickListener(l)
        pollOverlay.setOnClickListener(l)
    }

    fun setOnReactionButtonClickListener(listener: ((String, String, String) -> Unit)?) {
        reactionButtonClickListener = listener
    }

    fun onReactionSelectedListener(listener: ((String, String, String) -> Unit)?) {
        onReactionSelectedListener = listener
    }

    fun setOnReactionSummaryClickListener(listener: (() -> Unit)?) {
        reactionSummaryClickListener = listener
    }

    /**
     * Wraps the Kotlin lambda in an OnClickListener. Null removes the listener.
     */
    fun setActionButtonClickListener(listener: ((View) -> Unit)?) {
        actionIcon.setOnClickListener(listener?.let { l -> View.OnClickListener { v -> l(v) } })
    }

    /**
     * Ignored while a translation load is running. Otherwise it deletes a current translation or
     * fetches a new one.
     */
    private fun onTranslateButtonClicked() {
        if (!translationLoadingIndicator.isInProgress) {
            if (isTranslationButtonVisibleAndValid) {
                hideTranslation()
            } else {
                showTranslation()
            }
        }
    }

    /**
     * Refreshes the views first. If no current translation exists, it tracks the analytics event
     * and fetches one with the loading indicator bound, so the spinner and labels update through
     * the indicator subscription from init. On failure, the stored translation is deleted and an
     * error is reported unless the device is offline.
     */
    private fun showTranslation() {
        updateTranslationViews()

        if (!isTranslationButtonVisibleAndValid) {
            postData.item?.let { streamsAnalytics.trackPostTranslated(it, translationController.getTargetLanguage()) }

            translationController.update(postTranslation)
                .bindLoadingIndicator(translationLoadingIndicator)
                .subscribe({}, { error ->
                    hideTranslation()
                    errorHandler.handle(
                        ErrorHandler.Builder(error)
                            .ignoreOffline()
                            .message(R.string.error_failed_to_load_translation)
                    )
                })
                .ownedBy(destroyer)
        }
    }

    /**
     * Deletes the stored translation of the bound post and does nothing when no post is bound. The
     * subscription is owned by the destroyer.
     */
    private fun hideTranslation() {
        postData.item?.id?.let {
            translationController.deletePostTranslation(it)
                .subscribe({}, errorHandler::handle)
                .ownedBy(destroyer)
        }
    }

    /**
     * Measures once, then makes every gallery item a square sized from the gallery's measured
     * width minus a reduction that differs for one image versus several, and measures again so the
     * new sizes apply. Example: a width of 1000px and a reduction of 100px give 900px squares,
     * each followed by the 8dp gap except the last. The gallery's item width becomes 900 plus the
     * gap, and the placeholder space is set to 900px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (hasGallery()) {
            val padding = dimen(R.dimen.material_std_dim_8dp)
            val subtractor = if (galleryView.imageCount == 1)
                dimen(R.dimen.post_image_width_reduction_single)
            else
                dimen(R.dimen.post_image_width_reduction_multiple)
            val imageSize = galleryView.measuredWidth - subtractor

            // Requires the gallery's first child to be the LinearLayout that holds the image
            // views.
            val linearLayout = galleryView.getChildAt(0) as LinearLayout

            for (i in 0 until linearLayout.childCount) {
                val view = linearLayout.getChildAt(i)
                (view.layoutParams as LinearLayout.LayoutParams).apply {
                    width = imageSize
                    height = imageSize
                    setMargins(0, 0, if (i == linearLayout.childCount - 1) 0 else padding, 0)
                    view.layoutParams = this
                }
            }

            galleryView.setItemWidth(imageSize + padding)
            if (gallerySpace.visibility == View.VISIBLE) {
                gallerySpace.layoutParams = gallerySpace.layoutParams.apply { height = imageSize }
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun hasGallery(): Boolean {
        return (postData.item?.media?.size ?: 0) > 0
    }

    /**
     * Places the gallery across the full width of this view, starting at the placeholder space's
     * top, over the position the parent layout gave it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (hasGallery()) {
            galleryView.layout(0, gallerySpace.top, r - l, gallerySpace.top + galleryView.height)
        }
    }

    /**
     * Resumes the Restarter subscriptions. For a bound post, it also recreates the Rx
     * subscriptions the destroyer disposed on detach; the pending-reaction observer resubscribes
     * because detach cleared its id.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()

        postData.item?.let {
            observeTemporaryPostReaction(it.id)
            observeAvailableReactions()
        }
    }

    /**
     * The destroyer disposes every Rx subscription, including a running translation fetch and the
     * config observer. The cleared id makes the next attach resubscribe to pending reactions.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
        destroyer.destroy()
        temporaryPostReactionObserverId = null
    }
}
