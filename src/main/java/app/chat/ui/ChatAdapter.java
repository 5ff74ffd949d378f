/*
 * Binds a list of chat messages into RecyclerView rows and picks a row layout for each message
 * from its sender, its template type and whether it carries a location. getItemViewType computes a
 * type code, onCreateViewHolder inflates the matching holder, and onBindViewHolder sets the row
 * spacing, may trigger loading older messages, and hands the message to the holder's bindMessage.
 * The holders share static helpers on the adapter for avatars, agent text styling and structured
 * cards, and they read their colours, fonts, sizes and padding from the shared style object. The
 * adapter builds one avatar image request and keeps it, and every later avatar bind reuses it.
 * Single template cards and carousel cards are both filled by bindCarouselItem; the carousel does
 * this through a nested adapter with its own card holders.
 */
package app.chat.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.utilities.DMXCollectionPicker;
import com.mitanix.dimelosdk.utilities.DMXCustomLinearLayoutManager;
import com.mitanix.dimelosdk.utilities.DMXShapesImage;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orange.myorange.ocd.R;

import app.chat.ChatUtils;
import app.chat.model.Attachment;
import app.chat.model.CarouselItem;
import app.chat.model.ChatMessage;
import app.chat.model.DraftMessage;
import app.chat.support.Linkifier;
import app.chat.support.LinkifyTask;
import app.chat.support.picker.QuickReplyItem;
import app.chat.support.snap.CenterSnapHelper;
import app.maps.MapViewFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType, with 2 used for the "system" sender. Base codes
     * run from 0 to 6. A location message has LOCATION_OFFSET_TYPE added, so its code falls
     * between 10 and 16, and onCreateViewHolder sends every such code to its default branch.
     */
    public static final int USER_TYPE = 0;
    public static final int AGENT_TYPE = 1;
    public static final int QUICK_REPLIES_TYPE = 3;
    public static final int TEMPLATE_TYPE = 4;
    public static final int CAROUSEL_TYPE = 5;
    public static final int RICH_LINK_TYPE = 6;
    public static final int CENTERED_AGENT_TYPE = 2;
    // Added to the base type of messages that carry a location.
    public static final int LOCATION_OFFSET_TYPE = 10;
    /**
     * Image request built the first time an avatar bind sees a message with an avatar. Nothing in
     * this class clears it, so every later avatar bind loads that first URL, whatever avatar a
     * later message carries.
     */
    public com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> avatarRequest;
    /**
     * The owning fragment. It gives the adapter setInputBarVisible and the sendCallback that quick
     * replies use.
     */
    public final ChatFragment listener;
    /**
     * Supplies networkClient, which loads images, sends quick-reply messages and holds the
     * userStore id that some checks compare against message content.
     */
    public final Mitanix.Config session;
    public final ChatFragment.ChatStyle style;
    /**
     * The list is held by reference, and every position the adapter receives indexes into it. This
     * class never adds or removes messages; the owner must notify the adapter after changing the
     * list.
     */
    public final List<ChatMessage> messages;
    /**
     * May be null. It runs each time the top row is bound while the list holds more than one
     * message.
     */
    public final Runnable loadMoreCallback;

    public ChatAdapter(ChatFragment listener, Mitanix.Config session, ChatFragment.ChatStyle style, List<ChatMessage> messages, Runnable loadMoreCallback) {
        this.listener = listener;
        this.session = session;
        this.style = style;
        this.messages = messages;
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * Attaches a RetryDialogListener to a failed message's error icon. The listener receives the
     * adapter, the icon, the spinner shown beside it (null when called from the location row) and
     * the message.
     */
    public static void bindAttachmentClick(ChatAdapter adapter, ChatMessage message, View view, View placeholder) {
        view.setOnClickListener(new RetryDialogListener(adapter, view, placeholder, message));
    }

    /**
     * Chooses the avatar views by holder class. Any holder that is not a carousel, template,
     * quick-replies or system holder is cast to AgentMessageViewHolder, so passing another holder
     * type throws ClassCastException.
     */
    public static void bindAvatar(ChatAdapter adapter, ChatMessage message, RecyclerView.ViewHolder holder) {
        boolean isCarousel = holder instanceof CarouselViewHolder;
        boolean isTemplate = holder instanceof TemplateViewHolder;
        boolean isQuickReplies = holder instanceof QuickRepliesViewHolder;
        boolean isSystem = holder instanceof SystemMessageViewHolder;

        // Only carousel rows have a header and a content container to pad. For other rows both
        // stay null and every padding step below skips them.
        LinearLayout headerContainer = isCarousel ? ((CarouselViewHolder) holder).headerContainer : null;
        ViewGroup contentContainer = isCarousel ? ((CarouselViewHolder) holder).carouselRecycler : null;
        FrameLayout avatarContainer = isCarousel ? ((CarouselViewHolder) holder).avatarContainer : isTemplate ? ((TemplateViewHolder) holder).avatarContainer : isQuickReplies ? ((QuickRepliesViewHolder) holder).avatarContainer : isSystem ? ((SystemMessageViewHolder) holder).avatarContainer : ((AgentMessageViewHolder) holder).avatarContainer;
        ImageView avatarImage = isCarousel ? ((CarouselViewHolder) holder).avatarImage : isTemplate ? ((TemplateViewHolder) holder).avatarImage : isQuickReplies ? ((QuickRepliesViewHolder) holder).avatarImage : isSystem ? ((SystemMessageViewHolder) holder).avatarImage : ((AgentMessageViewHolder) holder).avatarImage;

        // When keepBubbleStyle is off, the avatar is always hidden, the carousel header loses its
        // top spacing, and the carousel content starts at the plain row padding.
        if (adapter.style.keepBubbleStyle) {
            // A request is only built while none exists yet. The image URL is the avatar URL with
            // the session JWT added as a "jwt" query parameter when it is on the chat server.
            if (message.avatar != null && adapter.avatarRequest == null) {
                Mitanix.ensureImageLoader();
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> bitmapRequest = com.bumptech.glide.Glide.with(avatarImage.getContext()).asBitmap().load(Mitanix.getInstance().withJwt(message.avatar.url));
                bitmapRequest = bitmapRequest.override(avatarImage.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size),
                        avatarImage.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size));
                bitmapRequest = bitmapRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                bitmapRequest = bitmapRequest.centerCrop();
                adapter.avatarRequest = bitmapRequest;
            }
            // The request can still be null when no message bound so far carried an avatar. In
            // that case no image is loaded and the carousel layout falls back to the spacing used
            // without avatars.
            if (adapter.avatarRequest != null) {
                if (headerContainer != null)
                    headerContainer.setPadding(headerContainer.getPaddingLeft(),
                            headerContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_carousel_vertical_spacing),
                            headerContainer.getPaddingRight(),
                            headerContainer.getPaddingBottom());
                // The image loads into the avatar view even when the visibility step further down
                // hides the container.
                adapter.avatarRequest.into(avatarImage);
                // Moves carousel cards to the right by the avatar width plus twice the row's left
                // padding so they start past the avatar column. For example, a 40px avatar with
                // 12px padding gives 40 + 2 × 12 = 64px of left padding.
                if (contentContainer != null)
                    contentContainer.setPadding(contentContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_avatar_image_size) + 2 * contentContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left), 0, 0, 0);
            } else {
                if (headerContainer != null)
                    headerContainer.setPadding(headerContainer.getPaddingLeft(),
                            0,
                            headerContainer.getPaddingRight(),
                            headerContainer.getPaddingBottom());

                if (contentContainer != null)
                    contentContainer.setPadding(contentContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left), 0, 0, 0);
            }

            // Hides the avatar when the message content equals the user store id, or when the
            // message has showAvatar turned off.
            avatarContainer.setVisibility(message.content.equals(adapter.session.networkClient.userStore.id) || !message.showAvatar ? View.GONE : View.VISIBLE);
        } else {
            if (headerContainer != null)
                headerContainer.setPadding(headerContainer.getPaddingLeft(),
                        0,
                        headerContainer.getPaddingRight(),
                        headerContainer.getPaddingBottom());

            avatarContainer.setVisibility(View.GONE);
            if (contentContainer != null)
                contentContainer.setPadding(contentContainer.getContext().getResources().getDimensionPixelSize(R.dimen.rc_list_row_horizontal_padding_left), 0, 0, 0);
        }
    }

    /**
     * The holder must be a BaseMessageViewHolder or a QuickRepliesViewHolder; any other type fails
     * the cast. Links take the same colour as the agent text. The typeface is only replaced when
     * the view does not already hold that same Typeface object.
     */
    public static void applyTextStyle(ChatAdapter adapter, MessageViewHolder holder) {
        TextView text = holder instanceof BaseMessageViewHolder ? ((BaseMessageViewHolder) holder).messageText : ((QuickRepliesViewHolder) holder).messageText;
        View view = holder instanceof BaseMessageViewHolder ? ((BaseMessageViewHolder) holder).textPlaceholder : ((QuickRepliesViewHolder) holder).placeholder;

        // Padding is applied only when the style defines it. Otherwise the bubble keeps whatever
        // padding it already has.
        if (adapter.style.agentMessagePadding != null)
            view.setPadding(adapter.style.agentMessagePadding.left, adapter.style.agentMessagePadding.top, adapter.style.agentMessagePadding.right, adapter.style.agentMessagePadding.bottom);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.style.messageTextSize);
        text.setTextColor(adapter.style.agentMessageTextColor);
        text.setLinkTextColor(adapter.style.agentMessageTextColor);

        if (adapter.style.agentMessageFont != null && text.getTypeface() != adapter.style.agentMessageFont)
            text.setTypeface(adapter.style.agentMessageFont);
    }

    /**
     * Fills one structured card: title, subtitle, link row, optional image and action buttons. It
     * works on either a carousel card holder or a TemplateViewHolder, and any other holder is cast
     * to TemplateViewHolder. The card image is found by the item's imageKey in the message's
     * attachmentIndex. firstItem is null for single templates and is the carousel's first card
     * otherwise.
     */
    public static void bindCarouselItem(ChatAdapter adapter, ChatMessage message, CarouselItem item, CarouselItem firstItem, RecyclerView.ViewHolder holder) {
        boolean isCarousel = holder instanceof CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder;

        TextView titleText = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).titleText : ((TemplateViewHolder) holder).titleText;
        TextView subTitleText = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).subTitleText : ((TemplateViewHolder) holder).subTitleText;
        TextView urlText = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).urlText : ((TemplateViewHolder) holder).urlText;
        LinearLayout containerUrl = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).containerUrl : ((TemplateViewHolder) holder).containerUrl;
        LinearLayout containerOptions = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).containerOptions : ((TemplateViewHolder) holder).containerOptions;
        DMXShapesImage shapeImage = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).shapeImage : ((TemplateViewHolder) holder).shapeImage;
        ImageView playGif = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).playGif : ((TemplateViewHolder) holder).playGif;
        View shadingView = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).shadingView : ((TemplateViewHolder) holder).shadingView;
        RelativeLayout imageContainer = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).imageContainer : ((TemplateViewHolder) holder).imageContainer;
        LinearLayout headerContainer = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).headerContainer : ((TemplateViewHolder) holder).headerContainer;
        LinearLayout rowPlaceHolder = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).rowPlaceHolder : ((TemplateViewHolder) holder).rowPlaceHolder;
        LinearLayout itemsContainer = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).itemsContainer : ((TemplateViewHolder) holder).itemsContainer;
        View firstSeparator = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).firstSeparator : ((TemplateViewHolder) holder).firstSeparator;
        View itemView = isCarousel ? ((CarouselViewHolder.CarouselAdapter.CarouselItemViewHolder) holder).itemView : ((TemplateViewHolder) holder).itemView;

        titleText.setTextColor(adapter.style.agentStructuredTitleColor);
        subTitleText.setTextColor(adapter.style.agentStructuredSubtitleColor);
        urlText.setTextColor(adapter.style.agentStructuredUrlColor);

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.style.agentStructuredTitleTextSize);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.style.agentStructuredSubtitleTextSize);
        urlText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.style.agentStructuredUrlTextSize);

        if (adapter.style.agentStructuredTitleFont != null && titleText.getTypeface() != adapter.style.agentStructuredTitleFont)
            titleText.setTypeface(adapter.style.agentStructuredTitleFont);

        if (adapter.style.agentStructuredSubtitleFont != null && subTitleText.getTypeface() != adapter.style.agentStructuredSubtitleFont)
            subTitleText.setTypeface(adapter.style.agentStructuredSubtitleFont);

        if (adapter.style.agentStructuredSubtitleFont != null && urlText.getTypeface() != adapter.style.agentStructuredSubtitleFont)
            urlText.setTypeface(adapter.style.agentStructuredSubtitleFont);

        // These backgrounds are cast to GradientDrawable, so the card layouts must give
        // rowPlaceHolder, itemsContainer and headerContainer shape drawables. A different drawable
        // type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) rowPlaceHolder.getBackground();
        drawable.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_border_width), adapter.style.templateBorderColor);
        rowPlaceHolder.setBackground(drawable);

        firstSeparator.setBackgroundColor(adapter.style.templateBorderColor);

        // When the configured item background equals the library's default item colour, the
        // buttons area uses the body background colour instead; any other configured colour is
        // used as given.
        boolean darkTheme = adapter.style.structuredItemBackgroundColor == androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.rc_agent_structured_message_item_background_color);
        GradientDrawable containerDrawable = (GradientDrawable) itemsContainer.getBackground();
        containerDrawable.setColor(darkTheme ? adapter.style.structuredBodyBackgroundColor : adapter.style.structuredItemBackgroundColor);
        itemsContainer.setBackground(containerDrawable);

        // Missing or empty text hides the view. A recycled card therefore never shows the title or
        // subtitle left from a previous item.
        if (item.title != null && item.title.length() > 0) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(item.title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (item.subtitle != null && item.subtitle.length() > 0) {
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(item.subtitle);
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) subTitleText.getLayoutParams();
            titleLayoutParams.setMargins(0, adapter.style.agentStructuredSubtitleMarginTop, 0, 0);
            subTitleText.setLayoutParams(titleLayoutParams);
        } else {
            subTitleText.setVisibility(View.GONE);
        }

        // The result is null when the imageKey has no entry. The card then hides its image area
        // and uses the header backgrounds and widths meant for cards without images.
        Attachment attachment = message.attachmentIndex.find(item.imageKey);

        if (item.link != null && item.link.length() > 0) {
            containerUrl.setVisibility(View.VISIBLE);

            if (item.linkText != null && item.linkText.length() > 0) {
                urlText.setText(item.linkText);
            } else {
                try {
                    urlText.setText(new URL(item.link).getHost());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    urlText.setText(item.link);
                }
            }

            headerContainer.setOnClickListener(new UrlClickListener(adapter, item));

            // Only a non-GIF image opens the link on tap. The listener of a GIF image is left as
            // it is, and the play button handles GIFs.
            if (attachment != null && !attachment.isGif())
                shapeImage.setOnClickListener(new LinkClickListener(adapter, item));

            LinearLayout.LayoutParams linkTopMarginParams = (LinearLayout.LayoutParams) containerUrl.getLayoutParams();
            linkTopMarginParams.setMargins(0, adapter.style.agentStructuredUrlMarginTop, 0, 0);
            containerUrl.setLayoutParams(linkTopMarginParams);
        } else {
            containerUrl.setVisibility(View.GONE);

            // Listeners are cleared so that a recycled card with no link does not open the
            // previous item's link.
            headerContainer.setOnClickListener(null);
            if (attachment != null && !attachment.isGif())
                shapeImage.setOnClickListener(null);
        }

        if (item.buttons != null && item.buttons.size() > 0) {
            // The header drawable depends on two things: whether buttons follow and whether an
            // image sits above. The header background is later cast to GradientDrawable, so all
            // four resources must be shape drawables.
            headerContainer.setBackgroundResource(attachment == null ? R.drawable.mitanix_round_corner : R.drawable.mitanix_header_view_without_top_corner);
        } else {
            headerContainer.setBackgroundResource(attachment == null ? R.drawable.mitanix_header_view_round_corner : R.drawable.mitanix_header_view_without_top_round_corner);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
        // Read after setBackgroundResource above, so this is the drawable just chosen. The colour
        // set on it later lands on the visible header.
        GradientDrawable headerDrawable = (GradientDrawable) headerContainer.getBackground();
        ViewGroup.LayoutParams containerHeaderParams = headerContainer.getLayoutParams();
        ViewGroup.LayoutParams placeholderParams = rowPlaceHolder.getLayoutParams();

        if (attachment != null && attachment.url != null && attachment.url.length() > 0) {
            imageContainer.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams imageViewContainerParams = imageContainer.getLayoutParams();

            // Carousel cards take their image height from the first item's attachment, so every
            // card in one carousel shares a height. A card uses its own attachment when the first
            // item's imageKey is not found in attachmentIndex.
            Attachment firstAttachment = isCarousel && firstItem != null ? message.attachmentIndex.find(firstItem.imageKey) : null;
            if (firstAttachment != null) {
                int[] currentItemImageDimensions = firstAttachment.dimensions;
                // Index 0 is compared as the width and index 1 as the height. Only a strictly
                // wider image counts as landscape. For example, 800×600 gets the horizontal
                // height, while 600×600 and 600×800 get the vertical height.
                boolean isLandscape = currentItemImageDimensions[0] > currentItemImageDimensions[1];
                imageViewContainerParams.height = isLandscape ? itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_image_height_horizontal) :
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_image_height_vertical);
            } else {
                int[] imageDimensions = attachment.dimensions;
                imageViewContainerParams.height = imageDimensions[0] > imageDimensions[1] ? itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_image_height_horizontal) :
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_image_height_vertical);
            }

            // Kept after layout so the image request and the GIF play listener use the same height
            // as the container.
            final int height = imageViewContainerParams.height;
            imageContainer.setLayoutParams(imageViewContainerParams);

            Mitanix.ensureImageLoader();
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> bitmapRequest = com.bumptech.glide.Glide.with(itemView.getContext()).asBitmap().load(Mitanix.getInstance().withJwt(attachment.url));
            // Decodes the image at the card width and container height and centre-crops it. A
            // placeholder shows while the image loads, and the DATA strategy caches the fetched
            // source data on disk rather than the resized result.
            bitmapRequest = bitmapRequest.override(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width), height);
            bitmapRequest = bitmapRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
            bitmapRequest = bitmapRequest.placeholder(R.drawable.placeholder);
            bitmapRequest = bitmapRequest.centerCrop();
            bitmapRequest.into(shapeImage);

            headerDrawable.setColor(adapter.style.structuredBodyBackgroundColor);

            // Makes the header narrower than the card by one border width on each side so it fits
            // inside the outline. A 260px card with a 1px border gives 260 − 2 × 1 = 258px.
            containerHeaderParams.width =
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width) - 2 *
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_border_width);

            headerContainer.setLayoutParams(containerHeaderParams);

            placeholderParams.width =
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width);

            rowPlaceHolder.setLayoutParams(placeholderParams);

            // GIF cards show a shading layer and a play button. Both views, the row, the
            // attachment, the height and the image view go to GifPlayClickListener.
            shadingView.setVisibility(attachment.isGif() ? View.VISIBLE : View.GONE);
            playGif.setVisibility(attachment.isGif() ? View.VISIBLE : View.GONE);
            playGif.setOnClickListener(new GifPlayClickListener(adapter, playGif, shadingView, itemView, attachment, height, shapeImage));
            // With an image above it, the header gets no top margin. Cards without images use a
            // 1dp top margin instead.
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        } else {
            // Without an image, cards with buttons keep the fixed card width so the buttons span
            // it. Cards without buttons shrink to their content.
            if (item.buttons != null && item.buttons.size() > 0) {
                containerHeaderParams.width =
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width) - 2 *
                                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_border_width);
                placeholderParams.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_width);
            } else {
                containerHeaderParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                placeholderParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            headerContainer.setLayoutParams(containerHeaderParams);
            rowPlaceHolder.setLayoutParams(placeholderParams);

            layoutParams.setMargins(layoutParams.leftMargin, ChatUtils.toPx(itemView.getContext(), 1), layoutParams.rightMargin, layoutParams.bottomMargin);
            headerDrawable.setColor(adapter.style.templateWithImageBodyBackgroundColor);
            imageContainer.setVisibility(View.GONE);
        }

        // Set again because the colour above was changed on the drawable that was just read back.
        headerContainer.setBackground(headerDrawable);

        // Clears buttons from any item bound earlier, so a recycled card does not pile up old
        // buttons.
        containerOptions.removeAllViews();

        if (item.buttons != null && item.buttons.size() > 0) {
            itemsContainer.setVisibility(View.VISIBLE);
            // Each button becomes a TextView, and a separator goes after every button but the
            // last, so n buttons give n − 1 separators. A button's place is found with indexOf on
            // the button list. The last button gets the rounded bottom background, which differs
            // between carousel and template cards.
            for (final DraftMessage button : item.buttons) {
                View separator = new View(containerOptions.getContext());
                separator.setBackgroundColor(adapter.style.templateBorderColor);
                separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_template_border_width)));
                TextView actionText = new TextView(containerOptions.getContext());

                if (adapter.style.agentStructuredTitleFont != null && actionText.getTypeface() != adapter.style.agentStructuredTitleFont)
                    actionText.setTypeface(adapter.style.agentStructuredTitleFont);

                actionText.setTextColor(adapter.style.agentStructuredItemColor);
                actionText.setText(button.label);
                actionText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.style.agentStructuredItemTextSize);
                actionText.setPadding(adapter.style.agentStructuredItemPadding.left, adapter.style.agentStructuredItemPadding.top, adapter.style.agentStructuredItemPadding.right, adapter.style.agentStructuredItemPadding.bottom);

                itemsContainer.setBackground(containerDrawable);

                if (item.buttons.indexOf(button) == item.buttons.size() - 1) {
                    actionText.setBackgroundResource(isCarousel ? R.drawable.mitanix_item_text_view_round_corner_carousel : R.drawable.mitanix_item_text_view_round_corner);
                    actionText.setBackground((GradientDrawable) actionText.getBackground());
                }

                // The listener receives the button, message, text view, item and row view.
                actionText.setOnClickListener(new ActionClickListener(adapter, button, message, actionText, item, itemView));
                containerOptions.addView(actionText);

                if (item.buttons.indexOf(button) != item.buttons.size() - 1)
                    containerOptions.addView(separator);
            }

            // When buttons follow the header, the header gets no bottom margin. Without buttons,
            // it gets 1dp and the buttons area is hidden.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, ChatUtils.toPx(itemView.getContext(), 1));
            itemsContainer.setVisibility(View.GONE);
        }

        // Applied after every background change because setting a background that has its own
        // padding replaces the view's padding.
        headerContainer.setPadding(adapter.style.agentStructuredBodyPadding.left,
                adapter.style.agentStructuredBodyPadding.top,
                adapter.style.agentStructuredBodyPadding.right,
                adapter.style.agentStructuredBodyPadding.bottom);
    }

    // RecyclerView.Adapter methods
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * A "select" template counts as quick replies only when it is the last message in the list; an
     * earlier one falls through to AGENT_TYPE. A sender other than "user", "system" or "agent" is
     * treated as a user message. A location then adds the offset; for example, an agent carousel
     * with a location gives 5 + 10 = 15.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        int res;
        switch (message.sender) {
            case "user":
                res = USER_TYPE;
                break;
            case "system":
                res = CENTERED_AGENT_TYPE;
                break;
            case "agent":
                // indexOf walks the list and compares with equals, so this test costs time in
                // proportion to the list length on every call.
                if (message.template != null && message.template.type.equals("select") && messages.indexOf(message) == messages.size() - 1) {
                    res = QUICK_REPLIES_TYPE;
                } else if (message.template != null && message.template.type.equals("template")) {
                    res = TEMPLATE_TYPE;
                } else if (message.template != null && message.template.type.equals("carousel")) {
                    res = CAROUSEL_TYPE;
                } else if (message.template != null && message.template.type.equals("rich_link")) {
                    res = RICH_LINK_TYPE;
                } else {
                    res = AGENT_TYPE;
                }
                break;
            default:
                res = USER_TYPE;
                break;
        }

        if (message.isLocation()) {
            res += LOCATION_OFFSET_TYPE;
        }

        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder created by onCreateViewHolder extends MessageViewHolder, so this cast holds
        // for all rows of this adapter.
        MessageViewHolder holder = (MessageViewHolder) viewHolder;

        ChatMessage message = messages.get(position);
        // The holder binds first, and then the row's top padding is set. Only the top padding is
        // touched, so left, right and bottom padding come from the layout and holder.
        holder.bindMessage(message, position);

        View itemView = holder.itemView;
        ChatMessage previousMessage = position == 0 ? null : messages.get(position - 1);

        // Extra spacing appears only where the sender side changes between agent and non-agent.
        // User then agent gives the large gap; agent then agent gives the small one. The first row
        // has no previous message and always gets the small gap.
        boolean changeSpacing = previousMessage != null && (message.isAgent() && !previousMessage.isAgent() || !message.isAgent() && previousMessage.isAgent());

        if (changeSpacing) {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_list_row_huge_separation), itemView.getPaddingRight(), itemView.getPaddingBottom());
        } else {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_list_row_small_separation), itemView.getPaddingRight(), itemView.getPaddingBottom());
        }

        // Runs on every bind of the top row, including each time the user scrolls back up to it. A
        // list with a single message never triggers it.
        if (position == 0 && messages.size() > 1 && loadMoreCallback != null) {
            loadMoreCallback.run();
        }

        // When the last row is bound, the input bar is shown unless that row is a "select"
        // template. The quick-replies holder sets the bar itself from the template.
        if (position == messages.size() - 1) {
            // For any other last row, the bar is set to not visible by passing false.
            if (message.template == null || !message.template.type.equals("select"))
                listener.setInputBarVisible(false);
        }
    }

    /**
     * TEMPLATE_TYPE and RICH_LINK_TYPE share the template card layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder;
        switch (viewType) {
            case USER_TYPE: {
                holder = new UserMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_user_message, parent, false));
                break;
            }

            case AGENT_TYPE: {
                holder = new AgentMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_agent_message, parent, false));
                break;
            }

            case CENTERED_AGENT_TYPE: {
                holder = new SystemMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_system_message, parent, false));
                break;
            }

            case QUICK_REPLIES_TYPE: {
                holder = new QuickRepliesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_quick_replies_message, parent, false));
                break;
            }

            case TEMPLATE_TYPE:
            case RICH_LINK_TYPE: {
                holder = new TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_agent_template_message, parent, false));
                break;
            }

            case CAROUSEL_TYPE: {
                holder = new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_agent_carousel_message, parent, false));
                break;
            }

            // Every location code from 10 upward lands here, whatever the sender. With the maps
            // library present, such a row gets the map layout. Without it, the row gets the user
            // text layout, which shows the location as text and opens a map on touch.
            default: {
                if (MapViewFactory.isMapsLibraryPresent()) {
                    holder = new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_user_location, parent, false));
                } else {
                    holder = new UserMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_user_message, parent, false));
                }
                break;
            }
        }

        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        if (holder instanceof LocationViewHolder) {
            Objects.requireNonNull((LocationViewHolder) holder);
        }
    }

    /**
     * A header appears on the first row, or when more than 300 seconds separate this message from
     * the previous one. Timestamps are in seconds, so 1000 followed by 1301 shows a header, while
     * 1000 followed by 1300 does not. A custom dateFormat sets only the date and leaves the hour
     * empty.
     */
    public void bindDateHeader(ChatMessage message, TextView dateText, TextView hourText, LinearLayout dateContainer, int position) {
        if (position == 0 || message.timestamp - messages.get(position - 1).timestamp > 300) {
            String hour, date;
            Date messageDate = new Date(message.timestamp * 1000L);

            if (style.dateFormat != null) {
                date = style.dateFormat.format(messageDate);
                hour = "";
            } else {
                // Applied before the style's font, size and colour below, so those later settings
                // take precedence over the text appearance. It only runs when no custom date
                // format is set.
                androidx.core.widget.TextViewCompat.setTextAppearance(dateText, R.style.rc_medium_font);
                if (DateUtils.isToday(messageDate.getTime())) {
                    date = dateText.getContext().getResources().getString(R.string.rc_today);
                } else {
                    Calendar msgDate = Calendar.getInstance();
                    msgDate.setTime(messageDate);
                    Calendar today = Calendar.getInstance();

                    boolean isYearIdentical = msgDate.get(Calendar.YEAR) == today.get(Calendar.YEAR);
                    // Dates from the current year omit the year; dates from other years include
                    // it. Today's messages show the localized "today" string instead of a date.
                    date = isYearIdentical ? DateUtils.formatDateTime(dateText.getContext(), messageDate.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR) :
                            DateUtils.formatDateTime(dateText.getContext(), messageDate.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                }

                hour = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(messageDate);
            }

            dateText.setText(date);
            hourText.setText(hour);

            if (style.dateFont != null && dateText.getTypeface() != style.dateFont)
                dateText.setTypeface(style.dateFont);

            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.dateTextSize);
            dateText.setTextColor(style.dateColor);

            if (style.hourTimeTextFont != null && hourText.getTypeface() != style.hourTimeTextFont)
                hourText.setTypeface(style.hourTimeTextFont);

            hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.hourTimeTextSize);
            hourText.setTextColor(style.hourTimeTextColor);

            dateText.setVisibility(View.VISIBLE);
            hourText.setVisibility(View.VISIBLE);
            dateContainer.setVisibility(View.VISIBLE);
        } else {
            dateText.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            dateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Common base for every row holder. onBindViewHolder casts to it and calls bindMessage with
     * the message and its list position.
     */
    public abstract static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindMessage(ChatMessage message, int position);
    }

    /**
     * Shared row for text plus attachments, extended by the user, agent and system holders. As an
     * inner class it reads the adapter's style and session. Its layouts must contain every id
     * looked up here, and image, reloadImage and gifLabel are used right away in the constructor.
     */
    public abstract class BaseMessageViewHolder extends MessageViewHolder {
        public final ChatAdapter adapter = ChatAdapter.this;
        public final TextView messageText;
        public final View textPlaceholder;
        public final View bigCell;
        public final View smallCell;
        public final TextView fileName, gifLabel, secondFileName;
        public final TextView size;
        public final View progressSpinner;
        public final ViewFlipper attachmentFlipper;
        public final View imageBubble;
        public final ImageView image;
        public final CardView imageCard;
        public final ImageView reloadImage;
        public final TextView date, hour;
        public final LinearLayout dateContainer;
        public final LinearLayout footer;
        public final ImageView icon, secondIcon;
        public final LinearLayout gifView;
        /**
         * Set on each bind. UserMessageViewHolder.onTouch reads the location from it.
         */
        public ChatMessage message;
        /**
         * Kept only for images shown in best quality. It is recycled when a later image replaces
         * it.
         */
        public Bitmap cachedBitmap;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            textPlaceholder = itemView.findViewById(R.id.text_placeholder);
            messageText = itemView.findViewById(R.id.text);
            attachmentFlipper = itemView.findViewById(R.id.attachment_layout);
            bigCell = itemView.findViewById(R.id.big_cell_view);
            smallCell = itemView.findViewById(R.id.small_cell_view);
            imageBubble = itemView.findViewById(R.id.image_bubble_background);
            image = itemView.findViewById(R.id.image);
            imageCard = itemView.findViewById(R.id.card_view_image);
            reloadImage = itemView.findViewById(R.id.reload_image);

            image.setContentDescription(image.getContext().getString(Mitanix.getInstance().resolveStringId(image.getContext(), "attachment_img", R.string.rc_attachment_img)));

            reloadImage.setContentDescription(image.getContext().getString(Mitanix.getInstance().resolveStringId(image.getContext(), "reload_img", R.string.rc_reload_img)));

            progressSpinner = itemView.findViewById(R.id.progress_spinner);
            date = itemView.findViewById(R.id.date);
            hour = itemView.findViewById(R.id.hour);
            dateContainer = itemView.findViewById(R.id.date_container);
            fileName = itemView.findViewById(R.id.file_name);
            gifView = itemView.findViewById(R.id.gif_view);
            gifLabel = itemView.findViewById(R.id.gif_label);
            // The font is loaded from the app's assets each time a holder is created. The asset
            // must exist, or createFromAsset throws.
            gifLabel.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "TrebuchetBold.ttf"));

            // Without the agent bubble, the GIF label's bottom margin is the message padding minus
            // 8px; a bottom padding of 20 gives 12. This path needs agentMessagePadding to be
            // non-null.
            if (!style.isAgentBubble()) {
                LinearLayout.LayoutParams gifLabelParams = (LinearLayout.LayoutParams) gifLabel.getLayoutParams();
                gifLabelParams.setMargins(0, 0, 0, style.agentMessagePadding.bottom - 8);
                gifLabel.setLayoutParams(gifLabelParams);
            }

            secondFileName = itemView.findViewById(R.id.second_file_name);
            size = itemView.findViewById(R.id.size);
            footer = itemView.findViewById(R.id.footerView);
            icon = itemView.findViewById(R.id.icon);
            secondIcon = itemView.findViewById(R.id.second_icon);

            LinearLayout rowRoot = itemView.findViewById(R.id.row_root);
            message = null;
        }

        /**
         * With a non-null bitmap, it shows the image and sizes the image and footer by
         * orientation. With or without one, it switches the flipper to its content child, hides
         * the spinner and lets the bubble wrap its content.
         */
        public static void showImage(BaseMessageViewHolder holder, Bitmap bitmap, boolean useBestQuality, boolean isGif) {
            final ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
            final ViewGroup.LayoutParams footerLayoutParams = holder.footer.getLayoutParams();
            final ViewGroup.LayoutParams imageBubbleLayoutParams = holder.imageBubble.getLayoutParams();

            if (bitmap != null) {
                // Release the previously kept bitmap before showing the new one.
                if (holder.cachedBitmap != null) {
                    // Recycling frees the old pixels, so the previous bitmap must not still be
                    // displayed anywhere, or drawing it fails.
                    holder.cachedBitmap.recycle();
                    holder.cachedBitmap = null;
                }
                // When a bitmap is shown without best quality, it is displayed but not kept, so
                // the next call has nothing to recycle for it.
                if (useBestQuality) {
                    holder.cachedBitmap = bitmap;
                }
                holder.image.setImageBitmap(bitmap);
                holder.sizeAttachment(layoutParams, bitmap.getWidth(), bitmap.getHeight());
                holder.sizeAttachment(footerLayoutParams, bitmap.getWidth(), bitmap.getHeight());
            }


            holder.image.setLayoutParams(layoutParams);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.footer.setLayoutParams(footerLayoutParams);

            // Child 1 of the flipper holds the loaded content. The same index is used when a file
            // icon is shown without any loading step.
            holder.attachmentFlipper.setDisplayedChild(1);
            holder.progressSpinner.setVisibility(View.GONE);
            imageBubbleLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            imageBubbleLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.imageBubble.setLayoutParams(imageBubbleLayoutParams);
        }

        /**
         * Square and landscape sizes take the maximum bubble width and wrap their height; portrait
         * sizes take the fixed attachment height and wrap their width. For example, 400×300 gets
         * the full width, and 300×400 gets the fixed height. The second condition always holds
         * when it is reached.
         */
        public final void sizeAttachment(ViewGroup.LayoutParams footerLayoutParams, int width, int height) {
            if (width >= height) {
                footerLayoutParams.width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_message_bubble_max_width);
                footerLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else if (width < height) {
                footerLayoutParams.height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_attachment_height);
                footerLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            this.message = message;

            // Empty content hides the text bubble. Otherwise the text is set and LinkifyTask
            // processes it on the message view.
            if (message.content.isEmpty()) {
                textPlaceholder.setVisibility(View.GONE);
            } else {
                textPlaceholder.setVisibility(View.VISIBLE);
                messageText.setText(message.content);
                Linkifier linkifier = new Linkifier();
                new LinkifyTask(linkifier, messageText).execute();
            }

            if (message.hasAttachments) {
                attachmentFlipper.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);

                // Every attachment writes into the same name, size, icon and listener views. With
                // several attachments, the last one's values remain, while each image attachment
                // still starts its own load.
                for (final Attachment attachment : message.attachments.items) {
                    NumberFormat formatter = NumberFormat.getInstance();
                    formatter.setMaximumFractionDigits(2);

                    String fileSizeString;

                    // Sizes of 1024 × 1024 bytes or more are shown in megabytes, and smaller ones
                    // in kilobytes, with at most two decimals in the locale's number format. For
                    // example, 1572864 bytes gives 1.5 and 2048 bytes gives 2, each followed by
                    // the unit string.
                    if (attachment.size >= 1024 * 1024)
                        fileSizeString = formatter.format(attachment.size / (1024.0 * 1024.0)) + " " + itemView.getContext().getResources().getString(R.string.rc_attachment_size_label_megabyte_unit);
                    else
                        fileSizeString = formatter.format(attachment.size / 1024.0) + " " + itemView.getContext().getResources().getString(R.string.rc_attachment_size_label_kilobyte_unit);

                    secondFileName.setText(attachment.name);
                    size.setText(fileSizeString);
                    fileName.setText(attachment.name + " - " + fileSizeString);
                    fileName.setVisibility(View.VISIBLE);
                    icon.setImageResource(attachment.icon);
                    image.setOnClickListener(new AttachmentClickListener(this, attachment));

                    // Image types use the large cell, hide the text footer and load through the
                    // network client with ImageLoadCallback. PDFs and documents that have a
                    // preview load through PlaceholderLoadCallback and leave the cell visibility
                    // unchanged. Every other file shows its icon in the small cell.
                    if (attachment.mimeType.contains("image/")) {
                        if (attachment.isGif())
                            gifView.setVisibility(View.VISIBLE);
                        else
                            gifView.setVisibility(View.GONE);

                        fileName.setVisibility(View.GONE);
                        bigCell.setVisibility(View.VISIBLE);
                        smallCell.setVisibility(View.GONE);
                        footer.setVisibility(View.GONE);

                        session.networkClient.loadImage(message, attachment, itemView.getContext(), new ImageLoadCallback(this, attachment, message));
                    } else if (attachment.preview != null && (attachment.mimeType.equals("application/pdf") || attachment.isDocument())) {
                        session.networkClient.loadImage(message, attachment, itemView.getContext(), new PlaceholderLoadCallback(this, message));
                    } else {
                        bigCell.setVisibility(View.GONE);
                        smallCell.setVisibility(View.VISIBLE);

                        int resId = attachment.icon;
                        // A lighting filter with a multiplier and an addend of black turns every
                        // colour channel to zero, so the icon draws as a black silhouette and
                        // keeps its alpha.
                        LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.BLACK, Color.BLACK);
                        secondIcon.setColorFilter(lightingColorFilter);
                        secondIcon.setImageResource(resId);
                        attachmentFlipper.setDisplayedChild(1);
                        progressSpinner.setVisibility(View.GONE);
                        smallCell.setOnClickListener(new AttachmentClickListener(this, attachment));
                    }
                }
            } else {
                attachmentFlipper.setVisibility(View.GONE);
            }

            bindDateHeader(message, date, hour, dateContainer, position);
        }
    }

    /**
     * Row for messages from the user. It also serves as the fallback for location messages when
     * maps are unavailable, and it handles touch for those.
     */
    public class UserMessageViewHolder extends BaseMessageViewHolder implements View.OnTouchListener {
        public final View spinner;
        public final ImageView textErrorIcon;
        public final ImageView imageErrorIcon;

        public UserMessageViewHolder(View itemView) {
            super(itemView);
            spinner = itemView.findViewById(R.id.mitanix_user_row_spinner);
            textErrorIcon = itemView.findViewById(R.id.mitanix_user_text_message_error_icon);
            imageErrorIcon = itemView.findViewById(R.id.mitanix_user_image_message_error_icon);

            // mutate() gives this view its own drawable state, so the error colour does not spread
            // to other views that use the same icon resource.
            Drawable drawable = textErrorIcon.getDrawable();
            drawable.mutate().setColorFilter(style.errorIconColor, PorterDuff.Mode.SRC_IN);

            drawable = imageErrorIcon.getDrawable();
            drawable.mutate().setColorFilter(style.errorIconColor, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Builds a geo query that marks the coordinates with the label in parentheses. For
            // latitude 10.5, longitude 20.25 and label A, the query is q=10.5,20.25(A).
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + message.location.latitude +
                    "," + message.location.longitude + "(" + message.location.label + ")");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            // The map is only opened when the touch is released and some activity can handle the
            // intent; otherwise the touch does nothing.
            if (event.getAction() == MotionEvent.ACTION_UP && mapIntent.resolveActivity(messageText.getContext().getPackageManager()) != null) {
                messageText.getContext().startActivity(mapIntent);
            }

            // Returns true for every event, so the touch is consumed and the text view's own touch
            // handling does not run for location rows.
            return true;
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            super.bindMessage(message, position);

            // Location messages show the location's text, and the touch listener opens the map.
            // Other messages clear the listener left from an earlier bind.
            if (message.isLocation()) {
                textPlaceholder.setVisibility(View.VISIBLE);
                messageText.setText(message.location.toString());
                messageText.setOnTouchListener(this);
            } else {
                messageText.setOnTouchListener(null);
            }

            if (message.hasAttachments) {
                // The default attachment bubble gets 20dp rounded card corners; at density 2.0
                // that is 40px. A custom bubble instead gets even image margins and square
                // corners.
                if (style.userAttachmentBubble.drawableRes == R.drawable.row_user_attachment_bubble) {
                    imageBubble.setBackgroundResource(R.drawable.rc_attachment_bubble);
                    imageBubble.setBackground((GradientDrawable) imageBubble.getBackground());
                    imageCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, imageCard.getResources().getDisplayMetrics()));
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                    layoutParams.setMargins(
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin));

                    image.setLayoutParams(layoutParams);
                    imageCard.setRadius(0);
                }

                imageBubble.setBackground(style.getUserAttachmentBubble(itemView.getContext()));

                if (style.userAttachmentPadding != null)
                    imageBubble.setPadding(style.userAttachmentPadding.left, style.userAttachmentPadding.top, style.userAttachmentPadding.right,
                            style.userAttachmentPadding.bottom);
            }

            // With empty content and no location the send status goes on the image, using the
            // image error icon and progressSpinner. Otherwise it goes on the text, using the text
            // error icon and spinner.
            if (message.content.isEmpty() && !message.isLocation()) {
                if (message.failed) {
                    progressSpinner.setVisibility(View.GONE);
                    imageErrorIcon.setVisibility(View.VISIBLE);
                    bindAttachmentClick(ChatAdapter.this, message, imageErrorIcon, progressSpinner);
                } else {
                    progressSpinner.setVisibility(message.uploaded ? View.GONE : View.VISIBLE);
                    imageErrorIcon.setVisibility(View.GONE);
                }

                spinner.setVisibility(View.GONE);
                textErrorIcon.setVisibility(View.GONE);
            } else {
                if (message.failed) {
                    spinner.setVisibility(View.GONE);
                    textErrorIcon.setVisibility(View.VISIBLE);
                    bindAttachmentClick(ChatAdapter.this, message, textErrorIcon, spinner);
                } else {
                    spinner.setVisibility(message.uploaded ? View.GONE : View.VISIBLE);
                    textErrorIcon.setVisibility(View.GONE);
                }

                imageErrorIcon.setVisibility(View.GONE);

                // The default bubble resource is replaced with a shape drawable coloured with
                // userBubbleColor. A custom bubble is loaded, and tinted with that colour when the
                // style asks for it.
                if (style.userBubble.drawableRes == R.drawable.row_user_message_bubble) {
                    textPlaceholder.setBackgroundResource(R.drawable.rc_user_message_bubble);
                    GradientDrawable drawable = (GradientDrawable) textPlaceholder.getBackground();
                    drawable.setColor(style.userBubbleColor);
                    textPlaceholder.setBackground(drawable);
                } else {
                    textPlaceholder.setBackground(style.userBubble.tinted ? style.loadTintedDrawable(itemView.getContext(), style.userBubble.drawableRes, style.userBubbleColor) : style.loadDrawable(itemView.getContext(), style.userBubble.drawableRes));
                }

                // User text takes the agent message font, as long as that font is set.
                if (style.agentMessageFont != null && messageText.getTypeface() != style.agentMessageFont)
                    messageText.setTypeface(style.agentMessageFont);

                if (style.userMessagePadding != null)
                    textPlaceholder.setPadding(style.userMessagePadding.left, style.userMessagePadding.top, style.userMessagePadding.right,
                            style.userMessagePadding.bottom);

                messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.messageTextSize);
                messageText.setTextColor(style.userMessageTextColor);
                messageText.setLinkTextColor(style.userMessageTextColor);
            }
        }
    }

    /**
     * Row for plain agent messages. The agent name, time, bubble and avatar are added on top of
     * the base text and attachment bind.
     */
    public class AgentMessageViewHolder extends BaseMessageViewHolder {
        public final TextView agentName;
        public final TextView hourText;
        public final ImageView avatarImage;
        public final CardView avatarContainer;

        public AgentMessageViewHolder(View itemView) {
            super(itemView);
            agentName = itemView.findViewById(R.id.agent_name);
            hourText = itemView.findViewById(R.id.hour_text_view);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            avatarContainer = itemView.findViewById(R.id.avatar_img_container);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            super.bindMessage(message, position);

            // Name and time show together, and only when an agent name is present and non-empty.
            // Otherwise both are hidden.
            if (message.agentName != null && !message.agentName.equals("")) {
                agentName.setVisibility(View.VISIBLE);
                agentName.setText(message.agentName);
                agentName.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentNameTextSize);
                agentName.setTextColor(style.agentNameColor);

                hourText.setVisibility(View.VISIBLE);
                hourText.setText(SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
                        .format(new Date(message.timestamp * 1000L)));
                hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentTimeTextSize);
                hourText.setTextColor(style.agentTimeColor);
            } else {
                agentName.setVisibility(View.GONE);
                hourText.setVisibility(View.GONE);
            }

            if (style.agentNamePadding != null)
                agentName.setPadding(style.agentNamePadding.left, style.agentNamePadding.top,
                        style.agentNamePadding.right, style.agentNamePadding.bottom);

            if (style.agentTimePadding != null)
                hourText.setPadding(style.agentTimePadding.left, style.agentTimePadding.top,
                        style.agentTimePadding.right, style.agentTimePadding.bottom);

            if (message.hasAttachments) {
                // The default agent attachment bubble gives a 20dp rounded card filled with the
                // agent bubble colour. A custom bubble gives margins, square corners and a
                // transparent card, so only the bubble drawable shows.
                if (style.agentAttachmentBubble.drawableRes == R.drawable.row_agent_attachment_bubble) {
                    imageCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, imageCard.getResources().getDisplayMetrics()));
                    imageCard.setCardBackgroundColor(style.agentBubbleColor);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                    layoutParams.setMargins(
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin),
                            image.getContext().getResources().getDimensionPixelSize(R.dimen.rc_image_default_margin));

                    image.setLayoutParams(layoutParams);
                    imageCard.setRadius(0);
                    imageCard.setCardBackgroundColor(Color.TRANSPARENT);
                }

                imageBubble.setBackground(style.agentAttachmentBubble.tinted ? style.loadTintedDrawable(itemView.getContext(), style.agentAttachmentBubble.drawableRes, style.agentAttachmentBubbleColor) : style.loadDrawable(itemView.getContext(), style.agentAttachmentBubble.drawableRes));

                if (style.agentAttachmentPadding != null)
                    imageBubble.setPadding(style.agentAttachmentPadding.left, style.agentAttachmentPadding.top,
                            style.agentAttachmentPadding.right, style.agentAttachmentPadding.bottom);
            }

            // With the agent bubble, the text gets a shape drawable coloured with
            // agentBubbleColor. Otherwise the style supplies the drawable.
            if (style.isAgentBubble()) {
                textPlaceholder.setBackgroundResource(R.drawable.rc_agent_message_bubble);
                GradientDrawable drawable = (GradientDrawable) textPlaceholder.getBackground();
                drawable.setColor(style.agentBubbleColor);
                textPlaceholder.setBackground(drawable);
            } else {
                textPlaceholder.setBackground(style.getAgentBubble(itemView.getContext()));
            }

            // Text styling runs after the bubble background is set, so the style's message padding
            // is applied last.
            applyTextStyle(ChatAdapter.this, this);

            if (style.agentNameFont != null && agentName.getTypeface() != style.agentNameFont)
                agentName.setTypeface(style.agentNameFont);

            if (style.agentTimeFont != null && hourText.getTypeface() != style.agentTimeFont)
                hourText.setTypeface(style.agentTimeFont);

            // A 4dp gap separates text and attachment only when the message has both.
            if (message.hasAttachments && !message.content.isEmpty())
                attachmentFlipper.setPadding(0, ChatUtils.toPx(itemView.getContext(), 4), 0, 0);
            else
                attachmentFlipper.setPadding(0, 0, 0, 0);

            bindAvatar(ChatAdapter.this, message, this);
        }
    }

    /**
     * Row for the last "select" message. The picker's look is set once at creation from the style,
     * and bindMessage supplies the choices.
     */
    public class QuickRepliesViewHolder extends MessageViewHolder {
        public final View placeholder;
        public final TextView messageText;
        public final TextView date;
        public final TextView hour;
        public final LinearLayout dateContainer;
        public final DMXCollectionPicker quickReplies;
        public final ImageView avatarImage;
        public final CardView avatarContainer;

        public QuickRepliesViewHolder(View itemView) {
            super(itemView);
            placeholder = itemView.findViewById(R.id.text_placeholder);
            messageText = itemView.findViewById(R.id.text);
            itemView.findViewById(R.id.progress_spinner);
            date = itemView.findViewById(R.id.date);
            hour = itemView.findViewById(R.id.hour);
            dateContainer = itemView.findViewById(R.id.date_container);
            quickReplies = itemView.findViewById(R.id.quick_replies);
            quickReplies.setTextSize(style.quickRepliesTextSize);
            quickReplies.setTextColor(style.quickRepliesTextColor);
            quickReplies.setSelectedTextColor(style.quickRepliesTappedTextColor);
            quickReplies.setBorderWidth(style.quickRepliesBorderWidth);
            quickReplies.setBorderColor(style.quickRepliesBorderColor);
            quickReplies.setSelectedBorderColor(style.quickRepliesTappedBorderColor);
            quickReplies.setLayoutBackgroundColorNormal(style.quickRepliesBackgroundColor);
            quickReplies.setLayoutBackgroundColorPressed(style.quickRepliesTappedBackgroundColor);
            quickReplies.setItemHorizontalMargin(style.quickRepliesHorizontalSpacing);
            quickReplies.setItemVerticalMargin(style.quickRepliesVerticalSpacing);
            quickReplies.setTextPaddingLeft(style.quickRepliesItemPadding.left);
            quickReplies.setTextPaddingRight(style.quickRepliesItemPadding.right);
            quickReplies.setTextPaddingTop(style.quickRepliesItemPadding.top);
            quickReplies.setTexPaddingBottom(style.quickRepliesItemPadding.bottom);
            quickReplies.setTextFont(style.agentMessageFont);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            avatarContainer = itemView.findViewById(R.id.avatar_img_container);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            final ArrayList<QuickReplyItem> quickRepliesItemList = new ArrayList<>();
            // The template and its item must be non-null, along with the button list. Each button
            // becomes a choice that holds its value and label.
            for (DraftMessage draftMessage : message.template.item.buttons) {
                quickRepliesItemList.add(new QuickReplyItem(draftMessage.value, draftMessage.label));
            }

            quickReplies.setGravity(message.template.item.centered ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
            quickReplies.setItems(quickRepliesItemList);
            quickReplies.setOnItemClickListener(new DMXCollectionPicker.OnItemClickListener() {
                @Override
                public void onItemClick(QuickReplyItem item) {
                    // The chosen reply goes back to the agent as a message with its label.
                    session.networkClient.createTextMessage(item.label, null, null, listener.sendCallback);
                }
            });

            // For this row the template decides whether the input bar shows. onBindViewHolder
            // skips its own input bar call for "select" rows.
            listener.setInputBarVisible(message.template.item.inputBarVisible);

            if (message.content.isEmpty()) {
                placeholder.setVisibility(View.GONE);
            } else {
                placeholder.setVisibility(View.VISIBLE);
                messageText.setText(message.content);
                Linkifier linkifier = new Linkifier();
                new LinkifyTask(linkifier, messageText).execute();
            }

            bindDateHeader(message, date, hour, dateContainer, position);

            if (style.isAgentBubble()) {
                placeholder.setBackgroundResource(R.drawable.rc_agent_message_bubble);
                GradientDrawable drawable = (GradientDrawable) placeholder.getBackground();
                drawable.setColor(style.agentBubbleColor);
                placeholder.setBackground(drawable);
            } else {
                placeholder.setBackground(style.getAgentBubble(itemView.getContext()));
            }

            bindAvatar(ChatAdapter.this, message, this);
            applyTextStyle(ChatAdapter.this, this);
        }
    }

    /**
     * Row for messages from the "system" sender. When the content equals the user store id, it
     * lays out as a centred welcome text.
     */
    public class SystemMessageViewHolder extends BaseMessageViewHolder {
        public final LinearLayout rowRoot;
        public final RelativeLayout parentContainer;
        public final TextView agentName;
        public final TextView hourText;
        public final ImageView avatarImage;
        public final CardView avatarContainer;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            rowRoot = itemView.findViewById(R.id.row_root);
            parentContainer = itemView.findViewById(R.id.parent_container);
            agentName = itemView.findViewById(R.id.agent_name);
            agentName.setVisibility(View.GONE);
            hourText = itemView.findViewById(R.id.hour_text_view);
            // The hour's margins are cleared once, when the holder is created.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hourText.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            hourText.setLayoutParams(params);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            avatarContainer = itemView.findViewById(R.id.avatar_img_container);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            super.bindMessage(message, position);

            hourText.setText(SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
                    .format(new Date(message.timestamp * 1000L)));
            hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentTimeTextSize);
            hourText.setTextColor(style.agentTimeColor);

            if (style.agentTimePadding != null)
                hourText.setPadding(style.agentTimePadding.left, style.agentTimePadding.top,
                        style.agentTimePadding.right, style.agentTimePadding.bottom);

            ViewGroup.LayoutParams rowRootParams = rowRoot.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textPlaceholder.getLayoutParams();

            // Welcome mode centres the text, removes the bubble background, fills the row height
            // and hides the hour and date. The other branch restores each of these, so a recycled
            // row does not keep the welcome layout.
            if (message.content.equals(session.networkClient.userStore.id)) {
                parentContainer.setGravity(Gravity.CENTER);
                textPlaceholder.setBackgroundResource(0);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rowRootParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                hourText.setVisibility(View.GONE);
                dateContainer.setVisibility(View.GONE);
                messageText.setGravity(Gravity.CENTER);
                messageText.setTextColor(style.welcomeMessageTextColor);
            } else {
                parentContainer.setGravity(Gravity.START);
                layoutParams.gravity = Gravity.START;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rowRootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                hourText.setVisibility(View.VISIBLE);
                // Follows the visibility that bindDateHeader set on the date during the base bind,
                // restoring the header after a welcome-mode bind hid it.
                dateContainer.setVisibility(date.getVisibility());
                messageText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                messageText.setTextColor(style.systemMessageTextColor);

                if (style.systemBubble.drawableRes == R.drawable.row_system_message_bubble) {
                    textPlaceholder.setBackgroundResource(R.drawable.rc_agent_message_bubble);
                    GradientDrawable drawableBubble = (GradientDrawable) textPlaceholder.getBackground();
                    drawableBubble.setColor(style.systemBubbleColor);
                    textPlaceholder.setBackground(drawableBubble);
                } else {
                    textPlaceholder.setBackground(style.systemBubble.tinted ? style.loadTintedDrawable(itemView.getContext(), style.systemBubble.drawableRes, style.systemBubbleColor) : style.loadDrawable(itemView.getContext(), style.systemBubble.drawableRes));
                }
            }

            textPlaceholder.setLayoutParams(layoutParams);
            rowRoot.setLayoutParams(rowRootParams);

            if (message.hasAttachments) {
                if (style.systemAttachmentBubble.drawableRes == R.drawable.row_system_attachment_bubble)
                    imageCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, imageCard.getResources().getDisplayMetrics()));
                else
                    imageCard.setRadius(0);

                imageBubble.setBackground(style.systemAttachmentBubble.tinted ? style.loadTintedDrawable(itemView.getContext(), style.systemAttachmentBubble.drawableRes, style.systemAttachmentBubbleColor) : style.loadDrawable(itemView.getContext(), style.systemAttachmentBubble.drawableRes));

                // Both paddings go on the text bubble. When both are set, the system message
                // padding applied next replaces the attachment padding.
                if (style.systemAttachmentPadding != null)
                    textPlaceholder.setPadding(style.systemAttachmentPadding.left, style.systemAttachmentPadding.top, style.systemAttachmentPadding.right, style.systemAttachmentPadding.bottom);
            }

            if (style.systemMessagePadding != null)
                textPlaceholder.setPadding(style.systemMessagePadding.left, style.systemMessagePadding.top, style.systemMessagePadding.right, style.systemMessagePadding.bottom);

            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.systemMessageTextSize);
            messageText.setLinkTextColor(style.systemMessageTextColor);

            if (style.systemMessageFont != null && messageText.getTypeface() != style.systemMessageFont)
                messageText.setTypeface(style.systemMessageFont);

            bindAvatar(ChatAdapter.this, message, this);
        }
    }

    /**
     * Row for "template" and "rich_link" messages. It shows a single card, with the agent name,
     * time, date header and avatar, and fills the card with bindCarouselItem.
     */
    public class TemplateViewHolder extends MessageViewHolder {
        public final TextView agentName;
        public final TextView hourText;
        public final TextView date;
        public final TextView hour;
        public final LinearLayout dateContainer;
        public final LinearLayout rowPlaceHolder;
        public final TextView titleText;
        public final TextView subTitleText;
        public final LinearLayout containerUrl;
        public final TextView urlText;
        public final LinearLayout containerOptions;
        public final DMXShapesImage shapeImage;
        public final ImageView playGif;
        public final View shadingView;
        public final RelativeLayout imageContainer;
        public final LinearLayout headerContainer;
        public final LinearLayout itemsContainer;
        public final View firstSeparator;
        public final ImageView avatarImage;
        public final CardView avatarContainer;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            agentName = itemView.findViewById(R.id.agent_name);
            hourText = itemView.findViewById(R.id.hour_text_view);
            date = itemView.findViewById(R.id.date);
            hour = itemView.findViewById(R.id.hour);
            dateContainer = itemView.findViewById(R.id.date_container);
            rowPlaceHolder = itemView.findViewById(R.id.row_place_holder);
            titleText = itemView.findViewById(R.id.title_text_view);
            subTitleText = itemView.findViewById(R.id.sub_title_text_view);
            containerUrl = itemView.findViewById(R.id.container_url);
            urlText = itemView.findViewById(R.id.url_text_view);
            containerOptions = itemView.findViewById(R.id.container_options_view);
            shapeImage = itemView.findViewById(R.id.image_view);
            shapeImage.setShapeDrawable(itemView.getResources().getDrawable(R.drawable.mitanix_round_corner));
            playGif = itemView.findViewById(R.id.play_gif);
            shadingView = itemView.findViewById(R.id.shading_view);
            imageContainer = itemView.findViewById(R.id.image_view_container);
            headerContainer = itemView.findViewById(R.id.header_container);
            itemsContainer = itemView.findViewById(R.id.items_container);
            firstSeparator = itemView.findViewById(R.id.first_separator);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            avatarContainer = itemView.findViewById(R.id.avatar_img_container);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            if (message.agentName != null && !message.agentName.equals("")) {
                agentName.setVisibility(View.VISIBLE);
                agentName.setText(message.agentName);
                agentName.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentNameTextSize);
                agentName.setTextColor(style.agentNameColor);

                hourText.setVisibility(View.VISIBLE);
                hourText.setText(SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
                        .format(new Date(message.timestamp * 1000L)));
                hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentTimeTextSize);
                hourText.setTextColor(style.agentTimeColor);
            } else {
                agentName.setVisibility(View.GONE);
                hourText.setVisibility(View.GONE);
            }

            if (style.agentNamePadding != null)
                agentName.setPadding(style.agentNamePadding.left, style.agentNamePadding.top,
                        style.agentNamePadding.right, style.agentNamePadding.bottom);


            if (style.agentTimePadding != null)
                hourText.setPadding(style.agentTimePadding.left, style.agentTimePadding.top,
                        style.agentTimePadding.right, style.agentTimePadding.bottom);

            if (style.agentNameFont != null && agentName.getTypeface() != style.agentNameFont)
                agentName.setTypeface(style.agentNameFont);

            if (style.agentTimeFont != null && hourText.getTypeface() != style.agentTimeFont)
                hourText.setTypeface(style.agentTimeFont);

            bindDateHeader(message, date, hour, dateContainer, position);
            bindAvatar(ChatAdapter.this, message, this);
            // No first item is passed, so the card sizes its image from its own attachment.
            // message.template.item must be non-null.
            bindCarouselItem(ChatAdapter.this, message, message.template.item, null, this);
        }
    }

    /**
     * Row for "carousel" messages. It shows the cards in a horizontal list driven by a nested
     * adapter, and each bind creates a new adapter for that message's items.
     */
    public class CarouselViewHolder extends MessageViewHolder {
        public ArrayList<CarouselItem> carouselItems;
        public final RecyclerView.RecycledViewPool recycledViewPool;
        public final TextView agentName;
        public final TextView hourText;
        public final LinearLayout dateContainer;
        public final ImageView avatarImage;
        public final CardView avatarContainer;
        public final LinearLayout headerContainer;
        public final TextView date;
        public final TextView hour;
        public final RecyclerView carouselRecycler;

        public CarouselViewHolder(View itemView) {
            super(itemView);
            // Each carousel row has its own pool of card views, attached again after each new
            // adapter is set.
            recycledViewPool = new RecyclerView.RecycledViewPool();
            agentName = itemView.findViewById(R.id.agent_name);
            hourText = itemView.findViewById(R.id.hour_text_view);
            dateContainer = itemView.findViewById(R.id.date_container);
            avatarImage = itemView.findViewById(R.id.avatar_img);
            avatarContainer = itemView.findViewById(R.id.avatar_img_container);
            headerContainer = itemView.findViewById(R.id.avatar_agent_name_container);
            date = itemView.findViewById(R.id.date);
            hour = itemView.findViewById(R.id.hour);
            carouselRecycler = itemView.findViewById(R.id.horizontal_recycler_view);
            carouselRecycler.setHasFixedSize(false);
            carouselRecycler.setLayoutManager(new DMXCustomLinearLayoutManager(itemView.getContext(), carouselRecycler, RecyclerView.HORIZONTAL, false));
            // With no item animator, card updates appear without animation.
            carouselRecycler.setItemAnimator(null);

            // Cards snap to the start edge, and the last card can snap as well. Only the final
            // assignment to each field takes effect: a fling distance of -1 and a fling fraction
            // of 1.0.
            CenterSnapHelper snapHelper = new CenterSnapHelper(Gravity.START);
            snapHelper.maxFlingDistance = 50;
            snapHelper.maxFlingFraction = -1.0F;
            snapHelper.maxFlingDistance = -1;
            snapHelper.maxFlingFraction = 1.0F;
            snapHelper.snapLastItem = true;
            snapHelper.attachToRecyclerView(carouselRecycler);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            // The template's item list is used directly, not copied.
            carouselItems = message.template.items;
            carouselRecycler.setAdapter(new CarouselAdapter(carouselItems, message));
            carouselRecycler.setRecycledViewPool(recycledViewPool);

            if (message.agentName != null && !message.agentName.equals("")) {
                agentName.setVisibility(View.VISIBLE);
                agentName.setText(message.agentName);
                agentName.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentNameTextSize);
                agentName.setTextColor(style.agentNameColor);

                hourText.setVisibility(View.VISIBLE);
                hourText.setText(SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(new Date(message.timestamp * 1000L)));
                hourText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.agentTimeTextSize);
                hourText.setTextColor(style.agentTimeColor);
            } else {
                agentName.setVisibility(View.GONE);
                hourText.setVisibility(View.GONE);
            }

            if (style.agentNamePadding != null)
                agentName.setPadding(style.agentNamePadding.left, style.agentNamePadding.top,
                        style.agentNamePadding.right, style.agentNamePadding.bottom);

            if (style.agentTimePadding != null)
                hourText.setPadding(style.agentTimePadding.left, style.agentTimePadding.top,
                        style.agentTimePadding.right, style.agentTimePadding.bottom);

            if (style.agentNameFont != null && agentName.getTypeface() != style.agentNameFont)
                agentName.setTypeface(style.agentNameFont);

            if (style.agentTimeFont != null && hourText.getTypeface() != style.agentTimeFont)
                hourText.setTypeface(style.agentTimeFont);

            bindDateHeader(message, date, hour, dateContainer, position);
            bindAvatar(ChatAdapter.this, message, this);
        }

        /**
         * Binds each card of one carousel message through bindCarouselItem. The list is read on
         * every bind, so it must not change while it is shown.
         */
        public class CarouselAdapter extends RecyclerView.Adapter {
            public List<CarouselItem> items;
            public ChatMessage message;

            public CarouselAdapter(List<CarouselItem> items, ChatMessage message) {
                this.items = items;
                this.message = message;
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                CarouselItemViewHolder holder = (CarouselItemViewHolder) viewHolder;

                CarouselItem currentItem = items.get(position);
                // Passing the first card lets every card take its image height from it. An empty
                // list reports zero items, so this line is never reached for it.
                CarouselItem firstItem = items.get(0);

                bindCarouselItem(ChatAdapter.this, message, currentItem, firstItem, holder);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CarouselItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mitanix_row_agent_carousel_item, parent, false));
            }

            /**
             * Holds the same card views as TemplateViewHolder, without the agent header, date or
             * avatar.
             */
            public class CarouselItemViewHolder extends RecyclerView.ViewHolder {
                public final LinearLayout rowPlaceHolder;
                public final TextView titleText;
                public final TextView subTitleText;
                public final LinearLayout containerUrl;
                public final TextView urlText;
                public final LinearLayout containerOptions;
                public final DMXShapesImage shapeImage;
                public final ImageView playGif;
                public final View shadingView;
                public final RelativeLayout imageContainer;
                public final LinearLayout headerContainer;
                public final LinearLayout itemsContainer;
                public final View firstSeparator;

                public CarouselItemViewHolder(View itemView) {
                    super(itemView);
                    rowPlaceHolder = itemView.findViewById(R.id.row_place_holder);
                    titleText = itemView.findViewById(R.id.title_text_view);
                    subTitleText = itemView.findViewById(R.id.sub_title_text_view);
                    containerUrl = itemView.findViewById(R.id.container_url);
                    urlText = itemView.findViewById(R.id.url_text_view);
                    containerOptions = itemView.findViewById(R.id.container_options_view);
                    shapeImage = itemView.findViewById(R.id.image_view);
                    shapeImage.setShapeDrawable(itemView.getResources().getDrawable(R.drawable.mitanix_round_corner));
                    playGif = itemView.findViewById(R.id.play_gif);
                    shadingView = itemView.findViewById(R.id.shading_view);
                    imageContainer = itemView.findViewById(R.id.image_view_container);
                    headerContainer = itemView.findViewById(R.id.header_container);
                    itemsContainer = itemView.findViewById(R.id.items_container);
                    firstSeparator = itemView.findViewById(R.id.first_separator);
                }
            }
        }
    }

    /**
     * Map row for location messages, created only when the maps library is present. It shows the
     * shared position on a map inside the user attachment bubble.
     */
    public class LocationViewHolder extends MessageViewHolder {
        /**
         * Coordinates copied on each bind. The map-ready callback reads them when it runs, so it
         * uses the latest bind's position.
         */
        public double latitude;
        public double longitude;
        public float accuracy;
        public final View bubbleBackground;
        public final CardView mapCard;
        public final MapView mapView;
        public final TextView date;
        public final TextView hour;
        public final LinearLayout dateContainer;
        /**
         * True until the first bind calls the map view's onCreate. Later binds skip that call.
         */
        public boolean mapInitPending;
        public final ImageView errorIcon;

        public LocationViewHolder(View itemView) {
            super(itemView);
            bubbleBackground = itemView.findViewById(R.id.map_view_bubble_background);
            mapCard = itemView.findViewById(R.id.card_view_map);
            // Creates the map view once at zero padding, sized to the bubble's maximum width and
            // the attachment height. It stays invisible until a map is ready, and a map view
            // already in the container is reused.
            if (MapViewFactory.isMapsLibraryPresent()) {
                FrameLayout mapContainer = itemView.findViewById(R.id.map_container);
                if (mapContainer.getChildCount() == 0) {
                    float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, itemView.getResources().getDisplayMetrics());
                    mapView = MapViewFactory.createMapView(itemView.getContext(),
                            mapContainer, (int) padding, (int) padding, (int) padding, (int) padding,
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mitanix_message_bubble_max_width), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.rc_chat_attachment_height));
                    mapView.setVisibility(View.INVISIBLE);
                    mapView.setForegroundGravity(Gravity.CENTER);
                } else {
                    mapView = ((MapView) mapContainer.getChildAt(0));
                }
            } else {
                mapView = null;
            }
            date = itemView.findViewById(R.id.date);
            hour = itemView.findViewById(R.id.hour);
            dateContainer = itemView.findViewById(R.id.date_container);
            mapInitPending = true;

            errorIcon = itemView.findViewById(R.id.mitanix_user_location_message_error_icon);
            Drawable drawable = errorIcon.getDrawable();
            drawable.mutate().setColorFilter(style.errorIconColor, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void bindMessage(ChatMessage message, int position) {
            // message.location must be non-null.
            latitude = message.location.latitude;
            longitude = message.location.longitude;
            accuracy = message.location.accuracy;

            if (style.userAttachmentBubble.drawableRes == R.drawable.row_user_attachment_bubble) {
                mapCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mapCard.getResources().getDisplayMetrics()));
            } else {
                mapCard.setRadius(0);
            }

            bubbleBackground.setBackground(style.getUserAttachmentBubble(itemView.getContext()));
            bindDateHeader(message, date, hour, dateContainer, position);

            // Without a map view, the bind ends here and the error icon step below is not reached.
            if (mapView == null) {
                return;
            }

            if (mapInitPending) {
                // The map view needs onCreate before getMapAsync. It runs on the first bind only.
                mapView.onCreate(null);
                mapInitPending = false;
            }

            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Centre the map on the shared position and reveal it.
                    LatLng position = new LatLng(latitude, longitude);
                    // Clears the marker from any earlier bind on this holder before adding the
                    // current one.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(position));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                    mapView.setVisibility(View.VISIBLE);
                }
            });

            // A failed location gets a visible error icon with a retry listener, and null is
            // passed for the spinner because this row has none.
            if (message.failed) {
                errorIcon.setVisibility(View.VISIBLE);
                bindAttachmentClick(ChatAdapter.this, message, errorIcon, null);
            } else {
                errorIcon.setVisibility(View.GONE);
            }
        }
    }
}
