package app.cynovo.dashboard.card;

import org.kodein.di.TypeReference;

import w.p.c0_2;

/**
 * Same type argument as DashboardStateRef.
 */
public final class DashboardCardRef extends TypeReference<c0_2> {}
