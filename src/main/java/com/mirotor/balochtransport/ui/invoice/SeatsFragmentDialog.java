/*
 * A dialog that cannot be cancelled, lists booked seats through BookedSeatsAdapter, and closes
 * only through its close button. The constructor puts the seats into the arguments bundle and
 * onCreate reads them back, and onCreateView builds the list from that copy.
 */
package com.mirotor.balochtransport.ui.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import res.LayoutIds;
import res.ViewIds;

public final class SeatsFragmentDialog extends DialogFragment {

    private final String tag = "SeatsFragmentDialog";
    private Context context;
    private RecyclerView recyclerView;
    private List seats = new ArrayList();

    /**
     * Takes its data through the constructor and keeps the seats in the arguments, from which
     * onCreate reads them, so a dialog rebuilt by the system after a restore shows them again.
     */
    public SeatsFragmentDialog() {
    }

    public SeatsFragmentDialog(Context context, List seats) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(seats, "list");
        this.context = context;
        this.seats = seats;
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because the bundle takes one; the elements are expected to be
        // Parcelable when the bundle is written.
        arguments.putParcelableArrayList("seats", new ArrayList(seats));
        setArguments(arguments);
    }

    private BookedSeatsAdapter seatsAdapter;
    private TextView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = requireContext();
        // requireArguments throws if the dialog has no arguments, as when the no-argument
        // constructor is used directly.
        this.seats = requireArguments().getParcelableArrayList("seats");
        // Back presses and taps outside no longer dismiss the dialog, so the close button is the
        // way out.
        setCancelable(false);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout's root gets no layout parameters from a parent.
        View view = LayoutInflater.from(this.context)
                .inflate(LayoutIds.seats_dialog, null);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.seatsRecyclerView);
        Intrinsics.checkNotNull(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.seatsAdapter = new BookedSeatsAdapter(this.context, this.seats);
        Intrinsics.checkNotNull(this.recyclerView);
        this.recyclerView.setAdapter(this.seatsAdapter);
        this.closeButton = (TextView) view.findViewById(ViewIds.closeButton);
        Intrinsics.checkNotNull(this.closeButton);
        this.closeButton.setOnClickListener(v -> SeatsFragmentDialog.this.dismiss());
        return view;
    }


}
