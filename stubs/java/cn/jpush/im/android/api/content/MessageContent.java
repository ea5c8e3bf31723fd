// Stand-in for the JMessage IM SDK's MessageContent (no IM service can be had here): what a message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
