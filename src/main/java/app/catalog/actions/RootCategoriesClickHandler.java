/*
 * Runs one of three actions for a RootCategoriesFragment, chosen by mode. Mode 0 builds a
 * DiffCallback around ActionHandler kind 0, which turns category clicks into CategoryItemClicked
 * results for the fragment's view model. Mode 1 navigates to the search screen with an empty
 * "query" argument. Any other mode sends ViewModelFactory2.INSTANCE to the view model.
 */
package app.catalog.actions;

import android.os.Bundle;

import app.catalog.nav.Navigator;
import app.diff.DiffCallback;
import app.navigation.ext.NavControllerExt;
import jk.q;
import kotlin.Unit;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.catalog.root_categories.RootCategoriesFragment;

public final class RootCategoriesClickHandler implements kotlin.jvm.functions.Function0 {

	/**
	 * 0 and 1 have their own branches; every other value takes the default branch.
	 */
	public final int mode;
	public final RootCategoriesFragment fragment;

	public RootCategoriesClickHandler(RootCategoriesFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		int mode = this.mode;
		Unit unit = Unit.INSTANCE;
		RootCategoriesFragment self = this.fragment;
		switch (mode) {
			case 0:
				q[] $$delegatedProperties = RootCategoriesFragment.delegatedProperties;
				return new DiffCallback(new ActionHandler(self, 0));
			case 1:
				q[] $$delegatedProperties2 = RootCategoriesFragment.delegatedProperties;
				Navigator n = (Navigator) self.router.getValue();
				Bundle bundle = bj.a_2.f(new qj.m_2("query", ""));
				NavControllerExt.navigate(n.navController, R.id.action_categories_screen_to_SearchFragmentScreen, bundle, null, 12);
				return unit;
			default:
				q[] $$delegatedProperties3 = RootCategoriesFragment.delegatedProperties;
				((RootCategoriesViewModel) self.viewModel.getValue()).handleResult(ViewModelFactory2.INSTANCE);
				return unit;
		}
	}
}
