/*
 * Drives a RecyclerView seat map: each cell shows a seat number and an empty, reserved or selected
 * icon, and tapping a cell opens a per-holder dialog to pick male or female. Picking a gender asks
 * the presenter to hold the seat. On success the position joins the inherited gender and selected
 * sets and the fare is added to a running PKR total. Tapping a selected seat asks for a release
 * and undoes those steps at once. selectedCount caps choices at six. The listener from
 * getSeatClickListener packs the selected seats as JSON and hands them to the presenter's terminal
 * selection.
 */
package app.seatmap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.response.listing.ListingData;
import com.mirotor.balochtransport.Data.model.response.mapping.Seat;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import res.AppDrawables;
import res.AppStrings;
import res.LayoutIds;
import res.ViewIds;

import app.util.AppHelper;
import app.util.Logger;

import kotlin.text.StringsKt;

public final class SeatAdapter extends SelectionAdapter {
    private final String TAG;
    private Context context;
    /**
     * Bundle given by the caller; handleNextClick reads ticketChangeToken from it, so it must be
     * non-null by the time the next button is clicked.
     */
    private Bundle extras;
    /**
     * Seats counted so far; a new pick is allowed only while it is below six, and a release lowers
     * it but never below zero.
     */
    private int selectedCount;
    /**
     * Backing list indexed by adapter position; the position keys in the selection sets point into
     * this list, so it must not be reordered while seats are selected.
     */
    private List<Seat> seats;
    private SeatMappingPresenter presenter;
    private RelativeLayout seatMappingPriceLayout;
    private TextView seatPriceView;
    /**
     * Running PKR total: starts at the constructor's value, gains a seat's fare on each successful
     * hold and loses it on release.
     */
    private int totalPrice;
    /**
     * May be null; every use checks it before changing its visibility.
     */
    private SpinKitView progressView;

    /**
     * Keeps the caller's price container, price text and spinner by reference; linearLayout is the
     * layout made visible on the first tap of a seat with a code.
     */
    public SeatAdapter(Context context, List<Seat> seats, SeatMappingPresenter presenter, RelativeLayout linearLayout, SpinKitView spinKitView, TextView price, int totalPrice, Bundle extras) {
        this.TAG = "BusSeatAdapter";
        this.extras = extras;
        this.context = context;
        this.seats = seats;
        this.presenter = presenter;
        this.seatMappingPriceLayout = linearLayout;
        this.seatPriceView = price;
        this.totalPrice = totalPrice;
        this.progressView = spinKitView;
    }

    /**
     * Walks the selected positions in ascending key order, stamps each seat "Male" or "Female"
     * from the gender sets and collects it; a position in neither gender set is skipped. The Seat
     * objects in seats are changed in place. With at least one seat it bundles the listing data,
     * the seats as a JSON string and any ticketChangeToken, then calls openTerminalSelection; with
     * none it only shows a toast.
     */
    private static final void handleNextClick(SeatAdapter seatAdapter, ListingData data, Activity activity, View view) {
        Logger.instance.logDebug("onNextClickListener called");
        List<Seat> selectedSeatList = new ArrayList<>();
        int size = seatAdapter.getSelectedArray().size();
        for (int i = 0; i < size; i++) {
            if (seatAdapter.isMale(seatAdapter.getSelectedArray().keyAt(i))) {
                Log.e(seatAdapter.TAG, "Booking Seat for Male - Position: [" + seatAdapter.getSelectedArray().keyAt(i) + "] Seat No: [" + seatAdapter.seats.get(seatAdapter.getSelectedArray().keyAt(i)).getNumber() + "]");
                Seat seat = seatAdapter.seats.get(seatAdapter.getSelectedArray().keyAt(i));
                seat.setGender("Male");
                selectedSeatList.add(seat);
            }
            if (seatAdapter.isFemale(seatAdapter.getSelectedArray().keyAt(i))) {
                Log.e(seatAdapter.TAG, "Booking Seat for Female - Position: [" + seatAdapter.getSelectedArray().keyAt(i) + "] Seat No: [" + seatAdapter.seats.get(seatAdapter.getSelectedArray().keyAt(i)).getNumber() + "]");
                Seat seat = seatAdapter.seats.get(seatAdapter.getSelectedArray().keyAt(i));
                seat.setGender("Female");
                selectedSeatList.add(seat);
            }
        }
        Logger.instance.logDebug("Selected Seats List -> " + new Gson().toJson(selectedSeatList));
        if (selectedSeatList.size() > 0) {
            Bundle seatBundle = new Bundle();
            seatBundle.putParcelable("data", data);
            seatBundle.putString("seats", new Gson().toJson(selectedSeatList));
            // Copied only when non-null; extras itself is dereferenced here, so a null extras
            // bundle fails at this line.
            if (seatAdapter.extras.getString("ticketChangeToken") != null) {
                seatBundle.putString("ticketChangeToken", seatAdapter.extras.getString("ticketChangeToken"));
            }
            seatAdapter.presenter.openTerminalSelection(activity, seatBundle);
            return;
        }
        Toast.makeText(seatAdapter.context, "Select any seat to continue", Toast.LENGTH_SHORT).show();
    }

