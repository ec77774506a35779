/*
 * Shows a list of Booking items in a RecyclerView, one ItemBookingBinding row per booking.
 * onCreateViewHolder inflates a row, and its BookingViewHolder registers itself for the row's
 * invoice, refund and change buttons. onBindViewHolder goes through bindBooking to bindItem, which
 * fills the texts, reformats the departure date and time, and picks the status badge and colours.
 * A click looks up the booking at the holder's adapter position and either passes it to the
 * BookingFragmentView or shows a toast explaining why the action is not offered.
 */
package app.ticket.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBookingBinding;

import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;

import java.text.SimpleDateFormat;
import java.util.List;

import res.AppColors;
import res.AppDrawables;
import res.ViewIds;

public final class BookingAdapter extends RecyclerView.Adapter {
   private final String tag = "BookingAdapter";
   private AppCompatActivity activity;
   /**
    * Raw list whose elements are cast to Booking when bound and clicked; getItemCount dereferences
    * it, so it must not be null.
    */
   private List bookings;
   private BookingPresenter presenter;
   private BookingFragmentView bookingView;
   /**
    * The two parse formats read the server's date and time strings; the two display formats below
    * write them back for the row.
    */
   private SimpleDateFormat timeFormat;
   private SimpleDateFormat dateFormat;
   private SimpleDateFormat displayDateFormat;
   private SimpleDateFormat displayTimeFormat;

   public final SimpleDateFormat getDateFormat() {
      return this.dateFormat;
   }

   public final SimpleDateFormat getTimeFormat() {
      return this.timeFormat;
   }

   public final SimpleDateFormat getDisplayDateFormat() {
      return this.displayDateFormat;
   }

   public final SimpleDateFormat getDisplayTimeFormat() {
      return this.displayTimeFormat;
   }

   /**
    * Each element must be a Booking, or the cast throws ClassCastException.
    */
   public void bindBooking(BookingAdapter.BookingViewHolder holder, int position) {
      holder.bindItem((Booking)this.bookings.get(position));
   }

