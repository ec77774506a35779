/*
 * A dialog that lets the user choose a new origin, destination and departure date for an existing
 * booking and then asks the presenter to start a ticket change. The search button first reads
 * "Next"; one press hides the policy picture and shows the origin fields, and later presses
 * validate and call requestChange with the booking's invoice number. Taps on the from and to
 * fields open city search through the presenter, and the picks come back through onActivityResult,
 * which sets the pending and selected flags. onChangeResponse then opens the bus listing with the
 * chosen cities, the date and the change token. Most of the other BookingFragmentView callbacks
 * are empty here.
 */
package app.ticket.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration;
import com.mirotor.balochtransport.Data.model.response.search.SearchData;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse;
import com.mirotor.balochtransport.MyApplication;

import app.util.AppHelper;
import app.util.Logger;

import res.AppDrawables;
import res.LayoutIds;
import res.AppStyles;
import res.ViewIds;

import app.network.ApiClient;

import json.JsonParser;

import ui.datepicker.DateFragment;

public final class BookingChangeFragment extends DialogFragment implements View.OnClickListener, BookingFragmentView {
   private final String tag = "BookingChangeFragment";
   /**
    * Created in onCreate with this fragment as its view; every presenter call in this class goes
    * through getPresenter.
    */
   public BookingPresenter presenter;
   /**
    * Set by the four-argument constructor and overwritten in onCreate with the host activity, so
    * it is also filled when the no-argument constructor was used.
    */
   private AppCompatActivity context;
   private BookingPresenter bookingPresenter;
   private Booking booking;
   private User user;
   private TextView searchButton;
   private TextView dateView;
   private TextView fromView;
   private TextView toView;
   private TextView fromContainer;
   private TextView toContainer;
   private LinearLayout originLayout;
   private ImageView policyImage;
   private ImageView loadingImage;
   /**
    * Holds the most recent city search result, whichever field it was for.
    */
   private SearchData pickedSearchData;
   private JsonParser gson;
   public SearchData cityFrom;
   public SearchData cityTo;
   public String departureDate;
   /**
    * The pending flags start true in both constructors and are only cleared by a matching pick in
    * onActivityResult; the search button refuses to request a change while either is true.
    */
   private boolean toPending;
   private boolean fromPending;
   /**
    * The selected flags are reset to false in initViews; fromSelected gates opening the
    * destination search.
    */
   private boolean fromSelected;
   private boolean toSelected;
   /**
    * Replaced by a fresh DateFragment each time initViews runs, so a date picked on an earlier
    * view is not kept.
    */
   public DateFragment newDateFragment;

   public final SearchData getCityFrom() {
      return this.cityFrom;
   }

   public final void setCityFrom(SearchData cityFrom) {
      this.cityFrom = cityFrom;
   }

   public final SearchData getCityTo() {
      return this.cityTo;
   }

   public final void setCityTo(SearchData cityTo) {
      this.cityTo = cityTo;
   }

   public final String getDepartureDate() {
      return this.departureDate;
   }

   public final BookingPresenter getPresenter() {
      return this.presenter;
   }

   public final void setPresenter(BookingPresenter presenter) {
      this.presenter = presenter;
   }

   public final DateFragment getNewDateFragment() {
      return this.newDateFragment;
   }

   public final void setNewDateFragment(DateFragment newDateFragment) {
      this.newDateFragment = newDateFragment;
   }

   public void showLoading() {
      // Loads the animated placeholder with Glide, and bringToFront draws it above its sibling
      // views.
      RequestBuilder loadingRequest = Glide.with(this).asGif().load(AppDrawables.LOADING_PLACEHOLDER);
      loadingRequest.into(this.loadingImage);
      this.loadingImage.setVisibility(View.VISIBLE);
      this.loadingImage.bringToFront();
   }

