/*
 * Builds the rows of a navigation list from parallel lists of titles, normal icons and highlighted
 * icons, tracking one selected row. setSelectedPosition stores the index and redraws the list, and
 * getView then gives that row its highlighted icon, selected text color and transparent
 * background, while every other row gets the normal icon, default text color and white background.
 * Rows are recycled through a ViewHolder kept in each view's tag, so the child lookups happen once
 * per inflated view.
 */
package ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import res.AppColors
import res.LayoutIds
import res.ViewIds

class NavigationAdapter(
    private val context: Context, resource: Int,
    private val titles: List<String>,
    private val icons: List<Int>,
    private val greenIcons: List<Int>
) : ArrayAdapter<String>(context, resource) {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called; the index
     * is not range-checked.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The count comes from titles alone, so icons and greenIcons must hold at least as many
     * entries or getView throws an index error.
     */
    override fun getCount(): Int = titles.size

    private class ViewHolder {
        var icon: ImageView? = null
        var title: TextView? = null
        var subtitle: TextView? = null
        var layout: LinearLayout? = null

    }

    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        val viewHolder: ViewHolder

        var view: View? = convertView
        if (view == null) {
            // Inflating with a null parent means the item root's layout attributes are not
            // resolved against the list.
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.navigationItem, null)

            viewHolder = ViewHolder()
            viewHolder.icon = view.findViewById(ViewIds.navIcon)
            viewHolder.title = view.findViewById(ViewIds.navTitle)
            viewHolder.layout = view.findViewById(ViewIds.navLayout)
            viewHolder.subtitle = view.findViewById(ViewIds.navSubtitle)

            // Storing the holder in the tag lets a recycled convertView skip the four findViewById
            // calls on its next use.
            view.tag = viewHolder

        } else {
            viewHolder = view.tag as ViewHolder
        }
        // The selected row sets its background to transparent and unselected rows set it back to
        // white, so a recycled view does not keep the selected row's background.
        if (selectedPosition != position) {
            viewHolder.layout!!.setBackgroundColor(ContextCompat.getColor(context, AppColors.white))
            viewHolder.icon!!.setImageResource(icons[position])
            viewHolder.title!!.text = titles[position]
            viewHolder.title!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppColors.navText
                )
            )
        } else {
            // For example, after setSelectedPosition(2), row 2 takes greenIcons[2] here, while
            // rows 0, 1 and 3 take icons[0], icons[1] and icons[3] with white backgrounds.
            viewHolder.icon!!.setImageResource(greenIcons[position])
            viewHolder.title!!.text = titles[position]
            viewHolder.title!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppColors.navTextSelected
                )
            )
            viewHolder.layout!!.background =
                ResourcesCompat.getDrawable(
                    getContext().resources,
                    android.R.color.transparent,
                    null
                )
        }

        // Hide the subtitle of the last item
        if (position == icons.size - 1) {
            // The last index is taken from icons.size rather than titles.size; with five icons,
            // only position 4 is hidden.
            viewHolder.subtitle!!.visibility = View.INVISIBLE
        }

        return view
    }
}
