package app.main.core.helper;

/**
 * The ad settings last read from the adview table, one field a column in the order of
 * {@link DatabaseHelper#COLUMNS}.
 */
public class AdViewData {
    public static String column0, column1, column2, column3, column4, column5, column6, column7, column8;
}
