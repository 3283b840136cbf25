/*
 * Retrofit GET on the relative path navigation_extensions whose JSON list is parsed straight into
 * Realm models; @get places the annotation on the property getter, where Retrofit reads it.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import retrofit2.Call
import retrofit2.http.GET

interface NavigationExtensionService {

    @get:GET("navigation_extensions")
    val navigationExtensions: Call<List<NavigationExtensionRealmModel>>
}
