/*
 * Gson maps one node of a recursive tree: children nests further ChildNode objects and is
 * nullable, so code walking the tree must handle both null and an empty list. target_data becomes
 * a nested TargetData object.
 */
package ua.raldara.shopapp.data.network.models.categories

import com.google.gson.annotations.SerializedName

data class ChildNode(
    @SerializedName("child_nodes")
    val children: List<ChildNode>?,
    @SerializedName("children_count")
    val childrenCount: Int,
    @SerializedName("entity_id")
    val id: Int,
    @SerializedName("mobile_image")
    val image: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("target_data")
    val targetData: TargetData,
    @SerializedName("level")
    val level: Int,
    @SerializedName("position")
    val position: Int,
    @SerializedName("image")
    val icon: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("font_color")
    val fontColor: String?
)
