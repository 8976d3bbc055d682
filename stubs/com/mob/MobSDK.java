// Stand-in for MobTech MobSDK: keeps the user's privacy-policy answer; it cannot be submitted to MobTech here.
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onFailure(new IllegalStateException("MobTech service not reachable"));
    }
}
