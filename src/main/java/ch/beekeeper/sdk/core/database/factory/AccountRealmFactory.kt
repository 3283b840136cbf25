/*
 * Creates Realm instances stored under the account file manager's directory and suffix.
 */
package ch.beekeeper.sdk.core.database.factory

import android.content.Context

import ch.beekeeper.sdk.core.database.filemanager.AccountRealmFileManager

class AccountRealmFactory(context: Context, realmFileManager: AccountRealmFileManager) : BaseRealmFactory(context, realmFileManager)
