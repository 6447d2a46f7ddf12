/*
 * Checks the text GraphQlRequestBuilder puts in place of %s in a template, read from the "query"
 * entry of build(): a model becomes comma-separated key:value pairs with strings quoted and
 * numbers bare.
 */
package ua.raldara.shopapp.data.network.graph_ql

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.raldara.shopapp.data.network.models.customer.UpdateProfileRequestModel

class GraphQlRequestBuilderTest {

    @Test
    fun modelBecomesInlineArgumentsKeepingTheLastUnquotedValue() {
        // Fields left out of the constructor call do not appear in the arguments; gender, placed
        // last, stays unquoted.
        val query = GraphQlRequestBuilder.createBuilder(
            UpdateProfileRequestModel("a@b.ua", "Ivan", "Franko", gender = 1),
            "mutation{updateCustomer(input:{%s}){email}}"
        ).build()["query"]

        assertEquals(
            "mutation{updateCustomer(input:{email:\"a@b.ua\",firstname:\"Ivan\",lastname:\"Franko\",gender:1}){email}}",
            query
        )
    }

    @Test
    fun commasAndColonsInValuesListsAndNestedKeysSurvive() {
        val query = GraphQlRequestBuilder.createBuilder(
            UpdateProfileRequestModel("a@b.ua", "Ivan", "Franko, Jr", dob = "10:30"),
            "{%s}"
        ).build()["query"]
        assertEquals("{email:\"a@b.ua\",firstname:\"Ivan\",lastname:\"Franko, Jr\",dob:\"10:30\"}", query)

        // Lists come out in square brackets and nested maps in braces, with their keys unquoted
        // like the top level's.
        val nested = GraphQlRequestBuilder.createBuilder("q(%s)")
            .setRequestModel(mapOf("ids" to listOf(10, 20), "address" to mapOf("city" to "Kyiv")))
            .build()["query"]
        assertEquals("q(ids:[10,20],address:{city:\"Kyiv\"})", nested)
    }
}
