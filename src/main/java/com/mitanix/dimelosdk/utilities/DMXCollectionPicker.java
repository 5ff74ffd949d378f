/*
 * A wrapping FlexboxLayout of quick-reply chips. The style setters only store values, and setItems
 * reads them when it builds the chips, so style must be set before the items; a later change shows
 * only after the next setItems. Each chip is a TextView with a rounded, bordered background. A tap
 * recolours that chip as selected and passes its item to the listener, if one is set.
 */
package com.mitanix.dimelosdk.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import app.chat.support.picker.QuickReplyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick replies of the last agent message: one bordered chip per reply, wrapped on lines; a
 * tap tells the listener which reply was chosen.
 */
public class DMXCollectionPicker extends FlexboxLayout {
    public interface OnItemClickListener {
        /** Called with the chosen reply. */
        void onItemClick(QuickReplyItem item);
    }

    /**
     * A copy of the last list given to setItems.
     */
    private final List<QuickReplyItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * In pixels; 0 keeps the TextView's default size.
     */
    private float textSize;
    /**
     * The colours are ARGB ints. By default text and border are black, selected text is white, the
     * normal background is transparent and the pressed background is black.
     */
    private int textColor = 0xFF000000;
    private int selectedTextColor = 0xFFFFFFFF;
    /**
     * Stroke width in pixels.
     */
    private int borderWidth = 1;
    private int borderColor = 0xFF000000;
    private int selectedBorderColor = 0xFF000000;
    private int backgroundNormal = 0x00000000;
    private int backgroundPressed = 0xFF000000;
    /**
     * Each margin is split in half on every side of a chip, so neighbouring chips end up one full
     * margin apart: 10 gives 5 per side, and an odd 9 gives 4.
     */
    private int horizontalMargin;
    private int verticalMargin;
    private int paddingLeft = 16, paddingTop = 8, paddingRight = 16, paddingBottom = 8;
    private Typeface font;

    public DMXCollectionPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
    public void setSelectedTextColor(int color) { selectedTextColor = color; }
    public void setBorderWidth(int width) { borderWidth = width; }
    public void setBorderColor(int color) { borderColor = color; }
    public void setSelectedBorderColor(int color) { selectedBorderColor = color; }
    public void setLayoutBackgroundColorNormal(int color) { backgroundNormal = color; }
    public void setLayoutBackgroundColorPressed(int color) { backgroundPressed = color; }
    public void setItemHorizontalMargin(int margin) { horizontalMargin = margin; }
    public void setItemVerticalMargin(int margin) { verticalMargin = margin; }
    public void setTextPaddingLeft(int padding) { paddingLeft = padding; }
    public void setTextPaddingRight(int padding) { paddingRight = padding; }
    public void setTextPaddingTop(int padding) { paddingTop = padding; }
    public void setTexPaddingBottom(int padding) { paddingBottom = padding; }
    public void setTextFont(Typeface typeface) { font = typeface; }
    public void setOnItemClickListener(OnItemClickListener listener) { this.listener = listener; }

    /** Lines the chips up at the start, centre or end, as a Gravity value says. */
    public void setGravity(int gravity) {
        // Only the horizontal bits are read. CENTER contains CENTER_HORIZONTAL, so it centres the
        // chips; RIGHT or END push them to the end; LEFT, START or no gravity align them to the
        // start.
        int horizontal = gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        setJustifyContent(horizontal == android.view.Gravity.CENTER_HORIZONTAL ? JustifyContent.CENTER
                : horizontal == android.view.Gravity.RIGHT || horizontal == android.view.Gravity.END ? JustifyContent.FLEX_END : JustifyContent.FLEX_START);
    }

    public void setItems(List<QuickReplyItem> newItems) {
        // Clears both the list and the views, so an empty list leaves no chips; a null list makes
        // addAll throw NullPointerException.
        items.clear();
        items.addAll(newItems);
        removeAllViews();
        for (final QuickReplyItem item : items) {
            final TextView chip = new TextView(getContext());
            chip.setText(item.label);
            if (textSize > 0) chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            chip.setTextColor(textColor);
            if (font != null) chip.setTypeface(font);
            chip.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            final GradientDrawable background = new GradientDrawable();
            // A 100px radius fully rounds the ends of chips up to 200px tall.
            background.setCornerRadius(100f);
            background.setColor(backgroundNormal);
            background.setStroke(borderWidth, borderColor);
            chip.setBackground(background);
            // Each chip has its own background, so only the tapped chip changes, and earlier taps
            // stay shown until setItems rebuilds the chips. The listener is read at tap time, so
            // one set after setItems still gets the taps.
            chip.setOnClickListener(v -> {
                background.setColor(backgroundPressed);
                background.setStroke(borderWidth, selectedBorderColor);
                chip.setTextColor(selectedTextColor);
                if (listener != null) listener.onItemClick(item);
            });
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(horizontalMargin / 2, verticalMargin / 2, horizontalMargin / 2, verticalMargin / 2);
            addView(chip, params);
        }
    }
}
