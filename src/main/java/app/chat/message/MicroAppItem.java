package app.chat.message;

import org.jetbrains.annotations.Nullable;

import app.ui.components.menu.MessagingItem;

/**
 * The base of the micro-app items: a messaging item with its title and icon; the order and the
 * micro-app category are not kept.
 */
public abstract class MicroAppItem extends MessagingItem {

  public MicroAppItem(int titleRes, int iconRes, int order, @Nullable Integer categoryId) {
    super(titleRes, iconRes, null);
  }


}
