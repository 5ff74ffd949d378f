/*
 * A radio button whose layout direction is forced to RTL. Its text aligns to the view end for a
 * left-to-right locale and to the view start otherwise.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import app.ui.base.currentLocale

class RightHandSideRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    init {
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        textAlignment = if (TextUtils.getLayoutDirectionFromLocale(context.resources.configuration.currentLocale) == View.LAYOUT_DIRECTION_LTR) View.TEXT_ALIGNMENT_VIEW_END
        else View.TEXT_ALIGNMENT_VIEW_START
    }
}
