/*
 * Shows wallet transactions in a RecyclerView, one row per Data item. Each row is inflated from
 * the transaction layout into a ViewHolder that looks up its text views once. bindItem parses
 * created_at with a plain date-time pattern, falls back to an ISO UTC pattern, and shows the date
 * and the time in separate views. It then fills in the amount, type, invoice, "gateway -
 * description" and balance, and picks the credit or debit background. setItems replaces the list
 * and redraws every row.
 */
package app.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.response.transaction.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import res.AppDrawables;
import res.LayoutIds;
import res.ViewIds;

public final class TransactionAdapter extends RecyclerView.Adapter {
    private final String TAG = "TransactionAdapter";
    private Context context;
    /**
     * getItemCount reads the size of this list directly, so it must not be null, either from the
     * constructor or from setItems.
     */
    private List<Data> items;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat isoFormat;
    private SimpleDateFormat timeFormat;

    public TransactionAdapter(Context context, List<Data> list) {
        this.context = context;
        this.items = list;
        // This format has no time zone set, so a value in this form is read in the device's
        // default zone.
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The Z is quoted, so it is matched as a literal; it marks UTC, so the time is read in
        // UTC and shown in the device's zone.
        this.isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        this.isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The display formats also use the default zone, so an ISO value parsed as UTC is shown in
        // local time.
        this.timeFormat = new SimpleDateFormat("HH:mm:ss");
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    @Override
    public int getItemCount() {
        
            return this.items.size();
        
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        Date creationDate;
        Data item = this.items.get(position);
        // If this pattern fails with any exception, the ISO pattern is tried next; if that also
        // fails, its ParseException is rethrown unchecked and the bind ends.
        try {
            creationDate = this.dateTimeFormat.parse(item.getCreated_at());
        } catch (Exception e) {
            try {
                creationDate = this.isoFormat.parse(item.getCreated_at());
            } catch (ParseException parseError) {
                throw rethrowUnchecked(parseError);
            }
        }
        if (creationDate != null) {
            holder.getDateView().setText(this.dateFormat.format(creationDate));
            holder.getTimeView().setText(this.timeFormat.format(creationDate));
        }
        holder.getAmountView().setText(item.getAmount());
        holder.getTypeView().setText(item.getTxn_type());
        holder.getInvoiceView().setText(item.getInvoice_id());
        holder.getDescriptionView().setText(item.getGateway() + " - " + item.getDescription());
        holder.getBalanceView().setText(item.getBalance());
        // toLowerCase uses the default locale and contentEquals needs an exact match, so "CREDIT"
        // and "Credit" take the credit branch, while "wallet_credit" takes the debit branch.
        String lowerCase = item.getTxn_type().toLowerCase();
        if (lowerCase.contentEquals("credit")) {
            // Each bind sets a background on both views in one branch or the other, so a recycled
            // row never keeps the colour from its previous item.
            holder.getTypeView().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.creditBackground));
            holder.getAmountView().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.creditBackground));
            return;
        }
        holder.getTypeView().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.debitBackground));
        holder.getAmountView().setBackground(ContextCompat.getDrawable(this.context, AppDrawables.debitBackground));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.transactionItem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The list is kept by reference and every visible row is rebound, not only the ones that
     * changed.
     */
    public final void setItems(List<Data> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    // Lets a checked exception pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter; the whole row is
     * registered as the click target, but onClick does nothing.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView amountView;
        private TextView balanceView;
        private TextView dateView;
        private TextView descriptionView;
        private View itemView;
        private TextView timeView;
        private TextView invoiceView;
        private TextView typeView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateView = itemView.findViewById(ViewIds.transactionDate);
            this.timeView = itemView.findViewById(ViewIds.transactionTime);
            this.amountView = itemView.findViewById(ViewIds.transactionAmount);
            this.typeView = itemView.findViewById(ViewIds.transactionType);
            this.invoiceView = itemView.findViewById(ViewIds.transactionInvoice);
            this.descriptionView = itemView.findViewById(ViewIds.transactionDescription);
            this.balanceView = itemView.findViewById(ViewIds.transactionBalance);
            this.itemView.setOnClickListener(this);
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getBalanceView() {
            return this.balanceView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getInvoiceView() {
            return this.invoiceView;
        }

        public final TextView getTypeView() {
            return this.typeView;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
