/*
 * Scratch card entry step of the top-up flow. The number can be typed or scanned, and its length
 * must equal the configured digit count. A counter in the helper text tracks the length, and
 * continue is enabled only at full length. Tapping the reader icon first checks the camera
 * permission: request code 101 asks for it, and request code 102 launches ScanScratchCardActivity,
 * whose result is written into the field. Continuing stores the number in
 * selectedScratchCardNumber for TopupConfirmActivity.
 */
package com.orange.omnis.topup.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.topup.ui.TopupBaseActivity
import app.ui.components.actionresult.SnackbarHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orange.myorange.ocd.R
import com.orange.omnis.topup.scan.ScanScratchCardActivity
import java.util.Locale

class TopupScratchCardActivity : TopupBaseActivity() {

    /**
     * Placeholder value until setupContent reads the configuration; the length filter, the
     * counter, the continue check and the scanner extra all use it.
     */
    private var digitsCount: Int = 1

    override fun getContentLayoutId() = R.layout.topup_layout_scratch_card
    override fun getScreenTitle() = getString(R.string.consumption_topup_scratch_card_title)

    override fun onNextStep() {
        // store scratch card number for later
        selectedScratchCardNumber =
            findViewById<TextInputEditText>(R.id.tiet_topup_scratch_card_number_input).text.toString()
        // navigate to next screen
        launchWithExtras(Intent(this, TopupConfirmActivity::class.java))
    }

    override fun setupContent() {
        // Must be read before the filter and helper text below are built from it.
        digitsCount = appConfiguration.numberDigitsOfScratchCardNumber

        // button initial state
        findViewById<Button>(R.id.bt_topup_continue).isEnabled = false

        // maximum input length
        findViewById<TextInputEditText>(R.id.tiet_topup_scratch_card_number_input).apply {
            // LengthFilter also trims text set by code, so a longer scanned value is cut to
            // digitsCount characters.
            filters = arrayOf(InputFilter.LengthFilter(digitsCount))
        }

        // instruction text
        findViewById<TextInputLayout>(R.id.til_topup_scratch_card_number_input).helperText =
            "00/$digitsCount"

        // text listener
        findViewById<TextInputEditText>(R.id.tiet_topup_scratch_card_number_input).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Because the filter caps the length, this equality means the field is full;
                    // for example, with 12 digits, 11 characters keep the button disabled.
                    findViewById<Button>(R.id.bt_topup_continue).isEnabled =
                        s.length == digitsCount
                    findViewById<TextInputLayout>(R.id.til_topup_scratch_card_number_input).helperText =
                        "${String.format(Locale.ENGLISH, "%02d", s.length)}/$digitsCount"
                }

                // Empty bodies are required by TextWatcher; only afterTextChanged is used.
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

        // bar code reader
        findViewById<ImageView>(R.id.iv_topup_scratch_card_number_barcode_reader).setOnClickListener {

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 101 is matched in onRequestPermissionsResult, which starts the scanner once the
                // permission is granted.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    101
                )
            } else {
                startScanner()
            }
        }
    }

    private fun startScanner() {
        // launch scratch card code scanner activity
        val intent = Intent(this, ScanScratchCardActivity::class.java)
        intent.putExtra("digits_count", digitsCount)
        // 102 is matched in onActivityResult to pick up the scanned code.
        startActivityForResult(intent, 102)
        overridePendingTransition(R.anim.popup_enter, R.anim.none)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or a missing intent leaves the field unchanged; otherwise setText fires
        // the watcher, which updates the counter and the button.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            findViewById<TextInputEditText>(R.id.tiet_topup_scratch_card_number_input).setText(
                data.getStringExtra(
                    "SCAN_SCRATCH_CARD_CODE"
                )
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            101 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner()
                } else {
                    // A denial only shows a warning, and tapping the reader icon again repeats the
                    // permission request.
                    SnackbarHelper().showSnackbar(
                        this,
                        findViewById<ConstraintLayout>(R.id.cl_topup_base_container),
                        getString(R.string.consumption_topup_scratch_card_camera_permission_warning),
                        6000
                    )
                }
            }
        }
    }
}
