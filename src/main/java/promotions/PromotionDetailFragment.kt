/*
 * Shows one promotion's title, description and image, read from the required "promotion"
 * Parcelable argument once the layout is inflated. The image loads with Glide from the API base
 * URL plus the promotion's path.
 */
package promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.mirotor.balochtransport.Data.model.response.promotion.Data
import res.LayoutIds
import res.ViewIds

/** One promotion in full, from the "promotion" argument. */
class PromotionDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.promotionDetail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument throws here. The untyped getParcelable is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val promotion = requireArguments().getParcelable<Data>("promotion")!!
        view.findViewById<TextView>(ViewIds.promotionTitle).text = promotion.title
        view.findViewById<TextView>(ViewIds.promotionDescription).text = promotion.description
        // Glide is tied to this fragment, so the load follows the fragment's lifecycle.
        Glide.with(this).load(ApiClient.getBaseUrl() + promotion.image).into(view.findViewById<ImageView>(ViewIds.promotionImage))
    }
}
