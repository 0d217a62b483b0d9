/*
 * Shows the user's coin balance and a scrolling list of past withdrawals, or a blocking
 * no-internet dialog when the network check fails. When online, onCreate asks WithdrawQueries for
 * the balance and to fill the static transactions list, then attaches TransactionAdapter. The
 * adapter reads that same list for its row count and for each row's text, while
 * TransactionViewHolder caches each row's views. Because the list is static, every Transaction
 * instance and the adapter share it, and rows show whatever it holds when the RecyclerView next
 * asks.
 */
package com.ralrero.spinandscratch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.TransactionItem;
import com.ralrero.SpinActivity.TransactionRefreshListener;
import com.ralrero.SpinActivity.WithdrawQueries;

import java.util.ArrayList;
import java.util.List;

public class Transaction extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView totalSpin;
    public Button refreshButton;
    /**
     * Static, so its contents outlive any single activity instance; the adapter indexes it
     * directly, so every position it is asked for must lie within the list's current size.
     */
    public static List<TransactionItem> transactions = new ArrayList<TransactionItem>();
    public final ActivityHelper helper = new ActivityHelper(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // Passing the same value as flag and mask turns fullscreen on without touching any other
        // window flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        totalSpin = findViewById(R.id.total_spin);
        // Only the online branch loads data and builds the list; offline the RecyclerView is never
        // given an adapter or layout manager.
        if (WithdrawQueries.isNetworkAvailable(this)) {
            WithdrawQueries.showBalance(helper, totalSpin);
            WithdrawQueries.loadWithdrawals(this, transactions);
            recyclerView = findViewById(R.id.trans_recycle);
            TransactionAdapter adapter = new TransactionAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Asks the RecyclerView to rebind every row from the current contents of transactions.
            adapter.notifyDataSetChanged();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_no_internet, null, false);

            // Create and display the new dialog
            Dialog noInternetDialog = new Dialog(this);
            noInternetDialog.setContentView(dialogLayout);
            // Not cancelable, so back presses and outside taps leave it open; the refresh listener
            // is handed the dialog so it can act on it.
            noInternetDialog.setCancelable(false);
            refreshButton =  dialogLayout.findViewById(R.id.refreshButton);
            refreshButton.setOnClickListener(new TransactionRefreshListener(this, noInternetDialog));
            noInternetDialog.show();
        }
    }
        /**
         * Non-static inner class so it can use the enclosing activity's getLayoutInflater and the
         * shared transactions list.
         */
        public class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

        @NonNull
        @Override
        public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TransactionViewHolder(getLayoutInflater().inflate(R.layout.transaction_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
            // Positions run from 0 to getItemCount() - 1, so the list is indexed directly; the
            // image view is left as inflated.
            TransactionItem item = transactions.get(position);
            holder.idText.setText(item.id);
            holder.cartText.setText(item.type);
            holder.amountText.setText(item.amount);
            holder.dateText.setText(item.date);
            holder.timeText.setText(item.time);
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public final TextView idText, cartText, amountText, dateText, timeText;
        /**
         * Looks up each row view once, so binding only has to set text.
         */
        public TransactionViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            idText = itemView.findViewById(R.id.idTextview);
            cartText =  itemView.findViewById(R.id.cartTextview);
            amountText =  itemView.findViewById(R.id.amountTextview);
            dateText =  itemView.findViewById(R.id.dateTextview);
            timeText =  itemView.findViewById(R.id.timeTextview);
        }
    }



}
