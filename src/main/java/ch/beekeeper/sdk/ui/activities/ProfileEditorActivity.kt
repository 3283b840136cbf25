/*
 * Lets the signed-in user edit their profile picture and custom profile fields, then save the
 * result back through UserController. The user JSON from the intent, or from saved state after
 * recreation, is parsed twice: into an edited copy and into a baseline copy. Field views are kept
 * index-aligned with the edited copy's custom fields, and their input is flushed into the model
 * before any comparison, validation or serialization. Avatar uploads run through the view model:
 * the upload id feeds avatarUpload, which refreshes the menu and the avatar. Saving fetches the
 * current user, applies only the values that differ from the baseline, updates the user and
 * finishes with the user id as result.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dto.SimpleProfileDTO
import ch.beekeeper.sdk.core.domains.profiles.mappers.toRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.ImagePickerDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.profiles.utils.UserWrapper
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlin.reflect.KProperty

import kotterknife.bindView

/**
 * Dialog outcomes come back through the WithDialog callbacks onDialogEvent and onDialogCancelled.
 * The activity itself only sets the dialog state through updateDialogState.
 */
class ProfileEditorActivity : BaseActivity(), WithDialog {
    override val hasTransparentStatusBar = false

    override val hasCrossHomeIcon = true

    /**
     * Resolved once on first use and shared by the status bar, the toolbar background and the
     * collapsing toolbar scrim.
     */
    private val toolbarBackgroundColor by lazy { color(this, R.color.toolbar_background_color) }

    override val statusBarColor: Int get() = toolbarBackgroundColor

    override val toolbarBackground: Drawable get() = ColorDrawable(toolbarBackgroundColor)

    override val toolbarTitleColor: Int get() = color(this, R.color.toolbar_title_color)

    override val toolbarSubtitleColor: Int get() = color(this, R.color.toolbar_subtitle_color)

    override val toolbarIconColor: Int get() = color(this, R.color.toolbar_icon_color)

    override val transitionType: ActivityTransitionType get() = ActivityTransitionType.Fade

