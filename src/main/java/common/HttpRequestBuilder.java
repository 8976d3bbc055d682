package common;

import app.http.ServiceFactory;

/**
 * 服务端配置: new HttpRequestBuilder().baseUrl(url).timeout(s).build();
 * 系统属性 api.base.url 设置时替换 baseUrl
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