   @Override
   public BookingAdapter.BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemBookingBinding binding = ItemBookingBinding.inflate(LayoutInflater.from(this.activity), parent, false);
      return new BookingAdapter.BookingViewHolder(binding);
   }

   /**
    * Keeps the given list itself rather than a copy, and notifyDataSetChanged rebinds every
    * visible row without item animations.
    */
   public final void setBookings(List list) {
      this.bookings = list;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.bookings.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates BookingViewHolder instances.
      this.bindBooking((BookingAdapter.BookingViewHolder)holder, position);
   }

   public final BookingFragmentView getBookingView() {
      return this.bookingView;
   }

   public final List getBookings() {
      return this.bookings;
   }

   public final AppCompatActivity getActivity() {
      return this.activity;
   }

   public BookingAdapter(AppCompatActivity activity, List list, BookingPresenter presenter, BookingFragmentView mBookingFragmentView) {
      super();
      this.activity = activity;
      this.bookings = list;
      this.presenter = presenter;
      this.bookingView = mBookingFragmentView;
      // All four formats use the default locale, so the "a" marker of the display time follows the
      // device language.
      this.timeFormat = new SimpleDateFormat("HH:mm:ss");
      this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      this.displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
      this.displayTimeFormat = new SimpleDateFormat("hh:mm a");
   }

   public final class BookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private final ItemBookingBinding binding;

      public final void bindItem(Booking item) {
         try {
            this.binding.origin.setText(item.getOrigin());
            this.binding.destination.setText(item.getDestination());
            // Parses the yyyy-MM-dd text and prints it as dd/MM/yyyy; text that does not match
            // makes parse throw ParseException, which leaves through rethrowUnchecked below.
            this.binding.departureDate.setText(BookingAdapter.this.getDisplayDateFormat().format(BookingAdapter.this.getDateFormat().parse(item.getDeparture_date())));
            // For example "14:05:00" parses as HH:mm:ss and prints as "02:05 PM" in an English
            // locale.
            this.binding.departureTime.setText(BookingAdapter.this.getDisplayTimeFormat().format(BookingAdapter.this.getTimeFormat().parse(item.getDeparture_time())));
            this.binding.statusText.setText("Status: " + item.getInvoice_status());
            this.binding.seatsText.setText(item.getSeats());
            this.binding.priceText.setText(item.getTotal_price() + " PKR");
            this.binding.orderText.setText("Order#: " + item.getInvoice_number());
            // The invoice status, when present, takes precedence over the booking status
            String status = item.getBooking_status();
            // Only the invoice status is lowercased; the booking status is compared as it comes,
            // against the lowercase literals below.
            String invoiceStatus = item.getInvoice_status();
            if (invoiceStatus != null) {
               status = invoiceStatus.toLowerCase();
            }

            // Both texts are reset to the primary colour first so a recycled row that showed an
            // unpaid booking does not keep the error colour.
            this.binding.orderText.setTextColor(ContextCompat.getColor(BookingAdapter.this.getActivity(), AppColors.PRIMARY));
            this.binding.statusText.setTextColor(ContextCompat.getColor(BookingAdapter.this.getActivity(), AppColors.PRIMARY));
            // An unknown status gets no badge, so a recycled row does not keep the previous
            // item's one.
            if (status.contentEquals("paid")) {
               this.binding.statusBackground.setBackground(ContextCompat.getDrawable(BookingAdapter.this.getActivity(), AppDrawables.PAID));
            } else if (status.contentEquals("unpaid")) {
               this.binding.statusBackground.setBackground(ContextCompat.getDrawable(BookingAdapter.this.getActivity(), AppDrawables.UNPAID));
               this.binding.orderText.setTextColor(ContextCompat.getColor(BookingAdapter.this.getActivity(), AppColors.ERROR));
               this.binding.statusText.setTextColor(ContextCompat.getColor(BookingAdapter.this.getActivity(), AppColors.ERROR));
            } else if (status.contentEquals("half refund")) {
               this.binding.statusBackground.setBackground(ContextCompat.getDrawable(BookingAdapter.this.getActivity(), AppDrawables.HALF_REFUND));
            } else if (status.contentEquals("full refund")) {
               this.binding.statusBackground.setBackground(ContextCompat.getDrawable(BookingAdapter.this.getActivity(), AppDrawables.FULL_REFUND));
            } else if (status.contentEquals("changed") || status.contentEquals("change_initiated")) {
               this.binding.statusBackground.setBackground(ContextCompat.getDrawable(BookingAdapter.this.getActivity(), AppDrawables.CHANGED));
            } else {
               this.binding.statusBackground.setBackground(null);
            }

            // A flag of 0 only dims the button; onClick checks the same flag and answers a tap
            // with a toast instead of acting.
            if (item.isOrderChangeButtonShow() == 0) {
               this.binding.changeButton.setAlpha(0.3F);
            } else {
               this.binding.changeButton.setEnabled(true);
               this.binding.changeButton.setAlpha(1.0F);
            }

            if (item.isOrderRefundButtonShow() == 0) {
               this.binding.refundButton.setAlpha(0.3F);
            } else {
               this.binding.refundButton.setEnabled(true);
               this.binding.refundButton.setAlpha(1.0F);
            }

            String invoiceType = item.getInvoice_type();
            // Runs after the flag checks so a CHILD invoice always ends with the change button
            // disabled and dimmed, whatever the flag said.
            if (invoiceType != null && invoiceType.contentEquals("CHILD")) {
               this.binding.changeButton.setEnabled(false);
               this.binding.changeButton.setAlpha(0.3F);
            }
         } catch (Throwable thrown) {
            // The caught ParseException is rethrown unchanged, but without a throws clause on
            // bindItem.
            throw rethrowUnchecked(thrown);
         }

      }

      @Override
      public void onClick(View v) {
         int adapterPosition = this.getAdapterPosition();
         Booking booking = (Booking)BookingAdapter.this.getBookings().get(adapterPosition);
         // Uses the booking status only, unlike bindItem, which prefers the invoice status.
         String status = booking.getBooking_status().toLowerCase();
         int vId = v.getId();
         if (vId == ViewIds.INVOICE_BUTTON) {
            BookingAdapter.this.getBookingView().onBookingInvoice(booking, adapterPosition);
         } else if (vId == ViewIds.REFUND_BUTTON) {
            // A nonzero flag forwards the refund; otherwise a "paid" or "full refund" booking gets
            // a toast and any other status, "half refund" included, gets no response.
            if (booking.isOrderRefundButtonShow() != 0) {
               BookingAdapter.this.getBookingView().onBookingRefund(booking, adapterPosition);
            } else if (status.contentEquals("paid")) {
               Toast.makeText(BookingAdapter.this.getActivity(), "Ticket Change/Refund operation Time Expried", Toast.LENGTH_LONG).show();
            } else if (!status.contentEquals("half refund")) {
               if (status.contentEquals("full refund")) {
                  Toast.makeText(BookingAdapter.this.getActivity(), "Ticket Change/Refund operation cannot be done on Refunded Order", Toast.LENGTH_LONG).show();
               }
            }
         } else if (vId == ViewIds.CHANGE_BUTTON) {
            // Same pattern as refund, except that "half refund" has its own message here.
            if (booking.isOrderChangeButtonShow() != 0) {
               BookingAdapter.this.getBookingView().onBookingChange(booking, adapterPosition);
            } else if (status.contentEquals("paid")) {
               Toast.makeText(BookingAdapter.this.getActivity(), "Ticket Change/Refund operation Time Expried", Toast.LENGTH_LONG).show();
            } else if (status.contentEquals("half refund")) {
               Toast.makeText(BookingAdapter.this.getActivity(), "Ticket change operation cannot be done on Half Refunded Order", Toast.LENGTH_LONG).show();
            } else if (status.contentEquals("full refund")) {
               Toast.makeText(BookingAdapter.this.getActivity(), "Ticket Change/Refund operation cannot be done on Refunded Order", Toast.LENGTH_LONG).show();
            }
         }

      }

      /**
       * One holder handles all three buttons and tells them apart by view id in onClick.
       */
      public BookingViewHolder(ItemBookingBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         binding.invoiceButton.setOnClickListener(this);
         binding.refundButton.setOnClickListener(this);
         binding.changeButton.setOnClickListener(this);
      }

      // Lets a checked exception (such as a date ParseException) pass without being declared
      private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
