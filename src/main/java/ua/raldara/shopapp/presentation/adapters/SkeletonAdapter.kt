/*
 * Fills a list with count copies of the layout layoutId and binds no data, giving placeholder
 * rows.
 */
package ua.raldara.shopapp.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SkeletonAdapter(
  private val layoutId:Int,
  private val count:Int
):RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder>()
{
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SkeletonViewHolder =
    SkeletonViewHolder(
      LayoutInflater.from(parent.context).inflate(layoutId,parent,false)
    )

  /**
   * The count is fixed at construction, and a count of 0 shows no rows.
   */
  override fun getItemCount(): Int = count

  /**
   * Each row shows the inflated layout exactly as its XML defines it.
   */
  override fun onBindViewHolder(holder: SkeletonViewHolder, position: Int) {
    //do nothing
  }

  inner class SkeletonViewHolder(val view:View):RecyclerView.ViewHolder(view)
}
