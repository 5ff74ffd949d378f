/*
 * Returns the invoices DTO unchanged; the blocking getInvoices maps with it.
 */
package eden.client

import com.orange.omnis.eden.entities.InvoicesDto

internal object InvoicesDtoIdentity : (InvoicesDto) -> InvoicesDto {
	override fun invoke(dto: InvoicesDto) = dto
}
