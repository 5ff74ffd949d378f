/*
 * Shows the outcome of an unsubscription, driven by an optional error passed in the intent. Both
 * result buttons get actions built with this activity. Closing always sets a result code chosen by
 * whether that error exists, then slides the screen down.
 */
package com.orange.omnis.universe.care.ui.consumption.option.unsubscription

import android.os.Bundle
import com.orange.myorange.ocd.R
import app.core.ApiError
import app.ui.base.BaseActivity
import app.ui.base.inflateBinding
import app.consumption.databinding.UnsubscriptionResultBinding

class ConsumptionOptionUnsubscriptionResultActivity : BaseActivity() {

    private val bindingLazy = lazy {
        inflateBinding(UnsubscriptionResultBinding::class.java, layoutInflater, null, false)
    }

    private val binding: UnsubscriptionResultBinding by bindingLazy

    /**
     * Read again from the intent on each access; a missing extra, or one that is not an ApiError,
     * gives null.
     */
    private val error: ApiError?
        get() = intent?.extras?.getSerializable("error") as? ApiError

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.error = error
        setupToolbar(toolBarHeaderIcon = R.drawable.ic_close)
        binding.lResult.setOnSecondaryButtonClick(ResultFinishAction(this))
        binding.lResult.setOnErrorButtonClick(ResultCloseAction(this))
    }

    /**
     * Overriding finish sets the result code whichever path closes the screen through finish.
     */
    override fun finish() {
        // 2003 when no error was passed in, 2004 otherwise
        setResult(if (error == null) 2003 else 2004)
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_down)
    }
}
