package wr;

/**
 * The optional filters of a push history request; a null value is left out of the request.
 */
public class HistoryParams {
    public final String fromDate;
    public final String toDate;
    public final String amount;
    public final String periodInDays;
    public final String filter;

    public HistoryParams(String fromDate, String toDate, String amount, String periodInDays, String filter) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.amount = amount;
        this.periodInDays = periodInDays;
        this.filter = filter;
    }
}
