/*
 * Declares getter and setter pairs for a chat message model: sender user id, body, creation date,
 * query id and stanza id, several values kept as serialized strings (event message, chat id,
 * message id, reply, receipt state), a long cache timestamp, and flags for invisible, read and
 * deleted. It also exposes a RealmList of mention strings and links to one AttachmentRealmModel
 * and one MessageHintsRealmModel.
 */
package io.realm;

import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel;
import ch.beekeeper.features.chat.data.dbmodels.MessageHintsRealmModel;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxyInterface {
    public String realmGet$senderUserId();
    public void realmSet$senderUserId(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$serializedEventMessage();
    public void realmSet$serializedEventMessage(String value);
    public String realmGet$serializedChatId();
    public void realmSet$serializedChatId(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    /**
     * The flags are primitive booleans, so unlike the String and Date fields they cannot be null.
     */
    public boolean realmGet$isInvisible();
    public void realmSet$isInvisible(boolean value);
    public String realmGet$serializedMessageId();
    public void realmSet$serializedMessageId(String value);
    public boolean realmGet$isMarkedAsRead();
    public void realmSet$isMarkedAsRead(boolean value);
    public String realmGet$queryId();
    public void realmSet$queryId(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$serializedReply();
    public void realmSet$serializedReply(String value);
    /**
     * cacheTimestamp is a primitive long, always holding a number with no null state.
     */
    public long realmGet$cacheTimestamp();
    public void realmSet$cacheTimestamp(long value);
    public String realmGet$serializedReceiptState();
    public void realmSet$serializedReceiptState(String value);
    public String realmGet$stanzaId();
    public void realmSet$stanzaId(String value);
    /**
     * Mentions are stored as plain strings in a RealmList rather than as linked model objects.
     */
    public RealmList<String> realmGet$mentionList();
    public void realmSet$mentionList(RealmList<String> value);
    /**
     * Attachment and message hints are single links to other models, each replaced as a whole
     * through its setter.
     */
    public AttachmentRealmModel realmGet$attachment();
    public void realmSet$attachment(AttachmentRealmModel value);
    public MessageHintsRealmModel realmGet$messageHints();
    public void realmSet$messageHints(MessageHintsRealmModel value);
}
