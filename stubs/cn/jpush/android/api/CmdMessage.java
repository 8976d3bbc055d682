// Stand-in for JPush CmdMessage: a command result (only passed through and printed by the app).
package cn.jpush.android.api;

public class CmdMessage {
}