    /**
     * The user is serialized to JSON under EXTRA_USER. onCreate finishes immediately when that
     * extra is absent, so every launch must go through this constructor.
     */
    class IntentBuilder(user: UserRealmModel) : ActivityIntentBuilder(ProfileEditorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_USER, user.toJson())
        }

        /**
         * When a Uri is given, onCreate starts uploading it right away on first creation, so the
         * editor opens with the upload already under way.
         */
        fun avatar(newAvatar: Uri?): IntentBuilder {
            intent.putExtra(EXTRA_AVATAR, newAvatar)
            return this
        }
    }

    @Inject lateinit var profilesAnalytics: ProfilesAnalytics
    @Inject lateinit var settingsAnalytics: SettingsAnalytics

    private val userController by lazy { destroyer.own(UserController(context)) }

    private val newAvatar by bindOptionalExtra<Uri>(EXTRA_AVATAR)

    /**
     * The view model outlives recreation, which is why upload state and the last toolbar
     * visibility live there rather than in activity fields.
     */
    private val viewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ProfileEditorViewModel::class.java)
    }

    /**
     * The edited copy receives field commits, picker results and the new avatar URL. originalUser
     * stays untouched and serves as the baseline for hasChanges and
     * overwriteUpToDateUserWithChanges.
     */
    private lateinit var user: UserWrapper
    private lateinit var originalUser: UserWrapper

    private val avatarContainer by bindView<View>(R.id.avatar_container)
    private val avatarView by bindView<AvatarView>(R.id.profile_avatar)
    private val avatarOverlay by bindView<ImageView>(R.id.profile_avatar_overlay)
    private val avatarProgress by bindView<ProgressBar>(R.id.avatar_progress)
    private val fieldsContainer by bindView<ViewGroup>(R.id.profile_field_container)

    private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

    /**
     * Built during construction with handlePermissionStatus as its callback, so every permission
     * outcome is routed through that one method.
     */
    private val permissionManager = PermissionManager(this, ::handlePermissionStatus)

    /**
     * Stays null until onCreate creates it; until then, picking from the gallery in onDialogEvent
     * does nothing.
     */
    private var galleryPicker: GalleryPicker? = null
    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_editor_activity)

        if (!extras.containsKey(EXTRA_USER)) {
            // We don't have a user. Abort.
            finish()
            return
        }

        // Tracked only on first creation, so rotations do not count as extra page views.
        if (!isRecreated) {
            settingsAnalytics.trackProfileSettingsPageViewed()
        }

        // Saved state takes priority because onSaveInstanceState stores the in-progress edits
        // under the same key; otherwise the launch extra is used.
        val json = (savedInstanceState?.takeIf { it.containsKey(EXTRA_USER) } ?: extras).getString(EXTRA_USER)!!

        // Two separate wrappers are built from the same JSON so that edits to user never leak into
        // originalUser, and both field lists keep the same order.
        user = UserWrapper(context, json, featureFlags)
        originalUser = UserWrapper(context, json, featureFlags)

        // Hidden at first; the offset listener fades the title in once the app bar collapses past
        // the threshold.
        toolbarTitle?.visibility = View.INVISIBLE
        setupToolbar()
        setupAvatar()

        // Skipped on recreation because the upload started on first creation is already tracked by
        // the view model.
        if (!isRecreated && newAvatar != null) {
            uploadPicture(newAvatar!!)
        }

        // An empty selection is ignored; otherwise only the first Uri is uploaded.
        galleryPicker = GalleryPicker(this, false) {
            val uri = it.firstOrNull() ?: return@GalleryPicker
            uploadPicture(uri)
        }
    }

    private fun setupToolbar() {
        collapsingToolbar.apply {
            setContentScrimColor(toolbarBackgroundColor)
            setBackgroundColor(toolbarBackgroundColor)
            expandedTitleGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            setCollapsedTitleTextColor(toolbarTitleColor)
            setExpandedTitleColor(toolbarTitleColor)
        }
        // The offset is 0 when fully expanded and grows more negative as the bar collapses. For
        // example, -10 counts as visible (avatar fades in, title fades out) and -60 counts as
        // hidden. Animations run only when this boolean flips, so scrolling inside either range
        // does not retrigger them.
        val toolbarListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
            val toolbarContentVisible = offset > -40
            if (toolbarContentVisible != viewModel.toolbarContentVisibleBefore) {
                viewModel.toolbarContentVisibleBefore = toolbarContentVisible
                if (toolbarContentVisible) {
                    AnimationUtils.fadeIn(avatarContainer)
                    AnimationUtils.fadeOut(toolbarTitle!!)
                } else {
                    AnimationUtils.fadeOut(avatarContainer)
                    AnimationUtils.fadeIn(toolbarTitle!!)
                }
            }
        }
        // The listener is attached on start and detached on stop through the restarter, so no
        // offset callbacks arrive while the activity is stopped.
        restarter.own(object : Restartable {
            override fun start() {
                appBar!!.addOnOffsetChangedListener(toolbarListener)
            }

            override fun stop() {
                appBar!!.removeOnOffsetChangedListener(toolbarListener)
            }
        })
    }

    private fun setupAvatar() {
        // Taps are ignored when the view model does not allow avatar changes.
        avatarOverlay.setOnClickListener {
            if (viewModel.isAvatarChangeAllowed) {
                showAvatarUploadDialog()
            }
        }

        // A null upload id is ignored; a non-null id is turned into upload data on avatarUpload,
        // which drives updateAvatar.
        viewModel.avatarFileUploadId.observe(this) {
            viewModel.avatarUpload.setData(viewModel.getFileUploadData(it ?: return@observe))
        }
        // Each avatarUpload change rebuilds the options menu, so the done button tracks upload
        // progress, and redraws the avatar.
        restarter.own(RestarterUtil.attach(viewModel.avatarUpload) {
            invalidateOptionsMenu()
            updateAvatar()
        })
    }

    /**
     * Opens the camera only, without storage. The result returns to onActivityResult under
     * RESULT_PICTURE_SELECTION.
     */
    private fun onCameraPermissionsGranted() = startActivityForResult(FilePickerIntent.Builder(context)
            .includeCamera(true)
            .includeStorage(false)
            .build(), RESULT_PICTURE_SELECTION)

    private fun showAvatarUploadDialog() {
        updateDialogState(ImagePickerDialogConfig.DEFAULT, this)
    }

    /**
     * The field's current user id is passed as preselection, or an empty string when the field
     * holds no profile. The key is remembered because the picker result carries only the chosen
     * profile.
     */
    private fun showUserPicker(fieldKey: String) {
        val selectedUserId = user.customFields.firstOrNull {
            it.key == fieldKey
        }?.valueAsProfile?.userId ?: ""
        val intent = UserSelectorActivity.IntentBuilder()
            .selectedUserId(selectedUserId)
            .title(getString(R.string.title_select_user))
            .build(this)

        lastUserSelectFieldSelectedKey = fieldKey
        startActivityForResult(intent, RESULT_USER_SELECTION)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the title and the field views on every resume.
        updateViews()
        hideSoftKeyboard()
    }

    private fun updateViews() {

        toolbar?.setTitle(R.string.title_edit_profile)
        updateFields()
    }

    /**
     * Adjusts the number of child views to the number of fields, then rebinds by position. For
     * example, 5 views and 3 fields: two views are removed from the front and the remaining three
     * are bound to fields 0 to 2. Other methods look up a field's view by the same index.
     */
    private fun updateFields() {
        val fields = user.customFields

        while (fieldsContainer.childCount < fields.size) {
            val fieldView = ProfileFieldView(context)
            fieldsContainer.addView(fieldView)
        }

        while (fieldsContainer.childCount > fields.size) {
            fieldsContainer.removeViewAt(0)
        }

        // Non-editable fields are passed as null. Only user-profile fields get a click handler,
        // which opens the user picker for that field's key.
        for ((i, field) in fields.withIndex()) {
            (fieldsContainer.getChildAt(i) as? ProfileFieldView)?.setField(
                // Don't allow editing of readonly fields
                field.takeIf(ProfileFieldRealmModel::isEditable),
                editable = true,
                onFieldClick = field.takeIf(ProfileFieldRealmModel::isUserProfileField)?.let {
                    { showUserPicker(it.key) }
                })
        }
    }

    private var lastUserSelectFieldSelectedKey: String? = null

    /**
     * A local file Uri from the current upload is shown in preference to the stored avatar URL, so
     * the picture appears before the upload finishes.
     */
    private fun updateAvatar() {
        val newAvatar = viewModel.avatarUpload.item
        if (newAvatar?.originalFileUri != null) {
            avatarView.setAvatarUrl(newAvatar.originalFileUri, glide)
        } else {
            avatarView.setAvatarUrl(user.avatar, glide)
        }

        val uploadInProgress = viewModel.isUploadInProgress()
        avatarProgress.setVisible(uploadInProgress)
        avatarView.inProgress = uploadInProgress

        if (viewModel.checkForAvatarUploadError()) {
            showSnackbar(R.string.error_avatar_upload_failed)
        }

        // Once the view model reports the uploaded URL, it is copied into the edited user. This
        // makes hasChanges true and carries the URL into save.
        viewModel.newAvatarUrl?.let {
            user.avatar = it
        }
    }

    /**
     * Callers run this before comparing, validating, saving state or saving, so that text still
     * held in the views reaches the field models. Views of non-editable fields are skipped.
     */
    private fun extractFieldValuesIntoModel() {
        for ((i, field) in user.customFields.withIndex()) {
            if (field.isEditable) {
                val view = fieldsContainer.getChildAt(i) as ProfileFieldView
                view.commitValue()
            }
        }
    }

    /**
     * Checks every field rather than stopping at the first hit, so every empty required field gets
     * its warning and every other field has its warning cleared. Only text fields (null or empty)
     * and user-profile fields (null) can count as empty; other kinds never do.
     */
    private fun checkForEmptyRequiredFields(): Boolean {
        var containsEmpty = false
        for ((i, field) in user.customFields.withIndex()) {
            val view = fieldsContainer.getChildAt(i) as ProfileFieldView

            if (field.isRequired) {
                if (field.isTextField() && field.valueAsText.isNullOrEmpty()) {
                    containsEmpty = true
                    view.showRequiredWarning()
                } else if (field.isUserProfileField() && field.valueAsProfile == null) {
                    containsEmpty = true
                    view.showRequiredWarning()
                } else {
                    view.hideRequiredWarning()
                }
            } else {
                view.hideRequiredWarning()
            }
        }
        return containsEmpty
    }

    /**
     * A changed avatar short-circuits to true. Otherwise fields are compared pairwise by position,
     * and zip stops at the shorter list.
     */
    private fun hasChanges(): Boolean {
        return when {
            user.avatar != originalUser.avatar -> true
            else -> user.customFields.zip(originalUser.customFields).any { (newField, oldField) ->
                newField.hasTextValueChanged(oldField) || newField.hasProfileValueChanged(oldField) || newField.hasBoolValueChanged(oldField)
            }
        }
    }

    /**
     * Starts from the freshly fetched user and writes only values that differ from the baseline,
     * so values changed elsewhere in untouched fields are kept. Relies on the fetched user's
     * custom fields having the same order and at least as many entries as the edited list.
     */
    private fun overwriteUpToDateUserWithChanges(upToDateUser: UserRealmModel): UserWrapper {
        val updatedUser = UserWrapper(context, upToDateUser, featureFlags)
        if (user.avatar != originalUser.avatar) {
            updatedUser.avatar = user.avatar
        }
        for ((i, values) in user.customFields.zip(originalUser.customFields).withIndex()) {
            val (newField, oldField) = values
            if (newField.hasTextValueChanged(oldField)) {
                updatedUser.customFields[i].valueAsText = newField.valueAsText
            }
            if (newField.hasProfileValueChanged(oldField)) {
                updatedUser.customFields[i].valueAsProfile = newField.valueAsProfile
            }
            if (newField.hasBoolValueChanged(oldField)) {
                updatedUser.customFields[i].valueAsBool = newField.valueAsBool
            }
        }
        return updatedUser
    }

    /**
     * Profile values are compared by user id only, and two nulls are equal.
     */
    private fun ProfileFieldRealmModel.hasProfileValueChanged(oldField: ProfileFieldRealmModel) =
        this.valueAsProfile?.userId != oldField.valueAsProfile?.userId

    /**
     * Null and empty text are treated as equal, so an empty view on a field whose text was null is
     * not a change.
     */
    private fun ProfileFieldRealmModel.hasTextValueChanged(oldField: ProfileFieldRealmModel) =
        (this.valueAsText ?: "") != (oldField.valueAsText ?: "")

    private fun ProfileFieldRealmModel.hasBoolValueChanged(oldField: ProfileFieldRealmModel) =
        this.valueAsBool != oldField.valueAsBool

    /**
     * Flushes the views first, so the JSON read back in onCreate contains the unsaved edits.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        extractFieldValuesIntoModel()
        outState.putString(EXTRA_USER, user.user.toJson())
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            RESULT_PICTURE_SELECTION -> onPictureSelection(data)
            RESULT_USER_SELECTION -> onUserSelection(data)
        }
    }

    /**
     * No files is reported as an avatar failure; otherwise only the first file is uploaded.
     */
    private fun onPictureSelection(data: Intent?) {
        val files = FilePickerIntent.Parser().getFiles(context, data)
        if (files.isEmpty()) {
            showSnackbar(R.string.error_avatar_upload_failed)
            return
        }
        uploadPicture(files.first())
    }


    private fun onUserSelection(data: Intent?) {
        // This key must match the extra written by UserSelectorActivity; without it the result is
        // ignored.
        val userAsJson = data?.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.simple_profile_as_json") ?: return
        val selectedUser = GsonUtil.gson.fromJson(userAsJson, SimpleProfileDTO::class.java)
        val field = user.customFields.firstOrNull {
            it.key == lastUserSelectFieldSelectedKey
        }
        val previousUserId = field?.valueAsProfile?.userId
        // Picking the profile that is already set clears the field. For example, if the field
        // holds user 42, picking 42 sets null and picking 7 sets 7. If no field matches the
        // remembered key, nothing changes, but the views are still refreshed.
        val sameAsBefore = selectedUser.id == previousUserId
        field?.valueAsProfile = if (sameAsBefore) null else selectedUser.toRealmModel()

        updateFields()
    }

    /**
     * The created upload id is posted on the main thread into avatarFileUploadId, which the
     * observer in setupAvatar turns into avatarUpload data. Errors go to errorHandler, and the
     * subscription is disposed with the destroyer.
     */
    private fun uploadPicture(file: Uri) {
        viewModel.createProfileAvatarUpload(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.avatarFileUploadId.value = it
                }, errorHandler::handle)
                .ownedBy(destroyer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.profile_editor_activity)
        // The done button stays disabled while an avatar upload is running, so a save cannot miss
        // the new URL.
        menu.findItem(R.id.menubtn_done).setVisiblyEnabled(!viewModel.isUploadInProgress())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menubtn_done -> {
                save()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackButton() {
        extractFieldValuesIntoModel()
        if (hasChanges()) {
            // The first callback leaves without saving; the second runs save, which may still stop
            // on empty required fields.
            CommonDialogs.createDiscardWarning(context, { super.onBackButton() }, { save() }).showIfPossible()
        } else {
            super.onBackButton()
        }
    }

    /**
     * Validation runs before any network call. On success, the photo event is tracked only when
     * the avatar changed, the edit event is always tracked, and the caller receives the user id
     * under EXTRA_USER_ID.
     */
    fun save() {
        extractFieldValuesIntoModel()

        if (checkForEmptyRequiredFields()) {
            return showSnackbar(R.string.error_required_profilefield_empty)
        }

        val savingOperation = userController.user
                .flatMapCompletable { upToDateUser ->
                    val updatedUser = overwriteUpToDateUserWithChanges(upToDateUser)
                    userController.updateUser(updatedUser.user)
                }
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (viewModel.didAvatarChange) {
                        profilesAnalytics.trackProfilePhotoUploaded()
                    }
                    profilesAnalytics.trackProfileEdited()
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(EXTRA_USER_ID, user.user.id)
                    })
                    finish()
                }, {
                    handleSaveError(it)
                })
        savingOperation.ownedBy(destroyer)
    }

    /**
     * A bad request shows the server's message, which may be empty; any other error shows a
     * generic text. Retrying runs save again, including validation.
     */
    private fun handleSaveError(e: Throwable) {
        errorHandler.handle(ErrorHandler.Builder(e)
            .dialog() // A dialog, because it might show a server response
            .message(
                if (e is BeekeeperServiceException && e.isBadRequest) {
                    e.message.orEmpty()
                } else getString(R.string.error_failed_to_save_profile)
            )
            .retry(::save)
        )
    }


    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The stored dialog state is cleared first for every event, before the event is acted on.
        updateDialogState(null, this)
        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> {
                when ((event as? AlertDialogButtonClicked)?.button) {
                    AlertDialogButtonClicked.Button.POSITIVE -> openAppSettings()
                    else -> Unit
                }
            }
            "IMAGE_OPTIONS_DIALOG_ID" -> {
                when (event) {
                    is ImagePickerDialogConfig.ItemClicked -> {
                        when (event.item.type as ImagePickerDialogConfig.ImagePickerOption) {
                            ImagePickerDialogConfig.ImagePickerOption.TAKE_PHOTO -> {
                                // Taking a photo goes through the camera permission flow, while
                                // the gallery picker is opened directly.
                                permissionManager.handleCameraPermission(this)
                            }
                            ImagePickerDialogConfig.ImagePickerOption.GALLERY -> {
                                galleryPicker?.pick()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Pending triggers a permission request and Granted opens the camera picker. PermanentlyDenied
     * shows the permission manager's alert through the dialog state, and Denied does nothing.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> onCameraPermissionsGranted()
            is PermissionStatus.PermanentlyDenied ->
                updateDialogState(permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission), this)
            PermissionStatus.Denied -> Unit // Do nothing
        }
    }

    companion object {
        /**
         * Public because callers read this extra from the result intent after a successful save.
         */
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user_id"
        private const val EXTRA_USER = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user"
        private const val EXTRA_AVATAR = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.avatar"

        /**
         * Request codes that tell the picture picker and the user picker apart in
         * onActivityResult.
         */
        private const val RESULT_PICTURE_SELECTION = 83
        private const val RESULT_USER_SELECTION = 84

    }

}
