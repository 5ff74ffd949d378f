/*
 * Returns the user info DTO unchanged; the blocking fetchUserInfo maps with it.
 */
package eden.client

import com.orange.omnis.eden.entities.UserInfoDto

internal object UserInfoSyncMapper : (UserInfoDto) -> UserInfoDto {
	override fun invoke(dto: UserInfoDto) = dto
}
