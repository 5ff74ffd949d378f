/*
 * Returns the user info DTO unchanged, for fetchUserInfoAsync and requestUserInfo.
 */
package eden.client

import com.orange.omnis.eden.entities.UserInfoDto

internal object UserInfoAsyncMapper : (UserInfoDto) -> UserInfoDto {
	override fun invoke(dto: UserInfoDto) = dto
}
