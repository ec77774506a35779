package app.seatmap;

import com.mirotor.balochtransport.Data.model.ResponseError;

import java.util.List;

/**
 * Callbacks from seat-map loading to the screen that shows it.
 */
public interface SeatMappingView {

    void onSeatsLoaded(List seatLayout);

    void onError(ResponseError error);

    void onCompleted();

    void showMessage(String message);
}
