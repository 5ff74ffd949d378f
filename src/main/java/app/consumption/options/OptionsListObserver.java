/*
 * Chooses the first screen of the options activity from the observed category list. More than one
 * category opens the category picker. Otherwise the options fragment opens directly, filtered by
 * the view model's offer category. Both paths replace whatever sits in the same fragment
 * container.
 */
package app.consumption.options;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.option.ConsumptionOptionsActivity;

import app.care.plans.model.OfferCategory;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsListObserver implements Observer {
    public final ConsumptionOptionsActivity activity;
    public final CareOptionsViewModel fragment;

    public OptionsListObserver(ConsumptionOptionsActivity owner, CareOptionsViewModel fragment) {
        this.activity = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ConsumptionOptionsActivity activity = this.activity;
        CareOptionsViewModel careOptionsViewModel = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(careOptionsViewModel, "$this_apply");
        // Several categories: show the category picker, otherwise go straight to the options
        if (list.size() > 1) {
            OptionCategoriesFragment optionCategoriesFragment = new OptionCategoriesFragment();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // The tag names the fragment in the fragment manager, so it can be found with
            // findFragmentByTag.
            backStackRecord.replace(R.id.l_fragment_container, optionCategoriesFragment, "optionsCategories");
            // Back-stack use is forbidden, so Back does not return to the fragment that was
            // replaced.
            backStackRecord.disallowAddToBackStack();
            backStackRecord.commit();
            return;
        }
        OptionsFragment.Companion optionsFragmentCompanion = OptionsFragment.Companion;
        OfferCategory offerCategory = careOptionsViewModel.getOptionsFilter();
        Objects.requireNonNull(optionsFragmentCompanion);
        Bundle bundle = new Bundle();
        // The offer category travels as a serializable argument under optionsFilter, and fragment
        // arguments survive recreation.
        bundle.putSerializable("optionsFilter", offerCategory);
        OptionsFragment optionsFragment = new OptionsFragment();
        optionsFragment.setArguments(bundle);
        FragmentManager optionsFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction optionsTransaction = optionsFragmentManager.beginTransaction();
        // Example: a list of one or zero categories skips the picker and lands here.
        optionsTransaction.replace(R.id.l_fragment_container, optionsFragment, "options");
        optionsTransaction.disallowAddToBackStack();
        optionsTransaction.commit();
    }
}
