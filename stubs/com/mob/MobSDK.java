// Stand-in for MobTech MobSDK: the user's privacy-policy answer cannot be submitted to MobTech here.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onFailure(new IllegalStateException("MobTech service not reachable"));
    }
}
