package ua.raldara.shopapp.interactors

import ua.raldara.shopapp.core.base.use_case.UseCase
import ua.raldara.shopapp.data.network.repository.CustomerRepository
import ua.raldara.shopapp.tools.DateTool

/**
 * A parameterless typed use case whose run returns an empty List<Any> on every call. A customer
 * repository and a date tool are held as constructor dependencies.
 */
class HistoryDateUseCase(
    private val customerRepository: CustomerRepository,
    private val dateTool: DateTool
) : UseCase.NotParametrizedUseCase.TypedUseCase<List<Any>>() {

    override suspend fun run(): List<Any> {
        val list = listOf<Any>()
        return list
    }
}
