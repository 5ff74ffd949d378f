package app.cynovo.dashboard.state;

import u.a.a.l0;

import w.p.c0_2;

/**
 * Same type argument as DashboardCardRef.
 */
public final class DashboardStateRef extends l0<c0_2> {}
