/*
 * Module block that registers nothing; ShopAppDatabase is registered in ApplicationModuleBlock.
 */
package ua.raldara.shopapp.di

import org.koin.core.module.Module

internal object DatabaseModuleBlock : Function1<Module, Unit> {
    override fun invoke(databaseModule: Module) {
    }
}
