/*
 * Maps this module's data-binding layout resource ids to the binding classes that wrap their
 * inflated views. A resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, which the static block fills once. getDataBinder then switches on
 * that number, checks that the root view's tag names the same layout and constructs the matching
 * binding. Ids outside this module give null, so the mappers returned by collectDependencies can
 * be asked instead. The multi-view overload, the BR-name lookup and the tag lookup return only
 * null or 0, though the multi-view overload still throws for an untagged first view of a known
 * layout.
 */
package com.orange.omnis.universe.care.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.consumption.databinding.BalanceItemBinding;
import app.consumption.databinding.BalancesSectionBinding;
import app.consumption.databinding.CategoryHeaderBindingImpl;
import app.consumption.databinding.BalanceDetailItemBindingImpl;
import app.consumption.databinding.ConsumptionBalanceDetailToolbarBindingImpl;
import app.consumption.databinding.ConsumptionBalanceHomeItemBindingImpl;
import app.consumption.databinding.ConsumptionBalancesDetailBindingImpl;
import app.consumption.databinding.ConsumptionCardBinding;
import app.consumption.databinding.ConsumptionEmergencyAboutBindingImpl;
import app.consumption.databinding.ConsumptionEmergencyServiceItemBindingImpl;
import app.consumption.databinding.ConsumptionHomeBalancesBindingImpl;
import app.consumption.databinding.ConsumptionMainBalancesBinding;
import app.consumption.databinding.ConsumptionMainBalancesItemBindingImpl;
import app.consumption.databinding.ConsumptionOptionCategoryItemBindingImpl;
import app.consumption.databinding.ConsumptionOptionDetailBindingImpl;
import app.consumption.databinding.ActivationOptionsBinding;
import app.consumption.databinding.ConsumptionOptionItemBindingImpl;
import app.consumption.databinding.ConsumptionOptionUnsubscriptionBindingImpl;
import app.consumption.databinding.ConsumptionOptionsBindingImpl;
import app.consumption.databinding.ConsumptionPlanBinding;
import app.consumption.databinding.ConsumptionPlanOptionItemBindingImpl;
import app.consumption.databinding.ConsumptionPlanSubplanItemBindingImpl;
import app.consumption.databinding.EmergencyServiceBinding;
import app.consumption.databinding.EmergencyServiceFragmentBindingImpl;
import app.consumption.databinding.EmergencyServicesBindingImpl;
import app.consumption.databinding.EmergencySubscriptionResultBindingImpl;
import app.consumption.databinding.EmergencyTermsBindingImpl;
import app.consumption.databinding.HeaderWithDateBindingImpl;
import app.consumption.databinding.OptionHeaderBindingImpl;
import app.consumption.databinding.OptionPriceLayoutBindingImpl;
import app.consumption.databinding.OptionSubscriptionBindingImpl;
import app.consumption.databinding.OptionValueLayoutBindingImpl;
import app.consumption.databinding.OptionsBindingImpl;
import app.consumption.databinding.SubscriptionResultBinding;
import app.consumption.databinding.BalanceUnitBinding;
import app.consumption.databinding.UnsubscriptionResultBindingImpl;

