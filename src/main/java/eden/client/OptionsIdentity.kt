/*
 * Returns the options DTO unchanged, as the result mapper for fetchOptions.
 */
package eden.client

import com.orange.omnis.eden.entities.OptionsDto

internal object OptionsIdentity : (OptionsDto) -> OptionsDto {
	override fun invoke(dto: OptionsDto) = dto
}
