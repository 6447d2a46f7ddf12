/*
 * Builds GraphQL query strings for promotions. One is a paged promotion list filtered by category
 * ids, and the other is the list of promotion categories.
 */
package ua.raldara.shopapp.data.network.graph_ql

object PromoGraphQlRequests {
    /**
     * joinToString separates ids with ", ", so ids [3, 7] on page 2 give "in: [3, 7]" and
     * "currentPage: 2". An empty array gives "in: []".
     */
    fun crmPromotionList(categoryIds: IntArray, page: Int): String {
        return """
        {
          crmPromotionList(filters: { category_ids: { in: [${categoryIds.joinToString()}] } }, currentPage: $page) {
            items {
              entity_id
              title
              status
              status_crm
              full_url
              landing_id
              category_ids
              category_tags
              duration
              image
              from_date
              to_date
              created_at
              updated_at
            }
            total_count
          }
        }
        """.trimIndent()
    }

    fun crmPromotionCategoryList(): String {
        return "{\n" +
                "  crmPromotionCategoryList {\n" +
                "    items {\n" +
                "      entity_id\n" +
                "      title\n" +
                "      status\n" +
                "    }\n" +
                "  }\n" +
                "}"
    }
}
