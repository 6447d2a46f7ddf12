/*
 * Dagger module that supplies ViewModelFactory wherever a ViewModelProvider.Factory is injected.
 */
package ua.raldara.core.viewmodel

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelFactoryModule {

    @Binds
    internal abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory
}
