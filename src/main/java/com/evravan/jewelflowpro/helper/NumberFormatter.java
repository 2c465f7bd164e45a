package com.evravan.jewelflowpro.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {
    /** The value rounded to that many decimals; throws NumberFormatException on text that is no number. */
    public static String decimalFormat(String value, String decimals) {
        // HALF_UP: 12.3455 at 3 decimals gives 12.346; toPlainString never uses exponent form.
        return new BigDecimal(value).setScale(Integer.parseInt(decimals), RoundingMode.HALF_UP).toPlainString();
    }
}
