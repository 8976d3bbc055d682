// Stand-in for Weibo SDK BaseMediaObject: common fields of a shared item.
package com.sina.weibo.sdk.api;

public class BaseMediaObject {
    public String actionUrl;
    public String title;
    public String description;
    public byte[] thumbData;
}
