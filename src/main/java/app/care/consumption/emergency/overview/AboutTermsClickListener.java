/*
 * Click handler on the emergency about screen that opens the terms screen for the same balance
 * kind the about screen shows, and plays a slide-up entrance animation.
 */
package app.care.consumption.emergency.overview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyAboutActivity;
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyTermsActivity;

import app.care.plans.model.BalanceKind;

public final class AboutTermsClickListener implements View.OnClickListener {
    public final ConsumptionEmergencyAboutActivity owner;

    public AboutTermsClickListener(ConsumptionEmergencyAboutActivity consumptionEmergencyAboutActivity) {
        this.owner = consumptionEmergencyAboutActivity;
    }

    @Override
    public final void onClick(View view) {
        ConsumptionEmergencyAboutActivity consumptionEmergencyAboutActivity = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumptionEmergencyAboutActivity, "this$0");
        BalanceKind emergencyServiceType = consumptionEmergencyAboutActivity.getEmergencyServiceType();
        Context context = consumptionEmergencyAboutActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ConsumptionEmergencyTermsActivity.class);
        // The terms activity must read the balance kind back under this same emergencyServiceType
        // key.
        intent.putExtra("emergencyServiceType", emergencyServiceType);
        consumptionEmergencyAboutActivity.startActivity(intent);
        // The transition is set right after startActivity so it applies to this launch: the new
        // screen slides in from below while the current one uses the none animation.
        consumptionEmergencyAboutActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }
}
