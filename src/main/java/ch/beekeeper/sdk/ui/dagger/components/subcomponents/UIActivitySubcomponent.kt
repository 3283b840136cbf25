/*
 * Declares the Dagger members-injection entry points for the SDK's activities. Each inject
 * overload lets an activity hand itself to a generated implementation. That implementation fills
 * the activity's @Inject fields and calls its @Inject methods, using bindings from this
 * subcomponent and from the parent component it is created from. Dagger picks the overload by the
 * argument's static type, so every activity class needs its own method here. Missing bindings for
 * any listed class are reported when the code is compiled, not at runtime.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.activities.InviteUserActivity
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.TrampolineActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.dagger.scopes.UIActivityScope
import ch.beekeeper.sdk.ui.domains.account.AccountActivity
import ch.beekeeper.sdk.ui.domains.artifacts.ArtifactActivity
import ch.beekeeper.sdk.ui.domains.information.InformationActivity
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.domains.support.HelpAndSupportActivity
import ch.beekeeper.sdk.ui.domains.videocall.VideoCallActivity
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity

import dagger.Subcomponent

/**
 * Bindings annotated with UIActivityScope are created once per instance of this subcomponent and
 * shared by every activity injected through that same instance. Unscoped bindings are created
 * fresh for each injection.
 */
@UIActivityScope
@Subcomponent
interface UIActivitySubcomponent {

    //region activities

    fun inject(announcementActivity: AnnouncementActivity)

    /**
     * If a subclass of a listed activity calls inject with itself, Kotlin resolves the call to the
     * base-class overload, and only the base class's injected members are filled.
     */
    fun inject(attachmentActivity: AttachmentActivity)

    fun inject(composerMediumActivity: ComposerMediumActivity)

    fun inject(fileConfirmationActivity: FileConfirmationActivity)

    /**
     * Injected fields stay unset until this call returns, so any activity code that reads them
     * must run after it.
     */
    fun inject(homeActivity: HomeActivity)

    fun inject(imagesActivity: ImagesActivity)

    fun inject(internalBrowserActivity: InternalBrowserActivity)

    fun inject(inviteUserActivity: InviteUserActivity)

    fun inject(missingProfileActivity: MissingProfileActivity)

    fun inject(movePostStreamSelectorActivity: MovePostStreamSelectorActivity)

    fun inject(onboardingVideoActivity: OnboardingVideoActivity)

    fun inject(profileActivity: ProfileActivity)

    fun inject(profileEditorActivity: ProfileEditorActivity)

    fun inject(qrOnboardingActivity: QrOnboardingActivity)

    fun inject(qrReaderActivity: QrReaderActivity)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(splashActivity: SplashActivity)

    fun inject(streamActivity: StreamActivity)

    fun inject(streamCommentLikesActivity: StreamCommentLikesActivity)

    fun inject(streamPostLikesActivity: StreamPostLikesActivity)

    fun inject(streamSelectorActivity: StreamSelectorActivity)

    fun inject(trampolineActivity: TrampolineActivity)

    fun inject(userSelectorActivity: UserSelectorActivity)

    /**
     * From here on the parameter types come from packages other than ui.activities and are
     * resolved only by their imported simple names. Adding a class whose simple name matches one
     * already imported needs an import alias.
     */
    fun inject(authenticatorActivity: AuthenticatorActivity)

    fun inject(accountActivity: AccountActivity)

    fun inject(artifactActivity: ArtifactActivity)

    fun inject(informationActivity: InformationActivity)

    fun inject(userDirectoryActivity: UserDirectoryActivity)

    fun inject(urlPromptActivity: UrlPromptActivity)

    fun inject(notificationSettingsActivity: NotificationSettingsActivity)

    fun inject(commentEditorActivity: CommentEditorActivity)

    fun inject(pollEditorActivity: PollEditorActivity)

    fun inject(streamPostActivity: StreamPostActivity)

    fun inject(postEditorActivity: PostEditorActivity)

    fun inject(streamDetailsActivity: StreamDetailsActivity)

    fun inject(helpAndSupportActivity: HelpAndSupportActivity)

    fun inject(videoCallActivity: VideoCallActivity)

    fun inject(videoActivity: VideoActivity)

    fun inject(changePinCodeActivity: ChangePinCodeActivity)

    fun inject(enableBiometricsActivity: EnableBiometricsActivity)

    fun inject(forgotPinCodeActivity: ForgotPinCodeActivity)

    fun inject(mandatoryCreatePinCodeActivity: MandatoryCreatePinCodeActivity)

    fun inject(pinCodeActivity: PinCodeActivity)

    /**
     * Adding an activity means adding an overload here together with its import. Deleting an
     * activity class without removing its overload stops compilation.
     */
    fun inject(pinCodeSettingsActivity: PinCodeSettingsActivity)

    //endregion
}
