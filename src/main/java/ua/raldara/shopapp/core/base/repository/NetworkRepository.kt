/*
 * Wraps synchronous Retrofit calls so callers get an Either holding a Failure or the unwrapped
 * data of a BaseResponse. The public methods check isConnected, invoke the request lambdas and
 * pass each Response to the private getEither or getEitherDataFirst extensions. Those extensions
 * read the HTTP status, the body's errors and data, and map them to Failure codes taken from the
 * companion. getEither lets body errors override data, while getEitherDataFirst returns data
 * whenever it is present, and thrown exceptions become Left values instead of propagating.
 */
package ua.raldara.shopapp.core.base.repository

import java.io.IOException
import retrofit2.Response
import timber.log.Timber
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.data.network.models.BaseResponse

interface NetworkRepository {

    /**
     * Consulted before any request and, in the combine methods, again after an exception to tell a
     * lost connection from a server failure.
     */
    fun isConnected(): Boolean

    /**
     * ERROR_MESSAGE is the key read from each body error entry; the numeric codes end up in
     * Failure.ServerErrorWithDescription next to real HTTP statuses, so callers can compare
     * against these constants.
     */
    companion object {

        const val ERROR_MESSAGE: String = "message"
        const val GRAPHQL_AUTHORIZATION_ERROR: String = "graphql-authorization"
        const val GRAPHQL_SHOP_INACTIVE: String = "graphql-shop-inactive"

        const val SHOP_INACTIVE_CODE = 999

        const val INTERNAL_ERROR = "Internal server error"
        const val INTERNAL_ERROR_CODE = 505
        const val CONNECT_TIMED_OUT_CODE = 228
        const val SERVER_UNAVAILABLE = 503
    }

    /**
     * Maps a 200 body through unit without looking at BaseResponse errors; a 200 with a null body
     * and any status other than 422 give a Left with the HTTP status message, while 422 carries
     * the raw error body text.
     */
    fun <T, R> Response<T>.getEitherWithMap(unit: (T.() -> (R))): Either<Failure, R> {
        return when (this.code()) {
            200 -> {
                this.body()?.let {
                    Either.Right(it.unit())
                } ?: Either.Left(Failure.ServerErrorWithDescription(code = this.code(), description = this.message()))
            }
            422 -> Either.Left(Failure.ServerErrorWithDescription(code = this.code(), description = this.errorBody()?.string()))
            else -> Either.Left(Failure.ServerErrorWithDescription(code = this.code(), description = this.message()))
        }

    }

    fun <T1: BaseResponse<T11>, T2: BaseResponse<T22>, T3: BaseResponse<T33>, T11, T22, T33, R> networkCombineThreeRequest(request1: (() -> Response<T1>),
                                                                                                                            request2: (() -> Response<T2>),
                                                                                                                            request3: (() -> Response<T3>),
                                                                                                                            responseMap: ((T11, T22, T33) -> (R))): Either<Failure, R> {
        // Connectivity is checked once up front; after that all three requests run in order even
        // when an earlier one already failed.
        return if (isConnected()) {
            try {
                val response1 = request1().getEither()
                val response2 = request2().getEither()
                val response3 = request3().getEither()

                // The first Left in request order wins, e.g. if requests 2 and 3 both fail only
                // request 2's failure is returned; the casts are reached only when all three are
                // Right.
                if (response1 is Either.Left) response1
                else if (response2 is Either.Left) response2
                else if (response3 is Either.Left) response3
                else Either.Right(
                    responseMap.invoke(
                        (response1 as Either.Right<T11>).b,
                        (response2 as Either.Right<T22>).b,
                        (response3 as Either.Right<T33>).b
                    )
                )
            } catch (e: Exception) {
                // An exception while still online is logged and reported as a generic ServerError;
                // if the connection dropped meanwhile it becomes NetworkConnection.
                if (isConnected()) {
                    Timber.e(e)
                    Either.Left(Failure.ServerError())
                } else Either.Left(Failure.NetworkConnection())
            }
        } else Either.Left(Failure.NetworkConnection())
    }

    /**
     * Same flow as the three-request version: both requests are executed, the first Left is
     * returned, otherwise responseMap combines the two data values.
     */
    fun <T1: BaseResponse<T11>, T2: BaseResponse<T22>, T11, T22, R> networkCombineTwoRequest(request1: (() -> Response<T1>),
                                                                                             request2: (() -> Response<T2>),
                                                                                             responseMap: ((T11, T22) -> (R))): Either<Failure, R> {
        return if (isConnected()) {
            try {
                val response1 = request1().getEither()
                val response2 = request2().getEither()

                if (response1 is Either.Left) response1
                else if (response2 is Either.Left) response2
                else Either.Right(responseMap.invoke((response1 as Either.Right<T11>).b, (response2 as Either.Right<T22>).b))
            } catch (e: Exception) {
                if (isConnected()) {
                    Timber.e(e)
                    Either.Left(Failure.ServerError())
                } else Either.Left(Failure.NetworkConnection())
            }
        } else Either.Left(Failure.NetworkConnection())
    }

    /**
     * Evaluated with getEither, so body errors take precedence over data; unlike the combine
     * methods, the connectivity check sits inside the try.
     */
    fun <T: BaseResponse<R>, R> networkRequest(request: (() -> Response<T>)): Either<Failure, R> {
        return try {
            if (isConnected()) {
                request().getEither()
            } else {
                Either.Left(Failure.NetworkConnection())
            }
        } catch (e: Exception) {
            // IOExceptions, such as timeouts and dropped sockets, are reported under
            // CONNECT_TIMED_OUT_CODE (228) with the exception message, with no second connectivity
            // check.
            if (e is IOException) {
                Either.Left(Failure.ServerErrorWithDescription(
                    code = CONNECT_TIMED_OUT_CODE,
                    description = e.message
                )
                )
            } else {
                Either.Left(Failure.ServerErrorWithDescription(code = e.hashCode(), description = e.message))
            }
        }
    }

