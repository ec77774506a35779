package app.ticket.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookedSeat;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundRequest;
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse;
import com.mirotor.balochtransport.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

import res.AppColors;
import res.AppDrawables;
import res.AppStyles;
import res.LayoutIds;
import res.ViewIds;

import app.util.AppHelper;

/**
 * Dialog fragment for refunding a booking, either the selected seats or all of them. The refund
 * result comes back through onRefundResponse, and errors through showMessage.
 */
public final class RefundFragment extends DialogFragment implements View.OnClickListener, BookingFragmentView {


    private final String tag = "BookingRefundFragment";


    private Context context;
    private BookingPresenter bookingPresenter;
    private Booking booking;

    public BookingPresenter presenter;
    private TextView partialRefundButton;
    private TextView fullRefundButton;
    private RecyclerView recyclerView;
    private BookingSeatsAdapter adapter;
    private ImageView policyImage;
    private ImageView loaderImage;
    private RelativeLayout backgroundLayout;

    private User user;

    public final BookingPresenter getPresenter() {
        return this.presenter;
    }

    // Only seats with status "PAID" are offered for refund.
    public final void showBookedSeats(List bookingSeats) {
        List list = new ArrayList();
        for (Object element : bookingSeats) {
            BookedSeat seat = (BookedSeat) element;
            String status = seat.getStatus();
            // Exact, case-sensitive match. Any other status, such as "paid", is left out of the
            // grid.
            if (status.contentEquals("PAID")) {
                list.add(seat);
            }
        }

        // The adapter is made even with no PAID seat, so the refund buttons have seats to read.
        // The grid gets it only when at least one seat is PAID. Otherwise it stays empty.
        this.adapter = new BookingSeatsAdapter(this.context, list, this);
        if (list.size() > 0) {
            this.recyclerView.setAdapter(this.adapter);
        }

    }

