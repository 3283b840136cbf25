package ch.beekeeper.sdk.core.utils.html.tags

import kotlin.reflect.KClass

sealed interface HtmlTag {

    val incompatibleList: List<KClass<out HtmlTag>> get() = emptyList()

    /**
     * Defines the priority of the tag relative to other tags.
     */
    val priority: Priority get() = Priority.DEFAULT

    /**
     * Compares runtime classes, so two Hyperlink values with different urls count as the same
     * type.
     */
    fun isTheSameTypeAs(otherTagClass: KClass<out HtmlTag>): Boolean {
        return javaClass == otherTagClass.java
    }

    /**
     * The check runs both ways, so a tag only needs to list the other in one of the two
     * incompatible lists.
     */
    fun isCompatibleWith(otherTag: HtmlTag): Boolean {
        return incompatibleList.none {
            otherTag.isTheSameTypeAs(it)
        } && otherTag.incompatibleList.none {
            this@HtmlTag.isTheSameTypeAs(it)
        }
    }

    sealed interface IsComposable : HtmlTag

    /**
     * HTML tags that don't have any attributes.
     * In the case of composed tags, they are interchangeable.
     * e.g `<u><b></b></u>` is equivalent to `<b><u></u></b>`.
     */
    sealed interface ExtandableTag : HtmlTag

    object Bold : ExtandableTag, IsComposable

    object Italic : ExtandableTag, IsComposable

    object Strikethrough : ExtandableTag, IsComposable

    object Underline : ExtandableTag, IsComposable

    data class Hyperlink(val url: String = "") : IsComposable

    /**
     * A mention tag with profile information.
     *
     * @property userId The unique identifier of the user mentioned
     * @property displayName The label displayed to the user name (e.g., "@John Doe")
     */
    data class Mention(
        val userId: String = "",
        val displayName: String = ""
    ) : HtmlTag {
        /**
         * A mention may not sit inside or around a link or bold text, while italic and the other
         * styles are still allowed.
         */
        override val incompatibleList: List<KClass<out HtmlTag>> = listOf(
            Hyperlink::class,
            Bold::class,
        )
        /**
         * Priority is declared here only; the code shown does not say how HIGH changes the order.
         */
        override val priority: Priority = Priority.HIGH
    }

    enum class Priority {
        HIGH,
        DEFAULT
    }
}
