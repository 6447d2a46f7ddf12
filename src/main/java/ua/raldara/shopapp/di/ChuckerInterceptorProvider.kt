/*
 * Koin definition that builds the ChuckerInterceptor through provideChuckerInterceptor.
 */
package ua.raldara.shopapp.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChuckerInterceptorProvider : Function2<Scope, ParametersHolder, ChuckerInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChuckerInterceptor {
        // The Context comes from the Koin scope; the passed parameters are never read.
        return provideChuckerInterceptor(scope.get<Context>())
    }
}
