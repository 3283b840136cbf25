/*
 * The platform underline span under its own type, with nothing added.
 */
package ch.beekeeper.sdk.core.utils.spans

import android.text.style.UnderlineSpan

class CustomUnderlineSpan : UnderlineSpan()
