/*
 * Builds GraphQL request strings for landing pages as extension functions on
 * LandingGraphQlRequests. The JvmName annotation names the generated class, so Java callers reach
 * these functions as static methods. The landing page query puts the numeric id straight into the
 * text. The linking query passes the URL through graphQlStringLiteral, so it arrives as a quoted,
 * escaped string. The functions only build text and send nothing.
 */
@file:JvmName("LandingGraphQlRequestsKt")

package ua.raldara.shopapp.data.network.graph_ql

import com.google.gson.Gson

/**
 * Gson writes a String as a JSON string literal, with surrounding quotes and escaped special
 * characters, which GraphQL string syntax also reads.
 */
private fun graphQlStringLiteral(value: String): String = Gson().toJson(value)

/**
 * Product sliders and galleries share ProductDtoFields.productSpecialFields as their product
 * selection, so editing that text changes both blocks.
 */
fun LandingGraphQlRequests.generateAdvancedLandingQuery(id: Int): String =
    """
query {
  cmsAdvancedLandingPage(entityId: $id) {
    background_color
    background_image 
    entity_id
    url_key
    text_blocks {
      enabled
      position
      title
      background_color
      text_content
    }
    product_sliders {
      __typename 
      enabled 
      position 
      title 
      background_color 
      products ${ProductDtoFields.productSpecialFields}
    }
    product_galleries {
      __typename 
      enabled
      position
      title
      background_color
      url
      products ${ProductDtoFields.productSpecialFields}
    }
    image_galleries {
      enabled
      position
      title
      background_color
      images {
        url
        title
        path
        height
        width
      }
    }
    image_sliders {
      enabled
      position
      title
      background_color
      images {
        url
        title
        path
        height
        width
      }
    }
    video_blocks {
      enabled
      position
      title
      background_color
      videos {
        video_id
        title
        preview
      }
    }
    button_blocks {
      enabled
      position
      title
      background_color
      text_color
      button_color 
      url
    }
  }
}
"""
        .trimIndent()

fun LandingGraphQlRequests.generateEntityLinkingQuery(url: String): String =
    """
    {
      getEntityLinkingData (link: ${graphQlStringLiteral(url)}) {
      	name
        entity_type
        entity_id
        lang
        params
      }
    }
"""
        .trimIndent()

fun LandingGraphQlRequests.addCustomerToSegment(): String =
    "mutation {\n" +
            "  addCustomerToSegment {\n" +
            "    status\n" +
            "    message {\n" +
            "      title\n" +
            "      content\n" +
            "    }\n" +
            "  }\n" +
            "}"
