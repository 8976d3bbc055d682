// Stand-in for Matisse's Item (not served): one media entry a Filter is asked about; this chooser lists none.
package com.zhihu.matisse.internal.entity;

public class Item {
}
