/*
 * Parses HTML with Jsoup, sets width 100% and height auto on every img element, and returns the
 * whole document printed back out.
 */
package app.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlImageResizer {
    /**
     * 设置图片宽度
     * */
    public static String fitImagesToWidth(String html) {
        final Document doc = Jsoup.parse(html);
        for (Element img : doc.select("img")) {
            img.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
