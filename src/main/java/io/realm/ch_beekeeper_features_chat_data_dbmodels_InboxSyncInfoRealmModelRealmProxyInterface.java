/*
 * Declares getter and setter pairs for an inbox sync record: a last successful sync date and an
 * int singleInstanceDummyId.
 */
package io.realm;

import java.util.Date;

public interface ch_beekeeper_features_chat_data_dbmodels_InboxSyncInfoRealmModelRealmProxyInterface {
    public Date realmGet$lastSuccessfulSync();
    public void realmSet$lastSuccessfulSync(Date value);
    public int realmGet$singleInstanceDummyId();
    public void realmSet$singleInstanceDummyId(int value);
}
