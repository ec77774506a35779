/*
 * Dialog that refunds some or all paid seats of one booking. onCreate reads the booking from the
 * arguments and creates this fragment's own BookingPresenter. onViewCreated then calls initViews,
 * which finds the views, loads the refund policy picture and fills a six-column seat grid through
 * BookingSeatsAdapter. The partial and full refund buttons open a yes/no confirmation. Yes shows a
 * loader, serializes the selected seats or all of them, and sends a RefundRequest through the
 * presenter. onRefundResponse and showMessage hide the loader again, and a successful refund also
 * flags the caller's presenter and closes the dialog.
 */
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

public final class RefundFragment extends DialogFragment implements View.OnClickListener, BookingFragmentView {


    private final String tag = "BookingRefundFragment";


    private Context context;
    /**
     * The presenter from the caller, used only on the success path of onRefundResponse. It is null
     * when the no-argument constructor made this fragment.
     */
    private BookingPresenter bookingPresenter;
    private Booking booking;

    /**
     * Created in onCreate with this fragment as its view, and every refund request goes through
     * it.
     */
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
        // Rows follow the filtered list, not the booking, so adapter positions index PAID seats
        // only. For example, statuses PAID, REFUNDED, PAID give two rows.
        List list = new ArrayList();
        for (Object element : bookingSeats) {
            BookedSeat seat = (BookedSeat) element;
            String status = seat.getStatus();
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
     * When refundHalf is true only the selected seats are refunded. The flag reaches
     * serializeSeats unchanged through requestRefund.
     */
    public final void showRefundDialog(final boolean refundHalf) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this.context).create();
        alertDialog.setTitle("Refund!");
        alertDialog.setMessage(refundHalf ? "Are you sure you want to refund selected seat? Refund Charges will be deducted."
                : "Are you sure you want to refund All Tickets? Refund charges will be deducted.");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                RefundFragment.requestRefund(RefundFragment.this, refundHalf, dialog, which);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Closes only the confirmation, so the refund dialog stays open for another
                // choice.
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
        // For a partial refund this holds the selected seats. For a full refund it holds every
        // PAID seat, which is "[]" when there are none.
        String seats = fragment.adapter.serializeSeats(refundHalf);
        String app = AppHelper.INSTANCE.getDeviceName();
        // In order, the request takes the booking's user id as text, the seats JSON, the invoice
        // number, the booking's app value and this device's name from AppHelper.
        RefundRequest refundRequest = new RefundRequest(String.valueOf(fragment.booking.getUser_id()), seats, fragment.booking.getInvoice_number(), fragment.booking.getApp(), app);
        fragment.getPresenter().submitRefund(refundRequest);
    }

    private static final void dismissDialog(AlertDialog alert, DialogInterface dialog, int which) {
        alert.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A partial refund is offered only when at least one seat is selected, because
        // serializeSeats(true) is then non-empty. The check also writes a debug log line.
        if (id == ViewIds.partialRefundButton) {
            if (!TextUtils.isEmpty(this.adapter.serializeSeats(true))) {
                this.showRefundDialog(true);
            } else {
                Toast.makeText(this.context, "Select seats", Toast.LENGTH_SHORT).show();
            }
        } else if (id == ViewIds.fullRefundButton) {
            // A full refund needs no selection and goes straight to the confirmation.
            this.showRefundDialog(false);
        } else if (id == ViewIds.backButton) {
            // The back button closes the whole refund dialog.
            dismiss();
        }

    }

    /**
     * This screen takes no action on these callbacks, so their bodies are empty.
     */
    @Override
    public void onBookingRefund(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingChange(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingInvoice(Booking booking, int selectedIndex) {
    }

    @Override
    public void onBookingResponse(BookingResponse bookingResponse) {
    }

    @Override
    public void onChangeResponse(ChangeResponse changeResponse) {
    }

    @Override
    public void onRefundResponse(RefundResponse refundResponse) {
        // Only the exact status "success" counts. Any other value shows a failure toast and leaves
        // the dialog open, so the user can try again.
        if (refundResponse.getStatus().equals("success")) {
            // This flags the presenter handed in by the caller, which is a different object from
            // this fragment's own presenter. A dialog the system rebuilt has no such presenter.
            if (this.bookingPresenter != null) {
                this.bookingPresenter.setLoading(true);
            }
            Toast.makeText(this.context, "Refund Successfully", Toast.LENGTH_SHORT).show();
            this.hideLoader();
            // The dialog closes only after a successful refund, once the loader has been hidden.
            this.dismiss();
        } else {
            Toast.makeText(this.context, "Refund failed", Toast.LENGTH_SHORT).show();
            this.hideLoader();
        }

    }

    @Override
    public void onError(ResponseError error) {
    }

    @Override
    public void showMessage(String message) {
        // Uses requireContext, unlike the other toasts here, so it throws when the fragment is not
        // attached.
        Toast.makeText(this.requireContext(), message, Toast.LENGTH_LONG).show();
        this.hideLoader();
    }

    /**
     * Plays the loader GIF through Glide tied to this fragment and tints the background with the
     * loader colour. The image is raised above the seat grid so it stays visible.
     */
    public void showLoader() {
        com.bumptech.glide.Glide.with(this).asGif().load(AppDrawables.loader).into(this.loaderImage);
        this.backgroundLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, AppColors.loaderBackground));
        this.loaderImage.setVisibility(View.VISIBLE);
        this.loaderImage.bringToFront();
    }

    /**
     * Undoes showLoader by hiding the image and restoring the normal background colour.
     */
    public void hideLoader() {
        this.loaderImage.setVisibility(View.GONE);
        this.backgroundLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, AppColors.background));
    }

    @Override
    public void initViews(View view) {
        this.partialRefundButton = view.findViewById(ViewIds.partialRefundButton);
        this.fullRefundButton = view.findViewById(ViewIds.fullRefundButton);
        this.recyclerView = view.findViewById(ViewIds.recyclerView);
        // Six seats per grid row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 6));
        this.policyImage = view.findViewById(ViewIds.policyImage);
        this.loaderImage = view.findViewById(ViewIds.loaderImage);
        this.backgroundLayout = view.findViewById(ViewIds.backgroundLayout);
        view.findViewById(ViewIds.backButton).setOnClickListener(this);
        this.partialRefundButton.setOnClickListener(this);
        this.fullRefundButton.setOnClickListener(this);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        String baseUrl = ApiClient.getBaseUrl();
        AppConfiguration configuration = MyApplication.Companion.getConfiguration();
        // The base URL and the configured picture path are joined with no separator added, so the
        // slash between them must come from one of the two values.
        String pictureUrl = baseUrl + configuration.getData().getPolicyOrderRefund().getPicture();
        requestManager.load(pictureUrl).fitCenter().into(this.policyImage);
        // Uses the booking read from the arguments. It runs after inflation, so every view
        // looked up above already exists.
        this.showBookedSeats(booking.getBooked_seats());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the attached context, which also covers a fragment built with the no-argument
        // constructor.
        this.context = requireContext();
        // The booking always comes from the arguments, whichever constructor ran.
        this.booking = requireArguments().getParcelable("booking");
        // The style is set here so it is in place before the dialog is built.
        this.setStyle(STYLE_NO_TITLE, AppStyles.DIALOG);
        this.setPresenter(new BookingPresenter(this.context, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the DialogFragment puts the returned view
        // into its dialog.
        return LayoutInflater.from(this.context).inflate(LayoutIds.fragmentBookingRefund, null);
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
        // onCreate reads the booking back under the same "booking" key, so the two keys must
        // match. The context, the caller's presenter and the user live only in fields and are not
        // kept in the bundle.
        Bundle arguments = new Bundle();
        arguments.putParcelable("booking", booking);
        setArguments(arguments);
    }


}
