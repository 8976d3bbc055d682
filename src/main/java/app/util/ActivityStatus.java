/*
 * Maps an integer status code to a Chinese activity-status label: codes 3 to 6 each pick their own
 * label, and any other value, including 0 or a negative code, falls back to the ended label.
 */
package app.util;

/**
 * 获取活动状态
 */

public class ActivityStatus {
    public static String getActivityStatusText(int delFlag){
        String activityStatus = "已结束";
        if(delFlag == 3){
            activityStatus = "报名未开始";
        }else if(delFlag == 4){
            activityStatus = "报名中";
        }else if(delFlag == 5){
            activityStatus = "活动未开始";
        }else if(delFlag == 6){
            activityStatus = "活动进行中";
        }
        return activityStatus;
    }

}
