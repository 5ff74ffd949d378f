/*
 * Builds a rich chat card for a credit transfer. buildCard lays out a short, left-aligned
 * horizontal card whose image and thumbnail come from one app resource through resourceUri, whose
 * HTML text shows the amount, currency and reference, and whose one button opens a link ending in
 * the reference.
 */
package app.chat.message;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CardFactory {
    @NotNull
    public final static CardFactory instance;

    /**
     * All four object arguments must be non-null, and res must name an existing resource, or the
     * name lookups in resourceUri throw Resources.NotFoundException.
     */
    @NotNull
    public final RichMessageItem buildCard(@NotNull Context context, int res, @NotNull String amount, @NotNull String currency, @NotNull String reference) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(reference, "reference");

        ImageAlignment alignment = ImageAlignment.LEFT;
        CardOrientation orientation = CardOrientation.HORIZONTAL;
        // Mask 4 is binary 100, so only the null width is replaced, by SMALL_WIDTH, while LEFT and
        // HORIZONTAL are kept.
        CardLayout layout = new CardLayout(alignment, orientation, (CardWidth) null, 4);
        Media.MediaHeight height = Media.MediaHeight.SHORT_HEIGHT;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(height, "height");
        Uri uri = resourceUri(context, res);
        String mediaUrl = uri.toString();
        Intrinsics.checkNotNullExpressionValue(mediaUrl, "context.resourceUri(res).toString()");
        uri = resourceUri(context, res);
        String thumbnailUrl = uri.toString();
        Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "context.resourceUri(res).toString()");
        // Both file sizes are passed as 0.
        Media media = new Media(mediaUrl, "image/png", 0, thumbnailUrl, "image/png", 0, height);

        String deepLink = "payapp://credittransfert.example/" + reference;
        // For amount 12.50, currency EUR and reference R1, the card shows a large bold 12.50 EUR,
        // then a grey Credit transfer line with R1 below it.
        String description =
                "<b><big><big><big><big>"
                        + amount
                        + " "
                        +"</big></big></big>" + "</big>"
                        + currency
                        + "</b><br>"
                        +"<font color=\"#777777\">" + "Credit transfer" + "<br>"
                        + reference
                        + "</font>";
        Content content = new Content(media, null, description, CollectionsKt.listOf(new ChatButton.Action.UrlAction("More Info", deepLink)));
        return new RichMessageItem.Card(layout, content);
    }


    @NotNull
    public final Uri resourceUri(@NotNull Context context, int res) {
        Intrinsics.checkNotNullParameter(context, "$this$resourceUri");
        Resources resources = context.getResources();
        Uri uri = (new android.net.Uri.Builder())
                .scheme("android.resource")
                .authority(resources.getResourcePackageName(res))
                .appendPath(resources.getResourceTypeName(res))
                .appendPath(resources.getResourceEntryName(res))
                .build();
        Intrinsics.checkNotNullExpressionValue(uri, "with(resources) {\n      \u2026           .build()\n    }");
        return uri;
    }

    static {
        instance = new CardFactory();
    }
}