    public final TextView getSeatPriceView() {
        return this.seatPriceView;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final SeatMappingPresenter getPresenter() {
        return this.presenter;
    }

    public final int getTotalPrice() {
        return this.totalPrice;
    }

    public final SpinKitView getProgressView() {
        return this.progressView;
    }

    public final RelativeLayout getSeatMappingPriceLayout() {
        return this.seatMappingPriceLayout;
    }

    public final List<Seat> getSeats() {
        return this.seats;
    }

    /**
     * Draws one cell from its Seat: number 0 hides both views, "Empty" and "Reserved" set the
     * number text and an empty or gender icon, and a selected position then replaces the icon with
     * SEAT_SELECTED. Because the selection check runs last, it wins over the availability icon.
     */
    public void bindSeat(SeatViewHolder holder, int position) {
        Seat seat = this.seats.get(position);

        if (seat.getNumber() != 0) {
            holder.getSeatNumberView().setVisibility(View.VISIBLE);
            holder.getSeatIcon().setVisibility(View.VISIBLE);

            if (seat.getAvailability().contentEquals("Empty")) {
                holder.getSeatNumberView().setText(String.valueOf(seat.getNumber()));
                holder.getSeatIcon().setImageResource(AppDrawables.SEAT_EMPTY);
            } else if (seat.getAvailability().contentEquals("Reserved")) {
                holder.getSeatNumberView().setText(String.valueOf(seat.getNumber()));
                // Case is folded here, so "Female" and "FEMALE" both pick the female icon; any
                // other gender, including an empty one, shows the male icon.
                String gender = seat.getGender().toLowerCase();
                if (gender.contentEquals("female")) {
                    holder.getSeatIcon().setImageResource(AppDrawables.SEAT_FEMALE);
                } else {
                    holder.getSeatIcon().setImageResource(AppDrawables.SEAT_MALE);
                }
            }
        } else {
            holder.getSeatNumberView().setVisibility(View.INVISIBLE);
            holder.getSeatIcon().setVisibility(View.INVISIBLE);
        }

        // A selected position shows SEAT_SELECTED only while it is also in a gender set; selection
        // alone leaves the icon set above.
        if (isSelected(position)) {
            if (isMale(position)) {
                holder.getSeatIcon().setImageResource(AppDrawables.SEAT_SELECTED);
            }
            if (isFemale(position)) {
                holder.getSeatIcon().setImageResource(AppDrawables.SEAT_SELECTED);
            }
        }
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder also builds its own dialog in its constructor.
        View itemView = LayoutInflater.from(this.context).inflate(LayoutIds.SEAT_ITEM, parent, false);
        return new SeatViewHolder(itemView);
    }

    /**
     * Returns a listener for the next button; each click reads the selection as it is at that
     * moment, not when the listener was made.
     */
    public final View.OnClickListener getSeatClickListener(final Activity activity, final ListingData data) {
        final SeatAdapter seatAdapter = this;
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleNextClick(seatAdapter, data, activity, view);
            }
        };
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setTotalPrice(int price) {
        this.totalPrice = price;
    }

