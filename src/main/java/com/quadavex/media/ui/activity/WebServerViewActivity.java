package com.quadavex.media.ui.activity;

/**
 * A service's web page (extra "url") under the page's own title; the web screen without a title
 * extra.
 */
public class WebServerViewActivity extends WebActivity {
}
