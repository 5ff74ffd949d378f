package app.care.consumption.emergency.overview

import u.a.a.l0
import w.p.c0_2

/**
 * Declares no members of its own; everything comes from l0 with c0_2.
 */
class OverviewFragmentScope : l0<c0_2>()
