/*
 * Shows one chat conversation and acts as a thin view layer over ChatViewModel. Lifecycle
 * callbacks, picker results and user input from the adapter, message bar and helper views all
 * become view model calls. Each emitted ChatViewState is then pushed back onto every view in
 * subscribeObservers, and one-shot ChatEvents come back through handleEvent. The view model is
 * initialized once in onCreate, and initViews must run before the listeners and observers are
 * bound, because it creates the adapter, layout manager and bottom sheet behaviour they read. The
 * shared attachmentOptionsSlideOffset lets every layout change re-run adjustViewsPadding with the
 * sheet's last known position.
 */
package ch.beekeeper.features.chat.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.extensions.url
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chat.views.ChatSkeletonLoader
import ch.beekeeper.features.chat.ui.chat.views.AttachmentOptionsView
import ch.beekeeper.features.chat.ui.chat.views.FloatingDateView
import ch.beekeeper.features.chat.ui.chat.views.JumpToBottomButton
import ch.beekeeper.features.chat.ui.chat.views.MentionSuggestionsView
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.chat.views.helpers.ChatMessageListLayoutController
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.reportFullyDisplayed
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBarState
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.adjustViewPositionY
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollListener
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.fadeIn
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.lastVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.scrollToPositionWhenDataAvailable
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setHeaderLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.lists.ListRangeViewedScrollListener
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.gson.reflect.TypeToken
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotterknife.bindView
import javax.inject.Inject

/**
 * Implements WithDialog so that dialogs opened with this fragment as listener (the permission
 * dialog) report back to onDialogCancelled and onDialogEvent, while context-menu dialogs are given
 * the view model as listener instead.
 */
class ChatFragment : BaseFragment(), WithDialog {

   companion object {
      /**
       * Argument keys are written by Builder and read back by the bindArgument and
       * bindOptionalArgument delegates below, so both sides must use these same constants.
       */
      private const val ARG_CHAT_ID = "chat_id"
      private const val ARG_MESSAGE_STANZA_ID = "message_stanza_id"
      private const val ARG_TEXT_TO_SHARE = "text_to_share"
      private const val ARG_FILES_TO_SHARE = "files_to_share"
      private const val ARG_TRACK_SHARING = "track_sharing"

      /**
       * Passed as the threshold argument to list.bindEndlessScrolling in bindUserInputListeners.
       */
      private const val SCROLL_ITEM_THRESHOLD = 10
      /**
       * Used for both the expand and the collapse animation of the replying view.
       */
      private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2f

      /**
       * The skeleton fade-in starts 100 ms after showLoading(true) is applied.
       */
      private val SHIMMER_LOADING_START_DELAY = 100.milliseconds
      /**
       * scrollToPositionWithOffset animates only for target positions below 8; position 5 scrolls
       * smoothly, position 20 jumps straight there.
       */
      private const val SMOOTH_SCROLL_THRESHOLD = 8
      /**
       * updateAttachmentButtonIcon multiplies the sheet's slide offset by this, so a fully
       * expanded sheet (1) rotates the button 45 degrees and a hidden one (0) leaves it at 0.
       */
      private const val ATTACHMENT_BUTTON_MAX_ROTATION = 45f

      /**
       * These codes share one when block in onActivityResult with ChatViewModel's confirmation
       * codes, so a matching value is handled by whichever branch appears first. All three parse
       * files the same way, but only REQUEST_FILE_PICKER passes true as the second onFilesPicked
       * argument.
       */
      private const val REQUEST_IMAGE_PICKER = 1
      private const val REQUEST_CAMERA = 2
      private const val REQUEST_FILE_PICKER = 3
   }

   //region Dependencies
   @Inject
   lateinit var schedulerProvider: SchedulerProvider

   /**
    * Receives this fragment's notification filter while the fragment is visible and loses it when
    * it is hidden.
    */
   @Inject
   lateinit var pushNotificationHandler: PushNotificationHandler

   /**
    * Decides in scrollToBottom whether the jump to the bottom is animated.
    */
   @Inject
   lateinit var jumpToBottomScrollHelper: JumpToBottomScrollHelper
   //endregion

   //region View references
   private val mainContainer: View by bindView(R.id.main_container)
   /**
    * Its progress flag is driven by the mainProgressBar field of each view state.
    */
   private val mainProgressBar: ThemedSmoothProgressBar by bindView(R.id.main_progress_bar)
   /**
    * Uses a reverse layout, so adapter position 0 sits at the bottom edge of the screen.
    */
   private val list: RecyclerView by bindView(R.id.items_list)
   /**
    * Holds the Compose skeleton shown while the view state reports pageLoading.
    */
   private val shimmerLoadingView: ComposeView by bindView(R.id.shimmer_loading_view)
   /**
    * Moved up by the message bar height plus the space reserved for the attachment sheet in
    * adjustViewsPadding.
    */
   private val foregroundContainer: View by bindView(R.id.foreground_container)
   /**
    * Lifted above the attachment sheet in adjustViewsPadding; it is also the snackbar anchor in
    * showSnackbar.
    */
   private val messageBarWrapper: ViewGroup by bindView(R.id.message_bar_wrapper)
   private val messageBar: MessageBarView by bindView(R.id.message_bar)
   private val chatProgressBar: ProgressBar by bindView(R.id.chat_progress_bar)
   private val jumpToBottomButton: JumpToBottomButton by bindView(R.id.jump_to_bottom_button)
   private val floatingDate: FloatingDateView by bindView(R.id.floating_date)
   /**
    * Backs a BottomSheetBehavior whose slide offset drives the layout of the message bar and the
    * list.
    */
   private val attachmentOptionsView: AttachmentOptionsView by bindView(R.id.attachment_options)
   private val replyingView: ReplyingView by bindView(R.id.replying_view)
   private val mentionSuggestionsView: MentionSuggestionsView by bindView(R.id.mention_list_view)
   private val errorBarView: ErrorBarView by bindView(R.id.error_bar_view)
   /**
    * A Compose view whose height changes are watched by horizontalBarDrawListener so the padding
    * can follow them.
    */
   private val horizontalBar: ComposeView by bindView(R.id.horizontal_bar)
   //endregion

