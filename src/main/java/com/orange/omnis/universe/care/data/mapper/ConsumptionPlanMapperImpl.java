/*
 * Maps an account transfer object to a Plan, and a Plan plus user id to a stored plan summary.
 * Each method returns null only when all of its inputs are null.
 */
package com.orange.omnis.universe.care.data.mapper;

import com.orange.omnis.domain.user.Plan;
import com.orange.omnis.eden.entities.AccountDto;

import app.plan.store.ConsumptionPlanDbo;

import java.text.ParseException;
import java.text.SimpleDateFormat;


public class ConsumptionPlanMapperImpl extends ConsumptionPlanMapper {
	
	@Override
	public Plan mapPlan(AccountDto account) {
		if (account == null) {
			return null;
		}
		String id = account.getMsisdn();
		String name = account.getPlan();
		java.util.Date validityDate = null;
		try {
			if (account.getPlanDate() != null) {
				// The plan date must be day.month.year with dots; malformed text throws a
				// RuntimeException instead of leaving the validity date null.
				validityDate = new SimpleDateFormat("dd.MM.yyyy").parse(account.getPlanDate());
			}
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		// the account type wins over the plan type when present
		String accountType = account.getAccountType();
		// The plan type is read only when the account type is null, so even an empty account type
		// wins.
		String planType = accountType == null ? account.getPlanType() : accountType;
		// The msisdn fills both the id and a later argument. The null values and empty list are
		// the same for every mapped plan.
		return new Plan(id, name, Plan.PlanType.Companion.parse(planType), account.getPlanId(), account.getPlanDescription(),
				account.getMsisdn(), null, new java.util.ArrayList<>(), null, validityDate);
	}
	
	@Override
	public ConsumptionPlanDbo mapPlanSummary(Plan plan, String userId) {
		if (plan == null && userId == null) {
			return null;
		}
		// Empty strings, null and empty collections are the starting values; whichever input is
		// null leaves its fields at these values.
		ConsumptionPlanDbo summary = new ConsumptionPlanDbo("", "", null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.MapsKt.emptyMap());
		if (plan != null) {
			summary.planId = plan.getId();
			summary.label = plan.getLabel();
		}
		if (userId != null) {
			summary.userId = userId;
		}
		return summary;
	}
}
