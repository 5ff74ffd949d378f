/*
 * Returns the invoices DTO unchanged; getInvoicesAsync uses it as its mapper.
 */
package eden.client

import com.orange.omnis.eden.entities.InvoicesDto

internal object InvoicesIdentity : (InvoicesDto) -> InvoicesDto {
	override fun invoke(dto: InvoicesDto): InvoicesDto = dto
}