   //region Properties
   private val chatIdString: String by bindArgument(ARG_CHAT_ID)
   /**
    * Parsed lazily on first access, which happens in onCreate when the view model is initialized.
    */
   private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
   /**
    * Only its path is used, compared against incoming notification URIs in pushNotificationFilter.
    */
   private val chatUrl: Uri by lazy { chatId.url }
   private val initialMessageStanzaId: String? by bindOptionalArgument(ARG_MESSAGE_STANZA_ID)
   private val textToShare: String? by bindOptionalArgument(ARG_TEXT_TO_SHARE)
   /**
    * Typed as ArrayList because Builder.filesToShare stores the URIs as a parcelable ArrayList.
    */
   private val filesToShare: ArrayList<Uri>? by bindOptionalArgument(ARG_FILES_TO_SHARE)
   /**
    * Defaults to true when Builder.trackSharing was never called.
    */
   private val trackSharing: Boolean by bindArgument(ARG_TRACK_SHARING, fallback = true)

   /**
    * Created in onCreate, so openGallery does nothing before that because of the null-safe call.
    */
   private var galleryPicker: GalleryPicker? = null
   private lateinit var adapter: ChatMessageAdapter
   private lateinit var layoutManager: OverScrollLayoutManager

   /**
    * Last sheet slide offset, kept within -1..1, so handlers that are not driven by the sheet (bar
    * height, replying animation, horizontal bar) can re-run adjustViewsPadding with the current
    * position. It is reset to 0 in onDestroyView so that a recreated view starts with no space
    * reserved.
    */
   private var attachmentOptionsSlideOffset: Float = 0f
   private lateinit var attachmentOptionsBehavior: BottomSheetBehavior<View>

   /**
    * Built together with the fragment; every permission outcome it reports is routed to
    * handlePermissionStatus.
    */
   private val permissionManager: PermissionManager = PermissionManager(this) { handlePermissionStatus(it) }

   private val viewModel: ChatViewModel by bindInjectableViewModel()

   /**
    * Compose snapshot state, so each assignment in subscribeObservers can recompose whatever
    * content reads it; only this class can write it.
    */
   internal var horizontalBarState: HorizontalBarState by mutableStateOf(HorizontalBarState.HIDDEN)
      private set
   //endregion

   //region Fragment overrides
   override val layoutResource: Int = R.layout.chat_fragment

   override fun inject() {
      provideChatFragmentSubcomponent(requireContext()).inject(target = this)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Picked gallery URIs go to onFilesPicked with false, the same flag that camera and
      // image-picker results get in onActivityResult.
      galleryPicker = GalleryPicker(fragment = this) { uris ->
         viewModel.onFilesPicked(uris, false)
      }

      // Runs once per fragment instance rather than once per view, with the values Builder packed
      // into the arguments; onViewCreated later only calls onViewReloaded.
      viewModel.initialize(
         chatId = chatId,
         initialMessageStanzaId = initialMessageStanzaId,
         textToShare = textToShare,
         filesToShare = filesToShare,
         trackSharing = trackSharing,
      )

      // Sets up menu invalidation on every start, so the call buttons are re-evaluated each time.
      setupOptionsMenu()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // Order matters here: initViews assigns the lateinit adapter, layoutManager and
      // attachmentOptionsBehavior, which bindUserInputListeners and subscribeObservers then read.
      // Observers are subscribed last, so the first state is applied to views that are already set
      // up.
      disableHardwareAccelerationForAndroid8()
      initViews()
      viewModel.onViewReloaded()
      bindUserInputListeners()
      subscribeObservers()
      enableKeyboardAnimations()
   }

   override fun onCreateOptionsMenu(menu: Menu) {
      // Without the video-call flag no menu is inflated at all. With it, both call items are shown
      // only if the network is connected at the moment the menu is built.
      if (featureFlags.areVideoCallsEnabled()) {
         inflateMenu(menu, R.menu.chat_fragment)
         menu.findItem(R.id.menu_btn_video_call).isVisible = network.isConnected()
         menu.findItem(R.id.menu_btn_audio_call).isVisible = network.isConnected()
      }
   }

