/*
 * Realm accessors for a reaction summary: a boxed Integer count, which can hold null unlike int,
 * plus a link to one reaction definition.
 */
package io.realm;

import ch.beekeeper.sdk.core.domains.streams.dbmodels.ReactionDefinitionRealmModel;

public interface ch_beekeeper_sdk_core_domains_streams_dbmodels_ReactionSummaryRealmModelRealmProxyInterface {
    public Integer realmGet$count();
    public void realmSet$count(Integer value);
    public ReactionDefinitionRealmModel realmGet$reaction();
    public void realmSet$reaction(ReactionDefinitionRealmModel value);
}
