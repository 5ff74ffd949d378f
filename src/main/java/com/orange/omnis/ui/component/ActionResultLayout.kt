/*
 * Shows a result panel with a message, an info line, an icon, a success or warning mark and up to
 * three buttons, configured from XML attributes or setters. Each setter stores its value in a
 * private field and calls updateViews only when the value changed; updateViews then re-renders
 * every child from those fields. Button visibility follows success: the primary and secondary
 * buttons appear only on success, and the error button only on failure. When rating is enabled and
 * the container supplies a prompt callback, a primary click first goes through a rate-the-app
 * dialog.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.rating.ui.RateTheAppHelper
import app.ui.prompt.PromptCallback as RateTheAppUiContract
import app.ui.base.ThemeAttrs
import app.ui.base.inflateBinding
import app.ui.binding2.ActionResultComponentBinding
import app.ui.components.actionresult.ActionInvoker
import app.ui.components.actionresult.ErrorButtonClickListener
import app.ui.components.actionresult.SecondaryButtonClickListener
import com.orange.myorange.ocd.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instanceOrNull

class ActionResultLayout: FrameLayout,
    KodeinAware {

    /**
     * Inflated into this layout on first access, which is the first updateViews call or the first
     * click-listener setter call.
     */
    private val binding: ActionResultComponentBinding by lazy {
        inflateBinding(
            ActionResultComponentBinding::class.java,
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    // The layout preview has no application container, so it gets an empty one.
    override var kodein: Kodein = if (!isInEditMode) {
        (context.applicationContext as KodeinAware).kodein
    } else {
        Kodein { }
    }

    /**
     * Current display state; updateViews reads only these fields, so the children reflect them
     * only after it runs.
     */
    private var message: String? = null
    private var info: String? = null
    private var icon: Drawable? = null
    private var success: Boolean = true
    private var primaryButton: String? = null
    private var secondaryButton: String? = null
    private var errorButton: String? = null
    private var ratingEnabled: Boolean = true

    /**
     * Without attributes nothing is rendered here, so the children keep the inflated layout's
     * defaults until a setter changes a value; a setter given the current value, such as success
     * true, does not render.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet, ThemeAttrs.ActionResultLayout, 0, 0
            )
            message = typedArray.getString(R.styleable.ActionResultLayout_arlDMessage)
            info = typedArray.getString(R.styleable.ActionResultLayout_arlCInfo)
            icon = typedArray.getDrawable(R.styleable.ActionResultLayout_arlBIcon)

            // Missing success and rating attributes default to true, matching the field defaults.
            success = typedArray.getBoolean(R.styleable.ActionResultLayout_arlHSuccess, true)

            primaryButton = typedArray.getString(R.styleable.ActionResultLayout_arlEPrimaryButton)
            secondaryButton = typedArray.getString(R.styleable.ActionResultLayout_arlGSecondaryButton)

            errorButton = typedArray.getString(R.styleable.ActionResultLayout_arlAErrorButton)

            ratingEnabled = typedArray.getBoolean(R.styleable.ActionResultLayout_arlFRatingEnabled, true)

            updateViews()

            // Recycled only after every value has been read into the fields.
            typedArray.recycle()
        }
    }

    /**
     * Resolved from the container, and null when no binding exists, in which case primary clicks
     * run their action directly.
     */
    private val rateTheAppUiContract: RateTheAppUiContract? by instanceOrNull()

    /**
     * Setters take non-null strings, so a text cannot be reset to null, but an empty or blank
     * value hides its view.
     */
    fun setActionResultErrorButton(errorButton: String) {
        if (this.errorButton != errorButton) {
            this.errorButton = errorButton
            updateViews()
        }
    }

    fun setActionResultIcon(icon: Drawable?) {
        if (this.icon != icon) {
            this.icon = icon
            updateViews()
        }
    }

    fun setActionResultInfo(info: String) {
        if (this.info != info) {
            this.info = info
            updateViews()
        }
    }

    fun setActionResultMessage(message: String) {
        if (this.message != message) {
            this.message = message
            updateViews()
        }
    }

    fun setActionResultPrimaryButton(primaryButton: String) {
        if (this.primaryButton != primaryButton) {
            this.primaryButton = primaryButton
            updateViews()
        }
    }

    fun setActionResultRatingEnabled(ratingEnabled: Boolean) {
        if (this.ratingEnabled != ratingEnabled) {
            this.ratingEnabled = ratingEnabled
            updateViews()
        }
    }

    fun setActionResultSecondaryButton(secondaryButton: String) {
        if (this.secondaryButton != secondaryButton) {
            this.secondaryButton = secondaryButton
            updateViews()
        }
    }

    fun setActionResultSuccess(success: Boolean) {
        if (this.success != success) {
            this.success = success
            updateViews()
        }
    }

    fun setOnErrorButtonClick(onErrorButtonClick: () -> Unit) {
        binding.btError.setOnClickListener(ErrorButtonClickListener(onErrorButtonClick))
    }

    /**
     * Replaces any earlier primary listener; the click is routed through handlePrimaryButtonClick,
     * so ratingEnabled is read at click time rather than now.
     */
    fun setOnPrimaryButtonClick(onPrimaryButtonClick: () -> Unit) {
        binding.btPrimary.setOnClickListener { view -> handlePrimaryButtonClick(onPrimaryButtonClick, view) }
    }

    /**
     * Runs the action directly when rating is disabled or no prompt callback exists; otherwise the
     * action is wrapped in ActionInvoker and handed to the rate dialog instead of running
     * immediately.
     */
    private fun handlePrimaryButtonClick(onPrimaryButtonClick: () -> Unit, view: View) {
        if (ratingEnabled) {
            if (rateTheAppUiContract == null) {
                onPrimaryButtonClick()
            } else {
                RateTheAppHelper.showRateDialog(
                    rateTheAppUiContract!!,
                    context, success,
                    ActionInvoker(onPrimaryButtonClick), false, 8, null
                )
            }
        } else {
            onPrimaryButtonClick()
        }
    }

    fun setOnSecondaryButtonClick(onSecondaryButtonClick: () -> Unit) {
        binding.btSecondary.setOnClickListener(SecondaryButtonClickListener(onSecondaryButtonClick))
    }

    /**
     * Rewrites every child from the fields. For example, success false with errorButton "Retry"
     * and primaryButton "OK" hides the primary and secondary buttons and shows "Retry" with the
     * warning mark.
     */
    fun updateViews() {
        binding.tvMessage.text = message ?: ""
        binding.tvMessage.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.tvInfo.text = info ?: ""
        binding.tvInfo.visibility = if (info.isNullOrBlank()) View.GONE else View.VISIBLE

        // A null icon clears the image rather than keeping the previous one.
        binding.ivIcon.setImageDrawable(icon)

        binding.ivTickResult.setImageDrawable(
            context.getDrawable(
                if (success) R.drawable.ic_tick_circle
                else R.drawable.ic_warning_important
            )
        )

        binding.btPrimary.text = primaryButton ?: ""
        binding.btPrimary.visibility =
            if (primaryButton.isNullOrBlank() || !success) View.GONE else View.VISIBLE

        binding.btSecondary.text = secondaryButton ?: ""
        binding.btSecondary.visibility =
            if (secondaryButton.isNullOrBlank() || !success) View.GONE else View.VISIBLE

        binding.btError.text = errorButton ?: ""
        binding.btError.visibility =
            if (errorButton.isNullOrBlank() || success) View.GONE else View.VISIBLE
    }

}
