/*
 * Seeds the app's database through ActivityHelper and then builds the Transaction screen.
 * Withdrawals are expected in insertion order with ids counting from 1, while the header total
 * shows the amount of the tranjection row.
 */
package com.ralrero.spinandscratch;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.SpinActivity.ActivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The withdraw history. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachWithdrawal() {
        // Robolectric gives each test a fresh database, so the empty-list test sees no rows from
        // this one.
        ActivityHelper helper = new ActivityHelper(RuntimeEnvironment.getApplication());
        helper.addWithdrawal("Paytm Withdraw", 20000);
        helper.addWithdrawal("Bank Withdraw", 20000);
        // What the withdrawals leave: the remaining coins as the only tranjection row.
        helper.addTransaction("Bank Withdraw", 1500);

        Transaction screen = Robolectric.setupActivity(Transaction.class);
        assertEquals("1500", ((TextView) screen.findViewById(R.id.total_spin)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.trans_recycle);
        // A child count of two means both rows were laid out.
        assertEquals(2, list.getChildCount());
        String[] types = {"Paytm Withdraw", "Bank Withdraw"};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            // Row ids are expected as 1 and 2, in the order the withdrawals were added.
            assertEquals(String.valueOf(i + 1), text(row, R.id.idTextview));
            assertEquals(types[i], text(row, R.id.cartTextview));
            assertEquals("20000", text(row, R.id.amountTextview));
            assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(row, R.id.dateTextview));
            // Expects two digits, a colon, two digits, a space, and then any suffix, such as an
            // AM/PM marker.
            assertTrue(text(row, R.id.timeTextview).matches("\\d\\d:\\d\\d .+"));
        }
    }

    @Test
    public void noWithdrawalShowsAnEmptyList() {
        Transaction screen = Robolectric.setupActivity(Transaction.class);
        // With no rows at all, the total shows "00".
        assertEquals("00", ((TextView) screen.findViewById(R.id.total_spin)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.trans_recycle)).getChildCount());
    }
}
