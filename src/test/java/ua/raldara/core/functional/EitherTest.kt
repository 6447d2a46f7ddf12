/*
 * Checks the Either chain. map and flatMap transform a Right step by step and either folds the
 * result. A Left returned by a flatMap skips every later step without running its lambda.
 */
package ua.raldara.core.functional

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import ua.raldara.core.exception.Failure

class EitherTest {

    @Test
    fun mapAndFlatMapCarryTheRightValueThrough() {
        // The cast gives map and flatMap a Left type to carry. The value goes 2, then 3, then
        // Right("n=3").
        val result = (Either.Right(2) as Either<Failure, Int>)
            .map { it + 1 }
            .flatMap { Either.Right("n=$it") }

        assertEquals(Either.Right("n=3"), result)
        assertEquals("n=3!", result.either({ "left" }, { "$it!" }))
    }

    @Test
    fun aLeftSkipsEveryLaterStep() {
        val failure = Failure.ServerError()
        var laterStepRan = false

        val result = (Either.Right(1) as Either<Failure, Int>)
            .flatMap<Int, Failure, Int> { Either.Left(failure) }
            .map { laterStepRan = true; it }
            .flatMap { laterStepRan = true; Either.Right(it) }

        // assertSame shows that the very Failure object travels through unchanged.
        assertSame(failure, (result as Either.Left).a)
        assertFalse(laterStepRan)
    }
}
