/*
 * Shows search results as bus rows. A tap builds the bundle for the seat map: the bus under
 * "data", plus the "ticketChangeToken" from the screen's extras when it has one.
 * BusListingPresenter then opens the seat map from that bundle.
 */
package ui.listing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotor.balochtransport.Data.model.response.listing.ListingData
import res.LayoutIds
import res.ViewIds

/**
 * The buses of a search; a tap opens the bus's seat map with the search's change token, if any.
 */
class BusListAdapter(
    private val activity: Activity,
    private val buses: List<Any?>,
    private val presenter: BusListingPresenter,
    private val extras: Bundle
) : RecyclerView.Adapter<BusListAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val departure: TextView = itemView.findViewById(ViewIds.busDeparture)
        val fare: TextView = itemView.findViewById(ViewIds.busFare)
        val category: TextView = itemView.findViewById(ViewIds.busCategory)
        val seats: TextView = itemView.findViewById(ViewIds.busSeats)
        val route: TextView = itemView.findViewById(ViewIds.busRoute)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(LayoutIds.busItem, parent, false))

    override fun getItemCount() = buses.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is typed Any?, but each bound item must be a ListingData; any other value, or
        // null, makes this cast throw.
        val bus = buses[position] as ListingData
        // takeLast(8).take(5) keeps hours and minutes from a time ending in hours, minutes and
        // seconds, so a value ending "14:30:00" gives "14:30".
        holder.departure.text = "${bus.DepartureTime.takeLast(8).take(5)} - ${bus.ArrivalTime.takeLast(8).take(5)}"
        holder.fare.text = "${bus.TotalPrice} ${bus.Currency}"
        holder.category.text = bus.BusCategory
        holder.seats.text = "${bus.AvailableSeats} of ${bus.TotalSeats} seats free"
        holder.route.text = "${bus.Origin.Name} > ${bus.Destination.Name} via ${bus.ViaRoute}"
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("data", bus)
            // The change token is added only when the extras carry one, so an ordinary search
            // passes just the bus.
            extras.getString("ticketChangeToken")?.let { bundle.putString("ticketChangeToken", it) }
            presenter.openSeatMapping(activity, bundle)
        }
    }
}
