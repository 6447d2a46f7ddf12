/*
 * Every failure an Either of the app can carry; only ServerErrorWithDescription carries a code and
 * a message, the others carry nothing.
 */
package ua.raldara.core.exception

/**
 * The reasons a request can fail; every Either of the app carries one of these on its left side.
 */
sealed class Failure {
    class NetworkConnection : Failure()
    class ServerError : Failure()

    /** [message] is the server's or the response's own text, shown to the user as it is. */
    class ServerErrorWithDescription(val code: Int, description: String?) : Failure() {
        val message: String? = description
    }

    class NoDataError : Failure()
}
