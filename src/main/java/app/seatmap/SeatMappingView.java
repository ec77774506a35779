/*
 * Contract for a seat-map screen: render a seat layout, set up views, report errors.
 */
package app.seatmap;

import com.mirotor.balochtransport.Data.model.ResponseError;

import java.util.List;

public interface SeatMappingView {

    void showSeats(List seatLayout);

    void onError(ResponseError error);

    void initViews();

    void showError(String message);
}
