package common;

import app.http.ServiceFactory;

/**
 * Server settings: new HttpRequestBuilder().baseUrl(url).timeout(s).build();
 * the system property api.base.url, when set, replaces baseUrl.
 */
public class HttpRequestBuilder {

    private String baseUrl;
    private int timeout = 10;

    public HttpRequestBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequestBuilder timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void build() {
        ServiceFactory.getInstance().init(System.getProperty("api.base.url", baseUrl), timeout);
    }
}
