/*
 * Collects remove-from-cart results and sends each one to the view model: a Failure goes to the
 * failure event and a product goes to the toast helper.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import kotlinx.coroutines.flow.FlowCollector
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.presentation.model.items.NewProductModel

internal class RemoveFromCardCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Either<Failure, NewProductModel>> {

    override suspend fun emit(value: Either<Failure, NewProductModel>) {
        // New handler objects are built for every emitted value. The failure handler takes the
        // Failure side and the success handler takes the NewProductModel side.
        value.either(
            RemoveFromCardFailureHandler(viewModel.failure),
            RemoveFromCardSuccessHandler(viewModel)
        )
    }
}
