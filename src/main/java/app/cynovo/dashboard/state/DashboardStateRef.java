package app.cynovo.dashboard.state;

import org.kodein.di.TypeReference;

import w.p.c0_2;

/**
 * Same type argument as DashboardCardRef.
 */
public final class DashboardStateRef extends TypeReference<c0_2> {}
