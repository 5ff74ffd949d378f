/*
 * Declares conversion of emergency credit DTOs and emergency bundle DTOs into the same
 * EmergencyService list type.
 */
package com.orange.omnis.universe.care.data.mapper

import com.orange.omnis.eden.entities.EmergencyBundleDto
import com.orange.omnis.eden.entities.EmergencyCreditDto
import com.orange.omnis.universe.care.domain.EmergencyService

internal interface EmergencyMapper {

    fun mapCredits(credits: List<EmergencyCreditDto>): List<EmergencyService>
    fun mapBundles(credits: List<EmergencyBundleDto>): List<EmergencyService>
}
