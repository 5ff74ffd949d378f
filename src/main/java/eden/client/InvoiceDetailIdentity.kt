/*
 * Returns the invoice detail DTO unchanged, as the mapper for getInvoiceDetail.
 */
package eden.client

import com.orange.omnis.eden.entities.InvoiceDetailDto

internal object InvoiceDetailIdentity : (InvoiceDetailDto) -> InvoiceDetailDto{
	override fun invoke(dto: InvoiceDetailDto): InvoiceDetailDto = dto
}
