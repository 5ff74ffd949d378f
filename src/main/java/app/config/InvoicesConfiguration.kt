/*
 * A single flag for invoice downloads, false unless set explicitly.
 */
package app.config

data class InvoicesConfiguration(
        val areInvoicesDownloadable: Boolean = false
)
