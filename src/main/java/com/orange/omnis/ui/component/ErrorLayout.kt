/*
 * Shows an inline error made of a message, an icon picked by the error's level, and a close icon.
 * The error is looked up in the registry by an integer key, which comes from the XML attribute at
 * inflation or from setErrorKey. updateViews then redraws the text, the icon and the close
 * description from the stored fields. setErrorMessage writes the text directly and leaves the
 * stored error as it was, so a later setErrorKey or setCloseContentDescription replaces that text.
 */
package com.orange.omnis.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.orange.myorange.ocd.R
import app.ui.base.DisplayableError
import app.ui.base.DisplayableErrorRegistry as DisplayableErrorsManager
import app.ui.base.ErrorLevel
import app.ui.binding2.ErrorComponentBinding
import app.ui.base.inflateBinding
import app.ui.components.actionresult.ErrorRetryClickListener
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class ErrorLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KodeinAware {
    /**
     * Outside edit mode the application context must implement KodeinAware, or this cast fails. In
     * edit mode an empty container is used instead, and init skips the registry lookup.
     */
    override var kodein: Kodein = if (!isInEditMode) (context.applicationContext as KodeinAware).kodein
    else Kodein {}

    private val displayableErrorsManager by instance<DisplayableErrorsManager>()

    /**
     * Created on first access. With null attrs, nothing touches it until a setter is called.
     */
    private val binding: ErrorComponentBinding by lazy {
        inflateBinding(
            ErrorComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    private var displayableError: DisplayableError? = null
    private var closeContentDescription: String? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ErrorLayout,
                0,
                0
            )

            if (!isInEditMode) {
                // When the attribute is missing, -1 is passed to find.
                displayableError = displayableErrorsManager.find(
                    typedArray.getInteger(R.styleable.ErrorLayout_elBErrorKey, -1)
                )
            }

            closeContentDescription = typedArray.getString(R.styleable.ErrorLayout_elACloseContentDescription)

            updateViews()
            typedArray.recycle()
        }
    }

    private fun updateViews() {
        binding.apply {
            // With no stored error, the text falls back to the internal-error string.
            this.tvError.setText(displayableError?.displayTextRes ?: R.string.error_internal)
            this.ivError.setImageResource(
                when(displayableError?.errorLevel) {
                    ErrorLevel.FUNCTIONAL -> R.drawable.ic_warning_important
                    ErrorLevel.TECHNICAL -> R.drawable.ic_warning_info
                    else -> R.drawable.ic_warning
                }
            )
            this.ivErrorClose.contentDescription = closeContentDescription
        }
    }

    fun setCloseContentDescription(text: String) {
        this.closeContentDescription = text
        this.updateViews()
    }

    fun setErrorKey(errorKey: Int) {
        displayableError = displayableErrorsManager.find(errorKey)
        updateViews()
    }

    fun setErrorMessage(errorMessage: String?) {
        binding.apply {
            this.tvError.text = errorMessage
            this.ivError.setImageResource(R.drawable.ic_warning)
        }
    }

    fun setOnCrossClick(listener: (()->Unit)?){
        binding.ivErrorClose.run {
            // The close icon is shown only when a listener is given. Passing null hides it, but an
            // ErrorRetryClickListener built from null is still set.
            isVisible = listener != null
            setOnClickListener(ErrorRetryClickListener(listener))
        }
    }
}
