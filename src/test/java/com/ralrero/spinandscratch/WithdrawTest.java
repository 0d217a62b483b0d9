/*
 * Exercises both forms of the Withdraw screen against coins seeded in the tranjection table.
 * withCoins adds a "Spin" row and then builds the screen, withdrawals reads the withdraw table
 * back, and goHome drives the payment-done dialog. The expected rupee amounts are coins divided by
 * 20 with the remainder dropped: 25000 gives 1250.0, 21000 gives 1050.0, and 4050 gives 202.0
 * rather than 202.5.
 */
package com.ralrero.spinandscratch;

import static com.ralrero.spinandscratch.StartLoginTest.nextStarted;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.ralrero.SpinActivity.ActivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The withdraw screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * This is the colour the tests expect on the rupee total and the bank amount when the balance
     * is 25000.
     */
    static final int GREEN = Color.parseColor("#388E3C");
    final ActivityHelper helper = new ActivityHelper(RuntimeEnvironment.getApplication());

    Withdraw withCoins(int coins) {
        helper.addTransaction("Spin", coins);
        return Robolectric.setupActivity(Withdraw.class);
    }

    String withdrawals() {
        // Joins the rows as "type:amount" separated by commas. group_concat over no rows is NULL,
        // so this returns null when nothing was recorded.
        return DatabaseUtils.stringForQuery(helper.getReadableDatabase(),
                "select group_concat(type || ':' || wamount) from withdraw", null);
    }

    /** Taps Home on the payment-done dialog and checks that the app returns home. */
    static void goHome(Withdraw withdraw) {
        // The latest dialog is expected to be the payment-done dialog.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.home).performClick();
        assertFalse(done.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(withdraw));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void paytmWithdrawalLeavesTheRest() {
        Withdraw withdraw = withCoins(25000);
        assertEquals("25000", withdraw.totalSpin.getText().toString());
        assertEquals("1250.0", withdraw.totalRupee.getText().toString());
        assertEquals(GREEN, withdraw.totalRupee.getCurrentTextColor());
        assertEquals(GREEN, withdraw.bankAmountText.getCurrentTextColor());
        withdraw.coinInput.setText("20000");
        assertEquals("1000.0", withdraw.amountText.getText().toString());
        withdraw.mobileInput.setText("9876543210");
        withdraw.paytmName.setText("Asha");
        withdraw.paytmButton.performClick();
        // Exactly one withdrawal is recorded.
        assertEquals("Paytm Withdraw:20000", withdrawals());
        goHome(withdraw);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // MainActivity shows the balance left over: 25000 − 20000 = 5000.
        assertEquals("5000", main.totalSpinText.getText().toString());
    }

    @Test
    public void errorsMarkTheirFieldAndRecordNothing() {
        Withdraw withdraw = withCoins(25000);
        // Each row gives the coin amount, mobile number and name, followed by the error message
        // expected.
        String[][] cases = {{"", "9876543210", "Asha", "Enter Coin"}, {"20000", "", "Asha", "Enter Mobile Number"},
                {"20000", "987654321", "Asha", "Invalid Mobile Number"}, {"20000", "9876543210", "", "Enter Your Name"}};
        EditText[] fields = {withdraw.coinInput, withdraw.mobileInput, withdraw.paytmName};
        for (String[] c : cases) {
            for (EditText field : fields) field.setError(null);
            for (int i = 0; i < 3; i++) fields[i].setText(c[i]);
            withdraw.paytmButton.performClick();
            // Picks the field expected to be marked. An empty coin amount marks the coin field; a
            // mobile number that is not ten characters, as "" or the nine-digit value, marks the
            // mobile field; otherwise the name field is marked.
            EditText marked = fields[c[0].isEmpty() ? 0 : c[1].length() != 10 ? 1 : 2];
            assertEquals(c[3], marked.getError().toString());
        }
        // 30000 exceeds the 25000 balance, so the amount still converts to 1500.0 but the coin
        // field gets an error.
        withdraw.coinInput.setText("30000");
        assertEquals("1500.0", withdraw.amountText.getText().toString());
        assertNotNull(withdraw.coinInput.getError());
        withdraw.paytmName.setText("Asha");
        withdraw.paytmButton.performClick();
        // The over-balance click records nothing and leaves the balance unchanged.
        assertNull(withdrawals());
        assertEquals("25000", withdraw.totalSpin.getText().toString());

        // Empties the balance so the next screen starts from 5000 coins alone.
        helper.getWritableDatabase().delete("tranjection", null, null);
        withdraw = withCoins(5000);
        assertEquals("250.0", withdraw.totalRupee.getText().toString());
        withdraw.mobileInput.setText("9876543210");
        withdraw.paytmName.setText("Asha");
        // 5000 coins (250.0) is expected to fall below the withdrawal limit, so the form behind
        // paytmButton shows the toast and the bank button records nothing.
        withdraw.paytmButton.performClick();
        assertEquals("You Doesn't Reached Withdrawal Limit.", ShadowToast.getTextOfLatestToast());
        withdraw.bankButton.performClick();
        assertNull(withdrawals());
        withdraw.backImage.performClick();
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void bankFormWithdrawsAndBalanceKeepsCounting() {
        Withdraw withdraw = withCoins(25000);
        withdraw.bankLayout.performClick();
        assertEquals(View.GONE, withdraw.paytmCardLayout.getVisibility());
        assertEquals(View.VISIBLE, withdraw.bankCardLayout.getVisibility());
        assertEquals(Color.parseColor("#00C853"), ((ColorDrawable) withdraw.bankLayout.getBackground()).getColor());
        // The bank coin field is expected to be prefilled with the whole balance.
        assertEquals("25000", withdraw.bankCoinInput.getText().toString());
        withdraw.bankCoinInput.setText("21000");
        assertEquals("1050.0", withdraw.bankAmountText.getText().toString());
        withdraw.bankMobileInput.setText("9876543210");
        withdraw.bankNameInput.setText("State Bank");
        // The IFSC code and branch name are checked in that order, with one error per click, and
        // nothing is recorded until both are filled.
        withdraw.bankButton.performClick();
        assertEquals("Enter IFSC Code", withdraw.ifscCode.getError().toString());
        withdraw.ifscCode.setText("SBIN0001234");
        withdraw.bankButton.performClick();
        assertEquals("Enter Branch Name", withdraw.branchName.getError().toString());
        assertNull(withdrawals());
        withdraw.branchName.setText("Pune");
        withdraw.bankButton.performClick();
        assertEquals("Bank Withdraw:21000", withdrawals());
        // 25000 − 21000 = 4000.
        assertEquals("4000", withdraw.totalSpin.getText().toString());
        goHome(withdraw);

        // Adding 50 after the withdrawal, the next screen is expected to show 4000 + 50 = 4050.
        helper.addTransaction("Spin", 50);
        withdraw = Robolectric.setupActivity(Withdraw.class);
        assertEquals("4050", withdraw.totalSpin.getText().toString());
        withdraw.paytmLayout.performClick();
        assertEquals(View.VISIBLE, withdraw.paytmCardLayout.getVisibility());
        assertEquals("202.0", withdraw.amountText.getText().toString());
    }
}
