package app.cynovo.dashboard.card;

import u.a.a.l0;

import w.p.c0_2;

/**
 * Same type argument as DashboardStateRef.
 */
public final class DashboardCardRef extends l0<c0_2> {}
