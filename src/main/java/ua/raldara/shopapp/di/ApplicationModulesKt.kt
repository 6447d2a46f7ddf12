/*
 * Wraps six declaration blocks into Koin modules. Each is built with createdAtStart set to false,
 * so the module itself does not force eager creation of its definitions at startup.
 */
package ua.raldara.shopapp.di

import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelsModule: Module = module(createdAtStart = false, viewModelsDeclaration)

val useCaseModule: Module = module(createdAtStart = false, useCaseDeclaration)

val repositoryModule: Module = module(createdAtStart = false, repositoryDeclaration)

val databaseModule: Module = module(createdAtStart = false, databaseDeclaration)

val netWorkModule: Module = module(createdAtStart = false, netWorkDeclaration)

val applicationModule: Module = module(createdAtStart = false, applicationDeclaration)
