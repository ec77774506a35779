/*
 * Shows a booking's seats in a RecyclerView, lets the user toggle each seat, and turns the choice
 * into JSON for a refund request. The seat list and the selections array are matched by index, and
 * the constructor sizes the array to the list. SeatViewHolder.onClick flips the entry at the
 * tapped position and redraws every row. bind paints each seat from that entry and the seat's
 * gender, and serializeSeats reads the entries back. The list is held as given, so its size must
 * stay the same after construction, or selections[position] no longer lines up with the rows.
 */
package app.ticket.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.response.ticket.SelectBookedSeat;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LabelBinding;

import res.AppDrawables;

import com.google.gson.Gson;

import app.util.Logger;

public final class BookingSeatsAdapter extends RecyclerView.Adapter {
    private final String tag;
    private Context context;
    /**
     * Holds BookedSeat items, cast at each use; the reference passed in is stored as is.
     */
    private List seats;
    // 1 marks a selected seat; null or 0 means not selected.
    private Integer[] selections;
    private BookingFragmentView fragmentView;


    public final Integer[] getSelections() {
        return selections;
    }

    public final Context getContext() {
        return this.context;
    }

    // Returns the selected seats (or all seats) as JSON; empty when nothing is selected.
    public final String serializeSeats(boolean selected) {
        // With selected true, only seats whose entry is 1 become SelectBookedSeat objects carrying
        // the seat number as text. With false, the whole list is serialized with each seat's own
        // fields.
        String seatsInJson = "";
        List selectedSeats = new ArrayList();
        String message;
        Logger logger;
        String prefix;
        StringBuilder builder;
        if (selected) {
            int i = 0;
            // The bound is the list size, which equals the selections length set in the
            // constructor. For example, seats 12, 13, 14 with selections [1, null, 1] give a
            // two-element array for "12" and "14".
            for (int seatCount = this.seats.size(); i < seatCount; ++i) {
                Integer selection = this.selections[i];
                if (selection != null && selection.intValue() == 1) {
                    selectedSeats.add(new SelectBookedSeat(String.valueOf(((BookedSeat) this.seats.get(i)).getSeat_number())));
                }
            }

            // The empty string lets RefundFragment.onClick test with TextUtils.isEmpty, and no log
            // line is written in this case.
            if (selectedSeats.size() <= 0) {
                return seatsInJson;
            }

            seatsInJson = (new Gson()).toJson(selectedSeats);
            logger = Logger.INSTANCE;
            builder = new StringBuilder();
            prefix = "Half Refund -> BookingSeats -> ";
        } else {
            seatsInJson = (new Gson()).toJson(this.seats);
            logger = Logger.INSTANCE;
            builder = new StringBuilder();
            prefix = "Full Refund -> BookingSeats -> ";
        }

        // The prefix tells the two refund kinds apart in the debug log.
        message = builder.append(prefix).append(seatsInJson).toString();
        logger.logDebug(message);
        return seatsInJson;
    }

    @Override
    public BookingSeatsAdapter.SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LabelBinding binding;
        binding = LabelBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new SeatViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return this.seats.size();
    }

    public BookingSeatsAdapter(Context context, List list,
                               BookingFragmentView fragmentView) {
        super();
        this.tag = "BookingSeatsAdapter";
        // This is replaced below by an array sized to the list. Every slot starts null, which
        // counts as not selected.
        this.selections = new Integer[0];
        this.context = context;
        this.seats = list;
        this.fragmentView = fragmentView;
        this.selections = new Integer[list.size()];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindSeat((BookingSeatsAdapter.SeatViewHolder) viewHolder, i);
    }

    /**
     * Casts the stored element back to BookedSeat and lets the holder pick the text and
     * background.
     */
    public void bindSeat(BookingSeatsAdapter.SeatViewHolder holder, int position) {
        holder.bind((BookedSeat) this.seats.get(position), position);
    }


    public final class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LabelBinding binding;

        @Override
        public void onClick(View it) {
            // The position at the moment of the tap indexes selections. A tap that comes before
            // the rebind of the last one is laid out has no position and is ignored.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Integer[] selections = BookingSeatsAdapter.this.getSelections();
            Integer selection = selections[position];
            Logger logger;
            StringBuilder builder;
            String suffix;
            // Toggles the entry: 1 becomes 0, and anything else, null or 0, becomes 1. For
            // example, a first tap on row 3 stores 1 and a second tap stores 0.
            if (selection != null && selection.intValue() == 1) {
                selections = BookingSeatsAdapter.this.getSelections();
                selections[position] = 0;
                logger = Logger.INSTANCE;
                builder = new StringBuilder();
                suffix = " unselected";
            } else {
                selections = BookingSeatsAdapter.this.getSelections();
                selections[position] = 1;
                logger = Logger.INSTANCE;
                builder = new StringBuilder();
                suffix = " selected";
            }

            String message = builder.append("seat at ").append(position).append(suffix).toString();
            logger.logDebug(message);
            // Every row is redrawn, not just this one, and bind reads the new entry to choose the
            // background.
            BookingSeatsAdapter.this.notifyDataSetChanged();
        }

        public final void bind(BookedSeat item, int position) {
            this.binding.label.setText(String.valueOf(item.getSeat_number()));
            Integer[] selections = BookingSeatsAdapter.this.getSelections();
            View seatView;
            Context seatContext;
            int drawable;
            // Selection wins over gender. Otherwise only the exact value "Male" gets the male
            // drawable, and every other gender string gets the female one.
            Integer selection = selections[position];
            if (selection != null && selection.intValue() == 1) {
                seatView = this.binding.getRootLayout();
                seatContext = BookingSeatsAdapter.this.getContext();
                drawable = AppDrawables.selectedSeat;
            }
            else {
                String gender = item.getGender();
                if (gender.contentEquals("Male")) {
                    seatView = this.binding.getRootLayout();
                    seatContext = BookingSeatsAdapter.this.getContext();
                    drawable = AppDrawables.maleSeat;
                } else {
                    seatView = this.binding.getRootLayout();
                    seatContext = BookingSeatsAdapter.this.getContext();
                    drawable = AppDrawables.femaleSeat;
                }
            }

            seatView.setBackground(androidx.core.content.ContextCompat.getDrawable(seatContext, drawable));
        }

        /**
         * The holder listens on the row root, so a tap anywhere on the seat reaches onClick.
         */
        public SeatViewHolder(LabelBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
            this.binding.getRootLayout().setOnClickListener(this);
        }
    }
}
