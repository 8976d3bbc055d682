/*
 * Constants for the HTTP success status, the success result code and the API base URL.
 */
package app.error;

public class ApiConfig {

    public static final int HTTP_OK = 200;
    public static final int RESULT_OK = 0;
    public static final String BASE_URL = "http://api.example/app/";
}
