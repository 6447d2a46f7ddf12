/*
 * Runs a subclass's suspending run body on the IO dispatcher and passes its result to a callback
 * on the Main dispatcher. Callers invoke an instance like a function, with or without params. The
 * nested abstract classes only fix the result type to an Either, nullable, plain or Flow shape.
 * All work is launched in GlobalScope, so it is not tied to any caller's lifecycle.
 */
package ua.raldara.shopapp.core.base.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either

sealed class UseCase {

    sealed class ParametrisedUseCase<Result, Params> {
        operator fun invoke(
            params: Params,
            onResult: (Result) -> Unit = {}
        ) {
            // The work starts at once, and invoke returns without waiting, so callers cannot
            // cancel or join it.
            val job = GlobalScope.async(Dispatchers.IO) {
                run(params)
            }
            // onResult always runs on the Main dispatcher after run finishes; an exception thrown
            // by run is rethrown here by await and dropped, and onResult is then skipped.
            GlobalScope.launch(Dispatchers.Main) {
                val result = try {
                    job.await()
                } catch (e: Exception) {
                    return@launch
                }
                onResult(result)
            }
        }

        /**
         * Executed on Dispatchers.IO, not on the Main dispatcher.
         */
        abstract suspend fun run(params: Params): Result


        abstract class EitherUseCase<Type, Params> :
            ParametrisedUseCase<Either<Failure, Type>, Params>()

        abstract class NullableEitherUseCase<Type, Params> :
            ParametrisedUseCase<Either<Failure, Type>?, Params>()

        abstract class TypedUseCase<Type, Params> : ParametrisedUseCase<Type, Params>()

        abstract class NullableTypedUseCase<Type, Params> : ParametrisedUseCase<Type?, Params>()

        /**
         * onResult receives the Flow uncollected; collecting it happens in the callback's code,
         * outside the IO job.
         */
        abstract class FlowUseCase<Type, Params> :
            ParametrisedUseCase<Flow<Either<Failure, Type>>, Params>()
    }

    sealed class NotParametrizedUseCase<Result> {
        operator fun invoke(
            onResult: (Result) -> Unit = {}
        ) {
            val job = GlobalScope.async(Dispatchers.IO) {
                run()
            }
            // Behaves like the parametrised invoke: if run throws, the callback is skipped
            // silently.
            GlobalScope.launch(Dispatchers.Main) {
                val result = try {
                    job.await()
                } catch (e: Exception) {
                    return@launch
                }
                onResult(result)
            }
        }

        abstract suspend fun run(): Result


        abstract class EitherUseCase<Type> :
            NotParametrizedUseCase<Either<Failure, Type>>()

        abstract class NullableEitherUseCase<Type> :
            NotParametrizedUseCase<Either<Failure, Type>?>()

        abstract class TypedUseCase<Type> : NotParametrizedUseCase<Type>()

        abstract class NullableTypedUseCase<Type> : NotParametrizedUseCase<Type?>()
    }

    class None
}
