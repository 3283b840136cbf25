/*
 * FeatureFlags answers feature-availability questions from the feature-flags JSON object in the
 * tenant config held by UserPreferences. Each public query calls one of the private get overloads,
 * which go through getCachedFlagValue. Flags marked essential at starting time are read together
 * into a map under a lock the first time any of them is asked for, and they keep those values
 * until clearCachedFlags empties the map. All other flags are read from the config on every call.
 * hasEssentialFlagChanges compares the map with the current config, and any value that is missing
 * or unreadable falls back to the default declared on its enum entry.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FeatureFlag
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FlagValue
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject

@CoreScope
class FeatureFlags @Inject constructor(
    private val preferences: UserPreferences,
) {

    /**
     * Keyed by flag name, this holds only essential flags; empty means not loaded yet or cleared.
     * Every access shown here goes through synchronized(cache).
     */
    private val cache = mutableMapOf<String, FlagValue>()

    fun areCommentSuggestionsEnabled() = get(BooleanFeatureFlag.AI_POST_COMMENTS_SUGGESTIONS)

    fun useAlternativeXmppDnsResolution() = get(BooleanFeatureFlag.ALTERNATIVE_XMPP_DNS_RESOLUTION)

    fun shouldHidePostAndCommentLikeCount() = get(BooleanFeatureFlag.HIDE_POST_AND_COMMENT_LIKE_COUNT)

    fun shouldShowEmployeeBadge() = get(BooleanFeatureFlag.EMPLOYEE_BADGE)

    fun shouldShowCallButtonOnProfile() = get(BooleanFeatureFlag.PROFILE_CALL_BUTTON)

    fun shouldShowProfileStats() = get(BooleanFeatureFlag.PROFILE_SHOW_TOTALS)

    fun shouldShowCompanyPrivacyPolicy() = get(BooleanFeatureFlag.COMPANY_PRIVACY_POLICY)

    fun allowsPhotoUpload() = get(BooleanFeatureFlag.PHOTO_UPLOAD)

    fun canEditName() = get(BooleanFeatureFlag.EDIT_NAME)

    fun canEditEmail() = get(BooleanFeatureFlag.EDIT_EMAIL)

    fun canEditPassword() = get(BooleanFeatureFlag.EDIT_PASSWORD)

    fun canEditMobile() = get(BooleanFeatureFlag.EDIT_MOBILE)

    fun isOfflineModeEnabled() = get(BooleanFeatureFlag.OFFLINE_MODE)

    fun isOfflineModePeriodicSyncEnabled() = get(BooleanFeatureFlag.OFFLINE_MODE_PERIODIC_SYNC)

    fun isCommentingWithImagesEnabled() = get(BooleanFeatureFlag.COMMENTING_WITH_IMAGES)

    fun canPostPolls() = get(BooleanFeatureFlag.POST_POLLS)

    fun canPostIntoMultipleStream() = get(BooleanFeatureFlag.POSTING_INTO_MULTIPLE_STREAMS)

    fun canCreateGroupChat() = get(BooleanFeatureFlag.GROUP_CHAT)

    /**
     * Mobile upload must be on, and then either general upload or admin upload for an admin.
     * Example: ON_MOBILE true, VIDEO_UPLOAD false, VIDEO_UPLOAD_ADMIN true, isAdmin false gives
     * false; with isAdmin true it gives true.
     */
    fun canUploadVideosInPosts(isAdmin: Boolean) =
        get(BooleanFeatureFlag.VIDEO_UPLOAD_ON_MOBILE) &&
                (get(BooleanFeatureFlag.VIDEO_UPLOAD) || (get(BooleanFeatureFlag.VIDEO_UPLOAD_ADMIN) && isAdmin))

    fun canSendVideosInChats() = get(BooleanFeatureFlag.VIDEOS_IN_CHATS)

    fun canShareContent() = get(BooleanFeatureFlag.SHARE_BUTTONS)

    fun canViewListOfLikes() = get(BooleanFeatureFlag.SHOW_LIKE_DETAILS)

    fun isContactBeekeeperSupportEnabled() = get(BooleanFeatureFlag.CONTACT_BEEKEEPER_SUPPORT)

    fun isExternalSearchEnabled() = get(BooleanFeatureFlag.EXTERNAL_SEARCH)

    fun isChatCreationEnabled() = get(BooleanFeatureFlag.CHAT_CREATION)

    fun isInlineTranslationForStreamsEnabled() = get(BooleanFeatureFlag.INLINE_TRANSLATIONS)

    fun isInlineTranslationForChatsEnabled() = get(BooleanFeatureFlag.CHAT_INLINE_TRANSLATIONS)

    fun isMovePostBetweenStreamsEnabled() = get(BooleanFeatureFlag.MOVE_POST_BETWEEN_STREAMS)

    /**
     * Either the general-availability flag or the development flag turns multi-login on.
     */
    fun isMultiLoginEnabled() =
        get(BooleanFeatureFlag.MULTI_LOGIN) || get(BooleanFeatureFlag.MULTI_LOGIN_DEVELOPMENT)

    fun isOnboardingRestartEnabled() = get(BooleanFeatureFlag.ONBOARDING_RESTART)

    fun isOnboardingVideoEnabled() = get(BooleanFeatureFlag.ONBOARDING_VIDEO_V2)

    fun isOnboardingExperienceEnabled(): Boolean = get(BooleanFeatureFlag.PLO_ONBOARDING_MOBILE)

    fun isPhotoUploadInChatEnabled() = get(BooleanFeatureFlag.PHOTO_UPLOAD_IN_CHATS)

    fun isPinCodeAuthEnabled() = get(BooleanFeatureFlag.PIN_CODE_AUTHENTICATION)

    fun isZendeskEnabled() = get(BooleanFeatureFlag.ZENDESK_ON_MOBILE)

    fun areScreenshotsDisallowed() = get(BooleanFeatureFlag.PREVENT_SCREENSHOTS_ON_MOBILE)

    fun shouldShowHomeScreen() = get(BooleanFeatureFlag.HOME_SCREEN)

    fun isHomeScreenV2Enabled() = get(BooleanFeatureFlag.HOME_SCREEN_V2)

    fun shouldShowHomeScreenBrandLogo() = get(BooleanFeatureFlag.HOME_SCREEN_BRANDING_LOGO)

    fun shouldShowInviteUserInMoreTab() = get(BooleanFeatureFlag.INVITE_USER_MORE_TAB)

    fun shouldShowRichTextInPosts() = get(BooleanFeatureFlag.RICH_TEXT_IN_POSTS)

    fun shouldShowInviteUserInUserDirectory() = get(BooleanFeatureFlag.INVITE_USER_USER_DIRECTORY)

    fun shouldWaitForBridgeInit() = get(BooleanFeatureFlag.WAIT_FOR_BRIDGE_INIT)

    fun shouldUseSyncEndpoint() = get(BooleanFeatureFlag.SYNC_ENDPOINT)

    fun isFreeTrial() = get(BooleanFeatureFlag.FREE_TRIAL)

    fun isFreemium() = get(BooleanFeatureFlag.FREEMIUM)

    fun areChatsEnabled() = get(BooleanFeatureFlag.CHATS_V2)

    fun isChatsAdminFallbackEnabled() = get(BooleanFeatureFlag.CHATS_V2_ADMIN_FALLBACK)

    fun areChatsMentionsEnabled() = get(BooleanFeatureFlag.CHATS_V2_MENTIONS)

    fun canDeleteMessages() = get(BooleanFeatureFlag.CHAT_MESSAGE_DELETION)

    fun areChatMessageReceiptsEnabled() = get(BooleanFeatureFlag.CHAT_MESSAGE_RECEIPTS)

    fun areChatMessageRepliesEnabled() = get(BooleanFeatureFlag.CHATS_V2_REPLIES_ROLLOUT)

    /**
     * Needs full tasks, meaning TASKS on and TASKS_LITE off, plus the chat-specific flag. With
     * TASKS_LITE on, this is false whatever the other two are.
     */
    fun canCreateTaskFromChatMessage() =
        get(BooleanFeatureFlag.TASKS) && !get(BooleanFeatureFlag.TASKS_LITE) &&
                get(BooleanFeatureFlag.CHAT_CREATE_TASK_FROM_MESSAGE)

    fun isPendoEnabled() = get(BooleanFeatureFlag.PENDO_MOBILE)

    fun shouldShowCompanyIdButtonInMoreTab() = get(BooleanFeatureFlag.EXPERIMENT_P2P_COMPANY_ID)

    fun isUsersAndGeneratedContentBlockingEnabled() =
        get(BooleanFeatureFlag.USERS_AND_GENERATED_CONTENT_BLOCKING)

    fun isUsersAndGeneratedContentReportingEnabled() =
        get(BooleanFeatureFlag.USERS_AND_GENERATED_CONTENT_REPORTING)

    fun isShortcutsFilterEnabled() = get(BooleanFeatureFlag.SHORTCUTS_FILTER_ON_MOBILE)

    fun isDuplicatePostsEnabled() = get(BooleanFeatureFlag.DUPLICATE_POSTS)

    fun isPostReactionsEnabled() = get(BooleanFeatureFlag.POST_REACTIONS)

    fun canDisablePostReactions() = get(BooleanFeatureFlag.POST_REACTIONS_CAN_BE_DISABLED)

    fun isDiagnosticMessageSentryReportingEnabled() =
        get(BooleanFeatureFlag.DIAGNOSTIC_MESSAGE_SENTRY_REPORTING)

    fun isNonFatalSentryReportingEnabled() = get(BooleanFeatureFlag.NON_FATAL_SENTRY_REPORTING)

    fun isPerformanceTrackingEnabled() = get(BooleanFeatureFlag.PERFORMANCE_TRACKING_MOBILE)

    /**
     * Yields 0, the numeric default, when the key is absent or its value cannot be read as an Int.
     */
    fun getPerformanceTrackingSampleRate() =
        get(NumericFeatureFlag.PERFORMANCE_TRACKING_SAMPLE_RATE_MOBILE)

    /**
     * All three flags are essential, so this result stays fixed until the cache is cleared, even
     * if the tenant config changes meanwhile.
     */
    fun isBrandStylingEnabled() =
        get(BooleanFeatureFlag.BRAND_STYLING) && get(BooleanFeatureFlag.HOME_SCREEN_V2) &&
                get(BooleanFeatureFlag.HOME_SCREEN_V2_WEB)

    fun areVideoCallsEnabled() = get(BooleanFeatureFlag.VIDEO_AUDIO_CALLS)

    /**
     * The as? cast gives null when the stored value is not a BooleanValue, and the elvis then
     * returns the flag's own default instead of failing.
     */
    private fun get(featureFlag: BooleanFeatureFlag): Boolean =
        (getCachedFlagValue(featureFlag) as? FlagValue.BooleanValue)?.value
            ?: featureFlag.defaultValue.value

    /**
     * Same fallback as the Boolean overload, applied to NumericValue.
     */
    private fun get(numericFeatureFlag: NumericFeatureFlag): Int =
        (getCachedFlagValue(numericFeatureFlag) as? FlagValue.NumericValue)?.value
            ?: numericFeatureFlag.defaultValue.value

    // Flags essential at starting time are read once into the cache; all others are read from the tenant config on each call.
    private fun getCachedFlagValue(featureFlag: FeatureFlag) =
        if (featureFlag is InternalFeatureFlag && featureFlag.isEssentialAtStartingTime) {
            // Holding the lock across both loading and lookup keeps a concurrent clearCachedFlags
            // or hasEssentialFlagChanges from seeing a half-filled map.
            synchronized(cache) {
                initCacheIfNeeded()
                // If the config had no flags object, the map stays empty and the default is
                // returned without being stored, so a later call tries loading again.
                cache[featureFlag.flagName] ?: featureFlag.defaultValue
            }
        } else {
            // Non-essential flags reflect config changes at once, because nothing is kept between
            // calls.
            readFlagValueFromConfig(featureFlag)
        }

    private fun readFlagValueFromConfig(featureFlag: FeatureFlag) =
        readFlagValueFromConfig(featureFlag, preferences.tenantConfig.featureFlags)

    /**
     * Loads every essential flag in one pass so they form one consistent snapshot. Each gets an
     * entry, a default when its key is absent, so after loading the map is non-empty and later
     * calls skip the load.
     */
    private fun initCacheIfNeeded() {
        // With no flags object yet, loading is skipped rather than filling the map with defaults
        // that would then stick.
        if (cache.isEmpty() && preferences.tenantConfig.featureFlags != null) {
            ALL_FLAGS.filter { it.isEssentialAtStartingTime }.forEach { flag ->
                cache[flag.flagName] = readFlagValueFromConfig(flag)
            }
        }
    }

    /**
     * Reports whether the current config disagrees with the cached essential values. It does not
     * update the cache, so a caller that wants the new values must call clearCachedFlags.
     */
    fun hasEssentialFlagChanges(): Boolean {
        val featureFlags = preferences.tenantConfig.featureFlags
        // With no flags object in the config the function returns false without taking the lock.
        if (featureFlags != null) synchronized(cache) {
            // Before the first essential lookup there is nothing to compare against, so no change
            // is reported. The return inside synchronized leaves the function and releases the
            // lock.
            if (cache.isEmpty()) return false
            ALL_FLAGS.filter { it.isEssentialAtStartingTime }.forEach { flag ->
                val oldValue = cache[flag.flagName]
                // Parses the same way as readFlagValueFromConfig: an absent key or an unreadable
                // value gives the default. Example: cached chats_v2 is BooleanValue(false) and the
                // config now has true, so BooleanValue(true) differs and the function returns
                // true.
                val newValue = featureFlags.get(flag.flagName)?.let { flag.getValue(it) }
                    ?: flag.defaultValue
                // The FlagValue types are data classes, so this compares the wrapped values, not
                // identity.
                if (oldValue != newValue) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Covers every flag. Essential ones come from the cache, which this call may load; the rest
     * are read fresh from the config.
     */
    fun getAllFeatureFlagValues(): Map<FeatureFlag, FlagValue> =
        ALL_FLAGS.associateWith(::getCachedFlagValue)

    /**
     * Only Boolean flags are included; the numeric flag does not appear in this map.
     */
    fun getDefaultFeatureFlagValues(): Map<FeatureFlag, FlagValue> =
        BooleanFeatureFlag.entries.associateWith { it.defaultValue }

    /**
     * Forces the next essential lookup to reload from the current config, which is how the values
     * seen by hasEssentialFlagChanges get picked up.
     */
    fun clearCachedFlags() {
        synchronized(cache) {
            cache.clear()
        }
    }

    companion object {
        /**
         * Boolean entries first, then numeric; both the loading and the comparison iterate this
         * list.
         */
        private val ALL_FLAGS: List<InternalFeatureFlag> =
            BooleanFeatureFlag.entries + NumericFeatureFlag.entries

        /**
         * Public view of a flag that exposes only its name and default; parsing and the essential
         * marker stay on InternalFeatureFlag.
         */
        interface FeatureFlag {
            val flagName: String
            val defaultValue: FlagValue
        }

        /**
         * Sealed so that callers handle exactly two kinds of value, Boolean and Int.
         */
        sealed interface FlagValue {
            data class BooleanValue(val value: Boolean) : FlagValue
            data class NumericValue(val value: Int) : FlagValue
        }

        /**
         * Accepts any JSON object, including a null one. A null object, a missing key, or a flag
         * that is not an InternalFeatureFlag (so cannot parse) all produce the flag's default.
         */
        fun readFlagValueFromConfig(
            featureFlag: FeatureFlag,
            featureFlagsJson: JsonObject?,
        ): FlagValue =
            featureFlagsJson?.get(featureFlag.flagName)
                ?.let { (featureFlag as? InternalFeatureFlag)?.getValue(it) }
                ?: featureFlag.defaultValue

        /**
         * A second positional argument sets the default value, as in
         * CHAT_CREATION("chat_creation", true), which is on when the key is absent. Entries given
         * isEssentialAtStartingTime = true are held in the cache.
         */
        internal enum class BooleanFeatureFlag(
            override val flagName: String,
            defaultFlagValue: Boolean = false,
            override val isEssentialAtStartingTime: Boolean = false,
        ) : InternalFeatureFlag {
            AI_POST_COMMENTS_SUGGESTIONS("ai_post_comments_suggestions"),
            ALTERNATIVE_XMPP_DNS_RESOLUTION("alternative_xmpp_dns_resolution_android"),
            BRAND_STYLING("brand_styling", isEssentialAtStartingTime = true),
            CHATS_V2("chats_v2", isEssentialAtStartingTime = true),
            CHATS_V2_ADMIN_FALLBACK("chats_v2_admin_fallback"),
            CHATS_V2_MENTIONS("chats_v2_mentions"),
            CHATS_V2_REPLIES_ROLLOUT("chats_v2_replies_rollout", true),
            CHAT_CREATE_TASK_FROM_MESSAGE("chat_create_task_from_message"),
            CHAT_CREATION("chat_creation", true),
            CHAT_INLINE_TRANSLATIONS("chat_inline_translations"),
            CHAT_MESSAGE_DELETION("chat_message_deletion"),
            CHAT_MESSAGE_RECEIPTS("chat_message_receipts"),
            COMMENTING_WITH_IMAGES("commenting_with_images"),
            COMPANY_PRIVACY_POLICY("company_privacy_policy"),
            CONTACT_BEEKEEPER_SUPPORT("contact_beekeeper_support"),
            DIAGNOSTIC_MESSAGE_SENTRY_REPORTING("diagnostic_message_sentry_reporting"),
            DISABLE_SSO_AUTH_ERROR_HANDLING("disable_sso_auth_error_handling"),
            DUPLICATE_POSTS("duplicate_posts"),
            EDIT_EMAIL("edit_email"),
            EDIT_MOBILE("edit_mobile"),
            EDIT_NAME("edit_name"),
            EDIT_PASSWORD("edit_password"),
            EMPLOYEE_BADGE("employee_badge"),
            EXPERIMENT_P2P_COMPANY_ID("experiment_p2p_company_id"),
            EXTERNAL_SEARCH("external_search", true),
            FREEMIUM("freemium"),
            FREE_TRIAL("free_trial"),
            GROUP_CHAT("group_chat"),
            HIDE_POST_AND_COMMENT_LIKE_COUNT("hide_post_and_comment_like_count"),
            HOME_SCREEN("home_screen", isEssentialAtStartingTime = true),
            HOME_SCREEN_V2("home_screen_v2_mobile", isEssentialAtStartingTime = true),
            HOME_SCREEN_V2_WEB("home_screen_v2_web", isEssentialAtStartingTime = true),
            HOME_SCREEN_BRANDING_LOGO("home_screen_branding_logo"),
            INLINE_TRANSLATIONS("inline_translations"),
            INVITE_USER_MORE_TAB("invite_user_more_tab"),
            INVITE_USER_USER_DIRECTORY("invite_user_user_directory"),
            WAIT_FOR_BRIDGE_INIT("wait_for_web_view_bridge_init_android"),
            MOVE_POST_BETWEEN_STREAMS("move_post_between_streams", true),
            MULTI_LOGIN("multi_account_login_android_general_availability"),
            MULTI_LOGIN_DEVELOPMENT("multi_account_login_android"),
            PERFORMANCE_TRACKING_MOBILE("performance_tracking_mobile"),
            NON_FATAL_SENTRY_REPORTING("non_fatal_sentry_reporting"),
            OFFLINE_MODE("offline_mode"),
            OFFLINE_MODE_PERIODIC_SYNC("offline_mode_periodic_sync"),
            ONBOARDING_RESTART("onboarding_restart"),
            ONBOARDING_VIDEO_V2("onboarding_video_v2"),
            PENDO_MOBILE("pendo_mobile", isEssentialAtStartingTime = true),
            PHOTO_UPLOAD("photo_upload"),
            PHOTO_UPLOAD_IN_CHATS("photo_upload_in_chats", true),
            PIN_CODE_AUTHENTICATION("pin_code_authentication"),
            PLO_ONBOARDING_MOBILE("PLO_onboarding_mobile"),
            POST_POLLS("post_polls"),
            POST_REACTIONS("post_reactions"),
            POST_REACTIONS_CAN_BE_DISABLED("post_reactions_can_be_disabled"),
            POSTING_INTO_MULTIPLE_STREAMS("posting_into_multiple_streams"),
            PREVENT_SCREENSHOTS_ON_MOBILE("prevent_screenshots_on_mobile"),
            PROFILE_CALL_BUTTON("profile_call_button"),
            PROFILE_SHOW_TOTALS("profile_show_totals", true),
            RICH_TEXT_IN_POSTS("rich_text_in_posts"),
            SHARE_BUTTONS("share_buttons", true),
            SHOW_LIKE_DETAILS("show_like_details", true),
            SHORTCUTS_FILTER_ON_MOBILE("shortcuts_filter_on_mobile"),
            SYNC_ENDPOINT("sync_endpoint"),
            TASKS("tasks"),
            TASKS_LITE("tasks_lite"),
            USERS_AND_GENERATED_CONTENT_BLOCKING("users_and_generated_content_blocking"),
            USERS_AND_GENERATED_CONTENT_REPORTING("users_and_generated_content_reporting"),
            VIDEO_AUDIO_CALLS("video_audio_calls_development"),
            VIDEO_UPLOAD("video_upload"),
            VIDEO_UPLOAD_ADMIN("video_upload_admin"),
            VIDEO_UPLOAD_ON_MOBILE("video_upload_on_mobile"),
            VIDEOS_IN_CHATS("videos_in_chats"),
            ZENDESK_ON_MOBILE("zendesk_on_mobile"),
            ;

            /**
             * Built once per entry from the constructor argument; getValue returns it whenever
             * parsing fails.
             */
            override val defaultValue = FlagValue.BooleanValue(defaultFlagValue)

            /**
             * Any exception thrown by Gson's asBoolean, for example on a JSON object or array, is
             * caught by runCatching, and the default is used instead.
             */
            override fun getValue(jsonElement: JsonElement): FlagValue.BooleanValue =
                runCatching { jsonElement.asBoolean }.getOrNull()?.let { FlagValue.BooleanValue(it) }
                    ?: defaultValue
        }

        /**
         * Private with a single entry, which defaults to 0 and is not essential, so it is always
         * read from the config.
         */
        private enum class NumericFeatureFlag(
            override val flagName: String,
            defaultFlagValue: Int = 0,
            override val isEssentialAtStartingTime: Boolean = false,
        ) : InternalFeatureFlag {
            PERFORMANCE_TRACKING_SAMPLE_RATE_MOBILE("performance_tracking_sample_rate_mobile"),
            ;

            override val defaultValue = FlagValue.NumericValue(defaultFlagValue)

            /**
             * A value that Gson's asInt cannot convert, such as a non-numeric string, falls back
             * to the default through runCatching.
             */
            override fun getValue(jsonElement: JsonElement): FlagValue.NumericValue =
                runCatching { jsonElement.asInt }.getOrNull()?.let { FlagValue.NumericValue(it) }
                    ?: defaultValue
        }

        /**
         * Both enums implement this interface. The flag list, the cache loading and the change
         * check all rely on its essential marker and its parser.
         */
        internal interface InternalFeatureFlag : FeatureFlag {
            val isEssentialAtStartingTime: Boolean

            /**
             * Implementations here return their own default rather than throwing when the element
             * cannot be converted.
             */
            fun getValue(jsonElement: JsonElement): FlagValue
        }
    }
}
