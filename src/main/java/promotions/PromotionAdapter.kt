/*
 * Binds a fixed list of promotion Data to rows from the promotionItem layout. Each image is loaded
 * with Glide from the API base URL plus the item's image path. Tapping a row hands that promotion
 * to PromotionView.openDetail.
 */
package promotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feedback.contact.PromotionView
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.response.promotion.Data
import res.LayoutIds
import res.ViewIds

/** The promotions, each a picture with its title; a tap opens its detail. */
class PromotionAdapter(private val context: Context, private val promotions: List<Data>, private val view: PromotionView) :
    RecyclerView.Adapter<PromotionAdapter.Holder>() {

    /**
     * Holds the row's image and title views, looked up once for each inflated row.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(ViewIds.promotionImage)
        val title: TextView = itemView.findViewById(ViewIds.promotionTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(LayoutIds.promotionItem, parent, false))

    override fun getItemCount() = promotions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val promotion = promotions[position]
        holder.title.text = promotion.title
        // The image path is joined straight onto the base URL, so it must be relative to it: a
        // base ending in a slash plus a path without one.
        Glide.with(context).load(ApiClient.getBaseUrl() + promotion.image).into(holder.image)
        // The listener captures this position's promotion and is set again each time the row is
        // reused.
        holder.itemView.setOnClickListener { view.openDetail(promotion) }
    }
}
