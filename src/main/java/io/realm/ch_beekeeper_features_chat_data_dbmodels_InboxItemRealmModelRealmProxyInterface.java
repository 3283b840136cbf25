/*
 * Declares getter and setter pairs for an inbox entry model: serialized chat id, mute end date,
 * last mention date for the current user, unread count, update date, and last message stanza id.
 * Snippet fields describe a message preview (serialized event message, body, sender, stanza id,
 * deleted flag, linked attachment info). It also holds archive and dirty-metadata flags, a long
 * cache timestamp and a link to an UnreadMarkerRealmModel.
 */
package io.realm;

import ch.beekeeper.features.chat.data.dbmodels.InboxItemAttachmentInfoRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxyInterface {
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public Date realmGet$mutedUntil();
    public void realmSet$mutedUntil(Date value);
    public Date realmGet$lastCurrentUserMentionDate();
    public void realmSet$lastCurrentUserMentionDate(Date value);
    /**
     * unreadMessageCount is a primitive int, so it cannot be null, unlike the Date fields around
     * it.
     */
    public int realmGet$unreadMessageCount();
    public void realmSet$unreadMessageCount(int value);
    public Date realmGet$updated();
    public void realmSet$updated(Date value);
    public String realmGet$serializedSnippetEventMessage();
    public void realmSet$serializedSnippetEventMessage(String value);
    public String realmGet$lastMessageStanzaId();
    public void realmSet$lastMessageStanzaId(String value);
    public String realmGet$snippetBody();
    public void realmSet$snippetBody(String value);
    public String realmGet$snippetSenderUserId();
    public void realmSet$snippetSenderUserId(String value);
    public String realmGet$snippetStanzaId();
    public void realmSet$snippetStanzaId(String value);
    public boolean realmGet$isArchived();
    public void realmSet$isArchived(boolean value);
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public boolean realmGet$hasDirtyMetadata();
    public void realmSet$hasDirtyMetadata(boolean value);
    public boolean realmGet$snippetIsDeleted();
    public void realmSet$snippetIsDeleted(boolean value);
    /**
     * The snippet's attachment is a link to an InboxItemAttachmentInfoRealmModel object rather
     * than fields stored inline.
     */
    public InboxItemAttachmentInfoRealmModel realmGet$snippetAttachment();
    public void realmSet$snippetAttachment(InboxItemAttachmentInfoRealmModel value);
    public UnreadMarkerRealmModel realmGet$unreadMarker();
    public void realmSet$unreadMarker(UnreadMarkerRealmModel value);
}
