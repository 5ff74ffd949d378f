/*
 * Describes the image of a rich card: URLs, content types and sizes for the full media and its
 * thumbnail, plus a display height taken from MediaHeight. All fields are set once in the
 * constructor, and equality, hash and text cover all seven. CardFactory fills both URLs with the
 * same resource URI, both types with PNG and both sizes with 0.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Media {

    /**
     * The four strings and the height must be non-null or the checks throw. The two sizes are
     * plain ints with no range check, so 0 or negative values pass.
     */
    public Media(@NotNull String mediaUrl, @NotNull String mediaContentType, int mediaFileSize, @NotNull String thumbnailUrl, @NotNull String thumbnailContentType, int thumbnailFileSize, @NotNull MediaHeight height) {
        super();
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(mediaContentType, "mediaContentType");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(thumbnailContentType, "thumbnailContentType");
        Intrinsics.checkNotNullParameter(height, "height");
        this.mediaUrl = mediaUrl;
        this.mediaContentType = mediaContentType;
        this.mediaFileSize = mediaFileSize;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailContentType = thumbnailContentType;
        this.thumbnailFileSize = thumbnailFileSize;
        this.height = height;
    }

    @NotNull
    public final String mediaUrl;
    @NotNull
    public final String mediaContentType;
    public final int mediaFileSize;
    @NotNull
    public final String thumbnailUrl;
    @NotNull
    public final String thumbnailContentType;
    public final int thumbnailFileSize;
    @NotNull
    public final MediaHeight height;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Media) {
                Media savedMedia = (Media) other;
                // Strings and height are compared with null-aware equals and the two sizes with
                // ==; all seven must match.
                if (Intrinsics.areEqual(mediaUrl, savedMedia.mediaUrl)
                        && Intrinsics.areEqual(mediaContentType, savedMedia.mediaContentType)
                        && mediaFileSize == savedMedia.mediaFileSize && Intrinsics.areEqual(thumbnailUrl, savedMedia.thumbnailUrl)
                        && Intrinsics.areEqual(thumbnailContentType, savedMedia.thumbnailContentType)
                        && thumbnailFileSize == savedMedia.thumbnailFileSize && Intrinsics.areEqual(height, savedMedia.height)) {
                    return true;
                }
                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Ints are folded in directly: each step multiplies by 31 and adds the next field. With
        // every field hash 0 except mediaFileSize 5, the result is 5*31^4, or 4617605. Larger
        // inputs wrap, as int arithmetic does.
        int result = mediaUrl != null ? mediaUrl.hashCode() : 0;
        result *= 31;
        result += mediaContentType != null ? mediaContentType.hashCode() : 0;
        result = (result * 31 + mediaFileSize) * 31;
        result += thumbnailUrl != null ? thumbnailUrl.hashCode() : 0;
        result *= 31;
        result += thumbnailContentType != null ? thumbnailContentType.hashCode() : 0;
        result = (result * 31 + thumbnailFileSize) * 31;
        return result + (height != null ? height.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "Media(mediaUrl=" + mediaUrl + ", mediaContentType=" + mediaContentType +
                ", mediaFileSize=" + mediaFileSize + ", thumbnailUrl=" + thumbnailUrl +
                ", thumbnailContentType=" + thumbnailContentType + ", thumbnailFileSize=" +
                thumbnailFileSize + ", height=" + height + ")";
    }

    /**
     * Three display heights a Media can request.
     */
    public enum MediaHeight {

        /** small height */ SHORT_HEIGHT,

        /** medium height */ MEDIUM_HEIGHT,

        /** large height */ TALL_HEIGHT;

        MediaHeight() {
        }

    }
}
