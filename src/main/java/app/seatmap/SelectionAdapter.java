/*
 * Tracks three sets of adapter positions (male, female and selected) as SparseBooleanArrays where
 * a present key means membership. Each toggle stores true for a missing key or deletes a present
 * one, so no false entries are kept. Gender toggles request a rebind of the row; toggleSelected
 * does not. Membership checks copy the keys into a fresh list on each call, so they cost time
 * linear in the set size.
 */
package app.seatmap;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionAdapter extends RecyclerView.Adapter {
    private final SparseBooleanArray maleSeats = new SparseBooleanArray();
    private final SparseBooleanArray femaleSeats = new SparseBooleanArray();
    private final SparseBooleanArray selectedSeats = new SparseBooleanArray();

    public final boolean isMale(int position) {
        return getMalePositions().contains(position);
    }

    public final boolean isSelected(int position) {
        return getSelectedPositions().contains(position);
    }

    public final void toggleFemale(int position) {
        if (this.femaleSeats.get(position, false)) {
            this.femaleSeats.delete(position);
        } else {
            this.femaleSeats.put(position, true);
        }
        notifyItemChanged(position);
    }

    public final void toggleMale(int position) {
        if (this.maleSeats.get(position, false)) {
            this.maleSeats.delete(position);
        } else {
            this.maleSeats.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * No notifyItemChanged here; in SeatAdapter every call follows a gender toggle, whose
     * requested rebind then sees the new selection.
     */
    public final void toggleSelected(int position) {
        if (this.selectedSeats.get(position, false)) {
            this.selectedSeats.delete(position);
        } else {
            this.selectedSeats.put(position, true);
        }
    }

    public final List<Integer> getFemalePositions() {
        List<Integer> female = new ArrayList<>(this.femaleSeats.size());
        int size = this.femaleSeats.size();
        for (int i = 0; i < size; i++) {
            female.add(this.femaleSeats.keyAt(i));
        }
        return female;
    }

    /**
     * Returns the live array, not a list; its keys come in ascending order, which sets the order
     * of seats in handleNextClick.
     */
    public final SparseBooleanArray getSelectedArray() {
        return this.selectedSeats;
    }

    public final List<Integer> getSelectedPositions() {
        List<Integer> selected = new ArrayList<>(this.selectedSeats.size());
        int size = this.selectedSeats.size();
        for (int i = 0; i < size; i++) {
            selected.add(this.selectedSeats.keyAt(i));
        }
        return selected;
    }

    /**
     * Returns a raw List, but its elements are the Integer keys in ascending order.
     */
    public final List getMalePositions() {
        List<Integer> male = new ArrayList<>(this.maleSeats.size());
        int size = this.maleSeats.size();
        for (int i = 0; i < size; i++) {
            male.add(this.maleSeats.keyAt(i));
        }
        return male;
    }

    public final boolean isFemale(int position) {
        return getFemalePositions().contains(position);
    }
}
