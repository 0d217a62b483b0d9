package com.ralrero.SpinActivity;

/**
 * One row of the withdraw history, as WithdrawQueries.loadWithdrawals reads it.
 */
public class TransactionItem {
    public String id;
    public String amount;
    public String type;
    public String time;
    public String date;
}