   @Deprecated("Deprecated in Java")
   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      return when (item.itemId) {
         R.id.menu_btn_video_call,
         R.id.menu_btn_audio_call -> {
            // Both items reach the same view model call; enableVideo is true only for the video
            // call item.
            viewModel.onVideoCallActionClicked(enableVideo = item.itemId == R.id.menu_btn_video_call)

            true
         }
         else -> super.onOptionsItemSelected(item)
      }
   }

   override fun onStart() {
      super.onStart()
      viewModel.onStart()
   }

   override fun onStop() {
      super.onStop()
      // Treats a missing activity as not changing configuration.
      viewModel.onStop(isChangingConfiguration = activity?.isChangingConfigurations ?: false)
   }

   override fun onDestroyView() {
      // Clears the offset and removes the pre-draw listener before the views are torn down in
      // super.
      attachmentOptionsSlideOffset = 0f
      cleanUpChatsConnectionStateBar()
      super.onDestroyView()
   }

   override fun handleBackPressed(): Boolean {
      // Always reports the back press as consumed; the view model decides what happens next.
      viewModel.onBackPressed()
      return true
   }

   override fun onFragmentVisibilityChanged(visible: Boolean) {
      // Registration runs inside lifecycleScope.launch, while unregistering happens directly on
      // the calling thread.
      if (visible) {
         lifecycleScope.launch {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
         }
      } else {
         pushNotificationHandler.unregisterFilter(pushNotificationFilter)
      }
   }

   /**
    * Returns false only for notifications whose URI path equals this chat's path; a notification
    * with no URI gives null, which differs from the path, so it returns true.
    */
   private val pushNotificationFilter: (PushNotificationDTO) -> Boolean = {
      it.uri?.path != chatUrl.path
   }

   @Deprecated("Deprecated in Java")
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      // Cancelled or failed results, including those of the confirmation screens, are dropped
      // here.
      if (resultCode != Activity.RESULT_OK) {
         return
      }

      when (requestCode) {
         REQUEST_IMAGE_PICKER,
         REQUEST_CAMERA,
         REQUEST_FILE_PICKER,
         -> {
            // The parser receives the raw result intent, which may be null.
            val files = FilePickerIntent.Parser().getFiles(requireContext(), data)

            viewModel.onFilesPicked(files, requestCode == REQUEST_FILE_PICKER)
         }

         // This code returns a JSON list of upload id pairs under "file_upload_id_pairs";
         // without that extra the result is ignored, and the caption is used only when it is a
         // String.
         ChatViewModel.REQUEST_SEND_PHOTOS_CONFIRMATION -> {
            val fileUploadIdPairsString = data?.getStringExtra("file_upload_id_pairs") ?: return
            // A TypeToken is needed because a plain List class loses its element type, and Gson
            // would then not build FileUploadIdPair objects.
            val fileUploadIdPairsType = object : TypeToken<List<FileUploadIdPair>>() {}.type
            val fileUploadIdPairs = GsonUtil.gson.fromJson<List<FileUploadIdPair>>(fileUploadIdPairsString, fileUploadIdPairsType)
            val caption = data.getCharSequenceExtra("caption") as? String
            // A missing with_reply extra counts as false in both confirmation branches.
            val withReply = data.getBooleanExtra("with_reply", false)
            viewModel.onFilesConfirmed(fileUploadIdPairs, caption, withReply)
         }

         // This code returns bare upload ids, so each is paired with no thumbnail id
         // before taking the same confirmation path as the photos.
         ChatViewModel.REQUEST_SEND_FILES_CONFIRMATION -> {
            val fileUploadIds = data?.getStringArrayListExtra("file_upload_ids") ?: return
            val fileUploadIdPairs = fileUploadIds.map { FileUploadIdPair(fileUploadId = it) }
            val caption = data.getCharSequenceExtra("caption") as? String
            val withReply = data.getBooleanExtra("with_reply", false)
            viewModel.onFilesConfirmed(fileUploadIdPairs, caption, withReply)
         }
      }
   }

   override fun handleEvent(event: BaseActivityEvent) {
      // Handles scroll, text, picker, microphone and camera events here; any other event goes to
      // the base class.
      when (event) {
         is ChatEvent.ScrollToMessage -> scrollToPositionWithOffset(event.position)
         is ChatEvent.ScrollToBottom -> scrollToBottom()
         is ChatEvent.SetMessageBarText -> messageBar.setMessageText(event.text, event.cursorPosition)
         is ChatEvent.ShowAttachmentPicker -> showAttachmentPicker(event.attachmentType)
         is ChatEvent.RequestMicrophoneAccess -> permissionManager.handleMicrophonePermission(fragment = this)
         is ChatEvent.OpenCamera -> openCamera(event.isVideo)
         else -> super.handleEvent(event)
      }
   }

   override fun showSnackbar(message: CharSequence, @DrawableRes icon: Int?) {
      // Anchors the snackbar to the message bar wrapper so it appears above the input area.
      SnackbarUtil.show(
         rootView = mainContainer,
         message = message,
         anchorId = R.id.message_bar_wrapper,
         icon = icon,
      )
   }

   override fun showLoading(loading: Boolean) {
      if (loading) {
         // Called on every state emission, so the fade calls repeat while pageLoading stays the
         // same.
         shimmerLoadingView.fadeIn(startDelay = SHIMMER_LOADING_START_DELAY)
      } else {
         // Each state with pageLoading false reports the screen as fully displayed before the
         // skeleton fades out.
         reportFullyDisplayed()
         shimmerLoadingView.fadeOut {}
      }
   }

   override fun onDialogCancelled(dialogId: String) {
      // Clears the dialog whatever its id is.
      updateDialogState(null, actionListener = this)
   }

   override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
      // The dialog is cleared first; only the positive button of APP_SETTINGS_DIALOG_ID leads
      // anywhere else, and events from other dialog ids do nothing further.
      updateDialogState(null, actionListener = this)

      when (dialogId) {
         "APP_SETTINGS_DIALOG_ID" -> {
            if ((event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE) {
               requireActivity().openAppSettings()
            }
         }
      }
   }
   //endregion

   fun onToolbarClicked() {
      // Public entry point for the host screen; the view model decides what a toolbar tap does.
      viewModel.onToolbarClicked()
   }

   private fun initViews() {
      // With reverseLayout, the adapter's start (position 0) is drawn at the bottom, and the list
      // grows upward from the message bar.
      layoutManager = OverScrollLayoutManager(context = requireContext()).apply {
         reverseLayout = true
      }
      list.layoutManager = layoutManager

      adapter = ChatMessageAdapter(
         colors = colors,
         glide = glide,
      )

      // Both scroll bindings are tied to viewLifecycleOwner and are attached before the adapter is
      // set on the list.
      list.bindScrollToStartOnNewItem(
         lifecycleOwner = viewLifecycleOwner,
         layoutManager = layoutManager,
         adapter = adapter,
      )

      list.bindScrollToEdgeOnLoadingItem(
         lifecycleOwner = viewLifecycleOwner,
         layoutManager = layoutManager,
         adapter = adapter,
      )

      list.adapter = adapter

      messageBar.removeLengthFilter()
      viewDestroyer.own(messageBar)

      // Swipe-to-reply on list items; only ShowReply events are forwarded, carrying the swiped
      // message's id.
      ItemTouchHelper(MessageReplyController(requireContext()) { event ->
         if (event is MessageReplyController.Event.ShowReply) {
            viewModel.onReplyToMessage(event.messageId)
         }
      }).attachToRecyclerView(list)

      // The bottom sheet behaviour must exist before subscribeObservers runs, because
      // updateAttachmentPicker sets its state on the first emission.
      initShimmerLoadingView()
      initChatsConnectionStateBar()
      setupAttachmentOptionsBehaviour()
   }

   private fun setupAttachmentOptionsBehaviour() {
      attachmentOptionsBehavior = BottomSheetBehavior.from(attachmentOptionsView)
      attachmentOptionsBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
         override fun onStateChanged(view: View, state: Int) = Unit
         // Values outside -1..1 become 0 instead of being clamped, so an offset of 1.2 reserves no
         // space. The cleaned value is stored and then applied to both the layout and the
         // attachment button.
         override fun onSlide(view: View, slideOffset: Float) {
            // Only let those between -1 and 1
            attachmentOptionsSlideOffset = if (slideOffset in -1f..1f) slideOffset else 0f

            adjustViewsPadding(attachmentOptionsSlideOffset)
            updateAttachmentButtonIcon(attachmentOptionsSlideOffset)
         }
      })

      // Sync the layout with a fully expanded sheet once it has been laid out
      attachmentOptionsView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
         if (isAttachmentOptionsViewActuallyExpanded()) {
            // Runs on every layout pass of the sheet. While it is expanded with a real height, the
            // offset is pinned to 1, the full sheet height is reserved and the button is rotated
            // 45 degrees.
            attachmentOptionsSlideOffset = 1f
            adjustViewsPadding(slideOffset = 1f)
            updateAttachmentButtonIcon(attachmentOptionsSlideOffset)
         }
      }
   }

   /**
    * The height check excludes a sheet that is already STATE_EXPANDED but not yet measured, whose
    * zero height would reserve no space.
    */
   private fun isAttachmentOptionsViewActuallyExpanded() =
      attachmentOptionsView.height > 0 && attachmentOptionsBehavior.state == STATE_EXPANDED

   private fun initShimmerLoadingView() {
      shimmerLoadingView.setContent {
         ModernBeekeeperComposeTheme(colors.composeModernTenantColors) {
            ChatSkeletonLoader()
         }
      }
   }

   private fun initChatsConnectionStateBar() {
      // The same listener object is removed in cleanUpChatsConnectionStateBar, called from
      // onDestroyView, so that each view only keeps one registration.
      horizontalBar.viewTreeObserver.addOnPreDrawListener(horizontalBarDrawListener)
      horizontalBar.setContent {
         ModernBeekeeperComposeTheme(colors.composeModernTenantColors) {
            ChatFragmentInitChatsConnectionStateBar11(this)()
         }
      }
   }

   private fun cleanUpChatsConnectionStateBar() {
      horizontalBar.viewTreeObserver.removeOnPreDrawListener(horizontalBarDrawListener)
   }

   /**
    * Watches the bar height before each draw and re-runs adjustViewsPadding only when it changes;
    * going from 0 to 48 px triggers once, and later frames at 48 px do nothing. previousHeight
    * starts at 0 and lives on the fragment, so it is kept across view recreation.
    */
   private val horizontalBarDrawListener = object : ViewTreeObserver.OnPreDrawListener {
      var previousHeight = 0

      override fun onPreDraw(): Boolean {
         // Returning true in every branch lets the frame draw; this only skips the height check.
         if (!isOperational()) return true

         if (previousHeight != horizontalBar.height) {
            previousHeight = horizontalBar.height
            adjustViewsPadding(attachmentOptionsSlideOffset)
         }

         return true
      }
   }

   private fun bindUserInputListeners() {
      // Maps each adapter event to the view model call for that message; event types not listed
      // are ignored.
      adapter.userEvents.observe(viewLifecycleOwner) {
         when (it) {
            is ChatMessageAdapter.UserEvent.MessageClicked -> viewModel.onMessageClicked(it.messageId)
            is ChatMessageAdapter.UserEvent.MessageLongPressed -> viewModel.onMessageLongPressed(it.messageId)
            is ChatMessageAdapter.UserEvent.MessageAvatarClicked -> viewModel.onMessageAvatarClicked(it.messageId)
            is ChatMessageAdapter.UserEvent.MessageMediumClicked -> viewModel.onMessageMediumClicked(it.messageId, it.imageWidth)
            is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Play -> viewModel.onMessageVoiceRecordingPlayClicked(it.messageId, it.uri)
            is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.SeekStart -> viewModel.onMessageVoiceRecordingSeekBarDragged(it.messageId)
            is ChatMessageAdapter.UserEvent.VoiceRecordingEvent.Seek -> viewModel.onMessageVoiceRecordingSeekBarReleased(it.messageId, it.uri, it.percentage)
            is ChatMessageAdapter.UserEvent.FileAttachmentClicked -> viewModel.onFileAttachmentClicked(it.messageId)
            is ChatMessageAdapter.UserEvent.RepliedMessageClicked -> viewModel.onRepliedMessageClicked(it.messageId)
            is ChatMessageAdapter.UserEvent.MessageLinkClicked -> viewModel.onMessageLinkClicked(it.url)
            is ChatMessageAdapter.UserEvent.MentionClicked -> viewModel.onChatMentionClicked(it.userId)
            else -> Unit
         }
      }

      // Every message bar interaction becomes a view model call; the view model later feeds the
      // resulting text and bar state back through the view state.
      messageBar.userEvents.observe(viewLifecycleOwner) {
         when (it) {
            is MessageBarView.UserEvent.SendButtonClicked -> viewModel.onSendButtonClicked()
            is MessageBarView.UserEvent.SendButtonHeld -> viewModel.onSendButtonHeld()
            is MessageBarView.UserEvent.SendButtonReleased -> viewModel.onSendButtonReleased()
            is MessageBarView.UserEvent.MessageTextChanged -> viewModel.onMessageTextChanged(it.text)
            is MessageBarView.UserEvent.SelectionRangeChanged -> viewModel.onSelectionRangeChanged(it.range)
            is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> viewModel.onSelectAttachmentButtonClicked()
            is MessageBarView.UserEvent.GalleryMediaPicked -> viewModel.onFilesPicked(listOf(it.uri), false)
            is MessageBarView.UserEvent.CustomKeyboardOptionSelected -> viewModel.onCustomKeyboardOptionSelected(it.index)
            is MessageBarView.UserEvent.DiscardButtonClicked -> viewModel.onDiscardButtonClicked()
            is MessageBarView.UserEvent.VoiceRecordingPlayerPlayButtonClicked -> viewModel.onVoiceRecordingPlayButtonClicked()
            is MessageBarView.UserEvent.VoiceRecordingSeekBarReleased -> viewModel.onVoiceRecordingSeekBarReleased(it.percentage)
            is MessageBarView.UserEvent.VoiceRecordingSeekBarDragStarted -> viewModel.onVoiceRecordingSeekBarDragStarted()
            is MessageBarView.UserEvent.DiscardRtfComposerClicked -> viewModel.closeRtfComposer()
            is MessageBarView.UserEvent.AddHyperlink -> viewModel.onAddHyperlink(it.link, it.range)
            is MessageBarView.UserEvent.PreviewHyperlink -> viewModel.onPreviewLink(it.link, it.range)
            is MessageBarView.UserEvent.CloseHyperlink -> viewModel.discardLinkEdit()
            is MessageBarView.UserEvent.StartComposingMessage -> viewModel.onStartMessageCompose()
            else -> Unit
         }
      }

      // When the bar changes height, the list and overlays are shifted again using the sheet's
      // current offset.
      messageBar.layoutEvents.observe(viewLifecycleOwner) {
         when (it) {
            is MessageBarView.LayoutEvent.HeightChanged -> adjustViewsPadding(attachmentOptionsSlideOffset)
            else -> Unit
         }
      }

      replyingView.userEvents.observe(viewLifecycleOwner) {
         when (it) {
            is ReplyingView.UserEvent.ReplyDismissed -> viewModel.onReplyDismissed()
            else -> Unit
         }
      }

      mentionSuggestionsView.userEvents.observe(viewLifecycleOwner) {
         when (it) {
            is MentionSuggestionsView.UserEvent.UserSuggestionSelected -> {
               // The display name is localized to a plain String before it is handed to the view
               // model.
               val (userId, displayName) = it.userSuggestion
               viewModel.onMentionSuggestionSelected(userId, displayName.localize(requireContext()).toString())
            }
            else -> Unit
         }
      }

      attachmentOptionsView.userEvents.observe(viewLifecycleOwner) {
         when (it) {
            is AttachmentOptionsView.UserEvent.AttachmentTypePicked -> viewModel.onAttachmentTypePicked(it.attachmentType)
            else -> Unit
         }
      }

      list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)
      // Reports the viewed range to the view model through ListRangeViewedScrollListener,
      // separately from the partially visible range reported below.
      ListRangeViewedScrollListener.bind(this, list, layoutManager, adapter) { range ->
         viewModel.onVisibleMessageRangeChanged(range.firstPosition, range.lastPosition)
      }
      jumpToBottomButton.setThrottledOnClickListener { viewModel.onJumpToBottomButtonClicked() }

      // The first lambda treats any state other than IDLE (dragging or settling) as scrolling. The
      // second skips the report when either visible position is null.
      list.bindScrollListener(this, { viewModel.onScrollingStateChanged(it != RecyclerView.SCROLL_STATE_IDLE) }) {
         val firstPosition = layoutManager.firstVisiblePosition ?: return@bindScrollListener
         val lastPosition = layoutManager.lastVisiblePosition ?: return@bindScrollListener

         viewModel.onPartiallyVisibleMessageRangeChanged(
            firstIndex = firstPosition,
            lastIndex = lastPosition,
         )
      }

      // Pages the mention suggestion list through the view model's own pagination listener.
      mentionSuggestionsView.bindEndlessScrolling(viewLifecycleOwner, viewModel.mentionSuggestionPaginationListener)
   }

   private fun subscribeObservers() {
      // Every emission reapplies every part of the state, so each setter here is called again even
      // when its value has not changed.
      viewModel.viewState.observe(viewLifecycleOwner) {
         showLoading(it.pageLoading)
         // Header and footer are swapped relative to top and bottom because the reversed layout
         // puts the adapter's start at the bottom: messages loading at the bottom use the header
         // indicator, and those loading at the top use the footer.
         setHeaderLoadingView(it.messagesLoadingBottom)
         setFooterLoadingView(it.messagesLoadingTop)
         updateToolbar(it.toolbar)
         mainProgressBar.isInProgress = it.mainProgressBar
         updateAdapter(it)
         messageBar.setSendButtonState(it.sendButtonState)
         messageBar.setMessageBarState(it.messageBarState)
         messageBar.setSelectedInputOptionIndex(it.selectedInputOptionIndex.data)
         messageBar.setCustomKeyboardPrompt(it.customKeyboardPrompt)

         chatProgressBar.percentage = it.chatProgressBar.percentage

         updateAttachmentPicker(it.attachmentPickerOptions)
         setReplyingState(it.replying.repliedMessage, glide)
         // Context-menu dialogs report to the view model, unlike the permission dialog, which
         // reports to this fragment.
         updateDialogState(it.contextMenuDialog.config, actionListener = viewModel)
         jumpToBottomButton.isShowing = it.jumpToBottomButtonVisible.data
         jumpToBottomButton.isBadgeVisible = it.jumpToBottomButtonBadgeVisible.data
         floatingDate.setText(it.floatingDate.data.localize(requireContext()))

         errorBarView.setError(it.errorState.error)
         updateMentionSuggestions(it.mentionsSuggestions)
         updateScreenOrientation(it.messageBarState)

         horizontalBarState = it.chatsConnectionBarState.data.horizontalBarState

         // Runs after every setter, so any animation uses the bar's fully updated state.
         messageBar.animateIfNeeded()
      }

      viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
   }

   private fun updateAdapter(viewState: ChatViewState) {
      with(adapter) {
         // The list is faded in once messages exist; an empty list is not faded out here.
         if (viewState.messages.data.isNotEmpty()) {
            list.fadeIn()
         }

         // Items are replaced on every state, including an empty list.
         items = viewState.messages.data
         state = viewState.voiceMessagePlaybackState
      }
   }

   private fun updateMentionSuggestions(mentionsSuggestions: PartialChatViewState.MentionsSuggestions) {
      mentionSuggestionsView.setUserSuggestions(mentionsSuggestions.suggestions)
      mentionSuggestionsView.updateLoadingState(
         isLoadingItems = mentionsSuggestions.isLoadingItems,
         isLoadingMoreItems = mentionsSuggestions.isLoadingMoreItems,
      )
   }

   private fun setHeaderLoadingView(visible: Boolean) {
      adapter.setHeaderLoadingIndicator(visible, layoutInflater, list, animate = true)
   }

   private fun setFooterLoadingView(visible: Boolean) {
      adapter.setFooterLoadingIndicator(visible, layoutInflater, list, animate = true)
   }

   private fun setReplyingState(repliedMessage: RepliedMessage?, glide: RequestManager) {
      // New content is set only for a non-null reply, so a view that is collapsing keeps showing
      // its last message.
      repliedMessage?.let { replyingView.setRepliedMessage(it, glide) }

      val isVisible = repliedMessage != null
      // Animates only when visibility flips; switching to another reply while the view is shown
      // updates its content without any animation.
      if (replyingView.visible != isVisible) {
         animateReplyingView(isVisible)
      }
   }

   private fun animateReplyingView(isVisible: Boolean) {
      if (isVisible) {
         // Both animations end by re-running the padding, so the list and overlays account for the
         // replying view's new height.
         AnimationUtils.expandVertically(
            replyingView,
            expandedHeight = dimen(R.dimen.chat_replying_view_height),
            speedFactor = REPLYING_VIEW_ANIMATION_SPEED_FACTOR,
            withFade = false,
            endAction = {
               adjustViewsPadding(attachmentOptionsSlideOffset)
            },
         )
      } else {
         AnimationUtils.collapseVertically(
            replyingView,
            initialHeight = replyingView.measuredHeight,
            speedFactor = REPLYING_VIEW_ANIMATION_SPEED_FACTOR,
            endAction = {
               adjustViewsPadding(attachmentOptionsSlideOffset)
            },
         )
      }
   }

   private fun updateToolbar(viewState: PartialChatViewState.Toolbar) {
      // A null title or subtitle becomes empty text. The avatar is updated only when the host is a
      // ChatActivity and the state maps to a non-null Avatar; otherwise the previous avatar stays.
      setTitle(viewState.title?.localize(requireContext()) ?: "")
      setSubtitle(viewState.subtitle?.localize(requireContext()) ?: "")

      (activity as? ChatActivity)?.let { activity ->
         viewState.avatar?.let { getAvatar(it) }?.let { activity.setAvatar(it) }
      }
   }

   /**
    * A custom avatar keeps its URL and grayed-out flag, and Disabled maps to a placeholder
    * drawable; any other variant gives null, which leaves the toolbar avatar untouched.
    */
   private fun getAvatar(avatar: PartialChatViewState.Toolbar.ChatAvatar): Avatar? {
      return when (avatar) {
         is PartialChatViewState.Toolbar.ChatAvatar.Avatar -> {
            Avatar.Custom(
               url = avatar.url,
               isGrayedOut = avatar.grayedOut,
            )
         }

         PartialChatViewState.Toolbar.ChatAvatar.Disabled -> {
            Avatar.Placeholder(
               placeholder = R.drawable.ic_disabled_avatar,
            )
         }

         else -> null
      }
   }

   private fun openGallery(allowVideos: Boolean = false) {
      // Images only by default; the Gallery attachment type passes true to allow videos as well.
      val type = when (allowVideos) {
         false -> ActivityResultContracts.PickVisualMedia.ImageOnly
         true -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
      }

      galleryPicker?.pick(type)
   }

   private fun openCamera() {
      // When videos are allowed, the view model handles the photo or video choice; otherwise the
      // camera opens straight away for photos.
      if (featureFlags.canSendVideosInChats()) {
         viewModel.showPhotoOrVideoCameraPicker()
      } else {
         openCamera(isVideo = false)
      }
   }

   private fun openCamera(isVideo: Boolean) {
      // Opens the camera only, without storage, allowing multiple captures and switching to video
      // capture when asked; the result comes back as REQUEST_CAMERA.
      FilePickerIntent.Builder(requireContext())
         .includeCamera(true)
         .let { if (isVideo) it.videos() else it }
         .includeStorage(false)
         .multiple(true)
         .build()
         .also { intent ->
            intent.startActivity(fragment = this, requestCode = REQUEST_CAMERA)
         }
   }

   private fun openFilePicker() {
      // Opens storage only, without the camera, so the result comes back as REQUEST_FILE_PICKER
      // and is passed to onFilesPicked with true.
      FilePickerIntent.Builder(requireContext())
         .title(R.string.title_select_file)
         .includeCamera(false)
         .includeStorage(true)
         .files()
         .multiple(true)
         .build()
         .also { intent ->
            intent.startActivity(fragment = this, requestCode = REQUEST_FILE_PICKER)
         }
   }

   private fun scrollToPositionWithOffset(position: Int) {
      // Waits until the adapter has data for the position and leaves the dimension offset as space
      // around the target message.
      list.scrollToPositionWhenDataAvailable(
         adapter = adapter,
         position = position,
         smooth = position < SMOOTH_SCROLL_THRESHOLD,
         offset = dimen(R.dimen.message_scroll_offset),
      )
   }

   private fun scrollToBottom() {
      // The helper's emitted boolean is passed to scrollToTop to choose between a smooth and an
      // instant scroll; the subscription is owned by destroyer.
      jumpToBottomScrollHelper
         .shouldForceSmoothScroll(
            newestVisibleMessageIndex = viewModel.newestVisibleMessageIndex,
            messageListItems = viewModel.currentViewState.messages.data,
         )
         .subscribe { list.scrollToTop(it) }
         .ownedBy(destroyer)
   }

   private fun showAttachmentPicker(attachmentType: AttachmentType) {
      // The camera goes through the permission check, and a grant later reaches openCamera from
      // handlePermissionStatus; Format opens nothing here.
      when {
         attachmentType is AttachmentType.Camera -> permissionManager.handleCameraPermission(this)
         attachmentType == AttachmentType.ImageGallery -> openGallery()
         attachmentType is AttachmentType.Gallery -> openGallery(allowVideos = true)
         attachmentType is AttachmentType.File -> openFilePicker()
         attachmentType == AttachmentType.Format -> Unit
      }
   }

   private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
      // Pending asks for the camera or microphone permission, and a granted camera opens it.
      // Nothing happens here for a granted microphone or a plain denial. A permanent denial shows
      // a dialog whose result returns to onDialogEvent.
      when (permissionStatus) {
         is PermissionStatus.Pending -> {
            when (permissionStatus.permission) {
               Manifest.permission.CAMERA -> permissionManager.requestCameraPermission()

               Manifest.permission.RECORD_AUDIO -> {
                  permissionManager.requestMicrophonePermission()
               }
            }
         }

         is PermissionStatus.Granted -> {
            if (permissionStatus.permission == Manifest.permission.CAMERA) {
               openCamera()
            }
         }

         PermissionStatus.Denied -> {
            Unit
         }

         is PermissionStatus.PermanentlyDenied -> {
            updateDialogState(
               dialogConfig = permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission),
               actionListener = this,
            )
         }
      }
   }

   private fun updateAttachmentPicker(attachmentPickerOptions: PartialChatViewState.AttachmentPickerOptions) {
      // Options are set before the state, so the sheet already holds the current options when it
      // expands.
      attachmentOptionsView.setAttachmentOptions(attachmentPickerOptions.data)
      attachmentOptionsBehavior.state = if (attachmentPickerOptions.visible) STATE_EXPANDED else STATE_HIDDEN
   }

   private fun adjustViewsPadding(slideOffset: Float) {
      // Checked both before posting and inside the posted block, because the view can stop being
      // operational between the two.
      if (!isOperational()) return

      attachmentOptionsView.post {
         if (!isOperational()) return@post

         // For example, a 300 px sheet at offset 0.5 reserves 150 px; with a 100 px wrapper, the
         // bar moves up 150 px and the foreground and mention list move up 250 px. At offset 0 the
         // bar goes back to 0 and the overlays clear only the bar height.
         val spaceReservedForAttachmentOptionsView = (attachmentOptionsView.height * slideOffset).toInt()
         val spaceReservedForMessageBarHeight = messageBarWrapper.height + spaceReservedForAttachmentOptionsView

         // lift the message bar above the attachment options
         messageBarWrapper.adjustViewPositionY(-spaceReservedForAttachmentOptionsView.toFloat())

         // The list position is delegated to the controller, which is also told whether the
         // message bar is in the middle of a transition.
         chatMessageListLayoutController.adjustPositionY(mainContainer, list, messageBarWrapper, messageBar.hasRunningTransitions)

         // adjust to message bar height
         foregroundContainer.adjustViewPositionY(-spaceReservedForMessageBarHeight.toFloat())

         mentionSuggestionsView.adjustPositionY(-spaceReservedForMessageBarHeight.toFloat())
      }
   }

   /**
    * Created on the first padding pass, using the fragment's destroyer and the injected
    * schedulers, so injection must already have happened.
    */
   private val chatMessageListLayoutController by lazy {
      ChatMessageListLayoutController(
         destroyer = destroyer,
         schedulerProvider = schedulerProvider,
      )
   }

   private fun updateAttachmentButtonIcon(slideOffset: Float) {
      // For example, a half-open sheet (0.5) rotates the button 22.5 degrees.
      messageBar.attachmentButtonRotation = slideOffset * ATTACHMENT_BUTTON_MAX_ROTATION
   }

   private fun updateScreenOrientation(messageBarState: MessageBarState) {
      // Orientation is locked to portrait while the bar shows a loading spinner or a custom
      // keyboard, and unlocked again for every other bar state.
      activity?.requestedOrientation = when (messageBarState) {
         is MessageBarState.LoadingSpinner,
         is MessageBarState.CustomKeyboard,
         -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

         else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
      }
   }

   private fun setupOptionsMenu() {
      // Each time the lifecycle reaches STARTED, the menu is invalidated, so onCreateOptionsMenu
      // re-checks the network for the call buttons.
      lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main) {
               requireActivity().invalidateOptionsMenu()
            }
         }
      }
   }

   private fun enableKeyboardAnimations() {
      // A missing activity is treated as having no transparent status bar, for both calls.
      enableFluidKeyboardAnimations(hasTransparentStatusBar = activity?.hasTransparentStatusBar ?: false)
      mainContainer.addTranslateKeyboardAnimationCallback(activity?.hasTransparentStatusBar ?: false)
   }

   /**
    * Collects the fragment arguments; the chat id is always set, and any optional value left out
    * reads back as null, while trackSharing falls back to true.
    */
   class Builder(chatId: ChatId) : FragmentBuilder<ChatFragment> {
      private val arguments = Bundle().apply {
         putString(ARG_CHAT_ID, chatId.toString())
      }

      fun messageStanzaId(messageStanzaId: String) = apply {
         arguments.putString(ARG_MESSAGE_STANZA_ID, messageStanzaId)
      }

      fun textToShare(text: String) = apply {
         arguments.putString(ARG_TEXT_TO_SHARE, text)
      }

      fun filesToShare(uris: List<Uri>) = apply {
         // the bundle needs an ArrayList
         arguments.putParcelableArrayList(ARG_FILES_TO_SHARE, ArrayList(uris))
      }

      fun trackSharing(enabled: Boolean) = apply {
         arguments.putBoolean(ARG_TRACK_SHARING, enabled)
      }

      /**
       * The built fragment receives the bundle this builder filled.
       */
      override fun build(): ChatFragment {
         return ChatFragment().apply {
            arguments = this@Builder.arguments
         }
      }
   }
}