import com.orange.myorange.ocd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep no state of their own; every lookup goes through the static table, so all
 * instances answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 36 with no gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder reads as "not a layout of this module". A new
   * layout needs a fresh positive number, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_CONSUMPTIONBALANCECATEGORYHEADER = 1;

  private static final int LAYOUT_CONSUMPTIONBALANCEDETAILITEM = 2;

  private static final int LAYOUT_CONSUMPTIONBALANCEDETAILTOOLBARCOMPONENT = 3;

  private static final int LAYOUT_CONSUMPTIONBALANCEHOMEITEM = 4;

  private static final int LAYOUT_CONSUMPTIONBALANCEITEM = 5;

  private static final int LAYOUT_CONSUMPTIONBALANCESDETAILACTIVITY = 6;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYABOUTACTIVITY = 7;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYSERVICEFRAGMENT = 8;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYSERVICEITEM = 9;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONACTIVITY = 10;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONRESULTACTIVITY = 11;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYSERVICESACTIVITY = 12;

  private static final int LAYOUT_CONSUMPTIONEMERGENCYTERMSACTIVITY = 13;

  private static final int LAYOUT_CONSUMPTIONFRAGMENT = 14;

  private static final int LAYOUT_CONSUMPTIONMAINBALANCESHOMECOMPONENT = 15;

  private static final int LAYOUT_CONSUMPTIONMAINBALANCESITEM = 16;

  private static final int LAYOUT_CONSUMPTIONMAINBALANCESMOBILECOMPONENT = 17;

  private static final int LAYOUT_CONSUMPTIONOPTIONCATEGORYITEM = 18;

  private static final int LAYOUT_CONSUMPTIONOPTIONDETAILACTIVITY = 19;

  private static final int LAYOUT_CONSUMPTIONOPTIONDETAILBOTTOMSHEET = 20;

  private static final int LAYOUT_CONSUMPTIONOPTIONITEM = 21;

  private static final int LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONACTIVITY = 22;

  private static final int LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONRESULTACTIVITY = 23;

  private static final int LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONACTIVITY = 24;

  private static final int LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONRESULTACTIVITY = 25;

  private static final int LAYOUT_CONSUMPTIONOPTIONSACTIVITY = 26;

  private static final int LAYOUT_CONSUMPTIONOPTIONSFRAGMENT = 27;

  private static final int LAYOUT_CONSUMPTIONPLANACTIVITY = 28;

  private static final int LAYOUT_CONSUMPTIONPLANOPTIONITEM = 29;

  private static final int LAYOUT_CONSUMPTIONPLANSUBPLANITEM = 30;

  private static final int LAYOUT_DASHBOARDCARDCONSUMPTIONITEM = 31;

  private static final int LAYOUT_HEADERWITHDATE = 32;

  private static final int LAYOUT_OPTIONHEADERLAYOUT = 33;

  private static final int LAYOUT_OPTIONPRICELAYOUT = 34;

  private static final int LAYOUT_OPTIONVALUELAYOUT = 35;

  private static final int LAYOUT_UNITTYPEICON = 36;

  // Maps layout resource ids to the local layout numbers above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is loaded, before any lookup can happen; the order of the puts does
    // not matter, because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balance_category_header, LAYOUT_CONSUMPTIONBALANCECATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balance_detail_item, LAYOUT_CONSUMPTIONBALANCEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balance_detail_toolbar_component, LAYOUT_CONSUMPTIONBALANCEDETAILTOOLBARCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balance_home_item, LAYOUT_CONSUMPTIONBALANCEHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balance_item, LAYOUT_CONSUMPTIONBALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_balances_detail_activity, LAYOUT_CONSUMPTIONBALANCESDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_about_activity, LAYOUT_CONSUMPTIONEMERGENCYABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_service_fragment, LAYOUT_CONSUMPTIONEMERGENCYSERVICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_service_item, LAYOUT_CONSUMPTIONEMERGENCYSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_service_subscription_activity, LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_service_subscription_result_activity, LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_services_activity, LAYOUT_CONSUMPTIONEMERGENCYSERVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_emergency_terms_activity, LAYOUT_CONSUMPTIONEMERGENCYTERMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_fragment, LAYOUT_CONSUMPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_main_balances_home_component, LAYOUT_CONSUMPTIONMAINBALANCESHOMECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_main_balances_item, LAYOUT_CONSUMPTIONMAINBALANCESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_main_balances_mobile_component, LAYOUT_CONSUMPTIONMAINBALANCESMOBILECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_category_item, LAYOUT_CONSUMPTIONOPTIONCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_detail_activity, LAYOUT_CONSUMPTIONOPTIONDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_detail_bottom_sheet, LAYOUT_CONSUMPTIONOPTIONDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_item, LAYOUT_CONSUMPTIONOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_subscription_activity, LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_subscription_result_activity, LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_unsubscription_activity, LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_option_unsubscription_result_activity, LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_options_activity, LAYOUT_CONSUMPTIONOPTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_options_fragment, LAYOUT_CONSUMPTIONOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_plan_activity, LAYOUT_CONSUMPTIONPLANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_plan_option_item, LAYOUT_CONSUMPTIONPLANOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consumption_plan_subplan_item, LAYOUT_CONSUMPTIONPLANSUBPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_card_consumption_item, LAYOUT_DASHBOARDCARDCONSUMPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_with_date, LAYOUT_HEADERWITHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_header_layout, LAYOUT_OPTIONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_price_layout, LAYOUT_OPTIONPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_value_layout, LAYOUT_OPTIONVALUELAYOUT);
    // This is the 36th entry, which matches the 36 constants and the initial capacity, so the
    // array does not have to grow while it is filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unit_type_icon, LAYOUT_UNITTYPEICON);
  }

  /**
   * The returned mappers cover layouts from the libraries this module builds on; a layout id
   * unknown here gets null from getDataBinder and is looked up through them. A new list of new
   * mapper instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.feature.changemyplan.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    result.add(new com.orange.omnis.universe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                          int layoutId) {
    // For an id that is not in the table, such as a layout of another module, get returns 0, the
    // block below is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of other modules' layouts
      // never reach the tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every local layout needs a tagged root view; an untagged view stops here with a
        // RuntimeException before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.header_with_date maps to 32, which selects LAYOUT_HEADERWITHDATE.
      // The tag "layout/header_with_date_0" then yields HeaderWithDateBindingImpl, and any other
      // tag throws. Since the table holds only the numbers 1 to 36 and each has a case, every
      // positive value either returns a binding or throws, and no default branch is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_CONSUMPTIONBALANCECATEGORYHEADER: {
          // equals is called on the string literal with the tag as its argument, so a tag of
          // another type, or a string that differs only in letter case, fails the check and leads
          // to the throw below.
          if ("layout/consumption_balance_category_header_0".equals(tag)) {
            return new CategoryHeaderBindingImpl(component, view);
          }
          // The message includes the received tag, so it shows which layout the view really came
          // from.
          throw new IllegalArgumentException("The tag for consumption_balance_category_header is invalid. Received: " + tag);
        }
        // Each tag follows the pattern "layout/" plus the resource name plus "_0". The name inside
        // the string must stay the same as the R.layout name used in the static block, or this
        // case can only throw.
        case  LAYOUT_CONSUMPTIONBALANCEDETAILITEM: {
          if ("layout/consumption_balance_detail_item_0".equals(tag)) {
            return new BalanceDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_balance_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONBALANCEDETAILTOOLBARCOMPONENT: {
          if ("layout/consumption_balance_detail_toolbar_component_0".equals(tag)) {
            return new ConsumptionBalanceDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_balance_detail_toolbar_component is invalid. Received: " + tag);
        }
        // Only the "_0" form of each tag is accepted, so a variant of the same layout whose root
        // carries another suffix ends in the IllegalArgumentException.
        case  LAYOUT_CONSUMPTIONBALANCEHOMEITEM: {
          if ("layout/consumption_balance_home_item_0".equals(tag)) {
            return new ConsumptionBalanceHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_balance_home_item is invalid. Received: " + tag);
        }
        // consumption_balance_item builds BalanceItemBinding, a class without the Impl suffix,
        // through the same (component, view) constructor that the other cases use.
        case  LAYOUT_CONSUMPTIONBALANCEITEM: {
          if ("layout/consumption_balance_item_0".equals(tag)) {
            return new BalanceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_balance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONBALANCESDETAILACTIVITY: {
          if ("layout/consumption_balances_detail_activity_0".equals(tag)) {
            return new ConsumptionBalancesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_balances_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONEMERGENCYABOUTACTIVITY: {
          if ("layout/consumption_emergency_about_activity_0".equals(tag)) {
            return new ConsumptionEmergencyAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_about_activity is invalid. Received: " + tag);
        }
        // The emergency layouts take local numbers 7 to 13. Their binding classes are not named
        // after their layouts, for example EmergencyServiceFragmentBindingImpl here for
        // consumption_emergency_service_fragment.
        case  LAYOUT_CONSUMPTIONEMERGENCYSERVICEFRAGMENT: {
          if ("layout/consumption_emergency_service_fragment_0".equals(tag)) {
            return new EmergencyServiceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_service_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONEMERGENCYSERVICEITEM: {
          if ("layout/consumption_emergency_service_item_0".equals(tag)) {
            return new ConsumptionEmergencyServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_service_item is invalid. Received: " + tag);
        }
        // The emergency subscription activity builds EmergencyServiceBinding, while the
        // subscription result activity just below builds EmergencySubscriptionResultBindingImpl,
        // so searching for either class by its layout name finds nothing.
        case  LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONACTIVITY: {
          if ("layout/consumption_emergency_service_subscription_activity_0".equals(tag)) {
            return new EmergencyServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_service_subscription_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONEMERGENCYSERVICESUBSCRIPTIONRESULTACTIVITY: {
          if ("layout/consumption_emergency_service_subscription_result_activity_0".equals(tag)) {
            return new EmergencySubscriptionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_service_subscription_result_activity is invalid. Received: " + tag);
        }
        // consumption_emergency_services_activity (plural) and consumption_emergency_service_item
        // (singular) differ by one letter in their tags. The exact string comparison keeps them
        // apart, so a typo in either string sends a valid view to the throw.
        case  LAYOUT_CONSUMPTIONEMERGENCYSERVICESACTIVITY: {
          if ("layout/consumption_emergency_services_activity_0".equals(tag)) {
            return new EmergencyServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_services_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONEMERGENCYTERMSACTIVITY: {
          if ("layout/consumption_emergency_terms_activity_0".equals(tag)) {
            return new EmergencyTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_emergency_terms_activity is invalid. Received: " + tag);
        }
        // consumption_fragment builds ConsumptionMainBalancesBinding, a class named after the
        // main-balances layouts rather than after this one.
        case  LAYOUT_CONSUMPTIONFRAGMENT: {
          if ("layout/consumption_fragment_0".equals(tag)) {
            return new ConsumptionMainBalancesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_fragment is invalid. Received: " + tag);
        }
        // The three main-balances layouts, 15 to 17, build ConsumptionHomeBalancesBindingImpl,
        // ConsumptionMainBalancesItemBindingImpl and BalancesSectionBinding in that order.
        case  LAYOUT_CONSUMPTIONMAINBALANCESHOMECOMPONENT: {
          if ("layout/consumption_main_balances_home_component_0".equals(tag)) {
            return new ConsumptionHomeBalancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_main_balances_home_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONMAINBALANCESITEM: {
          if ("layout/consumption_main_balances_item_0".equals(tag)) {
            return new ConsumptionMainBalancesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_main_balances_item is invalid. Received: " + tag);
        }
        // The mobile component builds BalancesSectionBinding, which has no Impl suffix and shares
        // no name stem with its layout.
        case  LAYOUT_CONSUMPTIONMAINBALANCESMOBILECOMPONENT: {
          if ("layout/consumption_main_balances_mobile_component_0".equals(tag)) {
            return new BalancesSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_main_balances_mobile_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONCATEGORYITEM: {
          if ("layout/consumption_option_category_item_0".equals(tag)) {
            return new ConsumptionOptionCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_category_item is invalid. Received: " + tag);
        }
        // The option-detail activity builds ConsumptionOptionDetailBindingImpl, while the
        // option-detail bottom sheet below builds ActivationOptionsBinding, so the two detail
        // layouts share no binding class.
        case  LAYOUT_CONSUMPTIONOPTIONDETAILACTIVITY: {
          if ("layout/consumption_option_detail_activity_0".equals(tag)) {
            return new ConsumptionOptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONDETAILBOTTOMSHEET: {
          if ("layout/consumption_option_detail_bottom_sheet_0".equals(tag)) {
            return new ActivationOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONITEM: {
          if ("layout/consumption_option_item_0".equals(tag)) {
            return new ConsumptionOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_item is invalid. Received: " + tag);
        }
        // The subscription and unsubscription flows take four cases in a row, 22 to 25, each an
        // activity followed by its result layout. Of these, only the subscription result builds a
        // class without the Impl suffix.
        case  LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONACTIVITY: {
          if ("layout/consumption_option_subscription_activity_0".equals(tag)) {
            return new OptionSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_subscription_activity is invalid. Received: " + tag);
        }
        // SubscriptionResultBinding is built here for the option subscription result; the
        // emergency flow uses a different class for its result screen.
        case  LAYOUT_CONSUMPTIONOPTIONSUBSCRIPTIONRESULTACTIVITY: {
          if ("layout/consumption_option_subscription_result_activity_0".equals(tag)) {
            return new SubscriptionResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_subscription_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONACTIVITY: {
          if ("layout/consumption_option_unsubscription_activity_0".equals(tag)) {
            return new ConsumptionOptionUnsubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_unsubscription_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONUNSUBSCRIPTIONRESULTACTIVITY: {
          if ("layout/consumption_option_unsubscription_result_activity_0".equals(tag)) {
            return new UnsubscriptionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_option_unsubscription_result_activity is invalid. Received: " + tag);
        }
        // consumption_options_activity builds OptionsBindingImpl and consumption_options_fragment
        // builds ConsumptionOptionsBindingImpl. Their tags differ only in the activity or fragment
        // suffix, so swapping the strings would pair each view with the other binding.
        case  LAYOUT_CONSUMPTIONOPTIONSACTIVITY: {
          if ("layout/consumption_options_activity_0".equals(tag)) {
            return new OptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_options_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONOPTIONSFRAGMENT: {
          if ("layout/consumption_options_fragment_0".equals(tag)) {
            return new ConsumptionOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_options_fragment is invalid. Received: " + tag);
        }
        // The plan screen builds ConsumptionPlanBinding, and its option and sub-plan list items
        // follow as cases 29 and 30 with their own Impl classes.
        case  LAYOUT_CONSUMPTIONPLANACTIVITY: {
          if ("layout/consumption_plan_activity_0".equals(tag)) {
            return new ConsumptionPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_plan_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONPLANOPTIONITEM: {
          if ("layout/consumption_plan_option_item_0".equals(tag)) {
            return new ConsumptionPlanOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_plan_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSUMPTIONPLANSUBPLANITEM: {
          if ("layout/consumption_plan_subplan_item_0".equals(tag)) {
            return new ConsumptionPlanSubplanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_plan_subplan_item is invalid. Received: " + tag);
        }
        // The dashboard card layout builds ConsumptionCardBinding; it is the only layout here
        // whose name does not start with consumption, header, option or unit.
        case  LAYOUT_DASHBOARDCARDCONSUMPTIONITEM: {
          if ("layout/dashboard_card_consumption_item_0".equals(tag)) {
            return new ConsumptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_card_consumption_item is invalid. Received: " + tag);
        }
        // The last five layouts, 32 to 36, lack the consumption prefix in their resource names,
        // but their tags follow the same "layout/<name>_0" pattern.
        case  LAYOUT_HEADERWITHDATE: {
          if ("layout/header_with_date_0".equals(tag)) {
            return new HeaderWithDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_with_date is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONHEADERLAYOUT: {
          if ("layout/option_header_layout_0".equals(tag)) {
            return new OptionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONPRICELAYOUT: {
          if ("layout/option_price_layout_0".equals(tag)) {
            return new OptionPriceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_price_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONVALUELAYOUT: {
          if ("layout/option_value_layout_0".equals(tag)) {
            return new OptionValueLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_value_layout is invalid. Received: " + tag);
        }
        // unit_type_icon builds BalanceUnitBinding, so the icon layout and its binding class have
        // unrelated names.
        case  LAYOUT_UNITTYPEICON: {
          if ("layout/unit_type_icon_0".equals(tag)) {
            return new BalanceUnitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_type_icon is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because every local id returns or throws inside
    // its case; null tells the caller to ask another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                          int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 36 layouts count as local.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of any later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds from several root views.
    return null;
  }

  /**
   * Returns null for every id, so this mapper supplies no BR field names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Callers get 0 even for the exact tag strings that getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // Layouts are found through their ids; no tag lookup.
    return 0;
  }
}
