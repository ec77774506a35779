/*
 * Completion callback for SeatAdapter's release request: whatever Boolean arrives, it hides the
 * adapter's progress view when present and re-enables the tapped cell, ending the busy state set
 * before the request.
 */
package app.seatmap;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeatReleaseCallback extends Lambda implements Function1 {
    final SeatAdapter seatAdapter;
    final SeatAdapter.SeatViewHolder holder;

    SeatReleaseCallback(SeatAdapter seatAdapter, SeatAdapter.SeatViewHolder holder) {
        // Arity 1 marks this as a one-argument Kotlin function.
        super(1);
        this.seatAdapter = seatAdapter;
        this.holder = holder;
    }

    public final void onResult(boolean isSuccess) {
        View view = this.seatAdapter.getProgressView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.holder.getSeatContainer().setEnabled(true);
    }

    @Override
    public Object invoke(Object value) {
        onResult((Boolean) value);
        return Unit.INSTANCE;
    }
}
