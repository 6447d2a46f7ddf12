/*
 * Converts a Retrofit response into an Either. Right holds the result only for code 200 with a
 * non-null body. Left holds a Failure with the code and a message. getEither returns the body
 * after an optional callback, and getEitherWithMap returns a mapped value instead.
 */
package ua.raldara.shopapp.core.extensions

import retrofit2.Response
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either

fun <T> Response<T>.getEither(unit: ((T) -> Unit)? = null): Either<Failure, T> {
    return when (this.code()) {
        200 -> {
            this.body()?.let {
                unit?.invoke(it)
                Either.Right(it)
            } ?: Either.Left(Failure.ServerErrorWithDescription(this.code(), this.message()))
        }
        // For 422 the Left carries the raw error body text instead of the status message.
        422 -> Either.Left(Failure.ServerErrorWithDescription(this.code(), this.errorBody()?.string()))
        else -> Either.Left(Failure.ServerErrorWithDescription(this.code(), this.message()))
    }
}

fun <T, R> Response<T>.getEitherWithMap(unit: (T) -> R): Either<Failure, R> {
    return when (this.code()) {
        200 -> {
            this.body()?.let {
                Either.Right(unit(it))
            } ?: Either.Left(Failure.ServerErrorWithDescription(this.code(), this.message()))
        }
        422 -> Either.Left(Failure.ServerErrorWithDescription(this.code(), this.errorBody()?.string()))
        else -> Either.Left(Failure.ServerErrorWithDescription(this.code(), this.message()))
    }
}