    /**
     * Uses getEitherDataFirst, so a response carrying both data and errors still succeeds; every
     * exception, IOException included, gets one mapping.
     */
    fun <T: BaseResponse<R>, R> networkRequestDataFirst(request: (() -> Response<T>)): Either<Failure, R> {
        return try {
            if (isConnected()) {
                request().getEitherDataFirst()
            } else {
                Either.Left(Failure.NetworkConnection())
            }
        } catch (e: Exception) {
            Either.Left(Failure.ServerErrorWithDescription(
                code = e.hashCode(),
                description = e.message
            )
            )
        }
    }

    // Returns the data if present, even when the response also carries errors
    private fun <T: BaseResponse<R>, R> Response<T>.getEitherDataFirst(unit: (R.() -> (Unit))? = null): Either<Failure, R> {

        val code = this.code()

        return when (code) {
            200 -> {

                // Non-null data wins at once: the optional unit callback runs on it first and any
                // errors in the same body are ignored.
                this.body()?.data?.let { data ->
                    unit?.invoke(data)
                    return Either.Right(data)
                }

                // Without data, errors are joined with the default ", " separator from each
                // entry's message value, e.g. messages A and B give "A, B"; an entry lacking the
                // key contributes the text null. The Left keeps code 200.
                this.body()?.errors?.joinToString { it[ERROR_MESSAGE].toString() }?.let { errorMessage ->
                    return Either.Left(Failure.ServerErrorWithDescription(
                        code = code,
                        description = errorMessage
                    )
                    )

                }

                // Reached only when the body is null or holds neither data nor errors, since
                // joinToString never yields null, so the description falls back to the HTTP status
                // message.
                Either.Left(Failure.ServerErrorWithDescription(
                    code = this.code(),
                    description = this.body()?.errors?.joinToString { it[ERROR_MESSAGE].toString() }
                        ?: this.message()
                )
                )
            }
            422 -> {
                Either.Left(Failure.ServerErrorWithDescription(
                    code = this.code(),
                    description = this.errorBody()?.string()
                )
                )
            }
            else -> Either.Left(Failure.ServerErrorWithDescription(code = this.code(), description = this.message()))
        }

    }

    // Errors in the response body take precedence over its data
    private fun <T: BaseResponse<R>, R> Response<T>.getEither(unit: (R.() -> (Unit))? = null): Either<Failure, R> {

        return when (this.code()) {

            200 -> {
                // Any non-null errors list returns a Left even when data is present; an empty list
                // joins to an empty description and still fails.
                this.body()?.errors?.joinToString { it[ERROR_MESSAGE].toString() }?.let { errorMessage ->
                    return if (this.body()?.errors.toString().contains(GRAPHQL_AUTHORIZATION_ERROR, true)) {
                        Either.Left(Failure.ServerErrorWithDescription(
                            code = INTERNAL_ERROR_CODE,
                            description = errorMessage
                        )
                        )
                    } else {
                        Either.Left(Failure.ServerErrorWithDescription(
                            code = this.code(),
                            description = errorMessage
                        )
                        )
                    }
                }
                // Data is returned only when errors is null; the optional unit callback runs on it
                // first.
                this.body()?.data?.let{ data ->
                    unit?.invoke(data)
                    return Either.Right(data)
                }

                // Reached when the body or its data is null and there are no errors, so the
                // description is the HTTP status message.
                Either.Left(
                    Failure.ServerErrorWithDescription(
                        code = this.code(),
                        description = this.body()?.errors?.joinToString { it[ERROR_MESSAGE].toString() }
                            ?: this.message()
                    )
                )
            }
            422 -> Either.Left(
                Failure.ServerErrorWithDescription(
                    code = this.code(),
                    description = this.errorBody()?.string()
                )
            )
            // The error body is searched case-insensitively for the shop-inactive marker, and a
            // match becomes code 999; a missing body reads as empty and yields a plain
            // ServerError.
            500 -> {
                val errorMessage = errorBody()?.string() ?: ""
                if (errorMessage.contains(GRAPHQL_SHOP_INACTIVE, true)) {
                    Either.Left(
                        Failure.ServerErrorWithDescription(
                            code = SHOP_INACTIVE_CODE,
                            description = errorMessage
                        )
                    )
                } else {
                    Either.Left(
                        Failure.ServerError()
                    )
                }
            }
            // An actual HTTP 505 keeps its error body text as the description.
            INTERNAL_ERROR_CODE -> {

                Either.Left(
                    Failure.ServerErrorWithDescription(
                        code = INTERNAL_ERROR_CODE,
                        description = errorBody()?.string()
                    )
                )
            }
            else -> {
                // Other statuses whose message is exactly Internal server error are reported under
                // 505 like the case above; otherwise the actual status and message are kept.
                if (this.message() == INTERNAL_ERROR) {
                    Either.Left(
                        Failure.ServerErrorWithDescription(
                            code = INTERNAL_ERROR_CODE,
                            description = this.message()
                        )
                    )
                } else {
                    Either.Left(
                        Failure.ServerErrorWithDescription(
                            code = this.code(),
                            description = this.message()
                        )
                    )
                }
            }

        }
    }

}
