/*
 * Holds what a rich card shows as an immutable value: optional media, title and description, plus
 * a required list of suggestion buttons. Equality, hash and text cover all four.
 */
package app.chat.message;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Content {

    /**
     * Only suggestions is checked for null; the other three may be null, and CardFactory passes a
     * null title.
     */
    public Content(@Nullable Media media,
                   @Nullable String title,
                   @Nullable String description,
                   @NotNull List<? extends ChatButton> suggestions) {
        super();
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.media = media;
        this.title = title;
        this.description = description;
        // Keeps the caller's list reference as given, so later changes to that list change this
        // content's equality and hash.
        this.suggestions = (List<ChatButton>) suggestions;
    }

    @Nullable
    public final Media media;

    @Nullable
    public final String title;

    @Nullable
    public final String description;

    @NotNull
    public final List<ChatButton> suggestions;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Content) {
                Content savedContent = (Content) other;
                // Two contents are equal when all four fields match, with a null field matching
                // only null; the lists are compared with the list's own equals.
                if (Intrinsics.areEqual(media, savedContent.media)
                        && Intrinsics.areEqual(title, savedContent.title)
                        && Intrinsics.areEqual(description, savedContent.description)
                        && Intrinsics.areEqual(suggestions, savedContent.suggestions)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 before the next multiply by 31.
        int result = media != null ? media.hashCode() : 0;
        result *= 31;
        result += title != null ? title.hashCode() : 0;
        result *= 31;
        result += description != null ? description.hashCode() : 0;
        result *= 31;
        return result + (suggestions != null ? suggestions.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "Content(media=" + media + ", title=" + title + ", description=" + description + ", suggestions=" + suggestions + ")";
    }
}
