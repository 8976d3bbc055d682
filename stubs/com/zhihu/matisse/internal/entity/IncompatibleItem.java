// Stand-in for Matisse's IncompatibleItem (not served): a Filter's reason for rejecting an Item.
package com.zhihu.matisse.internal.entity;

public class IncompatibleItem {
}
