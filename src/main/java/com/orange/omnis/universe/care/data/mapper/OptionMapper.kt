/*
 * Declares mapping of an option DTO, with an optional offer category, to an Option.
 */
package com.orange.omnis.universe.care.data.mapper

import app.care.plans.model.OfferCategory
import com.orange.omnis.eden.entities.OptionDto
import com.orange.omnis.universe.care.domain.Option

internal interface OptionMapper {

    fun mapOption(optionDto: OptionDto, category: OfferCategory?): Option
}
