/*
 * Shows a full-screen error made of a title, an animation chosen by the error's level, an optional
 * description and an optional action button. The error key is read at inflation from the
 * ErrorLayout styleable, or set through setErrorKey, and is resolved through the registry.
 * updateViews redraws the title and the animation from that stored error. setErrorMessage sets the
 * title and the technical animation directly and leaves the stored error unchanged.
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
import app.ui.binding2.FullscreenErrorComponentBinding
import app.ui.base.inflateBinding
import app.ui.components.actionresult.FullscreenRetryClickListener
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class FullscreenErrorLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KodeinAware {
    /**
     * In edit mode an empty container is used, so init skips the registry lookup. Otherwise the
     * application context must be KodeinAware, or this cast fails.
     */
    override var kodein: Kodein = if (!isInEditMode) (context.applicationContext as KodeinAware).kodein
    else Kodein {}

    private val displayableErrorsManager by instance<DisplayableErrorsManager>()

    /**
     * Created on first access. With null attrs it is not created until a setter runs.
     */
    private val binding: FullscreenErrorComponentBinding by lazy {
        inflateBinding(
            FullscreenErrorComponentBinding::class.java,
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    private var displayableError: DisplayableError? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ErrorLayout,
                0,
                0
            )

            if (!isInEditMode) {
                displayableError = displayableErrorsManager.find(
                    typedArray.getInteger(R.styleable.ErrorLayout_elBErrorKey, -1)
                )
            }

            updateViews()
            typedArray.recycle()
        }
    }

    private fun updateViews() {
        binding.apply {
            this.tvError.setText(displayableError?.displayTextRes ?: R.string.error_internal)
            this.laError.run {
                // Only FUNCTIONAL gets the functional animation. TECHNICAL, any other level and a
                // null error all use the technical one.
                setAnimation(when(displayableError?.errorLevel) {
                    ErrorLevel.FUNCTIONAL -> R.raw.functional_error_animation
                    else -> R.raw.technical_error_animation
                })
            }
        }
    }

    fun setErrorButton(errorButtonResId: Int){
        binding.btError.setText(errorButtonResId)
    }

    fun setErrorDescription(errorDescriptionResId: Int){
        binding.tvErrorDescription.run {
            // Takes a string resource id. If the resolved text is empty or only whitespace, the
            // view is hidden and the description area collapses.
            val description = resources.getString(errorDescriptionResId)
            text = description
            isVisible = description.trim().isNotBlank()
        }
    }

    fun setErrorKey(errorKey: Int) {
        displayableError = displayableErrorsManager.find(errorKey)
        updateViews()
    }

    fun setErrorMessage(errorMessage: String?) {
        binding.apply {
            this.tvError.text = errorMessage
            this.laError.run {
                setAnimation(R.raw.technical_error_animation)
            }
        }
    }

    fun setOnErrorButtonClick(listener: (()->Unit)?){
        binding.btError.run {
            // The button is shown only when a listener is given. Null hides it, but a
            // FullscreenRetryClickListener built from null is still set.
            isVisible = listener != null
            setOnClickListener(FullscreenRetryClickListener(listener))
        }
    }
}
