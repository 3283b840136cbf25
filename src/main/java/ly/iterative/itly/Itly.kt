/*
 * Exposes one process-wide tracking facade that turns typed calls into analytics events and
 * forwards them to a single Android itly instance. load builds a schema validator plugin from a
 * map that pairs event names with JSON Schema strings. It places that validator ahead of any
 * caller plugins and loads the wrapped instance with the combined options. Each event method
 * builds its event object from its arguments and routes it through track. track, like alias,
 * identify, group, reset, flush and shutdown, delegates straight to that same instance, so
 * whatever load configures applies to every later call.
 */
package ly.iterative.itly

import ly.iterative.itly.android.IItly

@Suppress("unused", "UNUSED_PARAMETER")
object Itly : IItly {
    /**
     * The full package name is needed because this object is itself called Itly in
     * ly.iterative.itly, so the bare name would resolve to this object rather than to the Android
     * class. The instance is created once, when the object is first initialized. Every method
     * below reaches the library only through it, so the configuration that load applies is the one
     * that track, reset, flush and shutdown later act on.
     */
    private val itly = ly.iterative.itly.android.Itly()

    /**
     * Builds the schema map and the validator, merges the validator into the caller's plugin list
     * and hands the result to the wrapped instance's load. When options is omitted, a default
     * Options() is used and the plugin list passed on holds the validator plus whatever that
     * default supplies. A second call builds a fresh map and a fresh validator and calls load on
     * the same wrapped instance again; what the library does with a repeated load is up to the
     * library.
     */
    fun load(
        destinations: DestinationsOptions,
        options: Options = Options()
    ) {
        // Each key pairs with a draft-07 JSON Schema held as an escaped string. Every event key
        // equals the title inside its schema, and the four lower-case keys cover the context,
        // group, identify and page payloads. All these schemas set additionalProperties to false
        // and list their required names, so an extra or a missing property does not match. The \$
        // escapes stop $id and $schema from being read as Kotlin string templates. mapOf keeps the
        // last value for a repeated key, so an entry added under an existing name silently
        // replaces the earlier one.
        val schemaValidatorPlugin = SchemaValidatorPlugin( mapOf(
        "context" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/context\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Context\",\"description\":\"\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "group" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/group\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Group\",\"description\":\"\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "identify" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/identify\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Identify\",\"description\":\"\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "page" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/page\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Page\",\"description\":\"\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Account View Add Another Account Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Account%20View%20Add%20Another%20Account%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Account View Add Another Account Clicked\",\"description\":\"Triggered when the users clicks on the Add another account option in the home screen's Account view in mobile apps. This doesn't mean they actually logged in to another account.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Account View Log Out Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Account%20View%20Log%20Out%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Account View Log Out Clicked\",\"description\":\"Triggered when the user clicks on the Log out option in the home screen's Account view in mobile apps. This doesn't mean they actually logged out.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Account View My Company ID Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Account%20View%20My%20Company%20ID%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Account View My Company ID Clicked\",\"description\":\"Triggered when user clicks on the My Company ID option in the home screen's Account view in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Account View Profile Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Account%20View%20Profile%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Account View Profile Clicked\",\"description\":\"Triggered when the user opens their profile in the home screen's Account view in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Account View Settings Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Account%20View%20Settings%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Account View Settings Clicked\",\"description\":\"Triggered when the user clicks on the Settings option in the home screen's Account view in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "App Resumed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/App%20Resumed/version/3.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"App Resumed\",\"description\":\"Triggered any time the app was brought into the foreground, both started from scratch, or resumed from the background. In the multi-account case, the event is also triggered when switching or adding accounts, in the context of the target account (this means that any properties will include information relevant to the account the user ended up using).\\\\n\\\\nIn the context of notification permissions, this event will be triggered after user gets back from the OS settings or after interacting with the native pop-up.\",\"type\":\"object\",\"properties\":{\"All Accounts Tenant Domains\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Distinct list of all tenant domains the user has accounts logged in.\",\"type\":\"array\"},\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Has All Notification Categories Enabled\":{\"description\":\"Value stating whether the notifications are enabled for all push notification categories. Only to Android, on iOS it should be null. If in the future we add more notification categories, they should be included in calculation of this value. If the push notifications are disabled completely, the value should be false.\",\"type\":\"boolean\"},\"Has Notifications Enabled\":{\"description\":\"value stating whether the notifications are enabled for the application on the device. Applies to both platforms, doesn\u2019t take into consideration whether any notifications category is disabled (on Android).\",\"type\":\"boolean\"},\"Number of Accounts\":{\"type\":\"integer\",\"description\":\"The total number of accounts the user is logged into.\"}},\"additionalProperties\":false,\"required\":[\"All Accounts Tenant Domains\",\"Beekeeper Device ID\",\"Has Notifications Enabled\",\"Number of Accounts\"]}", 
        "App Unlock with Biometric Failed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/App%20Unlock%20with%20Biometric%20Failed/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"App Unlock with Biometric Failed\",\"description\":\"Called when a user failed to unlock the app with biometric authentication\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "App Unlock with Pin Code Failed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/App%20Unlock%20with%20Pin%20Code%20Failed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"App Unlock with Pin Code Failed\",\"description\":\"Called when a user fails to unlock the app by providing a numerical pin code\",\"type\":\"object\",\"properties\":{\"Attempt\":{\"description\":\"Attempt number\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Attempt\"]}", 
        "App Unlocked with Biometric" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/App%20Unlocked%20with%20Biometric/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"App Unlocked with Biometric\",\"description\":\"Called when a user successfully unlocks the app with Face ID (Facial recognition) or Touch ID (Facial recognition)\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "App Unlocked with Pin Code" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/App%20Unlocked%20with%20Pin%20Code/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"App Unlocked with Pin Code\",\"description\":\"Called when a user successfully unlocks the app by providing a numerical pin code\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Biometric Disabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Biometric%20Disabled/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Biometric Disabled\",\"description\":\"Called when a user disables biometric authentication in the app settings\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "Biometric Enabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Biometric%20Enabled/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Biometric Enabled\",\"description\":\"Called when a user enables biometric authentication in the app settings\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "Biometric Not Set Up" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Biometric%20Not%20Set%20Up/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Biometric Not Set Up\",\"description\":\"Called when a user does sets up a biometric authentication after creating a pin code\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "Biometric Set Up" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Biometric%20Set%20Up/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Biometric Set Up\",\"description\":\"Called when a user sets up a biometric authentication after creating a pin code\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "Biometric Unlock Cancelled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Biometric%20Unlock%20Cancelled/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Biometric Unlock Cancelled\",\"description\":\"Called when a user cancels biometric unlock and chooses to  unlock with pin code\",\"type\":\"object\",\"properties\":{\"Type\":{\"enum\":[\"Face ID\",\"Touch ID\",\"Unknown\"],\"description\":\"Type of biometric (Face ID or Touch ID)\"}},\"additionalProperties\":false,\"required\":[\"Type\"]}", 
        "Chat Archived" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Archived/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Archived\",\"description\":\"Called when a user archives a chat\",\"type\":\"object\",\"properties\":{\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Triggered From\":{\"enum\":[\"Chat Info Window\",\"Inbox\",\"Chat View\"],\"description\":\"Indicates where the user archived the conversation (e.g. inbox, chat info window)\"}},\"additionalProperties\":false,\"required\":[\"Chat Version\",\"Triggered From\"]}", 
        "Chat Claim Admin Rights Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Claim%20Admin%20Rights%20Clicked/version/2.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Claim Admin Rights Clicked\",\"description\":\"Triggered every time a button \\\"claim admin rights\\\" is clicked in a Chat. This button appears only if a chat is left without an active admin  (all admins left or accounts became inactive).\",\"type\":\"object\",\"properties\":{\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"}},\"additionalProperties\":false,\"required\":[\"Chat Version\",\"Conversation Type\"]}", 
        "Chat Created" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Created/version/3.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Created\",\"description\":\"Called when a user creates a new 1:1 or group chat\",\"type\":\"object\",\"properties\":{\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"}},\"additionalProperties\":false,\"required\":[\"Chat Version\",\"Conversation Type\"]}", 
        "Chat Filters Applied" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Filters%20Applied/version/7.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Filters Applied\",\"description\":\"Triggered when a user applies chat filters - either selects the filter from the list or starts typing a search query (the first letter in the search bar).\",\"type\":\"object\",\"properties\":{\"Chat Filters\":{\"items\":{\"enum\":[\"One-on-One\",\"Group\",\"Unread\"],\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"\",\"type\":\"array\"},\"Is Free Text\":{\"description\":\"\",\"type\":\"boolean\"}},\"additionalProperties\":false,\"required\":[\"Chat Filters\",\"Is Free Text\"]}", 
        "Chat Info Window Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Info%20Window%20Opened/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Info Window Opened\",\"description\":\"Called when a user opens the window to view or edit group chat information\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Whether user opening the window is an admin\",\"type\":\"boolean\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Opened From\":{\"enum\":[\"Dropdown / Info Icon\",\"Chat Name\"],\"description\":\"Where the chat info window was opened from, i.e., where the user clicked\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Chat Version\",\"Opened From\"]}", 
        "Chat Mention Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Mention%20Clicked/version/3.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Mention Clicked\",\"description\":\"Tracks click-throughs on mentions, to indicate how many users use chat mentions to get to the profile page.\",\"type\":\"object\",\"properties\":{\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Mention Type\":{\"enum\":[\"Non-Member\",\"Member\",\"All\"],\"description\":\"Tracks what types of chat mentions are being used. Non-Member (individual), Member (individual), All (all chat members)\"}},\"additionalProperties\":false,\"required\":[\"Conversation Type\",\"Mention Type\"]}", 
        "Chat Mention Sent" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Mention%20Sent/version/3.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Mention Sent\",\"description\":\"Tracks every mention item sent out in a chat.\",\"type\":\"object\",\"properties\":{\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Mention Type\":{\"enum\":[\"Non-Member\",\"Member\",\"All\"],\"description\":\"Tracks what types of chat mentions are being used. Non-Member (individual), Member (individual), All (all chat members)\"}},\"additionalProperties\":false,\"required\":[\"Conversation Type\",\"Mention Type\"]}", 
        "Chat Message Context Menu Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Context%20Menu%20Opened/version/11.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Context Menu Opened\",\"description\":\"Called when a user opens the context menu in chats\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Message Sender\":{\"description\":\"Whether the event was triggered for a message created by the user\",\"type\":\"boolean\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Open Method\":{\"enum\":[\"Long Press\",\"Ellipsis\"],\"description\":\"Whether the context menu was opened via ellipsis icon or via long hold\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Message Sender\",\"Is Reply\",\"Link Count\",\"Muted\",\"Open Method\"]}", 
        "Chat Message Deleted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Deleted/version/10.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Deleted\",\"description\":\"Called when a user deletes one of their chat messages.\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Age\":{\"type\":\"integer\",\"minimum\":0,\"description\":\"Age (in minutes) of the chat message being deleted\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Age\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Reply\",\"Link Count\",\"Muted\"]}", 
        "Chat Message Message Receipts Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Message%20Receipts%20Opened/version/11.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Message Receipts Opened\",\"description\":\"Called when a user clicks \\\"Info\\\" to view the message receipts for a message\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Reply\",\"Link Count\",\"Muted\"]}", 
        "Chat Message Read" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Read/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Read\",\"description\":\"This event tracks when a chat message has been read by a user\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Reply\",\"Link Count\",\"Muted\"]}", 
        "Chat Message Reply Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Reply%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Reply Clicked\",\"description\":\"Called when a user clicks on the replied message, which takes them to the original message.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Chat Message Sent" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Sent/version/12.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Sent\",\"description\":\"Called when a user sends a new message in a chat\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Reply\",\"Link Count\",\"Muted\"]}", 
        "Chat Message to Task Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20to%20Task%20Clicked/version/11.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message to Task Clicked\",\"description\":\"Called when a user clicks the \\\"Add to Tasks\\\" option in a chat message's dropdown to start creating a new Task\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Reply\",\"Link Count\",\"Muted\"]}", 
        "Chat Message Translated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Translated/version/11.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Translated\",\"description\":\"Called when a user clicks to translate a message in a chat\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Message Sender\":{\"description\":\"Whether the event was triggered for a message created by the user\",\"type\":\"boolean\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"},\"Target Language\":{\"description\":\"The language that the user is translating the message into \",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Message Sender\",\"Is Reply\",\"Link Count\",\"Muted\",\"Target Language\"]}", 
        "Chat Message Translation Hidden" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Message%20Translation%20Hidden/version/11.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Message Translation Hidden\",\"description\":\"Called when a user clicks on the button to show the original, untranslated message\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Indicates whether the user is a group chat admin of the chat\",\"type\":\"boolean\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Campaign ID\":{\"type\":\"integer\",\"description\":\"The ID of the campaign\"},\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Chats Formatting Added\":{\"enum\":[\"Rich\",\"Plain\"],\"description\":\"Is the message sent with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Chats Formatting Type\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink\",\"type\":\"array\"},\"Contains All Mention\":{\"description\":\"Indicates whether the chat message contains an \\\"All\\\" mention (mentioning all chat members with one mention).\",\"type\":\"boolean\"},\"Contains Attached Video\":{\"description\":\"Whether the chat message contains a video sent as a file\",\"type\":\"boolean\"},\"Contains Chat Non-Member Mention\":{\"description\":\"Indicates whether the message contains one or more mentions of a user who is NOT a member of this chat.\",\"type\":\"boolean\"},\"Contains Embedded Video\":{\"description\":\"Whether the chat message contains a video sent as an embedded video\",\"type\":\"boolean\"},\"Contains File\":{\"description\":\"Whether the message contains a file attachment\",\"type\":\"boolean\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Contains Individual Mention\":{\"description\":\"Indicates whether the message contains a mention of an individual, either a chat member or a non-member.\",\"type\":\"boolean\"},\"Contains Mention\":{\"description\":\"Indicates whether the chat message contains ANY type of mention.\",\"type\":\"boolean\"},\"Contains Voice Recording\":{\"description\":\"Whether the message contains a voice recording\",\"type\":\"boolean\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Message Sender\":{\"description\":\"Whether the event was triggered for a message created by the user\",\"type\":\"boolean\"},\"Is Reply\":{\"description\":\"\",\"type\":\"boolean\"},\"Link Count\":{\"type\":\"integer\",\"description\":\"The number of links contained in the message text\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Survey ID\":{\"description\":\"\",\"type\":\"number\"},\"Target Language\":{\"description\":\"The language that the user is translating the message into \",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Body Length\",\"Chat ID\",\"Chat Version\",\"Chats Formatting Added\",\"Chats Formatting Type\",\"Contains All Mention\",\"Contains Attached Video\",\"Contains Chat Non-Member Mention\",\"Contains Embedded Video\",\"Contains File\",\"Contains Image\",\"Contains Individual Mention\",\"Contains Mention\",\"Contains Voice Recording\",\"Conversation Type\",\"Is Message Sender\",\"Is Reply\",\"Link Count\",\"Muted\",\"Target Language\"]}", 
        "Chat Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Chat%20Opened/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Chat Opened\",\"description\":\"Called when a user opens a chat (e.g. from their inbox or via a push notification)\",\"type\":\"object\",\"properties\":{\"Admin\":{\"description\":\"Whether the user is a group admin of the chat\",\"type\":\"boolean\"},\"Archived\":{\"description\":\"Whether the chat was archived, i.e., opened from the archive\",\"type\":\"boolean\"},\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Muted\":{\"description\":\"Whether the chat was muted by the user\",\"type\":\"boolean\"},\"Unread\":{\"description\":\"Whether the chat was unread when opened\",\"type\":\"boolean\"}},\"additionalProperties\":false,\"required\":[\"Admin\",\"Archived\",\"Chat Version\",\"Conversation Type\",\"Muted\",\"Unread\"]}", 
        "Comment Created" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Created/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Created\",\"description\":\"Called when a user creates a new comment\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post Formatting Type\":{\"enum\":[\"rich\",\"plain\"],\"description\":\"Was the commented post created with rich (i.e. bold) or plain txt.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post Formatting Type\",\"Post ID\",\"Stream ID\"]}", 
        "Comment Deleted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Deleted/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Deleted\",\"description\":\"Called when a user deletes a comment, either their own, or by moderating\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\"]}", 
        "Comment Edited" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Edited/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Edited\",\"description\":\"Called when a user saves changes to one of their comments\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\"]}", 
        "Comment Image Icon Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Image%20Icon%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Image Icon Clicked\",\"description\":\"Event to track when a user attaches an image to a comment while creating or editing it\",\"type\":\"object\",\"properties\":{\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Stream ID\"]}", 
        "Comment Liked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Liked/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Liked\",\"description\":\"Called when a user likes a comment\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\"]}", 
        "Comment Reported" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Reported/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Reported\",\"description\":\"Called when a user reports another user's comment\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\"]}", 
        "Comment Translated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Translated/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Translated\",\"description\":\"Called when a user clicks the \\\"Show Translation\\\" button on a comment\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Target Language\":{\"description\":\"The language that the user is translating the comment into\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\",\"Target Language\"]}", 
        "Comment Unliked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Comment%20Unliked/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Comment Unliked\",\"description\":\"Called when a user unlikes a comment\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the comment's text\"},\"Comment Content Type\":{\"enum\":[\"Text\",\"Text + Image\",\"Image\"],\"description\":\"Type of content is used in post comments\"},\"Comment ID\":{\"type\":\"integer\",\"description\":\"\"},\"Contains Image\":{\"description\":\"Whether the message contains an image\",\"type\":\"boolean\"},\"Image Extension\":{\"description\":\"The extension of the image file added in post comment\",\"type\":\"string\"},\"Image Ratio\":{\"description\":\"Ratio of the image used in post comment (width / height)\",\"type\":\"string\"},\"Image Size\":{\"description\":\"The size of the image in bytes\",\"type\":\"number\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions in the comment\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the comment's post\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Comment Content Type\",\"Comment ID\",\"Contains Image\",\"Mention Count\",\"Post ID\",\"Stream ID\"]}", 
        "Home Screen Account Button Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20Account%20Button%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen Account Button Clicked\",\"description\":\"Triggered when the user clicks on their avatar on the home screen in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen Closed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20Closed/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen Closed\",\"description\":\"Called when a user navigates away from the home screen\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20Opened/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen Opened\",\"description\":\"Called when the Home Screen becomes visible to the user\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen Profile Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20Profile%20Clicked/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen Profile Clicked\",\"description\":\"Called when a user clicks on their profile photo in the toolbar in the home screen\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen Search Icon Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20Search%20Icon%20Clicked/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen Search Icon Clicked\",\"description\":\"Called when a user clicks on the search icon from the toolbar in the home screen \",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen V2 Closed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20V2%20Closed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen V2 Closed\",\"description\":\"This event tracks when a user closes the second version of the home screen\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Home Screen V2 Initialized" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Home%20Screen%20V2%20Initialized/version/1.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Home Screen V2 Initialized\",\"description\":\"This event signifies the initialization of the second version of the home screen in the Contoso app\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "In-Chat Video Played" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/In-Chat%20Video%20Played/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"In-Chat Video Played\",\"description\":\"This event tracks when a video is played by a user.vent appears when a video play button is clicked.\",\"type\":\"object\",\"properties\":{\"Chat ID\":{\"description\":\"The ID of the chat and group chat\",\"type\":\"string\"},\"Conversation Type\":{\"enum\":[\"One-on-One\",\"Group\",\"Campaign\",\"Survey\"],\"description\":\"The type of the conversation\"},\"Is Message Sender\":{\"description\":\"Whether the event was triggered for a message created by the user\",\"type\":\"boolean\"},\"Media ID\":{\"description\":\"The id of the attached media\",\"type\":\"string\"},\"Video Length\":{\"type\":\"integer\",\"description\":\"The total video length the video (in seconds)\"},\"Video Size\":{\"type\":\"integer\",\"minimum\":0,\"description\":\"Video size in bytes\"}},\"additionalProperties\":false,\"required\":[\"Chat ID\",\"Conversation Type\",\"Is Message Sender\",\"Video Length\",\"Video Size\"]}", 
        "Log Out Prompt Aborted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Log%20Out%20Prompt%20Aborted/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Log Out Prompt Aborted\",\"description\":\"Triggered when the user aborts log out in the popup prompt in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Log Out Prompt Confirmed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Log%20Out%20Prompt%20Confirmed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Log Out Prompt Confirmed\",\"description\":\"Triggered when the user confirms log out in the popup prompt in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "More Log Out Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/More%20Log%20Out%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"More Log Out Clicked\",\"description\":\"Triggered when the user clicks on the Log out option in the More tab in mobile apps. This doesn't mean they actually logged out.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "More My Company ID Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/More%20My%20Company%20ID%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"More My Company ID Clicked\",\"description\":\"Triggered when the user clicks on the My Company ID option in the More tab in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "More Settings Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/More%20Settings%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"More Settings Clicked\",\"description\":\"Trgigered when the user clicks on the Settings option in the More tab in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "More User Directory Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/More%20User%20Directory%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"More User Directory Clicked\",\"description\":\"Triggered when the user clicks on the User Directory option in the More tab in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "More Your Profile Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/More%20Your%20Profile%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"More Your Profile Clicked\",\"description\":\"Triggered when user clicks on their avatar in the More tab in mobile apps.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Multi Login Account Added" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Multi%20Login%20Account%20Added/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Multi Login Account Added\",\"description\":\"Triggered when the user successfully logs into a consecutive account in mobile apps. This event will be sent from the context of the newly added account.\",\"type\":\"object\",\"properties\":{\"All Accounts Tenant Domains\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Distinct list of all tenant domains the user has accounts logged in.\",\"type\":\"array\"},\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Has Another Account in This Tenant\":{\"description\":\"Was the user already logged in to another account within the same tenant as the newly added one?\",\"type\":\"boolean\"},\"Is from The Same Tenant\":{\"description\":\"Is the user switching or adding an account within the same tenant as the last used one?\",\"type\":\"boolean\"},\"Previous Account Domain\":{\"description\":\"The tenant domain of the account the user came from before switching or adding a new account.\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"All Accounts Tenant Domains\",\"Beekeeper Device ID\",\"Has Another Account in This Tenant\",\"Is from The Same Tenant\",\"Previous Account Domain\"]}", 
        "Multi Login Account Switched" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Multi%20Login%20Account%20Switched/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Multi Login Account Switched\",\"description\":\"Triggered when the user clicks on another account in the home screen's Account view to switch between accounts in mobile apps. This event will be sent from the context of the account the user switched to.\",\"type\":\"object\",\"properties\":{\"All Accounts Tenant Domains\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Distinct list of all tenant domains the user has accounts logged in.\",\"type\":\"array\"},\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Is from The Same Tenant\":{\"description\":\"Is the user switching or adding an account within the same tenant as the last used one?\",\"type\":\"boolean\"},\"Previous Account Domain\":{\"description\":\"The tenant domain of the account the user came from before switching or adding a new account.\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"All Accounts Tenant Domains\",\"Beekeeper Device ID\",\"Is from The Same Tenant\",\"Previous Account Domain\"]}", 
        "Multi Login App Loaded" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Multi%20Login%20App%20Loaded/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Multi Login App Loaded\",\"description\":\"Triggered every time the app is started **OR** a user switches accounts. May be triggered **ONLY** if one of the multi-login feature flags is enabled (i.e. do not trigger for users that don\u2019t have access to the multi-login feature).\",\"type\":\"object\",\"properties\":{\"All Accounts Tenant Domains\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Distinct list of all tenant domains the user has accounts logged in.\",\"type\":\"array\"},\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Number of Accounts\":{\"type\":\"integer\",\"description\":\"The total number of accounts the user is logged into.\"}},\"additionalProperties\":false,\"required\":[\"All Accounts Tenant Domains\",\"Beekeeper Device ID\",\"Number of Accounts\"]}", 
        "Navigation Bar Chats Tab Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Navigation%20Bar%20Chats%20Tab%20Clicked/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Navigation Bar Chats Tab Clicked\",\"description\":\"Called when a user clicks the \\\"Chats\\\" tab to open the Chat Inbox\",\"type\":\"object\",\"properties\":{\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"}},\"additionalProperties\":false,\"required\":[\"Chat Version\"]}", 
        "Navigation Bar More Tab Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Navigation%20Bar%20More%20Tab%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Navigation Bar More Tab Clicked\",\"description\":\"Called when a user clicks the \\\"More\\\" tab to open the More page or open the More dropdown on web\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Navigation Bar Notifications Tab Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Navigation%20Bar%20Notifications%20Tab%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Navigation Bar Notifications Tab Clicked\",\"description\":\"Called when a user clicks the \\\"Notifications\\\" tab to open the Notifications page\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Navigation Bar Streams Tab Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Navigation%20Bar%20Streams%20Tab%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Navigation Bar Streams Tab Clicked\",\"description\":\"Called when a user clicks the \\\"Streams\\\" tab to open the Streams page\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Navigation Extension Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Navigation%20Extension%20Clicked/version/2.0.1\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Navigation Extension Clicked\",\"description\":\"Called when a user clicks a navigation extension\",\"type\":\"object\",\"properties\":{\"Item Offset\":{\"type\":\"integer\",\"description\":\"The offset of the navigation extension (zero indexed)\"},\"Item Total\":{\"type\":\"integer\",\"description\":\"The total number of navigation extension items visible to the user (excluding sections)\"},\"Navigation Extension ID\":{\"description\":\"The ID of the navigation extension\",\"type\":\"string\"},\"Navigation Extension Type\":{\"description\":\"The type of the navigation extension (e.g. \\\"External URL\\\", \\\"File\\\", \\\"Phone Number\\\", ...)\",\"type\":\"string\"},\"URL Domain\":{\"description\":\"The domain of the navigation extension's URL (only applicable if type is \\\"External URL\\\")\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Item Offset\",\"Item Total\",\"Navigation Extension ID\",\"Navigation Extension Type\"]}", 
        "Notifications Marked as Read" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Notifications%20Marked%20as%20Read/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Notifications Marked as Read\",\"description\":\"Called when a user marks all notifications as 'read'\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Onboarding Marker Discarded" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Marker%20Discarded/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Marker Discarded\",\"description\":\"Called when a user discards an onboarding marker\",\"type\":\"object\",\"properties\":{\"Onboarding Marker\":{\"description\":\"The name of the marker that was discarded\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Onboarding Marker\"]}", 
        "Onboarding Marker Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Marker%20Opened/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Marker Opened\",\"description\":\"Called when an onboarding marker is shown to the user.\",\"type\":\"object\",\"properties\":{\"Onboarding Marker\":{\"description\":\"The name of the marker that was opened\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Onboarding Marker\"]}", 
        "Onboarding Marker Skipped" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Marker%20Skipped/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Marker Skipped\",\"description\":\"Called when a user skips the onboarding tour\",\"type\":\"object\",\"properties\":{\"Onboarding Marker\":{\"description\":\"The name of the marker where the user skips the tour\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Onboarding Marker\"]}", 
        "Onboarding Restarted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Restarted/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Restarted\",\"description\":\"Called when a user restarts the onboarding from the more tab.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Onboarding Video Played" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Video%20Played/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Video Played\",\"description\":\"Called when a user plays the onboarding video\",\"type\":\"object\",\"properties\":{\"Skipped Video\":{\"description\":\"If the user pressed the \\\"Skip\\\" button while watching the video.\",\"type\":\"boolean\"},\"Video Length\":{\"type\":\"integer\",\"description\":\"The total video length the video (in seconds)\"},\"Video Position\":{\"type\":\"integer\",\"description\":\"The video position where the video stopped (in seconds). Should be equal to video length if the user watched the video completely.\"}},\"additionalProperties\":false,\"required\":[\"Skipped Video\",\"Video Length\",\"Video Position\"]}", 
        "Onboarding Video Skipped" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Onboarding%20Video%20Skipped/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Onboarding Video Skipped\",\"description\":\"Called when a user skips the onboarding video\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Phone Call Button Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Phone%20Call%20Button%20Clicked/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Phone Call Button Clicked\",\"description\":\"Called when a user clicks the 'Call' button in a 1-on-1 chat or on a user's profile\",\"type\":\"object\",\"properties\":{\"Chat Version\":{\"enum\":[\"Legacy\",\"Replatformed\"],\"description\":\"For differentiating between the old chats and the new chats feature\"},\"Source\":{\"enum\":[\"Conversation\",\"Profile\"],\"description\":\"Where the button was clicked\"}},\"additionalProperties\":false,\"required\":[\"Chat Version\",\"Source\"]}", 
        "Pin Code Changed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Pin%20Code%20Changed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Pin Code Changed\",\"description\":\"Called when a user changes its pin code successfully\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Pin Code Created" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Pin%20Code%20Created/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Pin Code Created\",\"description\":\"Called when a user sets up a new pin code (different from pin code change event)\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Pin Code Repeat Failed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Pin%20Code%20Repeat%20Failed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Pin Code Repeat Failed\",\"description\":\"Called when a user fails to correctly repeat a pin code\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Pin Code Reset Initiated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Pin%20Code%20Reset%20Initiated/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Pin Code Reset Initiated\",\"description\":\"Called when a user logs out in order to reset its pin code\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Post Added to Favorites" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Added%20to%20Favorites/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Added to Favorites\",\"description\":\"Called when a user favorites a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Commenting Disabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Commenting%20Disabled/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Commenting Disabled\",\"description\":\"Called when a user locks a post, i.e., disables commenting\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Commenting Enabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Commenting%20Enabled/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Commenting Enabled\",\"description\":\"Called when a user unlocks a post, i.e., enables commenting\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Created" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Created/version/9.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Created\",\"description\":\"Called when a user creates a new post.\",\"type\":\"object\",\"properties\":{\"AI Emojis Enabled\":{\"description\":\"Indicates if a command to use emoji reactions was selected when generating a post proposal with AI in the post editor\",\"type\":\"boolean\"},\"AI Job ID\":{\"description\":\"Id of job which processed the AI request.\",\"type\":\"string\"},\"AI Post Modification Options\":{\"description\":\"Indicates which option to modify post content by AI has been selected in the post editor\",\"type\":\"string\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"Editor Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"What editor (rich text or plain) was used.\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Content Origin\":{\"enum\":[\"AI Generated\",\"AI Generated and Edited\",\"No AI Used\"],\"description\":\"Determines whether the user has used the AI post creation support functionality in Contoso.\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Post Status\":{\"enum\":[\"Waiting for Approval\",\"Approved\",\"Rejected\"],\"description\":\"Indicates the status of a post that has been sent for approval for the exclusive functionality built for Fabrikam (Content Approval Flow).\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Scheduled\":{\"description\":\"Whether the post is a scheduled post\",\"type\":\"boolean\"},\"Stream Count\":{\"type\":\"integer\",\"description\":\"\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Used Formats\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: Bold, Italics, Underline, Strikethrough, Hyperlink, Bulleted List, Numbered List\",\"type\":\"array\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"Editor Type\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Scheduled\",\"Stream Count\",\"Stream ID\",\"Title Length\",\"Used Formats\",\"Video Count\"]}", 
        "Post Deleted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Deleted/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Deleted\",\"description\":\"Called when a user deletes their own post.\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Duplicated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Duplicated/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Duplicated\",\"description\":\"Called when a user duplicates a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Stream Count\":{\"type\":\"integer\",\"description\":\"\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Stream Count\",\"Title Length\",\"Video Count\"]}", 
        "Post Edit Abandoned" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Edit%20Abandoned/version/4.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Edit Abandoned\",\"description\":\"When a user initiated editing post, but then clicked \\\"Discard\\\" (popup in mobile) or \\\"Don't save\\\" (dialog in mobile or web)\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Edited" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Edited/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Edited\",\"description\":\"Called when a user edits a post and clicks Save\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Used Formats\":{\"items\":{\"type\":\"string\"},\"uniqueItems\":true,\"description\":\"Which rich text formatting options were used: bold, italics, underline, strikethrough, hyperlink, bulleted list, numbered list\",\"type\":\"array\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Used Formats\",\"Video Count\"]}", 
        "Post Liked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Liked/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Liked\",\"description\":\"Called when a user likes a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Moved" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Moved/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Moved\",\"description\":\"Called when a user moves a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Pinned" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Pinned/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Pinned\",\"description\":\"Called when a user pins a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Reacted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Reacted/version/3.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Reacted\",\"description\":\"Tracks when a user reacts to a post.\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"First Reaction of Kind\":{\"description\":\"A flag describing if the reaction was previously selected\",\"type\":\"boolean\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reaction Emoji\":{\"description\":\"Emoji itself\",\"type\":\"string\"},\"Reaction Emoji Name\":{\"description\":\"CLDR short name of emoji (EN)\",\"type\":\"string\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"First Reaction of Kind\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reaction Emoji\",\"Reaction Emoji Name\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Reactions Disabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Reactions%20Disabled/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Reactions Disabled\",\"description\":\"Called when a user disables post reactions.\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Reactions Enabled" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Reactions%20Enabled/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Reactions Enabled\",\"description\":\"Called when a user enables post reactions.\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Removed from Favorites" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Removed%20from%20Favorites/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Removed from Favorites\",\"description\":\"Called when a user removes a post from favorites\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Reported" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Reported/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Reported\",\"description\":\"Called when a user reports a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Subscribed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Subscribed/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Subscribed\",\"description\":\"Called when a user subscribes to updates on a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Translated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Translated/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Translated\",\"description\":\"Called when a user clicks the \\\"Show Translation\\\" button on a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Target Language\":{\"description\":\"The language that the user is translating the post into\",\"type\":\"string\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Target Language\",\"Title Length\",\"Video Count\"]}", 
        "Post Unliked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Unliked/version/6.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Unliked\",\"description\":\"Called when a user unlikes a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Unpinned" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Unpinned/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Unpinned\",\"description\":\"Called when a user unpins a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Unreacted" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Unreacted/version/3.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Unreacted\",\"description\":\"Tracks when a user unreacts or changes the reaction to a post.\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reaction Emoji\":{\"description\":\"Emoji itself\",\"type\":\"string\"},\"Reaction Emoji Name\":{\"description\":\"CLDR short name of emoji (EN)\",\"type\":\"string\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reaction Emoji\",\"Reaction Emoji Name\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Unsubscribed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Unsubscribed/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Unsubscribed\",\"description\":\"Called when a user unsubscribes from updates of a post\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post URL Copied" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20URL%20Copied/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post URL Copied\",\"description\":\"Called when a user selects the \\\"Copy Post URL\\\" option\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Post Viewed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Viewed/version/3.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Viewed\",\"description\":\"\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Post Viewed In\":{\"enum\":[\"Stream\",\"Detail View\"],\"description\":\"\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Post Viewed In\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}", 
        "Post Voted on Poll" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Post%20Voted%20on%20Poll/version/5.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Post Voted on Poll\",\"description\":\"Called when a user votes on a post's poll\",\"type\":\"object\",\"properties\":{\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's text\"},\"File Count\":{\"type\":\"integer\",\"description\":\"The number of file attachments on the post\"},\"Has Poll\":{\"description\":\"Whether the post has a poll\",\"type\":\"boolean\"},\"Image Count\":{\"type\":\"integer\",\"description\":\"The number of images on the post\"},\"Locked\":{\"description\":\"Whether the post is locked (commenting disabled)\",\"type\":\"boolean\"},\"Mention Count\":{\"type\":\"integer\",\"description\":\"The number of mentions on the post\"},\"Pinned\":{\"description\":\"Whether the post is pinned (to the top of the stream)\",\"type\":\"boolean\"},\"Post Formatting Type\":{\"enum\":[\"Plain\",\"Rich\"],\"description\":\"Is the post created with rich text (any formatting option, like bold, italics was used) or with plain text.\"},\"Post ID\":{\"type\":\"integer\",\"description\":\"The ID of the post\"},\"Reaction Count\":{\"type\":\"integer\",\"description\":\"\"},\"Reactions Locked\":{\"description\":\"Whether the post has reactions locked  (reacting disabled)\",\"type\":\"boolean\"},\"Stream ID\":{\"type\":\"integer\",\"description\":\"The ID of the Stream\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the post's title\"},\"Video Count\":{\"type\":\"integer\",\"description\":\"The number of videos on the post\"}},\"additionalProperties\":false,\"required\":[\"Body Length\",\"File Count\",\"Has Poll\",\"Image Count\",\"Locked\",\"Mention Count\",\"Pinned\",\"Post Formatting Type\",\"Reaction Count\",\"Reactions Locked\",\"Stream ID\",\"Title Length\",\"Video Count\"]}",
        "Profile Edited" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Profile%20Edited/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Profile Edited\",\"description\":\"Called when a user saves changes to their profile.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Profile Photo Uploaded" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Profile%20Photo%20Uploaded/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Profile Photo Uploaded\",\"description\":\"Called when a user uploads a photo to their profile\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Profile QR Login Button Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Profile%20QR%20Login%20Button%20Clicked/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Profile QR Login Button Clicked\",\"description\":\"Called when an admin clicks the QR Login button on a user's profile to allow them to log in via QR code.\",\"type\":\"object\",\"properties\":{\"User\":{\"enum\":[\"self\",\"other\"],\"description\":\"Which user the QR code is generated for (\\\"self\\\" or \\\"other\\\")\"}},\"additionalProperties\":false,\"required\":[\"User\"]}", 
        "Push Notification Clicked" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Push%20Notification%20Clicked/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Push Notification Clicked\",\"description\":\"Called when a user clicks a push notification to open the app\",\"type\":\"object\",\"properties\":{\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Push Notification Type\":{\"description\":\"The type of the URL of the notification\",\"type\":\"string\"}},\"additionalProperties\":false,\"required\":[\"Beekeeper Device ID\",\"Push Notification Type\"]}", 
        "Push Notification Received" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Push%20Notification%20Received/version/3.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Push Notification Received\",\"description\":\"Called when a push notification is received by a mobile device. The event is always tracked in the context of currently logged in user, however the property\u00a0**Original User ID**\u00a0unveils which user the notification belongs to.\",\"type\":\"object\",\"properties\":{\"Backend Flow Delay\":{\"type\":\"number\",\"description\":\"The time difference between the moment when the push notification was created on the backend side and the moment when it was sent to an external system that delivers push notifications (Firebase/APNs).\"},\"Beekeeper Device ID\":{\"description\":\"A Contoso-generated Device ID. It's an extra property to aid in processing Multi-Login metrics.\",\"type\":\"string\"},\"Delivery Delay\":{\"type\":\"number\",\"description\":\"The time difference between the moment when the push notification was sent to Firebase/APNs and the moment when it arrived to the mobile client.\"},\"Full Delay\":{\"type\":\"number\",\"description\":\"The time difference between the moment when the origin event that triggered the push notification was created (e.g. a chat message sent time) and the moment when the push notification arrived to the mobile client.\"},\"Number of Accounts\":{\"type\":\"integer\",\"description\":\"The total number of accounts the user is logged into.\"},\"Origin Event Id\":{\"description\":\"The id of the event that triggered the push notification (e.g. a chat message id or a notification id).\",\"type\":\"string\"},\"Origin Event Time\":{\"type\":\"number\",\"description\":\"The creation time of the event that triggered the push notification (e.g. the moment when a user sent a chat message that triggered the push notification).\"},\"Origin Event Type\":{\"description\":\"The type of the event that triggered the push notification (e.g. \\\"chat_message\\\", \\\"notification\\\" or \\\"badge_update\\\").\",\"type\":\"string\"},\"Original User ID\":{\"description\":\"\",\"type\":\"string\"},\"Push Notification Flow Delay\":{\"type\":\"number\",\"description\":\"The time difference between the moment when the push notification was created on the backend side and the moment when it arrived to the mobile client.\"},\"Push Notification Id\":{\"description\":\"The unique identifier of the push notification.\",\"type\":\"string\"},\"Push Notification Type\":{\"description\":\"The type of the URL of the notification\",\"type\":\"string\"},\"Trigger Delay\":{\"type\":\"number\",\"description\":\"The time difference between the moment when the origin event that triggered the push notification was created (e.g. a chat message sent time) and the moment when the push notification was created on the backend side.\"}},\"additionalProperties\":false,\"required\":[\"Beekeeper Device ID\",\"Number of Accounts\",\"Original User ID\",\"Push Notification Type\"]}", 
        "QR Code Scanned" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/QR%20Code%20Scanned/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"QR Code Scanned\",\"description\":\"Called when a user scans a QR code with the built-in scanner. Does not track the QR scanner during the login flow, only tracks when already logged in.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "QR Code Scanner Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/QR%20Code%20Scanner%20Opened/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"QR Code Scanner Opened\",\"description\":\"Called when a user opens the built-in QR code scanner. Does not track the QR scanner during the login flow, only tracks when already logged in.\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Settings Page Viewed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Settings%20Page%20Viewed/version/1.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Settings Page Viewed\",\"description\":\"Called when a user views a settings page\",\"type\":\"object\",\"properties\":{\"Settings Page\":{\"enum\":[\"Overview\",\"Notifications\",\"Profile\",\"Account\",\"General\"],\"description\":\"Which page was viewed\"}},\"additionalProperties\":false,\"required\":[\"Settings Page\"]}", 
        "Sharing Extension Channel Selected" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Sharing%20Extension%20Channel%20Selected/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Sharing Extension Channel Selected\",\"description\":\"Called when the user selects the channel to share content into\",\"type\":\"object\",\"properties\":{\"Channel\":{\"enum\":[\"Stream\",\"Chat\"],\"description\":\"The channel selected, i.e. Stream or Chat\"}},\"additionalProperties\":false,\"required\":[\"Channel\"]}", 
        "Sharing Extension Content Shared" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Sharing%20Extension%20Content%20Shared/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Sharing Extension Content Shared\",\"description\":\"Called when the user shares the content prepared\",\"type\":\"object\",\"properties\":{\"Attached Files\":{\"type\":\"integer\",\"description\":\"The number of attached files (not images, not videos)\"},\"Attached Images\":{\"type\":\"integer\",\"description\":\"The number of attached images\"},\"Attached Videos\":{\"type\":\"integer\",\"description\":\"The number of attached videos\"},\"Body Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message text\"},\"Title Length\":{\"type\":\"integer\",\"description\":\"The number of characters in the message title\"}},\"additionalProperties\":false,\"required\":[\"Attached Images\",\"Attached Videos\",\"Body Length\"]}", 
        "Sharing Extension Initiated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Sharing%20Extension%20Initiated/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Sharing Extension Initiated\",\"description\":\"Called when the user selects Contoso as the app to share content into\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Sharing Extension Not Authenticated" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Sharing%20Extension%20Not%20Authenticated/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Sharing Extension Not Authenticated\",\"description\":\"Called when the user is not logged into Contoso\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Stream Picker Closed" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Stream%20Picker%20Closed/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Stream Picker Closed\",\"description\":\"Called when the user closes the stream picker without selecting a stream\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Stream Picker Opened" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Stream%20Picker%20Opened/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Stream Picker Opened\",\"description\":\"Called when a user opens the stream picker\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "Stream Selected in Stream Picker" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/Stream%20Selected%20in%20Stream%20Picker/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Stream Selected in Stream Picker\",\"description\":\"Called when the user selects a stream in the stream picker\",\"type\":\"object\",\"properties\":{},\"additionalProperties\":false,\"required\":[]}", 
        "User Logged Out" to "{\"\$id\":\"https://data.amplitude.com/WORKSPACE_ID/event/User%20Logged%20Out/version/2.0.0\",\"\$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"User Logged Out\",\"description\":\"Called when the user logs out or is logged out automatically\",\"type\":\"object\",\"properties\":{\"Forced\":{\"description\":\"Whether the user was forced out of the app (e.g. because their session expired or an admin suspended their account), or if they logged out intentionally.\",\"type\":\"boolean\"}},\"additionalProperties\":false,\"required\":[\"Forced\"]}"), 
        )
        // withOverrides replaces the plugin list with the validator followed by every plugin in
        // options.plugins, so the validator is first and caller plugins keep their relative order.
        // For example, caller plugins [A, B] become [validator, A, B], and an empty caller list
        // leaves the validator alone. The options object built here, not the options argument
        // itself, is what the wrapped instance loads.
        itly.load(options.withOverrides(plugins = listOf(schemaValidatorPlugin) + options.plugins))
    }

    /**
     * Both ids are forwarded unchanged. previousId defaults to null, so a one-argument call passes
     * null for it and leaves its meaning to the wrapped instance.
     */
    fun alias(userId: String, previousId: String? = null) {
        itly.alias(userId, previousId)
    }

    /**
     * userId is nullable and is passed through exactly as given, so identifying with null is
     * allowed at this layer. It always goes together with a newly built Identify object.
     */
    fun identify(userId: String?) {
        // The identify schema declares no properties and forbids extra ones, so an Identify built
        // with no arguments is the only payload shape that schema describes.
        val properties = Identify()
        itly.identify(userId, properties)
    }

    /**
     * groupId is a non-null String here, unlike identify's nullable userId. It is forwarded
     * together with a Group payload that carries nothing.
     */
    fun group(groupId: String) {
        // Like the identify payload, the group schema has an empty property list with
        // additionalProperties false, so an argument-less Group matches it.
        val properties = Group()
        itly.group(groupId, properties)
    }

    /**
     * Builds the argument-less event object and sends it through track, the same path every typed
     * method in this object uses. Its schema lists no properties and requires none. The schema
     * text says the click does not mean a second account was actually added.
     */
    fun accountViewAddAnotherAccountClicked() {
        val event = AccountViewAddAnotherAccountClicked()
        // track is the override at the bottom of this object, so this call ends in itly.track on
        // the shared wrapped instance rather than in any separate pipeline.
        track(event)
    }

    /**
     * Records only the click. Its schema states that the user has not necessarily logged out at
     * this point and defines no properties. The later steps are recorded by logOutPromptConfirmed
     * and userLoggedOut.
     */
    fun accountViewLogOutClicked() {
        val event = AccountViewLogOutClicked()
        track(event)
    }

    /**
     * The event object takes no arguments because its schema has an empty property list.
     * moreMyCompanyIdClicked records the same option reached from the More tab, under a different
     * event class and name.
     */
    fun accountViewMyCompanyIdClicked() {
        val event = AccountViewMyCompanyIdClicked()
        track(event)
    }

    /**
     * Takes no arguments because its schema has no properties. It differs from
     * homeScreenProfileClicked and moreYourProfileClicked only in the event class it constructs,
     * so the three entry points can be told apart only by event name.
     */
    fun accountViewProfileClicked() {
        val event = AccountViewProfileClicked()
        track(event)
    }

    /**
     * Another event without properties. moreSettingsClicked records the same Settings option
     * reached from the More tab under its own name, so merging the two counts means adding two
     * event names together.
     */
    fun accountViewSettingsClicked() {
        val event = AccountViewSettingsClicked()
        track(event)
    }

    /**
     * The four leading parameters are the four names the App Resumed schema requires.
     * hasAllNotificationCategoriesEnabled is its single optional property and defaults to null;
     * the schema calls it Android-only, so other callers simply leave it out. numberOfAccounts is
     * an Int because Number of Accounts is typed integer. allAccountsTenantDomains must hold
     * unique items, so arrayOf("a", "a") would not satisfy that schema.
     */
    fun appResumed(
        allAccountsTenantDomains: Array<String>,
        beekeeperDeviceId: String,
        hasNotificationsEnabled: Boolean,
        numberOfAccounts: Int,
        hasAllNotificationCategoriesEnabled: Boolean? = null
    ) {
        // Arguments reach the constructor by position, so they must stay in the constructor's
        // parameter order. Exchanging two values of the same type, for example two Booleans, would
        // still compile and record the wrong data under each name.
        val event = AppResumed(
            allAccountsTenantDomains,
            beekeeperDeviceId,
            hasNotificationsEnabled,
            numberOfAccounts,
            hasAllNotificationCategoriesEnabled
        )
        track(event)
    }

    /**
     * type is the only property and it is required. The schema allows exactly Face ID, Touch ID or
     * Unknown. The parameter is the nested Type of this event's own class, not a type shared with
     * the other biometric events, so each biometric method needs its own class's Type value.
     */
    fun appUnlockWithBiometricFailed(type: AppUnlockWithBiometricFailed.Type) {
        val event = AppUnlockWithBiometricFailed(type)
        track(event)
    }

    fun appUnlockWithPinCodeFailed(attempt: Double) {
        val event = AppUnlockWithPinCodeFailed(attempt)
        track(event)
    }

    /**
     * Has the same single required Type property as the failed variant, with the same three
     * allowed values. The enum comes from AppUnlockedWithBiometric, so a value of
     * AppUnlockWithBiometricFailed.Type is rejected by the compiler here.
     */
    fun appUnlockedWithBiometric(type: AppUnlockedWithBiometric.Type) {
        val event = AppUnlockedWithBiometric(type)
        track(event)
    }

    /**
     * The success event for pin codes carries nothing, whereas the failure event carries an
     * attempt number. Its schema has an empty property list, so no count of earlier failures
     * travels with it.
     */
    fun appUnlockedWithPinCode() {
        val event = AppUnlockedWithPinCode()
        track(event)
    }

    /**
     * biometricDisabled, biometricEnabled, biometricNotSetUp, biometricSetUp and
     * biometricUnlockCancelled each take only a required Type, which their schemas limit to Face
     * ID, Touch ID or Unknown. Each one builds its own event class, so the type argument must come
     * from that class's nested Type.
     */
    fun biometricDisabled(type: BiometricDisabled.Type) {
        val event = BiometricDisabled(type)
        track(event)
    }

    /**
     * Mirrors biometricDisabled: one required type goes into a BiometricEnabled constructor and
     * then to track. Nothing is derived or checked before sending.
     */
    fun biometricEnabled(type: BiometricEnabled.Type) {
        val event = BiometricEnabled(type)
        track(event)
    }

    /**
     * Only the event name distinguishes this from biometricSetUp. Both events carry the same
     * single required Type property, so a caller choosing the wrong method records the opposite
     * outcome with an otherwise identical payload.
     */
    fun biometricNotSetUp(type: BiometricNotSetUp.Type) {
        val event = BiometricNotSetUp(type)
        track(event)
    }

    /**
     * Has the same single Type property as biometricNotSetUp. The event is built and handed to
     * track with no further work.
     */
    fun biometricSetUp(type: BiometricSetUp.Type) {
        val event = BiometricSetUp(type)
        track(event)
    }

    /**
     * Its schema describes the user dropping biometric unlock in favor of the pin code. The only
     * property recorded is still the biometric Type, not the fallback method.
     */
    fun biometricUnlockCancelled(type: BiometricUnlockCancelled.Type) {
        val event = BiometricUnlockCancelled(type)
        track(event)
    }

    /**
     * Both parameters are required by the schema. chatVersion allows Legacy or Replatformed, and
     * triggeredFrom allows Chat Info Window, Inbox or Chat View. Both enums are nested in
     * ChatArchived, so a ChatVersion from another chat event cannot be reused here.
     */
    fun chatArchived(
        chatVersion: ChatArchived.ChatVersion,
        triggeredFrom: ChatArchived.TriggeredFrom
    ) {
        val event = ChatArchived(chatVersion, triggeredFrom)
        track(event)
    }

    /**
     * Requires chatVersion and conversationType; the schema limits conversationType to One-on-One,
     * Group, Campaign or Survey. The schema text says the button appears only when a chat has no
     * active admin left, but this method checks no such condition and records whatever is passed.
     */
    fun chatClaimAdminRightsClicked(
        chatVersion: ChatClaimAdminRightsClicked.ChatVersion,
        conversationType: ChatClaimAdminRightsClicked.ConversationType
    ) {
        val event = ChatClaimAdminRightsClicked(chatVersion, conversationType)
        track(event)
    }

    /**
     * Takes the same two required properties as chatClaimAdminRightsClicked, with the same allowed
     * values. Each method uses its own nested enum classes, so values cannot be passed from one
     * method to the other.
     */
    fun chatCreated(
        chatVersion: ChatCreated.ChatVersion,
        conversationType: ChatCreated.ConversationType
    ) {
        val event = ChatCreated(chatVersion, conversationType)
        track(event)
    }

    /**
     * chatFilters is a plain Array<String>, while the schema limits each item to One-on-One, Group
     * or Unread and requires unique items. The compiler accepts any strings, and the item rule
     * exists only in the schema. arrayOf("Unread") matches; arrayOf("Unread", "Unread") breaks
     * uniqueness; an empty array passes, since no minimum length is set. isFreeText is required
     * too.
     */
    fun chatFiltersApplied(chatFilters: Array<String>, isFreeText: Boolean) {
        val event = ChatFiltersApplied(chatFilters, isFreeText)
        track(event)
    }

    /**
     * All three properties are required. admin is a plain Boolean. openedFrom is limited by the
     * schema to Dropdown / Info Icon or Chat Name, that is, where the user clicked to open the
     * window.
     */
    fun chatInfoWindowOpened(
        admin: Boolean,
        chatVersion: ChatInfoWindowOpened.ChatVersion,
        openedFrom: ChatInfoWindowOpened.OpenedFrom
    ) {
        val event = ChatInfoWindowOpened(admin, chatVersion, openedFrom)
        track(event)
    }

    /**
     * mentionType accepts Non-Member, Member or All per the schema, and conversationType accepts
     * the same four conversation kinds used by the other chat events. Both are required and
     * neither has a default.
     */
    fun chatMentionClicked(
        conversationType: ChatMentionClicked.ConversationType,
        mentionType: ChatMentionClicked.MentionType
    ) {
        val event = ChatMentionClicked(conversationType, mentionType)
        track(event)
    }

    /**
     * Takes the same property pair and allowed values as chatMentionClicked. The schema says every
     * mention item sent is tracked, and one call builds one event, so a message with two mentions
     * needs two calls.
     */
    fun chatMentionSent(
        conversationType: ChatMentionSent.ConversationType,
        mentionType: ChatMentionSent.MentionType
    ) {
        val event = ChatMentionSent(conversationType, mentionType)
        track(event)
    }

    /**
     * Twenty-one required parameters are followed by three optional ones, campaignId, mediaId and
     * surveyId, which default to null; in the schema these three are the only names missing from
     * the required list. campaignId is an Int because Campaign ID is typed integer, whereas
     * surveyId is a Double because Survey ID is typed number. openMethod is limited to Long Press
     * or Ellipsis.
     */
    fun chatMessageContextMenuOpened(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageContextMenuOpened.ChatVersion,
        chatsFormattingAdded: ChatMessageContextMenuOpened.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageContextMenuOpened.ConversationType,
        isMessageSender: Boolean,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        openMethod: ChatMessageContextMenuOpened.OpenMethod,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Twenty-four values are passed by position, including nine contains flags in a row.
        // Moving one of those Booleans to a neighboring slot would still compile. Keeping this
        // list in the constructor's order is the only thing that keeps each flag under its own
        // property name.
        val event = ChatMessageContextMenuOpened(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isMessageSender,
            isReply,
            linkCount,
            muted,
            openMethod,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    /**
     * Adds age, which the schema measures in minutes with a minimum of 0. A message deleted 90
     * seconds after sending is 1.5 minutes, which this Int cannot hold, so the caller must round
     * it, for instance to 1; a negative age would not match the schema. This event has no
     * isMessageSender or openMethod. The twenty required parameters line up with the schema's
     * required list.
     */
    fun chatMessageDeleted(
        admin: Boolean,
        age: Int,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageDeleted.ChatVersion,
        chatsFormattingAdded: ChatMessageDeleted.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageDeleted.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // age and bodyLength are adjacent Ints in this positional list, so exchanging them would
        // compile and record a message length as an age.
        val event = ChatMessageDeleted(
            admin,
            age,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    /**
     * Takes the same nineteen required and three optional parameters as chatMessageSent. Its
     * schema differs from the context-menu event by having no Is Message Sender or Open Method.
     * Link Count and Body Length are integers in the schema, hence Int here.
     */
    fun chatMessageMessageReceiptsOpened(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageMessageReceiptsOpened.ChatVersion,
        chatsFormattingAdded: ChatMessageMessageReceiptsOpened.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageMessageReceiptsOpened.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Twenty-two values are handed over by position. The enums chatVersion,
        // chatsFormattingAdded and conversationType are typed to this event's class, so only the
        // runs of Booleans and Ints could be misordered without a compile error.
        val event = ChatMessageMessageReceiptsOpened(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    /**
     * Among the chat message methods in this object, this is the only one without a chatVersion
     * parameter, because its schema has no Chat Version property at all. Adding one would break
     * that schema's additionalProperties rule. That leaves eighteen required parameters.
     */
    fun chatMessageRead(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatsFormattingAdded: ChatMessageRead.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageRead.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // The positional order runs admin, bodyLength, chatId and then chatsFormattingAdded. A
        // call copied from a sibling method that passes a chat version fourth must drop that
        // argument to fit this constructor.
        val event = ChatMessageRead(
            admin,
            bodyLength,
            chatId,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

    /**
     * Has no properties. The schema records only that the user followed a reply back to the quoted
     * message, not which message it was.
     */
    fun chatMessageReplyClicked() {
        val event = ChatMessageReplyClicked()
        track(event)
    }

    /**
     * Takes the same nineteen required and three optional parameters as
     * chatMessageMessageReceiptsOpened. A plain text message is recorded by leaving campaignId,
     * mediaId and surveyId at their null defaults. chatsFormattingType requires unique items but
     * fixes no allowed values, so an empty array still matches its schema.
     */
    fun chatMessageSent(
        admin: Boolean,
        bodyLength: Int,
        chatId: String,
        chatVersion: ChatMessageSent.ChatVersion,
        chatsFormattingAdded: ChatMessageSent.ChatsFormattingAdded,
        chatsFormattingType: Array<String>,
        containsAllMention: Boolean,
        containsAttachedVideo: Boolean,
        containsChatNonMemberMention: Boolean,
        containsEmbeddedVideo: Boolean,
        containsFile: Boolean,
        containsImage: Boolean,
        containsIndividualMention: Boolean,
        containsMention: Boolean,
        containsVoiceRecording: Boolean,
        conversationType: ChatMessageSent.ConversationType,
        isReply: Boolean,
        linkCount: Int,
        muted: Boolean,
        campaignId: Int? = null,
        mediaId: String? = null,
        surveyId: Double? = null
    ) {
        // Values are passed in declaration order, with campaignId, mediaId and surveyId last,
        // matching their place as the defaulted parameters.
        val event = ChatMessageSent(
            admin,
            bodyLength,
            chatId,
            chatVersion,
            chatsFormattingAdded,
            chatsFormattingType,
            containsAllMention,
            containsAttachedVideo,
            containsChatNonMemberMention,
            containsEmbeddedVideo,
            containsFile,
            containsImage,
            containsIndividualMention,
            containsMention,
            containsVoiceRecording,
            conversationType,
            isReply,
            linkCount,
            muted,
            campaignId,
            mediaId,
            surveyId
        )
        track(event)
    }

  /**
   * A user has clicked to turn a chat message into a task
   */
  fun chatMessageToTaskClicked(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageToTaskClicked.ChatVersion,
    chatsFormattingAdded: ChatMessageToTaskClicked.ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    containsAllMention: Boolean,
    containsAttachedVideo: Boolean,
    containsChatNonMemberMention: Boolean,
    containsEmbeddedVideo: Boolean,
    containsFile: Boolean,
    containsImage: Boolean,
    containsIndividualMention: Boolean,
    containsMention: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: ChatMessageToTaskClicked.ConversationType,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // Unlike the positional calls above, this call names every constructor argument, so each value
    // is bound to its parameter by name. Reordering lines here cannot move a flag into the wrong
    // property. The optional campaignId, mediaId and surveyId are passed through even when they
    // are null.
    track(
        ChatMessageToTaskClicked(
            admin = admin,
            bodyLength = bodyLength,
            chatId = chatId,
            chatVersion = chatVersion,
            chatsFormattingAdded = chatsFormattingAdded,
            chatsFormattingType = chatsFormattingType,
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = conversationType,
            isReply = isReply,
            linkCount = linkCount,
            muted = muted,
            campaignId = campaignId,
            mediaId = mediaId,
            surveyId = surveyId
        )
        )
  }

  /**
   * A user has triggered message translation
   */
  fun chatMessageTranslated(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageTranslated.ChatVersion,
    chatsFormattingAdded: ChatMessageTranslated.ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    containsAllMention: Boolean,
    containsAttachedVideo: Boolean,
    containsChatNonMemberMention: Boolean,
    containsEmbeddedVideo: Boolean,
    containsFile: Boolean,
    containsImage: Boolean,
    containsIndividualMention: Boolean,
    containsMention: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: ChatMessageTranslated.ConversationType,
    isMessageSender: Boolean,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    targetLanguage: String,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // Twenty-one values are required, including isMessageSender and targetLanguage. targetLanguage
    // is a free String with no allowed list in the schema, so any language code or name the caller
    // picks is forwarded as is. Named arguments keep each value bound to its own parameter.
    track(
        ChatMessageTranslated(
            admin = admin,
            bodyLength = bodyLength,
            chatId = chatId,
            chatVersion = chatVersion,
            chatsFormattingAdded = chatsFormattingAdded,
            chatsFormattingType = chatsFormattingType,
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = conversationType,
            isMessageSender = isMessageSender,
            isReply = isReply,
            linkCount = linkCount,
            muted = muted,
            targetLanguage = targetLanguage,
            campaignId = campaignId,
            mediaId = mediaId,
            surveyId = surveyId
        )
        )
  }

  /**
   * A user has hidden a message's translation
   */
  fun chatMessageTranslationHidden(
    admin: Boolean,
    bodyLength: Int,
    chatId: String,
    chatVersion: ChatMessageTranslationHidden.ChatVersion,
    chatsFormattingAdded: ChatMessageTranslationHidden.ChatsFormattingAdded,
    chatsFormattingType: Array<String>,
    containsAllMention: Boolean,
    containsAttachedVideo: Boolean,
    containsChatNonMemberMention: Boolean,
    containsEmbeddedVideo: Boolean,
    containsFile: Boolean,
    containsImage: Boolean,
    containsIndividualMention: Boolean,
    containsMention: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: ChatMessageTranslationHidden.ConversationType,
    isMessageSender: Boolean,
    isReply: Boolean,
    linkCount: Int,
    muted: Boolean,
    targetLanguage: String,
    campaignId: Int? = null,
    mediaId: String? = null,
    surveyId: Double? = null,
  ) {
    // Requires targetLanguage even though the translation is being hidden, because its schema
    // lists Target Language as required. The property set is identical to chatMessageTranslated;
    // only the event class differs.
    track(
        ChatMessageTranslationHidden(
            admin = admin,
            bodyLength = bodyLength,
            chatId = chatId,
            chatVersion = chatVersion,
            chatsFormattingAdded = chatsFormattingAdded,
            chatsFormattingType = chatsFormattingType,
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = conversationType,
            isMessageSender = isMessageSender,
            isReply = isReply,
            linkCount = linkCount,
            muted = muted,
            targetLanguage = targetLanguage,
            campaignId = campaignId,
            mediaId = mediaId,
            surveyId = surveyId
        )
        )
  }

  /**
   * A user has opened a chat
   */
  fun chatOpened(
    admin: Boolean,
    archived: Boolean,
    chatVersion: ChatOpened.ChatVersion,
    conversationType: ChatOpened.ConversationType,
    muted: Boolean,
    unread: Boolean,
  ) {
    // All six properties are required by the schema, and none has a default. archived means the
    // chat was opened from the archive, and unread reflects the chat's state at the moment it was
    // opened.
    track(
        ChatOpened(
            admin = admin,
            archived = archived,
            chatVersion = chatVersion,
            conversationType = conversationType,
            muted = muted,
            unread = unread
        )
        )
  }

  /**
   * A user has created a comment
   */
  fun commentCreated(
    bodyLength: Int,
    commentContentType: CommentCreated.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postFormattingType: CommentCreated.PostFormattingType,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Among the comment events here, only this one carries postFormattingType, and its schema
    // spells the values in lower case, rich or plain, while the post events use Plain or Rich. The
    // three image fields default to null for text-only comments. imageRatio is text the caller
    // formats, for instance "1.5" for a 1200 by 800 image, and imageSize is a Double because the
    // schema types it as number.
    track(
        CommentCreated(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postFormattingType = postFormattingType,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has deleted a comment
   */
  fun commentDeleted(
    bodyLength: Int,
    commentContentType: CommentDeleted.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Takes seven required values and three optional image fields. commentId and postId are Int
    // because their schema type is integer. The method compares neither commentContentType with
    // containsImage nor either one with the image fields; it sends all of them as given.
    track(
        CommentDeleted(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has edited a comment
   */
  fun commentEdited(
    bodyLength: Int,
    commentContentType: CommentEdited.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Has the same property set as commentDeleted. Because imageExtension, imageRatio and
    // imageSize have defaults, a caller recording an edit to a text-only comment can stop after
    // streamId.
    track(
        CommentEdited(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has clicked the comment image icon
   */
  fun commentImageIconClicked(streamId: Int, postId: Int? = null) {
    // streamId is required and postId optional here, the reverse of the other comment events. The
    // schema requires only Stream ID, so the event can be sent without a post ID.
    track(
        CommentImageIconClicked(
            streamId = streamId,
            postId = postId
        )
        )
  }

  /**
   * A user has liked a comment
   */
  fun commentLiked(
    bodyLength: Int,
    commentContentType: CommentLiked.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Forwards the same ten values as commentEdited under the CommentLiked class. imageSize stays
    // a nullable Double, so a size in bytes such as 204800 is passed as 204800.0.
    track(
        CommentLiked(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has reported a comment
   */
  fun commentReported(
    bodyLength: Int,
    commentContentType: CommentReported.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // The properties describe the reported comment itself (its length, mentions and image
    // details), not the user reporting it. Apart from the event class, the call matches
    // commentLiked.
    track(
        CommentReported(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has translated a comment
   */
  fun commentTranslated(
    bodyLength: Int,
    commentContentType: CommentTranslated.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    targetLanguage: String,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Adds a required targetLanguage between streamId and the optional image fields. Because the
    // schema requires Target Language, it has no default, and every call must name a language even
    // for an image-only comment.
    track(
        CommentTranslated(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            targetLanguage = targetLanguage,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has unliked a comment
   */
  fun commentUnliked(
    bodyLength: Int,
    commentContentType: CommentUnliked.CommentContentType,
    commentId: Int,
    containsImage: Boolean,
    mentionCount: Int,
    postId: Int,
    streamId: Int,
    imageExtension: String? = null,
    imageRatio: String? = null,
    imageSize: Double? = null,
  ) {
    // Counterpart of commentLiked with the identical ten fields. Only the event class tells a like
    // from an unlike; no property says which way the change went.
    track(
        CommentUnliked(
            bodyLength = bodyLength,
            commentContentType = commentContentType,
            commentId = commentId,
            containsImage = containsImage,
            mentionCount = mentionCount,
            postId = postId,
            streamId = streamId,
            imageExtension = imageExtension,
            imageRatio = imageRatio,
            imageSize = imageSize
        )
        )
  }

  /**
   * A user has clicked on the account button on the Home Screen
   */
  fun homeScreenAccountButtonClicked() {
    // Passes a newly built event with no properties straight to track. No local variable is kept,
    // since nothing else is done with the event.
    track(HomeScreenAccountButtonClicked())
  }

  /**
   * A user has closed the Home Screen
   */
  fun homeScreenClosed() {
    // Home Screen Closed has an empty schema, so no time spent or destination is attached. Pairing
    // it with homeScreenOpened is left to whoever reads the events.
    track(HomeScreenClosed())
  }

  /**
   * A user has opened the Home Screen
   */
  fun homeScreenOpened() {
    // Its schema describes the home screen becoming visible, so each call is one visibility event.
    // Two calls without a close in between record two opens.
    track(HomeScreenOpened())
  }

  /**
   * A user has clicked on the profile on the Home Screen
   */
  fun homeScreenProfileClicked() {
    // Counts the click on the toolbar profile photo, with no properties. accountViewProfileClicked
    // and moreYourProfileClicked record other ways into the profile.
    track(HomeScreenProfileClicked())
  }

  /**
   * A user has clicked the Search icon on the Home Screen
   */
  fun homeScreenSearchIconClicked() {
    // Records only that the search icon was pressed; its schema has no field for query text or
    // result count.
    track(HomeScreenSearchIconClicked())
  }

  /**
   * A user has closed the Home Screen V2
   */
  fun homeScreenV2Closed() {
    // The V2 close event is a separate class from HomeScreenClosed, so each home screen version is
    // counted under its own name.
    track(HomeScreenV2Closed())
  }

  /**
   * The Home Screen V2 has been initialized
   */
  fun homeScreenV2Initialized() {
    // Records that the second home screen version was initialized, with no properties. This object
    // offers no separate V2 opened method, so initialization and close are the only V2 events it
    // can send.
    track(HomeScreenV2Initialized())
  }

  /**
   * A user has played an in-chat video
   */
  fun inChatVideoPlayed(
    chatId: String,
    conversationType: InChatVideoPlayed.ConversationType,
    isMessageSender: Boolean,
    videoLength: Int,
    videoSize: Int,
    mediaId: String? = null,
  ) {
    // chatId, conversationType, isMessageSender, videoLength and videoSize are required, and
    // mediaId is the one optional value. videoLength is in whole seconds. videoSize is in bytes
    // with a schema minimum of 0, and both are Int, so sizes range from 0 up to 2147483647 bytes.
    track(
        InChatVideoPlayed(
            chatId = chatId,
            conversationType = conversationType,
            isMessageSender = isMessageSender,
            videoLength = videoLength,
            videoSize = videoSize,
            mediaId = mediaId
        )
        )
  }

  /**
   * A user has cancelled logging out
   */
  fun logOutPromptAborted() {
    // Records the cancel choice of the logout prompt. It carries no properties and is the
    // counterpart of logOutPromptConfirmed.
    track(LogOutPromptAborted())
  }

  /**
   * A user has confirmed logout
   */
  fun logOutPromptConfirmed() {
    // Records the confirm choice only. Whether the logout then completed is reported separately,
    // by userLoggedOut with its forced flag.
    track(LogOutPromptConfirmed())
  }

  /**
   * A user has clicked on Log Out in the menu
   */
  fun moreLogOutClicked() {
    // Like accountViewLogOutClicked, this is the first step toward a logout, started from the More
    // tab instead of the account view. Its schema notes that the click alone does not mean the
    // user logged out.
    track(MoreLogOutClicked())
  }

  /**
   * A user has clicked on My Company ID in the menu
   */
  fun moreMyCompanyIdClicked() {
    // Records the My Company ID option reached from the More tab. The event carries no properties,
    // so no ID value is recorded.
    track(MoreMyCompanyIdClicked())
  }

  /**
   * A user has clicked on Settings in the menu
   */
  fun moreSettingsClicked() {
    // Records the Settings option from the More tab, with no properties. settingsPageViewed
    // separately records which settings page was then viewed.
    track(MoreSettingsClicked())
  }

  /**
   * A user has clicked on User Directory in the menu
   */
  fun moreUserDirectoryClicked() {
    // Records the User Directory option in the More tab; only the click itself is sent.
    track(MoreUserDirectoryClicked())
  }

  /**
   * A user has clicked on Your Profile in the menu
   */
  fun moreYourProfileClicked() {
    // Records an avatar click in the More tab, the counterpart to accountViewProfileClicked in the
    // account view; no properties.
    track(MoreYourProfileClicked())
  }

  /**
   * A user has added another account
   */
  fun multiLoginAccountAdded(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    hasAnotherAccountInThisTenant: Boolean,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
  ) {
    // All five parameters are required and none is nullable, including previousAccountDomain. The
    // two Booleans are independent. Adding a second account in tenant A while working in tenant B
    // gives hasAnotherAccountInThisTenant true, since an A account already exists, and
    // isFromTheSameTenant false, since the last account used was in B.
    track(
        MultiLoginAccountAdded(
            allAccountsTenantDomains = allAccountsTenantDomains,
            beekeeperDeviceId = beekeeperDeviceId,
            hasAnotherAccountInThisTenant = hasAnotherAccountInThisTenant,
            isFromTheSameTenant = isFromTheSameTenant,
            previousAccountDomain = previousAccountDomain
        )
        )
  }

  /**
   * A user has switched accounts
   */
  fun multiLoginAccountSwitched(
    allAccountsTenantDomains: Array<String>,
    beekeeperDeviceId: String,
    isFromTheSameTenant: Boolean,
    previousAccountDomain: String,
  ) {
    // Takes the same values as multiLoginAccountAdded minus hasAnotherAccountInThisTenant, which
    // this schema does not define. allAccountsTenantDomains must hold distinct domains, so two
    // accounts in one tenant contribute one entry.
    track(
        MultiLoginAccountSwitched(
            allAccountsTenantDomains = allAccountsTenantDomains,
            beekeeperDeviceId = beekeeperDeviceId,
            isFromTheSameTenant = isFromTheSameTenant,
            previousAccountDomain = previousAccountDomain
        )
        )
  }

    /**
     * All three values are required. Its schema says the event belongs only to users with a
     * multi-login feature flag enabled; this method checks no flag, so that gating rests with the
     * caller.
     */
    fun multiLoginAppLoaded(
        allAccountsTenantDomains: Array<String>,
        beekeeperDeviceId: String,
        numberOfAccounts: Int,
    ) {
        // The trailing comma after numberOfAccounts is allowed by Kotlin in argument lists and
        // changes nothing. Values still go to the constructor by position.
        track(
            MultiLoginAppLoaded(
                allAccountsTenantDomains,
                beekeeperDeviceId,
                numberOfAccounts,
            )
        )
    }

    /**
     * Of the four navigation bar tab methods, only this one takes a property. chatVersion is
     * required and limited to Legacy or Replatformed by the schema.
     */
    fun navigationBarChatsTabClicked(chatVersion: NavigationBarChatsTabClicked.ChatVersion) {
        track(
            NavigationBarChatsTabClicked(
                chatVersion,
            )
        )
    }

    /**
     * Has no properties. Its schema covers both opening the More page and opening the More
     * dropdown, so one event name stands for both.
     */
    fun navigationBarMoreTabClicked() {
        track(
            NavigationBarMoreTabClicked()
        )
    }

    /**
     * Records the Notifications tab click without properties; it does not record how many
     * notifications were unread.
     */
    fun navigationBarNotificationsTabClicked() {
        track(
            NavigationBarNotificationsTabClicked()
        )
    }

    /**
     * Records the Streams tab click without properties. Together with the three methods above,
     * these are the four navigation bar tabs this object can report.
     */
    fun navigationBarStreamsTabClicked() {
        track(
            NavigationBarStreamsTabClicked()
        )
    }

    /**
     * itemOffset is zero-indexed and itemTotal excludes sections, per the schema, so clicking the
     * third of five visible items gives itemOffset 2 and itemTotal 5. navigationExtensionType is
     * free text, not an enum. urlDomain is optional and described as applying only to External URL
     * extensions; nothing here checks that pairing.
     */
    fun navigationExtensionClicked(
        itemOffset: Int,
        itemTotal: Int,
        navigationExtensionId: String,
        navigationExtensionType: String,
        urlDomain: String? = null,
    ) {
        track(
            NavigationExtensionClicked(
                itemOffset,
                itemTotal,
                navigationExtensionId,
                navigationExtensionType,
                urlDomain,
            )
        )
    }

    /**
     * Covers marking all notifications as read at once. The schema has no count of the
     * notifications affected.
     */
    fun notificationsMarkedAsRead() {
        track(
            NotificationsMarkedAsRead()
        )
    }

    /**
     * onboardingMarker is a required free-form String that names the marker, and the schema sets
     * no allowed values. The names only match up across the discarded, opened and skipped events
     * if callers spell them the same way.
     */
    fun onboardingMarkerDiscarded(onboardingMarker: String) {
        track(
            OnboardingMarkerDiscarded(
                onboardingMarker,
            )
        )
    }

    /**
     * Takes the same single required marker name. Its schema describes this as the marker being
     * shown, which need not involve any user action.
     */
    fun onboardingMarkerOpened(onboardingMarker: String) {
        track(
            OnboardingMarkerOpened(
                onboardingMarker,
            )
        )
    }

    /**
     * Here the marker name is where the user left the tour, since the schema describes skipping
     * the whole onboarding tour rather than one marker.
     */
    fun onboardingMarkerSkipped(onboardingMarker: String) {
        track(
            OnboardingMarkerSkipped(
                onboardingMarker,
            )
        )
    }

    /**
     * Has no properties. It records a restart of onboarding, which the schema places in the More
     * tab.
     */
    fun onboardingRestarted() {
        track(
            OnboardingRestarted()
        )
    }

    /**
     * All three values are required. videoPosition is where playback stopped, in seconds, and the
     * schema says it equals videoLength when the video was watched to the end. A 90-second video
     * watched fully gives 90 and 90; skipping at 30 gives skippedVideo true and position 30. Both
     * are Int, so fractional seconds must be rounded by the caller.
     */
    fun onboardingVideoPlayed(
        skippedVideo: Boolean,
        videoLength: Int,
        videoPosition: Int,
    ) {
        track(
            OnboardingVideoPlayed(
                skippedVideo,
                videoLength,
                videoPosition,
            )
        )
    }

    /**
     * Has no properties and is independent of onboardingVideoPlayed's skippedVideo flag. Neither
     * method calls the other, so a skip may be recorded by either event, by both, or by none.
     */
    fun onboardingVideoSkipped() {
        track(
            OnboardingVideoSkipped()
        )
    }

    /**
     * Both values are required. source is Conversation or Profile, and chatVersion must be
     * supplied even when the click comes from a profile, because the schema requires it in both
     * cases.
     */
    fun phoneCallButtonClicked(
        chatVersion: PhoneCallButtonClicked.ChatVersion,
        source: PhoneCallButtonClicked.Source,
    ) {
        track(
            PhoneCallButtonClicked(
                chatVersion,
                source,
            )
        )
    }

    /**
     * Records a successful pin change, with no properties. It is distinct from pinCodeCreated,
     * which its schema describes as setting up a new pin.
     */
    fun pinCodeChanged() {
        track(
            PinCodeChanged()
        )
    }

    /**
     * Records the setup of a new pin. Like the neighboring pin methods, it builds the event with
     * no arguments.
     */
    fun pinCodeCreated() {
        track(
            PinCodeCreated()
        )
    }

    /**
     * Records a failed attempt to repeat the pin during entry. It carries no attempt count, unlike
     * appUnlockWithPinCodeFailed.
     */
    fun pinCodeRepeatFailed() {
        track(
            PinCodeRepeatFailed()
        )
    }

    /**
     * Records the logout the user performs in order to reset the pin; no properties.
     */
    fun pinCodeResetInitiated() {
        track(
            PinCodeResetInitiated()
        )
    }

    /**
     * Takes thirteen required values and an optional postId. In this schema Post ID is absent from
     * the required list, which is why postId is the lone defaulted parameter at the end.
     * postFormattingType allows Plain or Rich. Counts such as imageCount and reactionCount are Int
     * because the schema types them integer.
     */
    fun postAddedToFavorites(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostAddedToFavorites.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // Fourteen values are passed by position: eight Int values and four Booleans spread
        // through the list. Matching the constructor's order is what keeps, for example,
        // imageCount from being recorded as mentionCount.
        track(
            PostAddedToFavorites(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Records a post being locked, but the locked argument is still passed separately and
     * forwarded untouched. The method does not set it, so the caller decides whether it reflects
     * the state before or after the change.
     */
    fun postCommentingDisabled(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCommentingDisabled.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // bodyLength and fileCount open the positional list as two adjacent Ints, a pair the
        // compiler would accept in either order.
        track(
            PostCommentingDisabled(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Has the same fourteen-parameter shape as postCommentingDisabled. Only the event class
     * records which way the change went, and locked is forwarded as given.
     */
    fun postCommentingEnabled(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCommentingEnabled.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostCommentingEnabled(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Takes seventeen required parameters, among them editorType, scheduled, streamCount and
     * usedFormats, plus six optional ones that default to null. postContentOrigin allows AI
     * Generated, AI Generated and Edited, or No AI Used. postStatus allows Waiting for Approval,
     * Approved or Rejected. aiJobId and aiPostModificationOptions are free Strings, and
     * aiEmojisEnabled is a nullable Boolean.
     */
    fun postCreated(
        bodyLength: Int,
        editorType: PostCreated.EditorType,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostCreated.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        scheduled: Boolean,
        streamCount: Int,
        streamId: Int,
        titleLength: Int,
        usedFormats: Array<String>,
        videoCount: Int,
        aiEmojisEnabled: Boolean? = null,
        aiJobId: String? = null,
        aiPostModificationOptions: String? = null,
        postContentOrigin: PostCreated.PostContentOrigin? = null,
        postId: Int? = null,
        postStatus: PostCreated.PostStatus? = null,
    ) {
        // Twenty-three values are passed by position, the six optional ones after the required
        // seventeen in parameter-list order. When a caller leaves them out, their null defaults
        // are what gets forwarded.
        track(
            PostCreated(
                bodyLength,
                editorType,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                scheduled,
                streamCount,
                streamId,
                titleLength,
                usedFormats,
                videoCount,
                aiEmojisEnabled,
                aiJobId,
                aiPostModificationOptions,
                postContentOrigin,
                postId,
                postStatus,
            )
        )
    }

    /**
     * Its schema describes a user deleting their own post. It takes the common thirteen required
     * post fields plus an optional postId.
     */
    fun postDeleted(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostDeleted.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostDeleted(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * This schema differs from its siblings: it has Stream Count but no Stream ID, Reaction Count
     * or Reactions Locked. The method therefore takes streamCount and none of those three, leaving
     * eleven required values.
     */
    fun postDuplicated(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostDuplicated.PostFormattingType,
        streamCount: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // streamCount sits in the ninth position, where the sibling post events pass
        // reactionCount. Calls adapted from a sibling must change that argument as well as drop
        // the others.
        track(
            PostDuplicated(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                streamCount,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Its schema covers both a Discard choice in a popup and a Don't save choice in a dialog. Both
     * cases produce this one event with the same thirteen required post fields.
     */
    fun postEditAbandoned(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostEditAbandoned.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostEditAbandoned(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Like postCreated, it requires usedFormats, an Array<String> that must hold unique items but
     * has no fixed values. arrayOf("bold", "bold") breaks the uniqueness rule, while an empty
     * array matches.
     */
    fun postEdited(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostEdited.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        usedFormats: Array<String>,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // usedFormats is passed thirteenth, between titleLength and videoCount, mirroring its
        // place in the parameter list.
        track(
            PostEdited(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                usedFormats,
                videoCount,
                postId,
            )
        )
    }

    /**
     * A standard thirteen-field post event. reactionCount is whatever the caller supplies; the
     * method does not adjust it for the like being recorded.
     */
    fun postLiked(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostLiked.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostLiked(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * streamId is a single Int, so the event carries one stream. The schema does not say whether
     * it is the source or the destination of the move; that choice is the caller's.
     */
    fun postMoved(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostMoved.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostMoved(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * pinned is forwarded as given alongside this event; the method does not force it to true.
     */
    fun postPinned(
        bodyLength: Int,
        fileCount: Int,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostPinned.PostFormattingType,
        reactionCount: Int,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        track(
            PostPinned(
                bodyLength,
                fileCount,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

    /**
     * Adds three required properties to the common set: firstReactionOfKind, reactionEmoji (the
     * emoji character itself) and reactionEmojiName (described as the English CLDR short name). A
     * thumbs-up reaction passes the emoji character and the name "thumbs up". Sixteen values are
     * required in total.
     */
    fun postReacted(
        bodyLength: Int,
        fileCount: Int,
        firstReactionOfKind: Boolean,
        hasPoll: Boolean,
        imageCount: Int,
        locked: Boolean,
        mentionCount: Int,
        pinned: Boolean,
        postFormattingType: PostReacted.PostFormattingType,
        reactionCount: Int,
        reactionEmoji: String,
        reactionEmojiName: String,
        reactionsLocked: Boolean,
        streamId: Int,
        titleLength: Int,
        videoCount: Int,
        postId: Int? = null,
    ) {
        // reactionEmoji and reactionEmojiName are adjacent Strings, so exchanging them would
        // compile and put the name where the emoji belongs.
        track(
            PostReacted(
                bodyLength,
                fileCount,
                firstReactionOfKind,
                hasPoll,
                imageCount,
                locked,
                mentionCount,
                pinned,
                postFormattingType,
                reactionCount,
                reactionEmoji,
                reactionEmojiName,
                reactionsLocked,
                streamId,
                titleLength,
                videoCount,
                postId,
            )
        )
    }

  /**
   * Its schema omits Reactions Locked, so unlike most post events there is no reactionsLocked
   * parameter. Twelve values are required, and streamId follows reactionCount directly.
   */
  fun postReactionsDisabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReactionsDisabled.PostFormattingType, reactionCount: Int, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    // The constructor call relies on the same order as the single-line parameter list.
    // reactionCount and streamId are neighboring Ints here, so only their order keeps them apart.
    track(PostReactionsDisabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, streamId, titleLength, videoCount, postId))
  }

  /**
   * Takes the same twelve required fields as postReactionsDisabled, also without reactionsLocked;
   * only the event class differs.
   */
  fun postReactionsEnabled(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReactionsEnabled.PostFormattingType, reactionCount: Int, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostReactionsEnabled(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, streamId, titleLength, videoCount, postId))
  }

  /**
   * Counterpart of postAddedToFavorites, with the identical thirteen required fields and the
   * optional postId.
   */
  fun postRemovedFromFavorites(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostRemovedFromFavorites.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostRemovedFromFavorites(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Records a report against a post using the post's own metrics. The schema has no property for
   * the reason of the report.
   */
  fun postReported(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostReported.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostReported(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Takes the standard post fields. No property records the subscription state; the event name
   * alone carries it.
   */
  fun postSubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostSubscribed.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostSubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * targetLanguage is required and sits between streamId and titleLength, following the schema's
   * alphabetical property order. That brings the required values to fourteen.
   */
  fun postTranslated(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostTranslated.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, targetLanguage: String, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostTranslated(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, targetLanguage, titleLength, videoCount, postId))
  }

  /**
   * Mirror of postLiked with the same thirteen required fields. The event name alone separates an
   * unlike from a like.
   */
  fun postUnliked(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnliked.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnliked(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Mirror of postPinned. pinned is forwarded as given, not set to false.
   */
  fun postUnpinned(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnpinned.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnpinned(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Carries reactionEmoji and reactionEmojiName like postReacted but drops firstReactionOfKind,
   * which its schema lacks. The schema says this event covers both removing a reaction and
   * changing it. Fifteen values are required.
   */
  fun postUnreacted(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnreacted.PostFormattingType, reactionCount: Int, reactionEmoji: String, reactionEmojiName: String, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnreacted(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionEmoji, reactionEmojiName, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Takes the standard thirteen required post fields plus an optional postId, forwarded by
   * position into PostUnsubscribed.
   */
  fun postUnsubscribed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUnsubscribed.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUnsubscribed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Records use of the copy-URL option. The copied URL itself is not a property in its schema.
   */
  fun postUrlCopied(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostUrlCopied.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostUrlCopied(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * postViewedIn is required and limited to Stream or Detail View. A post seen in the stream and
   * then opened therefore produces two events that differ in this value.
   */
  fun postViewed(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostViewed.PostFormattingType, postViewedIn: PostViewed.PostViewedIn, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostViewed(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, postViewedIn, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * hasPoll is still a required input here even though the event concerns a poll vote; the method
   * forwards whatever value is passed.
   */
  fun postVotedOnPoll(bodyLength: Int, fileCount: Int, hasPoll: Boolean, imageCount: Int, locked: Boolean, mentionCount: Int, pinned: Boolean, postFormattingType: PostVotedOnPoll.PostFormattingType, reactionCount: Int, reactionsLocked: Boolean, streamId: Int, titleLength: Int, videoCount: Int, postId: Int? = null) {
    track(PostVotedOnPoll(bodyLength, fileCount, hasPoll, imageCount, locked, mentionCount, pinned, postFormattingType, reactionCount, reactionsLocked, streamId, titleLength, videoCount, postId))
  }

  /**
   * Records saved profile changes with no properties, so which fields changed is not recorded.
   */
  fun profileEdited() {
    track(ProfileEdited())
  }

  /**
   * Records a profile photo upload with no properties; no image size or format travels with it.
   */
  fun profilePhotoUploaded() {
    track(ProfilePhotoUploaded())
  }

  /**
   * user is limited to self or other, written in lower case in the schema. It marks whom the QR
   * login code is generated for.
   */
  fun profileQrLoginButtonClicked(user: ProfileQrLoginButtonClicked.User) {
    track(ProfileQrLoginButtonClicked(user))
  }

  /**
   * Both values are required Strings. pushNotificationType is free text, described as the type of
   * the notification's URL.
   */
  fun pushNotificationClicked(beekeeperDeviceId: String, pushNotificationType: String) {
    track(PushNotificationClicked(beekeeperDeviceId, pushNotificationType))
  }

  /**
   * Takes four required values and nine optional ones; the delays and originEventTime are Doubles
   * because the schema types them number. Per the schema, fullDelay spans origin to arrival and
   * splits into triggerDelay plus pushNotificationFlowDelay, which in turn is backendFlowDelay
   * plus deliveryDelay. For example, a trigger of 0.4 and a flow of 1.1 give a full delay of 1.5.
   * The method computes none of these; it forwards each one.
   */
  fun pushNotificationReceived(beekeeperDeviceId: String, numberOfAccounts: Int, originalUserId: String, pushNotificationType: String, backendFlowDelay: Double? = null, deliveryDelay: Double? = null, fullDelay: Double? = null, originEventId: String? = null, originEventTime: Double? = null, originEventType: String? = null, pushNotificationFlowDelay: Double? = null, pushNotificationId: String? = null, triggerDelay: Double? = null) {
    // backendFlowDelay, deliveryDelay and fullDelay are three nullable Doubles in a row. Their
    // order here must match the constructor's, or the delays would be recorded under each other's
    // names without a compile error.
    track(PushNotificationReceived(beekeeperDeviceId, numberOfAccounts, originalUserId, pushNotificationType, backendFlowDelay, deliveryDelay, fullDelay, originEventId, originEventTime, originEventType, pushNotificationFlowDelay, pushNotificationId, triggerDelay))
  }

  /**
   * Per its schema, this covers only the built-in scanner after login, not the one in the login
   * flow. Nothing in this code checks the login state.
   */
  fun qrCodeScanned() {
    track(QrCodeScanned())
  }

  /**
   * Records the scanner being opened, with no properties. Opens and scans come from two separate
   * calls, so a scan rate is qrCodeScanned divided by this count.
   */
  fun qrCodeScannerOpened() {
    track(QrCodeScannerOpened())
  }

  /**
   * settingsPage is required and limited to Overview, Notifications, Profile, Account or General.
   */
  fun settingsPageViewed(settingsPage: SettingsPageViewed.SettingsPage) {
    track(SettingsPageViewed(settingsPage))
  }

  /**
   * channel is required and must be Stream or Chat, the destination picked for shared content.
   */
  fun sharingExtensionChannelSelected(channel: SharingExtensionChannelSelected.Channel) {
    track(SharingExtensionChannelSelected(channel))
  }

  /**
   * Only attachedImages, attachedVideos and bodyLength are required. attachedFiles, which counts
   * files that are neither images nor videos, and titleLength default to null. Sharing two photos
   * and one document with a 40-character text gives 2, 0 and 40, plus attachedFiles 1.
   */
  fun sharingExtensionContentShared(attachedImages: Int, attachedVideos: Int, bodyLength: Int, attachedFiles: Int? = null, titleLength: Int? = null) {
    track(SharingExtensionContentShared(attachedImages, attachedVideos, bodyLength, attachedFiles, titleLength))
  }

  /**
   * Records that the app was chosen as a share target; no properties.
   */
  fun sharingExtensionInitiated() {
    track(SharingExtensionInitiated())
  }

  /**
   * Records a share attempt made while the user is not logged in; no properties.
   */
  fun sharingExtensionNotAuthenticated() {
    track(SharingExtensionNotAuthenticated())
  }

  /**
   * Its schema describes closing the picker without choosing a stream. A choice is reported
   * through streamSelectedInStreamPicker instead.
   */
  fun streamPickerClosed() {
    track(StreamPickerClosed())
  }

  /**
   * Records the stream picker being opened. With the closed and selected events, it lets opens be
   * split into picks and cancellations.
   */
  fun streamPickerOpened() {
    track(StreamPickerOpened())
  }

  /**
   * Has no properties, so the chosen stream's ID is not recorded with the selection.
   */
  fun streamSelectedInStreamPicker() {
    track(StreamSelectedInStreamPicker())
  }

  /**
   * forced is required. Per the schema it is true when the user was pushed out, for example by
   * session expiry or an admin suspending the account, and false for a deliberate logout.
   */
  fun userLoggedOut(forced: Boolean) {
    track(UserLoggedOut(forced))
  }

  /**
   * Every typed method above ends here. External callers can also pass any Event directly,
   * skipping the typed signatures but reaching the same wrapped instance that load configured. The
   * parameter type carries its package to name the library's Event type.
   */
  override fun track(event: ly.iterative.itly.Event) {
    itly.track(event)
  }

  /**
   * Delegates to the wrapped instance. This object keeps no state of its own apart from that
   * instance, so there is nothing else to clear.
   */
  override fun reset() {
    itly.reset()
  }

  /**
   * Delegates to the wrapped instance. Any queuing or batching that flush drains belongs to the
   * library, not to this object.
   */
  override fun flush() {
    itly.flush()
  }

  /**
   * Delegates to the wrapped instance. Nothing here stops the typed methods from being called
   * afterwards, so what becomes of later events is decided by the library.
   */
  override fun shutdown() {
    itly.shutdown()
  }
}