    @Override
    public int getItemCount() {
        return this.seats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SeatViewHolder instances.
        bindSeat((SeatViewHolder) holder, position);
    }

    /**
     * Holds a cell's two views plus the views of its own gender dialog. The holder is the click
     * listener for the cell, the dialog's two gender buttons and its seat text, and onClick tells
     * them apart by view id.
     */
    public final class SeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView seatIcon;
        private TextView seatNumberView;
        private ImageView maleIcon;
        private ImageView femaleIcon;
        private Dialog seatDialog;
        private RelativeLayout maleButton;
        private RelativeLayout femaleButton;
        private RelativeLayout maleMarker;
        private RelativeLayout femaleMarker;
        private TextView maleLabel;
        private TextView femaleLabel;
        private TextView seatTextView;
        private TextView seatNumberLabel;
        private TextView femalePriceLabel;
        private TextView selectedPriceLabel;
        private RelativeLayout seatContainer;

        public final ImageView getMaleIcon() {
            return this.maleIcon;
        }

        public final RelativeLayout getSeatContainer() {
            return this.seatContainer;
        }

        public final ImageView getFemaleIcon() {
            return this.femaleIcon;
        }

        public final ImageView getSeatIcon() {
            return this.seatIcon;
        }

        public final TextView getSeatNumberView() {
            return this.seatNumberView;
        }

        public SeatViewHolder(View itemView) {
            super(itemView);
            this.seatNumberView = itemView.findViewById(ViewIds.SEAT_NUMBER);
            this.seatIcon = itemView.findViewById(ViewIds.SEAT_ICON);

            // Built here, once per holder, with the adapter's context; the lookups below search
            // this dialog's layout, while seatContainer further down comes from the item view.
            this.seatDialog = AppHelper.instance.createCenteredDialog(SeatAdapter.this.getContext(), LayoutIds.SEAT_DIALOG, true);

            this.femaleMarker = this.seatDialog.findViewById(ViewIds.FEMALE_MARKER);
            this.maleMarker = this.seatDialog.findViewById(ViewIds.MALE_MARKER);
            this.femaleButton = this.seatDialog.findViewById(ViewIds.FEMALE_BUTTON);
            this.maleButton = this.seatDialog.findViewById(ViewIds.MALE_BUTTON);
            this.femaleIcon = this.seatDialog.findViewById(ViewIds.FEMALE_ICON);
            this.maleIcon = this.seatDialog.findViewById(ViewIds.MALE_ICON);
            this.femaleLabel = this.seatDialog.findViewById(ViewIds.FEMALE_LABEL);
            this.maleLabel = this.seatDialog.findViewById(ViewIds.MALE_LABEL);
            this.seatTextView = this.seatDialog.findViewById(ViewIds.SEAT_TEXT);
            this.seatNumberLabel = this.seatDialog.findViewById(ViewIds.SEAT_NUMBER_LABEL);
            this.femalePriceLabel = this.seatDialog.findViewById(ViewIds.FEMALE_PRICE_LABEL);
            this.selectedPriceLabel = this.seatDialog.findViewById(ViewIds.SELECTED_PRICE_LABEL);
            this.seatContainer = itemView.findViewById(ViewIds.SEAT_CONTAINER);
            // All four views route to onClick below; the gender buttons are reachable only after a
            // cell tap has shown the dialog.
            this.femaleButton.setOnClickListener(this);
            this.maleButton.setOnClickListener(this);
            this.seatTextView.setOnClickListener(this);
            this.seatContainer.setOnClickListener(this);
        }

