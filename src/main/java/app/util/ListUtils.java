package app.util;

import android.text.TextUtils;

import org.jsoup.Jsoup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splitting and formatting of text read from the server.
 */
public class ListUtils {

    /**
     * A list that may be changed; empty for null or empty text.
     */
    public static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            list.addAll(Arrays.asList(text.split(separator)));
        }
        return list;
    }

    /**
     * Pieces of at most maxLength characters, in order.
     */
    public static List<String> splitText(String text, int maxLength) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < text.length(); i += maxLength) {
            parts.add(text.substring(i, Math.min(text.length(), i + maxLength)));
        }
        return parts;
    }

    /**
     * A decimal number without trailing zeros ("100.00" gives "100", "12.50" gives "12.5"); empty
     * text is returned as it is.
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }
        return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
    }

    /**
     * The plain text of an HTML fragment.
     */
    public static String stripHtmlTags(String html) {
        if (html == null) {
            return "";
        }
        return Jsoup.parse(html).text();
    }
}
