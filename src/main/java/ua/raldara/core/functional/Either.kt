/*
 * A success-or-failure value used by every repository: map and flatMap chain steps on a Right and
 * pass a Left through, and either folds both sides into one result.
 */
package ua.raldara.core.functional

/**
 * A result that is either a failure ([Left], by convention) or a value ([Right]).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isRight get() = this is Right<R>
    val isLeft get() = this is Left<L>

    /** Runs fnL on a Left or fnR on a Right and returns what it returns. */
    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}

/** A Left passes through untouched and fn is not run. */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> fn(b)
    }

/**
 * Right(2).map { it * 10 } gives Right(20); a Left comes back unchanged.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> = flatMap { Either.Right(fn(it)) }
