/*
 * Collects add-to-cart results from a flow, sending a Failure to the view model's failure event
 * and a product to the toast step.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import kotlinx.coroutines.flow.FlowCollector
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.shopapp.presentation.model.items.NewProductModel

class AddToCartCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Either<Failure, NewProductModel>> {
    override suspend fun emit(either: Either<Failure, NewProductModel>) {
        // Fresh handler objects are built for each emitted value.
        either.either(
            AddToCartFailurePoster(viewModel.failure),
            AddToCartSuccessHandler(viewModel)
        )
    }
}
