/*
 * Checks that GraphQlRequestBuilder puts a model's fields into the template's %s as key:value
 * pairs under the map key "query". Strings are quoted and the numeric gender, the last field, is
 * left bare.
 */
package ua.raldara.shopapp.data.network.graph_ql

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.raldara.shopapp.data.network.models.customer.UpdateProfileRequestModel

class GraphQlRequestBuilderTest {

    @Test
    fun modelBecomesInlineArgumentsKeepingTheLastUnquotedValue() {
        val query = GraphQlRequestBuilder.createBuilder(
            UpdateProfileRequestModel("a@b.ua", "Ivan", "Franko", gender = 1),
            "mutation{updateCustomer(input:{%s}){email}}"
        ).build()["query"]

        assertEquals(
            "mutation{updateCustomer(input:{email:\"a@b.ua\",firstname:\"Ivan\",lastname:\"Franko\",gender:1}){email}}",
            query
        )
    }
}
