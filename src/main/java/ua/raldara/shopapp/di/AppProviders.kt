/*
 * Factory functions that build the private shared preferences, the network handler and the Room
 * database from a Context for dependency wiring.
 */
package ua.raldara.shopapp.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.shopapp.data.storage.database.ShopAppDatabase

fun provideSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("shop_app_parent_preferences", Context.MODE_PRIVATE)


fun provideNetworkHandle(context: Context): NetworkHandler = NetworkHandler(context)


/**
 * When the stored schema version differs and no migration is given, all tables are dropped and
 * recreated, and stored cart, favorites and profile data are lost.
 */
fun provideShopImagesDatabaseInstance(context: Context): ShopAppDatabase =
    Room.databaseBuilder(
        context, ShopAppDatabase::class.java, "shop_app_base.db"
    ).fallbackToDestructiveMigration().build()
