/*
 * Picks a short user-facing Chinese message by the throwable's type, tested in order from the
 * first branch down.
 */
package app.error;

import android.accounts.NetworkErrorException;

import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessages {

    public static String getErrorMessage(Throwable t) {
        String msg = "网络异常";
        // A null argument matches no instanceof test and ends in the final else, giving the
        // generic request-error text.
        if (t instanceof NullPointerException) {
            msg = "空异常";
        } else if (t instanceof NetworkErrorException) {
            msg = "网络异常";
        } else if (t instanceof JSONException) {
            msg = "解析异常";
        } else if (t instanceof UnknownServiceException) {
            msg = "服务器不存在";
        } else if (t instanceof HttpException) {
            // HTTP errors keep the default message
        } else {
            msg = "请求错误";
        }
        return msg;
    }
}
