/*
 * Defines the accessor pair Realm uses for each persisted field of a post draft, so the Realm
 * proxy can route reads and writes on a managed object to its database row; setters on a managed
 * object need an open write transaction.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel;
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_PostDraftRealmModelRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public int realmGet$streamId();
    public void realmSet$streamId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * Labels and additional stream ids are lists of primitive values, while the next three lists
     * hold links to other stored model objects.
     */
    public RealmList<String> realmGet$labels();
    public void realmSet$labels(RealmList<String> value);
    public RealmList<Integer> realmGet$additionalStreamIds();
    public void realmSet$additionalStreamIds(RealmList<Integer> value);
    public RealmList<MediumWrapperRealmModel> realmGet$mediumWrappers();
    public void realmSet$mediumWrappers(RealmList<MediumWrapperRealmModel> value);
    public RealmList<PollOptionRealmModel> realmGet$options();
    public void realmSet$options(RealmList<PollOptionRealmModel> value);
    public RealmList<StreamMentionRealmModel> realmGet$mentionDetails();
    public void realmSet$mentionDetails(RealmList<StreamMentionRealmModel> value);
}
