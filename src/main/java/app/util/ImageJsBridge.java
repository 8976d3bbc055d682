/*
 * Gives WebView JavaScript an openImage entry point that opens an XPopup image viewer over the
 * image list passed to the constructor. The URL from the page is decoded as UTF-8 and compared
 * with each entry's toString(). The first match sets the index the viewer starts at.
 */
package app.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.widget.PopupImageLoader;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ImageJsBridge {
    private Context context;
    private List<Object> imageList = new ArrayList<>(0);
    /**
     * Kept between calls, so when no entry matches, the viewer opens at the last matched index, or
     * at 0 before any match.
     */
    private int currentIndex = 0;
    public ImageJsBridge(Context context, List<Object> imageList){
        this.context = context;
        this.imageList = imageList;
    }

    /**
     * The JavascriptInterface annotation makes this method callable from page scripts once the
     * object is added to a WebView.
     */
    @JavascriptInterface
    public void openImage(String url) {
        String decodedUrl = null;
        try {
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for(int i = 0; i<imageList.size(); i++){
            if(decodedUrl.equals(imageList.get(i).toString())){
                currentIndex = i;
                break;
            }
        }
        // No source view and an empty update listener are passed, so the viewer opens without a
        // transition from any on-screen view.
        new XPopup.Builder(context)
                .asImageViewer(null, currentIndex, imageList, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                    }
                }, new PopupImageLoader())
                .show();
    }
}
