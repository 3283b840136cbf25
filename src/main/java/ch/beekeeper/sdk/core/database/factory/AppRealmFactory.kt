/*
 * Creates Realm instances stored under the app file manager's directory and suffix.
 */
package ch.beekeeper.sdk.core.database.factory

import android.content.Context

import ch.beekeeper.sdk.core.database.filemanager.AppRealmFileManager

class AppRealmFactory(context: Context, realmFileManager: AppRealmFileManager) : BaseRealmFactory(context, realmFileManager)
