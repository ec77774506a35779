/*
 * Declares the back end's HTTP endpoints for Retrofit, which builds an implementation whose
 * methods each return a Call parsed into the named response type by the configured converter. Most
 * methods take the Authorization value as their first or last argument; only register, login and
 * sendPasswordResetLink send none. Form-annotated methods send their @Field values as a
 * url-encoded body, while getPromotions, getBookings and getWalletHistory put page in the URL
 * query even though they use POST. Paths without a leading slash resolve below the base URL's
 * path, and paths starting with "/" resolve from the host root, so getUser and getProfile reach
 * the same URL only when the base URL's path is "/".
 */
package app.network;

import com.mirotor.balochtransport.Data.model.response.FcmResponse;
import com.mirotor.balochtransport.Data.model.response.FeedbackResponse;
import com.mirotor.balochtransport.Data.model.response.auth.ForgotPasswordResponse;
import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse;
import com.mirotor.balochtransport.Data.model.response.auth.RegistrationResponse;
import com.mirotor.balochtransport.Data.model.response.auth.UserResponse;
import com.mirotor.balochtransport.Data.model.response.auth.VerificationResponse;
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration;
import com.mirotor.balochtransport.Data.model.response.listing.ListingResponse;
import com.mirotor.balochtransport.Data.model.response.mapping.BusSeatResponse;
import com.mirotor.balochtransport.Data.model.response.mapping.SeatHoldResponse;
import com.mirotor.balochtransport.Data.model.response.payment.PaymentConfirmationResponse;
import com.mirotor.balochtransport.Data.model.response.payment.PaymentInitTXNResponse;
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethodResponse;
import com.mirotor.balochtransport.Data.model.response.popup.PopupResponse;
import com.mirotor.balochtransport.Data.model.response.profile.ProfileResponse;
import com.mirotor.balochtransport.Data.model.response.profile.UpdateProfileResponse;
import com.mirotor.balochtransport.Data.model.response.promotion.PromotionResponse;
import com.mirotor.balochtransport.Data.model.response.reservation.SeatReservationResponse;
import com.mirotor.balochtransport.Data.model.response.search.SearchResponse;
import com.mirotor.balochtransport.Data.model.response.terminal.TerminalResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse;
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @FormUrlEncoded
    @POST("api/v3/user/registration")
    Call<RegistrationResponse> register(@Field("first_name") String firstName,
                                        @Field("last_name") String lastName,
                                        @Field("email") String email,
                                        @Field("phone") String phone,
                                        @Field("nic") String cnic,
                                        @Field("gender") String gender,
                                        @Field("password") String password,
                                        @Field("password_confirmation") String confirmPassword);

    /**
     * Feedback Api
     */
    @FormUrlEncoded
    @POST("api/v3/user/feedback")
    Call<FeedbackResponse> sendFeedback(@Header("Authorization") String token,
                                        @Field("type") String type,
                                        @Field("comment") String comment);

    /**
     * Popup Api
     */
    @GET("/api/v3/popups")
    Call<PopupResponse> getPopups(@Header("Authorization") String token);

    /**
     * Promotions Api
     */
    @POST("/api/v3/promotions")
    Call<PromotionResponse> getPromotions(@Header("Authorization") String token,
                                          @Query("page") String page);

    /**
     * get Booking
     */
    @POST("api/v3/user/booking")
    Call<BookingResponse> getBookings(@Header("Authorization") String token,
                                      @Query("page") String page);

 /**
  * get WalletHistory
  */
 @POST("api/v3/user/wallet/history")
 Call<TransactionResponse> getWalletHistory(@Header("Authorization") String token,
                                            @Query("page") String page);


    /*Get Profile Data*/
    @GET("/api/v3/user/profile")
    Call<UserResponse> getUser(@Header("Authorization") String token);

    /*Store Fcm Token*/
    @FormUrlEncoded
    @POST("/api/v3/saveUserFcmToken")
    Call<FcmResponse> saveFcmToken(@Header("Authorization") String token,
                                   @Field("fcm_token") String fcmToken);

    /**
     * Login Api
     */
    @FormUrlEncoded
    @POST("api/v3/user/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password);

/*Get Default Location List*/
@POST("api/v3/locations")
Call<SearchResponse> getLocations(@Header("Authorization") String token);

    /*Get Source Terminal List*/
    @FormUrlEncoded
    @POST("api/v3/loadSourceTerminal")
    Call<TerminalResponse> getSourceTerminals(@Header("Authorization") String token,@Field("Origin") String origin,
                                              @Field("DepartureDate") String date,@Field("SegmentKey") String segmentKey
                                            ,@Field("CategoryCode") String supplierCode);

    /*Get New Search result*/
    @FormUrlEncoded
    @POST("api/v3/busLowFearSearch")
    Call<ListingResponse> searchBuses(@Header("Authorization") String token,
                                      @Field("Origin") String origin,
                                      @Field("Destination") String destination,
                                      @Field("DepartureDate") String departureDate);
    /*Get Bus Seat Mapping*/
    @FormUrlEncoded
    @POST("api/v3/busSeatMap")
    Call<BusSeatResponse> getBusSeatMap(@Header("Authorization") String token,
                               @Field("SegmentKey") String segmentKey,
                                @Field("CategoryCode") String CategoryCode,
                                @Field("DepartureDate") String DepartureDate,
                                @Field("Origin") String Origin,
                                @Field("Destination") String Destination
                                 );
    /*Get Bus Seat Hold*/
    @FormUrlEncoded
    @POST("api/v3/busService/seatHold")
    Call<SeatHoldResponse> holdSeat(@Header("Authorization") String token,
                                        @Field("SeatCode") String segmentKey
    );
    /*Get Bus Seat UnHold*/
    @FormUrlEncoded
    @POST("api/v3/busService/seatUnHold")
    Call<SeatHoldResponse> releaseSeatHold(@Header("Authorization") String token,
                                       @Field("SeatCode") String segmentKey
    );

    /*Change Order*/
    @FormUrlEncoded
    @POST("api/v3/user/orderChange")
    Call<ChangeResponse> changeOrder(@Header("Authorization") String token,
                                     @Field("invoice_number") String invoiceNumber);

    /*Get Order Refund*/
    @FormUrlEncoded
    @POST("api/v3/user/orderRefund")
    Call<RefundResponse> refundOrder(@Header("Authorization") String token,
                                     @Field("seats") String seats,
                                     @Field("invoice_number") String invoiceNumber,
                                     @Field("app") String app,
                                     @Field("device") String device);

    /*Store Seat Reservation*/
    @FormUrlEncoded
    @POST("api/v3/seat/reservation")
    Call<SeatReservationResponse> reserveSeats(@Header("Authorization") String token,
                                               @Field("per_seat_price") String perSeatPrice,
                                               @Field("origin") String origin,
                                               @Field("destination") String destination,
                                               @Field("departure_time") String departureTime,
                                               @Field("arrival_time") String arrivalTime,
                                               @Field("terminal") String terminal,
                                               @Field("seats") String seats,
                                               @Field("device") String device,
                                               @Field("app") String app,
                                               @Field("ticketChangeToken") String changeToken,
                                               @Field("categoryCode") String supplierCode
    );
    /*send forgotPasswordRequest */
    @FormUrlEncoded
    @POST("api/v3/user/sendPasswordResetLink")
    Call<ForgotPasswordResponse>  sendPasswordResetLink(@Field("email") String email);
    /*Get Configurations*/

    @POST("api/v3/appConfigurations")
    Call<AppConfiguration> getAppConfiguration(@Header("Authorization") String token);

    /*Update Profile*/
    @FormUrlEncoded
    @POST("api/v3/user/profile")
    Call<UpdateProfileResponse> updateProfile(
            @Header("Authorization") String token,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("password") String password,
            @Field("password_confirmation") String confirmPassword,
            @Field("nic") String nic,
            @Field("gender") String gender,
            @Field("street") String street,
            @Field("city") String city,
            @Field("region") String region,
            @Field("zip") String zip,
            @Field("subscription") String subscription
    );

    /*Get Verify Account*/
    @FormUrlEncoded
    @POST("api/v3/user/account/verify")
    Call<VerificationResponse> verifyAccount(@Header("Authorization") String token,
                                             @Field("otp") String otp);
    /*Get Resend Verification Code*/
    @POST("api/v3/user/account/resendVerificationCode")
    Call<VerificationResponse> resendVerificationCode(@Header("Authorization") String token);


    /*Get Profile Data*/
    @GET("api/v3/user/profile")
    Call<ProfileResponse> getProfile(@Header("Authorization") String token);
    // Payment API methods

    /*Get Payment method Data*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/v3/payment/methods")
    Call<PaymentMethodResponse> getPaymentMethods(@Body Map<String, String> credentials,
                                                  @Header("Authorization") String token);

    /*Init payment transaction*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/v3/payment/initTxn")
    Call<PaymentInitTXNResponse> initPaymentTransaction(@Body Map<String, String> credentials,
                                                        @Header("Authorization") String token);

    /*payment confirmation*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/v3/payment/confirmation")
    Call<PaymentConfirmationResponse> confirmPayment(@Body Map<String, String> credentials,
                                                     @Header("Authorization") String token);

}
