/*
 * Feeds the home slider: each page gets a full-size, center-cropped ImageView built in code, and
 * on each bind Glide loads that slider's picture path, appended to the API base URL, into it.
 */
package app.home

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import app.network.ApiClient
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter

/** Shows each configured slider picture, loaded from the server. */
class SliderAdapter(private val activity: Activity, private val sliders: List<SliderData>) :
    SliderViewAdapter<SliderAdapter.PictureHolder>() {

    /**
     * The holder keeps only the ImageView, which is also its root view.
     */
    class PictureHolder(val image: ImageView) : SliderViewAdapter.ViewHolder(image)

    override fun getCount() = sliders.size

    override fun onCreateViewHolder(parent: ViewGroup): PictureHolder {
        val image = ImageView(activity)
        // MATCH_PARENT both ways so each picture fills its page; CENTER_CROP trims the picture
        // rather than leaving bars around it.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PictureHolder(image)
    }

    override fun onBindViewHolder(viewHolder: PictureHolder, position: Int) {
        Glide.with(activity).load(ApiClient.getBaseUrl() + sliders[position].picture).into(viewHolder.image)
    }
}
