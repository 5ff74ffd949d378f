/*
 * Holds a card's image alignment, orientation and width as an immutable value. Its constructor
 * fills defaults from a bit mask, and equality, hashing and text are built from all three fields.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardLayout  {

    // each set bit of mask replaces the matching argument by its default value
    public CardLayout(ImageAlignment imageAlignment, CardOrientation cardOrientation, CardWidth cardWidth, int mask) {
        // Bit 1 gives alignment LEFT, bit 2 gives orientation VERTICAL and bit 4 gives width
        // SMALL_WIDTH. An argument whose bit is clear must be passed non-null, or the checks below
        // throw.
        if ((mask & 1) != 0) {
            imageAlignment = ImageAlignment.LEFT;
        }
        if ((mask & 2) != 0) {
            cardOrientation = CardOrientation.VERTICAL;
        }
        if ((mask & 4) != 0) {
            cardWidth = CardWidth.SMALL_WIDTH;
        }
        Intrinsics.checkNotNullParameter(imageAlignment, "imageAlignment");
        Intrinsics.checkNotNullParameter(cardOrientation, "cardOrientation");
        Intrinsics.checkNotNullParameter(cardWidth, "cardWidth");
        this.imageAlignment = imageAlignment;
        this.cardOrientation = cardOrientation;
        this.cardWidth = cardWidth;
    }

    public CardLayout() {
        // Mask 7 sets all three bits, so every null is replaced, giving LEFT, VERTICAL and
        // SMALL_WIDTH.
        this(null, null, null, 7);
    }

    @NotNull
    public final ImageAlignment imageAlignment;
    @NotNull
    public final CardOrientation cardOrientation;
    @NotNull
    public final CardWidth cardWidth;
    /**
     * Two layouts are equal when all three enum fields match; identity short-circuits to true.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CardLayout) {
                CardLayout savedCardLayout = (CardLayout)other;
                if (Intrinsics.areEqual(imageAlignment, savedCardLayout.imageAlignment) && Intrinsics.areEqual(cardOrientation, savedCardLayout.cardOrientation) && Intrinsics.areEqual(cardWidth, savedCardLayout.cardWidth)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }
    @Override
    public int hashCode() {
        // Combines the field hashes as (a*31 + b)*31 + c, which keeps equal layouts hashing alike.
        int result = imageAlignment != null ? imageAlignment.hashCode() : 0;
        result *= 31;
        result += cardOrientation != null ? cardOrientation.hashCode() : 0;
        result *= 31;
        return result + (cardWidth != null ? cardWidth.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "CardLayout(imageAlignment=" + imageAlignment + ", cardOrientation=" + cardOrientation + ", cardWidth=" + cardWidth + ")";
    }
}
