// Stand-in for the capture type of the Matisse fork with camera capture (not served): take a photo, record a video, or either.
package com.zhihu.matisse;

public enum CaptureType {
    Image,
    Video,
    All
}
