/*
 * Defines two kinds of rich message item: a Card holding a layout and content, and a Carousel
 * without data whose instances all compare equal.
 */
package app.chat.message

sealed class RichMessageItem {

    data class Card(val layout: CardLayout, val content: Content) : RichMessageItem()

    class Carousel : RichMessageItem() {
        override fun equals(other: Any?) = this === other || other is Carousel
        override fun hashCode() = 0
        override fun toString() = "Carousel(layout=null, content=null)"
    }
}
