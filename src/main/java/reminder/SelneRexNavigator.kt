package reminder

import androidx.navigation.NavController
import app.navigation.AppNavigator
import app.navigation.NavigationViewModel
import banners.BonusStateFlowSource

/**
 * The reminder section's router (Koin's `NavTab` in app.selnerex): an AppNavigator over the
 * section's NavController, built as app.di6.DependencyFactory 4 builds it.
 */
internal open class SelneRexNavigator(
    store: BonusStateFlowSource,
    viewModel: NavigationViewModel,
    navController: NavController,
) : AppNavigator(store, viewModel, navController)
