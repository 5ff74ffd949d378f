/*
 * Returns the emergency credits DTO unchanged; fetchEmergencyCredits uses it as its mapper.
 */
package eden.client

import com.orange.omnis.eden.entities.EmergencyCreditsDto

internal object EmergencyCreditsIdentity : (EmergencyCreditsDto) -> EmergencyCreditsDto {
	override fun invoke(dto: EmergencyCreditsDto): EmergencyCreditsDto = dto
}
