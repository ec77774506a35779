/*
 * Fills a RecyclerView with one row per booked seat, showing seat number, fare, gender, status,
 * refund charge and refund amount, with the status label coloured by its value. onCreateViewHolder
 * inflates the row layout, and SeatViewHolder looks up the six text views once, so
 * onBindViewHolder only sets text and styling on reused rows. The list is stored untyped and cast
 * to BookedSeat when bound, so it must hold only BookedSeat objects.
 */
package com.mirotor.balochtransport.ui.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import res.AppColors;
import res.AppDrawables;
import res.LayoutIds;
import res.ViewIds;

public final class BookedSeatsAdapter extends RecyclerView.Adapter<BookedSeatsAdapter.SeatViewHolder> {
    private final String tag = "BookingSeatsAdapter";
    private Context context;
    /**
     * Kept by reference, not copied, and read on every getItemCount and bind.
     */
    private List seats;

    public BookedSeatsAdapter(Context context, List seats) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(seats, "list");
        this.context = context;
        this.seats = seats;
    }

    @Override
    public int getItemCount() {
        return this.seats.size();
    }


    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent to get its layout parameters but not attached, because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(this.context)
                .inflate(LayoutIds.booked_seat_item, parent,
                        false);
        Intrinsics.checkNotNull(itemView);
        return new SeatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BookedSeat seat = (BookedSeat) this.seats.get(position);
        holder.getSeatNumberText().setText(String.valueOf(seat.getSeat_number()));
        holder.getFareText().setText(String.valueOf(seat.getFare()));
        holder.getGenderText().setText(seat.getGender());
        holder.getStatusText().setText(seat.getStatus());
        holder.getRefundChargesText().setText(String.valueOf(seat.getRefund_charges()));
        holder.getRefundAmountText().setText(String.valueOf(seat.getRefund_amount()));
        // White text is the default for every status; only "unpaid" changes it below.
        holder.getStatusText().setTextColor(ContextCompat.getColor(this.context, AppColors.white));

        String status = seat.getStatus();
        // A null status fails here, before any comparison, after its text has already been set
        // above.
        Intrinsics.checkNotNull(status);
        // Lower-casing makes the match ignore case: a status of "Half Refund" becomes "half
        // refund" and gets the half-refund background; a status that matches none of the five gets
        // no background set here.
        String st_tus = status.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(st_tus, "this as java.lang.String).toLowerCase()");
        if (st_tus.contentEquals("paid")) {
            holder.getStatusText().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.paid_bg));
        } else if (st_tus.contentEquals("unpaid")) {
            holder.getStatusText().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.unpaid_bg));
            // Unpaid is the only status drawn with the active text colour instead of white.
            holder.getStatusText().setTextColor(ContextCompat.getColor(this.context, AppColors.activeTextColor));
        } else if (st_tus.contentEquals("half refund")) {
            holder.getStatusText().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.half_refund_bg));
        } else if (st_tus.contentEquals("full refund")) {
            holder.getStatusText().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.full_refund_bg));
        } else if (st_tus.contentEquals("changed")) {
            // A "changed" seat uses the redeem background.
            holder.getStatusText().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.redeem_bg));
        }
    }

    /**
     * Holds the six row views found in the constructor, exposes them through getters, and
     * registers itself as the row's click listener.
     */
    public final class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView seatNumberText;
        private TextView fareText;
        private TextView statusText;
        private TextView genderText;
        private TextView refundChargesText;
        private TextView refundAmountText;
        private View itemView;

        public SeatViewHolder(View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.itemView = itemView;
            View findViewById = itemView.findViewById(ViewIds.bookedSeatNumber);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.seatNumberText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(ViewIds.bookedSeatFare);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.fareText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(ViewIds.bookedSeatStatus);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.statusText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(ViewIds.bookedSeatGender);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.genderText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(ViewIds.seatRefundCharges);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            this.refundChargesText = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(ViewIds.seatRefundAmount);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            this.refundAmountText = (TextView) findViewById6;


            this.itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

        }

        public final TextView getFareText() {
            return this.fareText;
        }


        public final TextView getGenderText() {
            return this.genderText;
        }


        public final TextView getRefundAmountText() {
            return this.refundAmountText;
        }


        public final TextView getRefundChargesText() {
            return this.refundChargesText;
        }

        public final TextView getSeatNumberText() {
            return this.seatNumberText;
        }

        public final TextView getStatusText() {
            return this.statusText;
        }
    }
}