        /**
         * Resolves the holder's current position and seat, then works in stages. A seat with an
         * empty code only logs. Otherwise the price layout is shown and the dialog's gender
         * options are set from getAllowedGender(), and a reserved seat stops there. A non-reserved
         * seat is released if already selected; if not, it is held with the tapped button's
         * gender, or the dialog is shown for a cell tap.
         */
        @Override
        public void onClick(View view) {
            // Ref holders let the anonymous hold callbacks below read the position and seat
            // captured at tap time, even if the holder is rebound before the presenter answers.
            final Ref.IntRef position = new Ref.IntRef();
            position.element = getAdapterPosition();
            Ref.ObjectRef seat = new Ref.ObjectRef();
            seat.element = SeatAdapter.this.getSeats().get(position.element);
            String seatCodeText = ((Seat) seat.element).getSeatCode().toString();
            if (!TextUtils.isEmpty(seatCodeText)) {
                // The code is parsed as a double and truncated, e.g. "1234.0" gives 1234 and is
                // sent as "1234"; a non-numeric code throws NumberFormatException.
                int seatCode = (int) Double.parseDouble(seatCodeText);

                // Shown on any tap of a seat with a code, reserved or not.
                SeatAdapter.this.getSeatMappingPriceLayout().setVisibility(View.VISIBLE);

                // When the allowed-gender check matches "Female", the female option is disabled
                // and its price label and marker are shown in place of icon and label. Otherwise
                // the option is offered again, as the holder's dialog may still be set for an
                // earlier seat.
                if (StringsKt.equals(SeatAdapter.this.getSeats().get(position.element).getAllowedGender(), "Female", false)) {
                    this.femaleButton.setEnabled(false);
                    this.femaleButton.setClickable(false);
                    this.femaleIcon.setVisibility(View.GONE);
                    this.femaleLabel.setVisibility(View.GONE);
                    this.femalePriceLabel.setVisibility(View.VISIBLE);
                    this.femaleMarker.setVisibility(View.VISIBLE);
                } else {
                    this.femaleButton.setEnabled(true);
                    this.femaleButton.setClickable(true);
                    this.femaleIcon.setVisibility(View.VISIBLE);
                    this.femaleLabel.setVisibility(View.VISIBLE);
                }

                // Mirror of the female block: an allowed gender of exactly "Male" (case-sensitive)
                // disables the male option and shows selectedPriceLabel and maleMarker; null or
                // any other value re-enables it.
                if (StringsKt.equals(SeatAdapter.this.getSeats().get(position.element).getAllowedGender(), "Male", false)) {
                    this.maleButton.setEnabled(false);
                    this.maleButton.setClickable(false);
                    this.maleIcon.setVisibility(View.GONE);
                    this.maleLabel.setVisibility(View.GONE);
                    this.selectedPriceLabel.setVisibility(View.VISIBLE);
                    this.maleMarker.setVisibility(View.VISIBLE);
                } else {
                    this.maleButton.setEnabled(true);
                    this.maleButton.setClickable(true);
                    this.maleIcon.setVisibility(View.VISIBLE);
                    this.maleLabel.setVisibility(View.VISIBLE);
                }

                // Reserved seats go no further; for the rest both dialog icons are reset to empty
                // before the release or hold logic.
                if (!SeatAdapter.this.getSeats().get(position.element).getAvailability().contentEquals("Reserved")) {
                    this.femaleIcon.setImageResource(AppDrawables.SEAT_EMPTY);
                    this.maleIcon.setImageResource(AppDrawables.SEAT_EMPTY);

                    // A seat that is already selected gets released
                    if (SeatAdapter.this.isSelected(position.element)) {
                        // The cell stays disabled until SeatReleaseCallback answers, so a second
                        // tap cannot start another request.
                        this.seatContainer.setEnabled(false);
                        View progressView = SeatAdapter.this.getProgressView();
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }

                        // Local state is undone before the presenter answers; the gender toggle
                        // requests a rebind, so the cell loses the selected icon whatever the
                        // release result.
                        if (SeatAdapter.this.isMale(position.element)) {
                            SeatAdapter.this.toggleMale(position.element);
                            SeatAdapter.this.toggleSelected(position.element);
                        }

                        if (SeatAdapter.this.isFemale(position.element)) {
                            SeatAdapter.this.toggleFemale(position.element);
                            SeatAdapter.this.toggleSelected(position.element);
                        }

                        // SeatReleaseCallback only clears the busy state, so a failed release
                        // still leaves the seat deselected here.
                        SeatAdapter.this.getPresenter().releaseSeat(String.valueOf(seatCode), new SeatReleaseCallback(SeatAdapter.this, SeatViewHolder.this));

                        // Floored at zero so extra releases cannot push the count negative.
                        if (SeatAdapter.this.getSelectedCount() > 0) {
                            SeatAdapter.this.setSelectedCount(SeatAdapter.this.getSelectedCount() - 1);
                        }

                        // The fare is subtracted, e.g. 3000 minus a 1500 fare shows "1500 PKR"; a
                        // negative result is reset to 0 and the text is not rewritten.
                        SeatAdapter.this.setTotalPrice(SeatAdapter.this.getTotalPrice() - ((Seat) seat.element).getFare());
                        if (SeatAdapter.this.getTotalPrice() >= 0) {
                            SeatAdapter.this.getSeatPriceView().setText(SeatAdapter.this.getTotalPrice() + " PKR");
                        } else {
                            SeatAdapter.this.setTotalPrice(0);
                        }
                    } else {
                        // Female pick: the count is raised before the hold request, so with five
                        // seats counted a sixth pick passes the check and makes 6, and a seventh
                        // is refused with the toast.
                        if (view.getId() == ViewIds.FEMALE_BUTTON) {
                            if (SeatAdapter.this.getSelectedCount() < 6) {
                                SeatAdapter.this.setSelectedCount(SeatAdapter.this.getSelectedCount() + 1);

                                // A position already in the female set is handled locally, with no
                                // hold request and the dialog left open.
                                if (SeatAdapter.this.isFemale(position.element)) {
                                    SeatAdapter.this.toggleFemale(position.element);
                                    SeatAdapter.this.toggleSelected(position.element);
                                } else {
                                    // Cell disabled and spinner shown until onResult runs; the
                                    // dialog closes before the request starts.
                                    this.seatContainer.setEnabled(false);

                                    View progressView = SeatAdapter.this.getProgressView();
                                    if (progressView != null) {
                                        progressView.setVisibility(View.VISIBLE);
                                    }

                                    this.seatDialog.dismiss();
                                    // holdSeat answers through this Kotlin Function1; invoke
                                    // unboxes the Boolean and hands it to onResult.
                                    SeatAdapter.this.getPresenter().holdSeat(String.valueOf(seatCode), new Function1<Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(Boolean obj) {
                                            onResult(obj.booleanValue());
                                            return Unit.INSTANCE;
                                        }

                                        // On success the busy state ends, the dialog's female icon
                                        // marks the choice, the position joins the female and
                                        // selected sets, and the fare is added, e.g. 1500 plus a
                                        // 1500 fare shows "3000 PKR".
                                        public final void onResult(boolean isSuccess) {
                                            if (isSuccess) {
                                                SeatAdapter.SeatViewHolder.this.getSeatContainer().setEnabled(true);
                                                View progressView = SeatAdapter.this.getProgressView();
                                                if (progressView != null) {
                                                    progressView.setVisibility(View.GONE);
                                                }

                                                SeatAdapter.SeatViewHolder.this.getMaleIcon().setImageResource(AppDrawables.SEAT_EMPTY);
                                                SeatAdapter.SeatViewHolder.this.getFemaleIcon().setImageResource(AppDrawables.SEAT_SELECTED);
                                                SeatAdapter.this.toggleFemale(position.element);
                                                SeatAdapter.this.toggleSelected(position.element);
                                                SeatAdapter.this.setTotalPrice(SeatAdapter.this.getTotalPrice() + ((Seat) seat.element).getFare());
                                                SeatAdapter.this.getSeatPriceView().setText(SeatAdapter.this.getTotalPrice() + " PKR");
                                                return;
                                            }
                                            // On failure, the busy state and the seat count are
                                            // undone; selection and price stay as they were.
                                            SeatAdapter.this.setSelectedCount(SeatAdapter.this.getSelectedCount() - 1);
                                            SeatAdapter.SeatViewHolder.this.getSeatContainer().setEnabled(true);
                                            View progressView = SeatAdapter.this.getProgressView();
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(SeatAdapter.this.getContext(), "You can not select more then 6 seats, If you want more seats please call at " + SeatAdapter.this.getContext().getResources().getString(AppStrings.CALL_CENTER_NUMBER), Toast.LENGTH_SHORT).show();
                            }
                        } else if (view.getId() == ViewIds.MALE_BUTTON) {
                            // Male pick: unlike the female path, the count is raised only in the
                            // success callback, so a failed hold needs no count rollback.
                            if (SeatAdapter.this.getSelectedCount() < 6) {
                                this.seatContainer.setEnabled(false);
                                View progressView = SeatAdapter.this.getProgressView();
                                if (progressView != null) {
                                    progressView.setVisibility(View.VISIBLE);
                                }
                                this.seatDialog.dismiss();
                                SeatAdapter.this.getPresenter().holdSeat(String.valueOf(seatCode), new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean obj) {
                                        onResult(obj.booleanValue());
                                        return Unit.INSTANCE;
                                    }

                                    // Success mirrors the female path with the male icon and set;
                                    // the count rises by one here.
                                    public final void onResult(boolean isSuccess) {
                                        if (isSuccess) {
                                            SeatAdapter.SeatViewHolder.this.getSeatContainer().setEnabled(true);
                                            View progressView = SeatAdapter.this.getProgressView();
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                            SeatAdapter.this.setSelectedCount(SeatAdapter.this.getSelectedCount() + 1);
                                            SeatAdapter.SeatViewHolder.this.getFemaleIcon().setImageResource(AppDrawables.SEAT_EMPTY);
                                            SeatAdapter.SeatViewHolder.this.getMaleIcon().setImageResource(AppDrawables.SEAT_SELECTED);
                                            SeatAdapter.this.toggleMale(position.element);
                                            SeatAdapter.this.toggleSelected(position.element);
                                            SeatAdapter.this.setTotalPrice(SeatAdapter.this.getTotalPrice() + ((Seat) seat.element).getFare());
                                            SeatAdapter.this.getSeatPriceView().setText(SeatAdapter.this.getTotalPrice() + " PKR");
                                            return;
                                        }
                                        // On failure only the busy state is cleared; selection,
                                        // count and price are untouched.
                                        SeatAdapter.SeatViewHolder.this.getSeatContainer().setEnabled(true);
                                        View progressView = SeatAdapter.this.getProgressView();
                                        if (progressView != null) {
                                            progressView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(SeatAdapter.this.getContext(), "You can not select more then 6 seats, If you want more seats please call at " + SeatAdapter.this.getContext().getResources().getString(AppStrings.CALL_CENTER_NUMBER), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Logger.instance.logDebug("Dialog show");
                            this.seatDialog.show();
                        }
                    }
                }
            } else {
                // A blank seat code ends the tap after logging; no layout change, dialog or
                // presenter call happens.
                Logger.instance.logDebug("Empty seat selected");
            }
        }
    }
}
