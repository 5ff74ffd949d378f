package app.chat.message;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract base with no fields; subclasses pass their values through the single constructor.
 */
public abstract class CardBase {

  public CardBase(int paddingDp, int desiredWidthPx, int maxLines, @Nullable Integer drawableId) {
  }


}
