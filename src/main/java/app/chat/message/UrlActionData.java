/*
 * Wraps a URL to open in two immutable layers, UrlActionData around OpenUrl around a string.
 * Equality and hashing pass straight through to the string, so two instances built from equal URL
 * strings are equal and hash alike.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UrlActionData {

  @NotNull
  public final OpenUrl openUrl;

  /**
   * The nested OpenUrl must be non-null; the check throws otherwise.
   */
  public UrlActionData(@NotNull OpenUrl openUrl) {
      super();
      Intrinsics.checkNotNullParameter(openUrl, "openUrl");
      this.openUrl = openUrl;
  }

  @Override
  public boolean equals(@Nullable Object other) {
      if (this != other) {
          if (other instanceof UrlActionData) {
              UrlActionData savedUrlActionData = (UrlActionData)other;
              if (Intrinsics.areEqual(openUrl, savedUrlActionData.openUrl)) {
                  return true;
              }
          }

          return false;
      } else {
          return true;
      }
  }

  public int hashCode() {
      OpenUrl value = openUrl;
      // The hash equals the OpenUrl hash, which is the URL string's hash.
      return value != null ? value.hashCode() : 0;
  }

  @NotNull
  public String toString() {
      return "UrlActionData(openUrl=" + openUrl + ")";
  }

  public static final class OpenUrl {

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof OpenUrl) {
                OpenUrl savedOpenUrl = (OpenUrl)other;
                // Equal when the URL strings match exactly, case included.
                if (Intrinsics.areEqual(url, savedOpenUrl.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = url;
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    public final String url;

    /**
     * The URL is stored unchanged; nothing here parses or validates it.
     */
    public OpenUrl(@NotNull String url) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @NotNull
    public String toString() {
        return "OpenUrl(url=" + url + ")";
    }
  }
}