    /**
     * refundHalf true refunds only the seats tapped in the grid. False refunds every seat the
     * adapter holds.
     */
    public final void showRefundDialog(final boolean refundHalf) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
        alertDialog.setTitle("Refund!");
        alertDialog.setMessage(refundHalf ? "Are you sure you want to refund selected seat? Refund Charges will be deducted."
                : "Are you sure you want to refund All Tickets? Refund charges will be deducted.");
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        alertDialog.setButton(-1, "YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RefundFragment.requestRefund(RefundFragment.this, refundHalf, dialog, which);
            }
        });
        alertDialog.setButton(-2, "NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RefundFragment.dismissDialog(alertDialog, dialog, which);
            }
        });
        alertDialog.show();
    }

    /**
     * The loader is shown before the request goes out. It stays up until onRefundResponse or
     * showMessage hides it. The request goes through the presenter made in onCreate, not the one
     * passed to the constructor.
     */
    private static final void requestRefund(RefundFragment fragment, boolean refundHalf, DialogInterface dialog, int which) {
        fragment.showLoader();
        BookingSeatsAdapter seatsAdapter = fragment.adapter;
        // Seats are read from the selections as they stand when YES is pressed, not when the
        // dialog opened.
        String seats = seatsAdapter.serializeSeats(refundHalf);
        String app = AppHelper.INSTANCE.getDeviceName();
        RefundRequest refundRequest = new RefundRequest(String.valueOf(fragment.booking.getUser_id()), seats, fragment.booking.getInvoice_number(), fragment.booking.getApp(), app);
        BookingPresenter bookingPresenter = fragment.getPresenter();
        bookingPresenter.submitRefund(refundRequest);
    }

    private static final void dismissDialog(AlertDialog alert, DialogInterface dialog, int which) {
        alert.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.partialRefundButton) {
            BookingSeatsAdapter seatsAdapter = this.adapter;
            // A partial refund needs at least one selected seat. serializeSeats(true) returns an
            // empty string when none is selected.
            if (!TextUtils.isEmpty(seatsAdapter.serializeSeats(true))) {
                this.showRefundDialog(true);
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, "Select seats", 0).show();
            }
        } else if (id == ViewIds.fullRefundButton) {
            this.showRefundDialog(false);
        } else if (id == ViewIds.backButton) {
            dismiss();
        }

    }

    @Override
    public void onBookingCancel(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingChange(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingRefund(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingResponse(BookingResponse bookingResponse) {
    }

    @Override
    public void onChangeResponse(ChangeResponse changeResponse) {
    }

    @Override
    public void onRefundResponse(RefundResponse refundResponse) {
        // Only the exact status "success" counts. Any other value is treated as a failure, and the
        // dialog stays open so the user can retry.
        if (refundResponse.getStatus().equals("success")) {
            // This flags the presenter handed in by the caller, which is a different object from
            // this fragment's own presenter. A dialog the system rebuilt has no such presenter.
            if (this.bookingPresenter != null) {
                this.bookingPresenter.setLoading(true);
            }
            Toast.makeText(this.context, "Refund Successfully", 0).show();
            this.hideLoader();
            this.dismiss();
        } else {
            Toast.makeText(this.context, "Refund failed", 0).show();
            this.hideLoader();
        }

    }

    @Override
    public void onError(ResponseError error) {
    }

    @Override
    public void showMessage(String message) {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.requireContext(), message, 1).show();
        this.hideLoader();
    }

    /**
     * Tints the background and raises the animated loader above the seat grid, so it is not drawn
     * behind the cells.
     */
    public void showLoader() {
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this).asGif().load(AppDrawables.loader);
        ImageView loader = this.loaderImage;
        requestBuilder.into(loader);
        RelativeLayout background = this.backgroundLayout;
        background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, AppColors.loaderBackground));
        loader = this.loaderImage;
        loader.setVisibility(View.VISIBLE);
        loader = this.loaderImage;
        loader.bringToFront();
    }

    /**
     * Undoes showLoader by hiding the image and restoring the normal background colour.
     */
    public void hideLoader() {
        ImageView loader = this.loaderImage;
        loader.setVisibility(View.GONE);
        RelativeLayout background = this.backgroundLayout;
        background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, AppColors.background));
    }

    @Override
    public void initViews(View view) {
        this.partialRefundButton = (TextView) view.findViewById(ViewIds.partialRefundButton);
        this.fullRefundButton = (TextView) view.findViewById(ViewIds.fullRefundButton);
        this.recyclerView = (RecyclerView) view.findViewById(ViewIds.recyclerView);
        RecyclerView seatsView = this.recyclerView;
        // Six seats per row.
        seatsView.setLayoutManager(new GridLayoutManager(this.context, 6));
        this.policyImage = (ImageView) view.findViewById(ViewIds.policyImage);
        this.loaderImage = (ImageView) view.findViewById(ViewIds.loaderImage);
        this.backgroundLayout = (RelativeLayout) view.findViewById(ViewIds.backgroundLayout);
        ImageView backButton = (ImageView) view.findViewById(ViewIds.backButton);
        backButton.setOnClickListener(this);
        TextView partialButton = this.partialRefundButton;
        partialButton.setOnClickListener(this);
        TextView fullButton = this.fullRefundButton;
        fullButton.setOnClickListener(this);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        String baseUrl = ApiClient.getBaseUrl();
        AppConfiguration configuration = MyApplication.Companion.getConfiguration();
        // The picture path is appended directly to the API base URL, so the stored path must fit
        // that join as it is.
        String pictureUrl = baseUrl + configuration.getData().getPolicyOrderRefund().getPicture();
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(pictureUrl).fitCenter();
        ImageView policy = this.policyImage;
        requestBuilder.into(policy);
        // Uses the booking read from the arguments. It runs after inflation, so every view
        // looked up above already exists.
        this.showBookedSeats(booking.getBooked_seats());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = requireContext();
        this.booking = requireArguments().getParcelable("booking");
        this.setStyle(1, AppStyles.DIALOG);
        this.setPresenter(new BookingPresenter(this.context, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root is not measured against the container here.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.fragmentBookingRefund, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews(view);
    }

    public final void setPresenter(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * State arrives through the constructor and is held in fields. The booking is also kept in the
     * arguments, from which onCreate reads it, so a dialog the system rebuilds shows it again.
     */
    public RefundFragment() {
        super();
    }

    public RefundFragment(Context context, BookingPresenter bookingPresenter, Booking booking, User user) {
        super();
        this.context = context;
        this.bookingPresenter = bookingPresenter;
        this.booking = booking;
        this.user = user;
        Bundle arguments = new Bundle();
        arguments.putParcelable("booking", booking);
        setArguments(arguments);
    }


}
