/*
 * Builds an Option from an option transfer object, an offer category, or both, and returns null
 * only when both are null. The price is zero for options tagged 0 and is otherwise parsed from the
 * value text. The compliance code decides the activation status, and the category is applied last.
 */
package com.orange.omnis.universe.care.data.mapper;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.eden.entities.OptionDto;
import com.orange.omnis.universe.care.domain.Option;

import app.quantity.QuantityParser;
import universe.care.balances.mapping.BalanceMapperHolder;
import app.care.plans.model.OfferCategory;

import java.util.List;
import java.util.Objects;

public class OptionMapperImpl implements OptionMapper {
	
	/**
	 * Parses the icon text into the option's quantity.
	 */
	public final QuantityParser amountMapper = new QuantityParser();
	/**
	 * Its quantityConverter parses the value text into the price.
	 */
	public final BalanceMapperHolder quantityMapper = new BalanceMapperHolder();
	
	@Override
	public Option mapOption(OptionDto optionDto, OfferCategory fallbackFilter) {
		if (optionDto == null && fallbackFilter == null) {
			return null;
		}
		Option option = new Option();
		if (optionDto != null) {
			if (optionDto.getIconText() != null) {
				option.setQuantity(amountMapper.parseQuantity(optionDto.getIconText()));
			}
			List<Integer> tags = optionDto.getTags();
			// options tagged 0 get a zero price
			option.setPrice(Objects.equals((tags != null ? Boolean.valueOf(tags.contains(0)) : null), Boolean.TRUE) ? new Quantity(0.0, new DomainUnit.OTHER("")) : quantityMapper.quantityConverter.parseQuantity(optionDto.getValue()));
			if (optionDto.getValue() != null) {
				// The raw value text is kept alongside the parsed price.
				option.setLiteralPrice(optionDto.getValue());
			}
			Option.ActivationStatus activationStatus;
			// Code 0 gives activated, 1 deactivation in progress and 3 activation in progress.
			// Every other code, 2 included, gives not activated; placing default before case 3
			// does not change which case matches.
			switch (optionDto.getCompliantType()) {
				case 0: {
					activationStatus = Option.ActivationStatus.ACTIVATED;
					break;
				}
				case 1: {
					activationStatus = Option.ActivationStatus.DEACTIVATION_IN_PROGRESS;
					break;
				}
				default: {
					activationStatus = Option.ActivationStatus.NOT_ACTIVATED;
					break;
				}
				case 3: {
					activationStatus = Option.ActivationStatus.ACTIVATION_IN_PROGRESS;
					break;
				}
			}
			option.setStatus(activationStatus);
			option.setMultiplePurchasable(optionDto.getRenewable());
			if (optionDto.getId() != null) {
				option.setId(optionDto.getId());
			}
			if (optionDto.getName() != null) {
				option.setName(optionDto.getName());
			}
			if (optionDto.getShortDescription() != null) {
				option.setShortDescription(optionDto.getShortDescription());
			}
			if (optionDto.getDescription() != null) {
				option.setDescription(optionDto.getDescription());
			}
			if (optionDto.getCategory() != null) {
				option.setCategory(optionDto.getCategory());
			}
			// These flags are copied without the null checks used for the text fields.
			option.setActivable(optionDto.getActivable());
			option.setDesactivable(optionDto.getDesactivable());
			if (optionDto.getTerms() != null) {
				option.setTerms(optionDto.getTerms());
			}
			if (optionDto.getType() != null) {
				option.setType(optionDto.getType());
			}
		}
		if (fallbackFilter != null) {
			// When the transfer object is null, the result carries only this category.
			option.setFromFilter(fallbackFilter);
		}
		return option;
	}
}
