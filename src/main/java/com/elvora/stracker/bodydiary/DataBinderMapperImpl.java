/*
 * Maps Android layout resource ids to generated binding classes for the data binding framework. A
 * static table turns each of 36 R.layout ids into a local constant from 1 to 36. getDataBinder
 * looks a layout up there, checks the root view's tag against that layout's "layout/<name>_0"
 * string, and builds the matching binding from the supplied component and view. getLayoutId goes
 * the other way, from a tag string to a layout id, using reflection on R.layout with the same
 * table as a filter. Layouts not in the table yield null or 0.
 */
package com.elvora.stracker.bodydiary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


import app.binding.ActivitySettingsBindingImpl;
import app.binding.ActivityAboutBmiBindingImpl;
import app.binding.ActivityAddWeightBindingImpl;
import app.binding.ActivityAddWeightFirstBindingImpl;
import app.binding.ActivityCalculateBmiBindingImpl;
import app.binding.ActivityEditWeightBindingImpl;
import app.binding.ActivityHistoryBindingImpl;
import app.binding.ActivityIntroBindingImpl;
import app.binding.ActivityLanguageBindingImpl;
import app.binding.ActivityLanguageNavBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityProfileBindingImpl;
import app.binding.ActivityResultBmiActivityBindingImpl;
import app.binding.ActivityResultWeightBindingImpl;
import app.binding.ActivitySplashBindingImpl;
import app.binding.ActivityStatisticBindingImpl;
import app.binding.DialogAddCalculateBindingImpl;
import app.binding.DialogDiscardBindingImpl;
import app.binding.DialogFeedbackBindingImpl;
import app.binding.DialogSelectDateBindingImpl;
import app.binding.FragmentAchieveBindingImpl;
import app.binding.FragmentBmiBindingImpl;
import app.binding.FragmentBmiStatsBindingImpl;
import app.binding.FragmentHealthyBindingImpl;
import app.binding.FragmentHistoryBmiBindingImpl;
import app.binding.FragmentHistoryWeightBindingImpl;
import app.binding.FragmentInformationBmiBindingImpl;
import app.binding.FragmentStatisticIntroBindingImpl;
import app.binding.FragmentWeightBindingImpl;
import app.binding.ItemHistoryBmiBindingImpl;
import app.binding.ItemHistoryWeightBindingImpl;
import app.binding.LayoutBottomNavMainBindingImpl;
import app.binding.LayoutItemTestBindingImpl;
import app.binding.PermissionActivityBindingImpl;
import app.binding.ProfileSaveDlgBindingImpl;
import app.binding.ReviewProfileActivityBindingImpl;

