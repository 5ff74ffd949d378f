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
		Plan plan = new Plan();
		String id = account.getMsisdn();
		plan.setId(id);
		String name = account.getPlan();
		plan.setName(name);
		plan.setTypeId(account.getPlanId());
		plan.setDescription(account.getPlanDescription());
		try {
			if (account.getPlanDate() != null) {
				// The validity date must start with "dd.MM.yyyy". Any other text throws a
				// RuntimeException that wraps the ParseException.
				plan.setValidityDate(new SimpleDateFormat("dd.MM.yyyy").parse(account.getPlanDate()));
			}
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		plan.setMsisdn(account.getMsisdn());
		// the account type wins over the plan type when present
		String accountType = account.getAccountType();
		String planType = accountType == null ? account.getPlanType() : accountType;
		plan.setType(Plan.Type.Companion.fromValue(planType));
		return plan;
	}
	
	@Override
	public ConsumptionPlanDbo mapPlanSummary(Plan plan, String userId) {
		// Null only when both inputs are missing. Otherwise any field not supplied keeps its
		// constructor value.
		if (plan == null && userId == null) {
			return null;
		}
		ConsumptionPlanDbo summary = new ConsumptionPlanDbo("", "", null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.MapsKt.emptyMap());
		if (plan != null) {
			summary.setPlanId(plan.getId());
			summary.setLabel(plan.getLabel());
		}
		if (userId != null) {
			summary.setUserId(userId);
		}
		return summary;
	}
}
