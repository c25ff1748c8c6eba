package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.UsageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Builds the UsageViewModel for owner each time it is invoked. owner must be a
 * ComponentActivity.
 */
class LazyViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: (() -> Any)?,
) : () -> UsageViewModel {
    override fun invoke(): UsageViewModel {
        return (owner as ComponentActivity).getViewModel()
    }
}
