package app.plan.change

import com.orange.omnis.feature.changemyplan.ui.ChangeMyPlanPlansListFragment

// Forwards a clicked plan id to the fragment's handler
class PlansListClickReference(fragment: ChangeMyPlanPlansListFragment) : Function1<String, Unit> by fragment::onPlansListClicked
