/*
 * Converts emergency credit and bundle transfer objects into EmergencyService domain objects. Both
 * methods keep list positions, adding null for each null entry. Credits are typed CREDIT and carry
 * at most one fee. Bundles are typed DATA and put their volume and price into the setup-fee and
 * monthly-fee slots, each parsed from text with a numeric fallback.
 */
package com.orange.omnis.universe.care.data.mapper;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.eden.entities.EmergencyBundleDto;
import com.orange.omnis.eden.entities.EmergencyBundleFeesDto;
import com.orange.omnis.eden.entities.EmergencyCreditDto;
import com.orange.omnis.universe.care.domain.EmergencyService;
import com.orange.omnis.universe.care.domain.EmergencyServiceFee;

import app.quantity.QuantityParser;
import universe.care.balances.mapping.EmergencyCreditMapper;
import app.care.plans.model.BalanceKind;

import java.util.ArrayList;
import java.util.List;


public class EmergencyMapperImpl implements EmergencyMapper {
	
	/**
	 * Parses the bundle fee amounts; bundle volume and price use the parser held inside
	 * serviceMapper.
	 */
	public final QuantityParser amountMapper = new QuantityParser();
	public final EmergencyCreditMapper serviceMapper = new EmergencyCreditMapper();
	
	@Override
	public List<EmergencyService> mapCredits(List<EmergencyCreditDto> list) {
		// A null input list throws a NullPointerException here.
		ArrayList<EmergencyService> services = new ArrayList<EmergencyService>(list.size());
		for (EmergencyCreditDto credit : list) {
			EmergencyService service = null;
			if (credit != null) {
				service = new EmergencyService();
				// Both fees come from the same conversion of the whole credit.
				service.setSetupFee(serviceMapper.toQuantity(credit));
				service.setMonthlyFee(serviceMapper.toQuantity(credit));
				List<EmergencyServiceFee> fees;
				// a zero or missing fee yields no fee entry
				if (credit.getNFees() != null && credit.getNFees() != 0.0) {
					// Example: nFees 1.5 with a unit text yields one fee with an empty label and
					// quantity 1.5 in the unit that findByValue returns.
					double feeValue = credit.getNFees();
					DomainUnit unit = DomainUnit.Companion.findByValue(credit.getUnit());
					Quantity feeQuantity = new Quantity(feeValue, unit);
					fees = kotlin.collections.CollectionsKt.listOf(new EmergencyServiceFee("", feeQuantity));
				} else {
					fees = kotlin.collections.CollectionsKt.emptyList();
				}
				service.setFees(fees);
				service.setId(credit.getId());
				service.setValidity(credit.getValidity());
				service.setType(BalanceKind.CREDIT);
			}
			services.add(service);
		}
		return services;
	}
	
	@Override
	public List<EmergencyService> mapBundles(List<EmergencyBundleDto> list) {
		ArrayList services = new ArrayList(list.size());
		for (EmergencyBundleDto bundle : list) {
			EmergencyService service = null;
			if (bundle != null) {
				service = new EmergencyService();
				// falls back to the numeric volume and its unit when the text cannot be parsed
				Quantity volume = serviceMapper.quantityConverter.parseQuantity(bundle.getVolume());
				// Example: unparsable volume text, nVolume 500 and a unit text give 500 in the
				// looked-up unit. If the unit text is null, the volume stays null.
				if (volume == null) {
					double nVolume = bundle.getNVolume();
					String unitVolume = bundle.getUnitVolume();
					if (unitVolume != null) {
						volume = new Quantity(nVolume, DomainUnit.Companion.findByValue(unitVolume));
					} else {
						volume = null;
					}
				}
				// The volume goes into the setup-fee slot and the price into the monthly-fee slot.
				service.setSetupFee(volume);
				Quantity price = serviceMapper.quantityConverter.parseQuantity(bundle.getPrice());
				if (price == null) {
					double nPrice = bundle.getNPrice();
					String unitPrice = bundle.getUnitPrice();
					if (unitPrice != null) {
						price = new Quantity(nPrice, DomainUnit.Companion.findByValue(unitPrice));
					} else {
						price = null;
					}
				}
				service.setMonthlyFee(price);
				// The bundle type text becomes the description.
				service.setDescription(bundle.getType());
				service.setId(bundle.getId());
				service.setName(bundle.getName());
				service.setValidity(bundle.getValidity());
				List<EmergencyBundleFeesDto> fees = bundle.getFees();
				// Stays null when the bundle has no fees list, so setFees can receive null;
				// credits always get a list.
				ArrayList<EmergencyServiceFee> emergencyServiceFees = null;
				if (fees != null) {
					emergencyServiceFees = new ArrayList<EmergencyServiceFee>(fees.size());
					for (EmergencyBundleFeesDto fee : fees) {
						EmergencyServiceFee emergencyServiceFee = null;
						if (fee != null) {
							emergencyServiceFee = new EmergencyServiceFee();
							emergencyServiceFee.setPrice(amountMapper.parseQuantity(fee.getAmount()));
							emergencyServiceFee.setLabel(fee.getLabel());
						}
						// Null fee entries are kept as null, preserving their positions.
						emergencyServiceFees.add(emergencyServiceFee);
					}
				}
				service.setFees(emergencyServiceFees);
				service.setType(BalanceKind.DATA);
			}
			services.add(service);
		}
		return services;
	}
}
