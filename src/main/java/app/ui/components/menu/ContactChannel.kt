package app.ui.components.menu

/**
 * The possible values for MessagingItem.category, which may also be null.
 */
enum class ContactChannel {
  CHAT_SUPPORT,
  IM,
  PUSH_NOTIFICATION
}