/**
 * Local ids are 1-based and dense because SparseIntArray.get returns 0 for a key it lacks. That
 * makes 0 mean "not one of ours", and both getDataBinder overloads and getLayoutId treat any value
 * above 0 as a layout this mapper binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * These constants serve only as switch labels inside this class. Adding a layout needs a new
	 * constant, a put in the static block and a case in getDataBinder. Without the case, a tabled
	 * id matches no label, falls out of the switch and returns null.
	 */
	private static final int LAYOUT_ACTIVITYABOUTBMI = 1;
	private static final int LAYOUT_ACTIVITYADDWEIGHT = 2;
	private static final int LAYOUT_ACTIVITYADDWEIGHTFIRST = 3;
	private static final int LAYOUT_ACTIVITYCALCULATEBMI = 4;
	private static final int LAYOUT_ACTIVITYEDITWEIGHT = 5;
	private static final int LAYOUT_ACTIVITYHISTORY = 6;
	private static final int LAYOUT_ACTIVITYINTRO = 7;
	private static final int LAYOUT_ACTIVITYLANGUAGE = 8;
	private static final int LAYOUT_ACTIVITYLANGUAGENAV = 9;
	private static final int LAYOUT_ACTIVITYMAIN = 10;
	private static final int LAYOUT_ACTIVITYPROFILE = 11;
	private static final int LAYOUT_ACTIVITYRESULTBMIACTIVITY = 12;
	private static final int LAYOUT_ACTIVITYRESULTWEIGHT = 13;
	private static final int LAYOUT_ACTIVITYSETTINGS = 14;
	private static final int LAYOUT_ACTIVITYSPLASH = 15;
	private static final int LAYOUT_ACTIVITYSTATISTIC = 16;
	private static final int LAYOUT_DIALOGADDCALCULATE = 17;
	private static final int LAYOUT_DIALOGDISCARD = 18;
	private static final int LAYOUT_DIALOGFEEDBACK = 19;
	private static final int LAYOUT_DIALOGSELECTDATE = 20;
	private static final int LAYOUT_FRAGMENTACHIEVE = 21;
	private static final int LAYOUT_FRAGMENTBMI = 22;
	private static final int LAYOUT_FRAGMENTBMISTATS = 23;
	private static final int LAYOUT_FRAGMENTHEALTHY = 24;
	private static final int LAYOUT_FRAGMENTHISTORYBMI = 25;
	private static final int LAYOUT_FRAGMENTHISTORYWEIGHT = 26;
	private static final int LAYOUT_FRAGMENTINFORMATIONBMI = 27;
	private static final int LAYOUT_FRAGMENTSTATISTICINTRO = 28;
	private static final int LAYOUT_FRAGMENTWEIGHT = 29;
	private static final int LAYOUT_ITEMHISTORYBMI = 30;
	private static final int LAYOUT_ITEMHISTORYWEIGHT = 31;
	private static final int LAYOUT_LAYOUTBOTTOMNAVMAIN = 32;
	private static final int LAYOUT_LAYOUTITEMTEST = 33;
	private static final int LAYOUT_PERMISSIONACTIVITY = 34;
	private static final int LAYOUT_PROFILESAVEDLG = 35;
	private static final int LAYOUT_REVIEWPROFILEACTIVITY = 36;
	/**
	 * Keyed by R.layout resource id and valued by the local constants above. It is filled once in
	 * the static block and only read afterwards.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

	static {
		// The initial capacity of 36 equals the number of puts below.
		INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);
		// Example: this entry maps the resource id of activity_about_bmi to 1, so getDataBinder
		// later reads 1 for that id and takes the first case.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_bmi, LAYOUT_ACTIVITYABOUTBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_weight, LAYOUT_ACTIVITYADDWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_weight_first, LAYOUT_ACTIVITYADDWEIGHTFIRST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculate_bmi, LAYOUT_ACTIVITYCALCULATEBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_weight, LAYOUT_ACTIVITYEDITWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_nav, LAYOUT_ACTIVITYLANGUAGENAV);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_bmi_activity, LAYOUT_ACTIVITYRESULTBMIACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_weight, LAYOUT_ACTIVITYRESULTWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistic, LAYOUT_ACTIVITYSTATISTIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_calculate, LAYOUT_DIALOGADDCALCULATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achieve, LAYOUT_FRAGMENTACHIEVE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi, LAYOUT_FRAGMENTBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bmi_stats, LAYOUT_FRAGMENTBMISTATS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthy, LAYOUT_FRAGMENTHEALTHY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_bmi, LAYOUT_FRAGMENTHISTORYBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_weight, LAYOUT_FRAGMENTHISTORYWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information_bmi, LAYOUT_FRAGMENTINFORMATIONBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic_intro, LAYOUT_FRAGMENTSTATISTICINTRO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight, LAYOUT_FRAGMENTWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bmi, LAYOUT_ITEMHISTORYBMI);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_weight, LAYOUT_ITEMHISTORYWEIGHT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_nav_main, LAYOUT_LAYOUTBOTTOMNAVMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_test, LAYOUT_LAYOUTITEMTEST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_activity, LAYOUT_PERMISSIONACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_save_dlg, LAYOUT_PROFILESAVEDLG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_profile_activity, LAYOUT_REVIEWPROFILEACTIVITY);
	}

	/**
	 * Returns a fresh one-element list on each call, holding the base adapters mapper from the
	 * data binding library, so that mapper is reported as this mapper's dependency.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Capacity 1 matches the single mapper added below.
		ArrayList<DataBinderMapper> expandedDeps = new ArrayList<DataBinderMapper>(1);
		expandedDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return expandedDeps;
	}

	/**
	 * Builds the binding for a single root view. An id missing from the table reads back as 0, and
	 * the method returns null without touching the view. For a known id, the view's tag must be
	 * non-null and equal to that layout's "layout/<name>_0" string. Otherwise it throws a
	 * RuntimeException for a null tag or an IllegalArgumentException for any other tag.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Only ids placed by the static block are above 0. Everything else skips straight to the
		// final return null.
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// For a known layout, a null tag throws rather than returning null, so a caller cannot
			// confuse it with a layout this mapper does not know.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case puts the literal on the left of equals. A tag that is not a String
			// therefore just fails the check and reaches that case's throw.
			switch(localizedLayoutId) {
				// Example: layoutId R.layout.activity_about_bmi reads 1 from the table. A view
				// tagged "layout/activity_about_bmi_0" yields ActivityAboutBmiBindingImpl, while a
				// view tagged "layout/activity_main_0" reaches the throw below.
				case  LAYOUT_ACTIVITYABOUTBMI: {
					if("layout/activity_about_bmi_0".equals(tag)) {
						// A new binding object is constructed on every call; nothing is cached
						// between calls.
						return new ActivityAboutBmiBindingImpl(bindingComponent, view);
					}
					// The message carries the received tag, which shows which layout's view was
					// actually passed in.
					throw new IllegalArgumentException("The tag for activity_about_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYADDWEIGHT: {
					if("layout/activity_add_weight_0".equals(tag)) {
						return new ActivityAddWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_add_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYADDWEIGHTFIRST: {
					if("layout/activity_add_weight_first_0".equals(tag)) {
						return new ActivityAddWeightFirstBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_add_weight_first is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYCALCULATEBMI: {
					if("layout/activity_calculate_bmi_0".equals(tag)) {
						return new ActivityCalculateBmiBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_calculate_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYEDITWEIGHT: {
					if("layout/activity_edit_weight_0".equals(tag)) {
						return new ActivityEditWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_edit_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYHISTORY: {
					if("layout/activity_history_0".equals(tag)) {
						return new ActivityHistoryBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYINTRO: {
					if("layout/activity_intro_0".equals(tag)) {
						return new ActivityIntroBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYLANGUAGE: {
					if("layout/activity_language_0".equals(tag)) {
						return new ActivityLanguageBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYLANGUAGENAV: {
					if("layout/activity_language_nav_0".equals(tag)) {
						return new ActivityLanguageNavBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_language_nav is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYMAIN: {
					if("layout/activity_main_0".equals(tag)) {
						return new ActivityMainBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYPROFILE: {
					if("layout/activity_profile_0".equals(tag)) {
						return new ActivityProfileBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYRESULTBMIACTIVITY: {
					if("layout/activity_result_bmi_activity_0".equals(tag)) {
						return new ActivityResultBmiActivityBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_result_bmi_activity is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYRESULTWEIGHT: {
					if("layout/activity_result_weight_0".equals(tag)) {
						return new ActivityResultWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_result_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYSETTINGS: {
					if("layout/activity_settings_0".equals(tag)) {
						return new ActivitySettingsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYSPLASH: {
					if("layout/activity_splash_0".equals(tag)) {
						return new ActivitySplashBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYSTATISTIC: {
					if("layout/activity_statistic_0".equals(tag)) {
						return new ActivityStatisticBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_statistic is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGADDCALCULATE: {
					if("layout/dialog_add_calculate_0".equals(tag)) {
						return new DialogAddCalculateBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_add_calculate is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGDISCARD: {
					if("layout/dialog_discard_0".equals(tag)) {
						return new DialogDiscardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGFEEDBACK: {
					if("layout/dialog_feedback_0".equals(tag)) {
						return new DialogFeedbackBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGSELECTDATE: {
					if("layout/dialog_select_date_0".equals(tag)) {
						return new DialogSelectDateBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTACHIEVE: {
					if("layout/fragment_achieve_0".equals(tag)) {
						return new FragmentAchieveBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_achieve is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTBMI: {
					if("layout/fragment_bmi_0".equals(tag)) {
						return new FragmentBmiBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTBMISTATS: {
					if("layout/fragment_bmi_stats_0".equals(tag)) {
						return new FragmentBmiStatsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_bmi_stats is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHEALTHY: {
					if("layout/fragment_healthy_0".equals(tag)) {
						return new FragmentHealthyBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_healthy is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHISTORYBMI: {
					if("layout/fragment_history_bmi_0".equals(tag)) {
						return new FragmentHistoryBmiBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_history_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHISTORYWEIGHT: {
					if("layout/fragment_history_weight_0".equals(tag)) {
						return new FragmentHistoryWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_history_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTINFORMATIONBMI: {
					if("layout/fragment_information_bmi_0".equals(tag)) {
						return new FragmentInformationBmiBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_information_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTATISTICINTRO: {
					if("layout/fragment_statistic_intro_0".equals(tag)) {
						return new FragmentStatisticIntroBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_statistic_intro is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTWEIGHT: {
					if("layout/fragment_weight_0".equals(tag)) {
						return new FragmentWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMHISTORYBMI: {
					if("layout/item_history_bmi_0".equals(tag)) {
						return new ItemHistoryBmiBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_history_bmi is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMHISTORYWEIGHT: {
					if("layout/item_history_weight_0".equals(tag)) {
						return new ItemHistoryWeightBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_history_weight is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTBOTTOMNAVMAIN: {
					if("layout/layout_bottom_nav_main_0".equals(tag)) {
						return new LayoutBottomNavMainBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_bottom_nav_main is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTITEMTEST: {
					if("layout/layout_item_test_0".equals(tag)) {
						return new LayoutItemTestBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_item_test is invalid. Received: " + tag);
				}
				case  LAYOUT_PERMISSIONACTIVITY: {
					if("layout/permission_activity_0".equals(tag)) {
						return new PermissionActivityBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for permission_activity is invalid. Received: " + tag);
				}
				case  LAYOUT_PROFILESAVEDLG: {
					if("layout/profile_save_dlg_0".equals(tag)) {
						return new ProfileSaveDlgBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for profile_save_dlg is invalid. Received: " + tag);
				}
				// This is the last of the 36 table entries. Each constant has its own case, so
				// every value the table can return is handled in this switch.
				case  LAYOUT_REVIEWPROFILEACTIVITY: {
					if("layout/review_profile_activity_0".equals(tag)) {
						return new ReviewProfileActivityBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for review_profile_activity is invalid. Received: " + tag);
				}
			}
		}
		// Reached when the id is not in the table or matches no case. Null tells the caller that
		// this mapper has no binding for the layout.
		return null;
	}

	/**
	 * Array form for layouts whose root spans several views. It returns null for a null or empty
	 * array and for an unknown id. For a known id it requires the first view to carry a tag,
	 * throwing when that tag is null, and otherwise also returns null; no layout is built from an
	 * array here.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		// Same table lookup as the single-view form: 0 means the id is unknown.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only views[0] is inspected; the other elements are never read.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	/**
	 * The layout id for a root tag "layout/<name>_0" of a layout in the table, else 0.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Rejects anything not shaped like a root tag before reflection runs. For example, null,
		// "layout/x_1" and "binding_3" all give 0 here.
		if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
			return 0;
		}
		try {
			// Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads
			// the static int field of that name from R.layout; "layout/fragment_bmi_0" becomes
			// "fragment_bmi". The prefix ends in '/' and the suffix starts with '_', so they
			// cannot overlap and the substring bounds are always valid.
			int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
			// Finding a field is not enough: the table check narrows the answer to layouts this
			// mapper binds. A layout in R that is absent from the table still gives 0.
			return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}

	/**
	 * This mapper keeps no binding-variable names, so every id, known or not, converts to null.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		return null;
	}
}