   public void hideLoading() {
      try {
         this.loadingImage.setVisibility(View.GONE);
      } catch (IllegalStateException e) {
         Logger.instance.logError(e.getLocalizedMessage(), e);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.context = (AppCompatActivity) this.requireActivity();
      // Reading the booking from the arguments lets a dialog rebuilt through the no-argument
      // constructor get it back.
      this.booking = this.requireArguments().getParcelable("booking");
      // setStyle has to run before the dialog is created, which is why it is in onCreate.
      this.setStyle(STYLE_NO_TITLE, AppStyles.DIALOG);
      Context currentContext = this.requireContext();
      this.setPresenter(new BookingPresenter(currentContext, this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates with the host activity and no parent, so the container's layout params
      // do not apply.
      return LayoutInflater.from(this.context).inflate(LayoutIds.BOOKING_CHANGE, null);
   }

   @Override
   public void onChangeResponse(ChangeResponse changeResponse) {
      // Re-enabled on both success and failure, undoing the disable done before requestChange.
      this.searchButton.setEnabled(true);
      if (changeResponse.getStatus().contentEquals("success")) {
         this.hideLoading();
         String message;
         // Origin and destination are checked again here, after the request; the search button
         // already rejects an origin and destination with the same name before asking for a change.
         if (this.fromSelected && this.toSelected) {
            if (this.getCityFrom().getName().contentEquals(this.getCityTo().getName())) {
               message = "Origin and destination can't be same";
               Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show();
            } else {
               // When the picker returned an ISO date, the listing gets it together with the
               // change token from the response.
               String selectedDate = this.getNewDateFragment().getIsoDate();
               if (selectedDate != null) {
                  Bundle bundle = new Bundle();
                  bundle.putParcelable("from", this.getCityFrom());
                  bundle.putParcelable("to", this.getCityTo());
                  bundle.putString("date", selectedDate);
                  bundle.putString("ticketChangeToken", changeResponse.getData().getToken());
                  this.getPresenter().openBusListing(this.context, bundle);
               } else {
                  // Without a picked date the listing gets getDepartureDate and no
                  // ticketChangeToken.
                  Bundle bundle = new Bundle();
                  bundle.putParcelable("from", this.getCityFrom());
                  bundle.putParcelable("to", this.getCityTo());
                  bundle.putString("date", this.getDepartureDate());
                  this.getPresenter().openBusListing(this.context, bundle);
               }
            }
         } else {
            message = "Select origin and destination to continue";
            Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show();
         }
      } else {
         // On any status other than "success" the server's message is shown and nothing is opened.
         Toast.makeText(this.requireContext(), changeResponse.getMessage(), Toast.LENGTH_SHORT).show();
         this.hideLoading();
      }

   }

   @Override
   public void onBookingChange(Booking booking, int position) {
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Handles only request code 0 with RESULT_OK. Any other type than "from" is treated as
      // "to".
      if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
         // Both extras are read without checks, so data must carry "type" and "searchData".
         String type = data.getStringExtra("type");
         this.pickedSearchData = data.getParcelableExtra("searchData");
         if (type.contentEquals("from")) {
            this.fromView.setText(this.pickedSearchData.getName());
            this.setCityFrom(this.pickedSearchData);
            this.fromPending = false;
            this.fromSelected = true;
         } else {
            this.toView.setText(this.pickedSearchData.getName());
            this.setCityTo(this.pickedSearchData);
            this.toPending = false;
            this.toSelected = true;
         }
      }

   }

   @Override
   public void initViews(View view) {
      // Resets the selected flags but not the pending flags.
      this.fromSelected = false;
      this.toSelected = false;
      this.setNewDateFragment(new DateFragment());
      this.loadingImage = view.findViewById(ViewIds.LOADING_IMAGE);
      this.fromContainer = view.findViewById(ViewIds.FROM_CONTAINER);
      this.toContainer = view.findViewById(ViewIds.TO_CONTAINER);
      this.originLayout = view.findViewById(ViewIds.ORIGIN_LAYOUT);
      this.fromView = view.findViewById(ViewIds.FROM_VIEW);
      this.toView = view.findViewById(ViewIds.TO_VIEW);
      this.dateView = view.findViewById(ViewIds.DATE_VIEW);
      this.searchButton = view.findViewById(ViewIds.SEARCH_BUTTON);
      this.searchButton.setOnClickListener(this);
      this.fromView.setOnClickListener(this);
      this.toView.setOnClickListener(this);
      this.dateView.setOnClickListener(this);
      view.findViewById(ViewIds.CLOSE_BUTTON).setOnClickListener(this);
      this.policyImage = view.findViewById(ViewIds.POLICY_IMAGE);
      RequestManager requestManager = Glide.with(this.context);
      String baseUrl = ApiClient.getBaseUrl();
      AppConfiguration configuration = MyApplication.Companion.getConfiguration();
      // The policy picture URL is the API base URL followed by the path from the app
      // configuration, scaled with fitCenter.
      RequestBuilder policyRequest = requestManager.load(baseUrl + configuration.getData().getPolicyOrderChange().getPicture()).fitCenter();
      policyRequest.into(this.policyImage);
      // The loading image starts hidden until a change request is sent.
      this.hideLoading();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // initViews has to run first, since the days range below is applied to the DateFragment it
      // creates.
      this.initViews(view);
      this.gson = new JsonParser();
      AppHelper.Companion helper = AppHelper.instance;
      Context currentContext = this.requireContext();
      // The configuration is read as JSON from the "setting" preference; when it is absent the
      // picker keeps its own default range.
      String settings = helper.getPrefs(currentContext).getString("setting", null);
      if (settings != null) {
         AppConfiguration appConfiguration = this.gson.fromJson(settings, AppConfiguration.class);
         this.setCalendarDaysRange(appConfiguration.getData().getCalenderDaysRange());
      }

   }

   public final void setCalendarDaysRange(String days) {
      // The range is passed on as the string from the configuration, without parsing here.
      this.getNewDateFragment().setMaxDays(days);
   }

   @Override
   public void onError(ResponseError error) {
   }

   @Override
   public void showMessage(String message) {
      Toast.makeText(this.requireContext(), message, Toast.LENGTH_LONG).show();
      this.hideLoading();
   }

   @Override
   public void onBookingInvoice(Booking booking, int position) {
   }

   @Override
   public void onBookingRefund(Booking booking, int position) {
   }

   // Re-enables the date view once the delayed post after opening the picker runs
   private static final void enableDateView(BookingChangeFragment fragment) {
      fragment.dateView.setEnabled(true);
   }

   @Override
   public void onClick(View view) {
      int vId = view.getId();
      String message;
      if (vId != ViewIds.FROM_VIEW) {
         if (vId != ViewIds.TO_VIEW) {
            if (vId == ViewIds.DATE_VIEW) {
               // Disabling the date view for 1000 ms means a second tap within that time cannot
               // open another picker.
               this.dateView.setEnabled(false);
               BookingPresenter currentPresenter = this.getPresenter();
               FragmentManager fragmentManager = this.context.getSupportFragmentManager();
               DateFragment dateFragment = this.getNewDateFragment();
               currentPresenter.showDatePicker(fragmentManager, dateFragment, this.dateView);
               (new Handler()).postDelayed(() -> {
                  enableDateView(this);
               }, 1000L);
            } else if (vId == ViewIds.SEARCH_BUTTON) {
               // The button's own text serves as the dialog's step: "next" means the origin fields
               // are still hidden, and the first press changes the text so later presses reach the
               // else branch.
               String buttonText = this.searchButton.getText().toString().toLowerCase();
               if (buttonText.contentEquals("next")) {
                  this.searchButton.setText("Search Bus");
                  this.policyImage.setVisibility(View.GONE);
                  this.originLayout.setVisibility(View.VISIBLE);
                  // The from tab is shown as selected and the to tab as unselected when the fields
                  // appear.
                  this.fromContainer.setBackground(ContextCompat.getDrawable(this.context, AppDrawables.SELECTED_TAB));
                  this.toContainer.setBackground(ContextCompat.getDrawable(this.context, AppDrawables.UNSELECTED_TAB));
               } else {
                  if (!this.fromPending && !this.toPending) {
                     // The date check comes before the name check, so a missing date is reported
                     // even when both cities are the same.
                     String selectedDate = this.getNewDateFragment().getIsoDate();
                     if (selectedDate == null) {
                        message = "Select departure date";
                        Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show();
                     } else if (this.getCityFrom().getName().contentEquals(this.getCityTo().getName())) {
                        message = "Origin and destination can't be same";
                        Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show();
                     } else {
                        // The button stays disabled and the loading image stays visible until
                        // onChangeResponse runs.
                        this.searchButton.setEnabled(false);
                        this.showLoading();
                        this.getPresenter().requestChange(this.booking.getInvoice_number());
                     }
                  } else {
                     message = "Select origin and destination to continue";
                     Toast.makeText(this.requireContext(), message, Toast.LENGTH_SHORT).show();
                  }
               }
            } else if (vId == ViewIds.CLOSE_BUTTON) {
               this.dismiss();
            }
         } else if (this.fromSelected) {
            // The destination search receives the chosen origin, and it can only open after an
            // origin was picked.
            this.getPresenter().openCitySearch(this.context, "to", this.getCityFrom());
         } else {
            message = "Select origin first";
            Toast.makeText(this.requireContext(), message, Toast.LENGTH_LONG).show();
         }
      } else {
         // The origin search gets null, since nothing has to be chosen before it.
         this.getPresenter().openCitySearch(this.context, "from", null);
      }

   }

   @Override
   public void onBookingResponse(BookingResponse bookingResponse) {
   }

   @Override
   public void onRefundResponse(RefundResponse refundResponse) {
   }

   /**
    * Takes the activity and data directly and keeps the booking in the arguments, from which
    * onCreate reads it, so a dialog the system rebuilds after a restore has it again.
    */
   public BookingChangeFragment() {
      // Used when the system rebuilds the dialog; context and booking are then filled in onCreate
      // from the activity and the arguments.
      super();
      this.toPending = true;
      this.fromPending = true;
   }

   /**
    * Also stores the presenter and user, which the shown code does not read again.
    */
   public BookingChangeFragment(AppCompatActivity context, BookingPresenter bookingPresenter, Booking booking, User user) {
      super();
      this.context = context;
      this.bookingPresenter = bookingPresenter;
      this.booking = booking;
      this.user = user;
      this.toPending = true;
      this.fromPending = true;
      Bundle arguments = new Bundle();
      arguments.putParcelable("booking", booking);
      this.setArguments(arguments);
   }
}
