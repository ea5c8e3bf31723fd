// Stand-in for the JMessage IM SDK's TextContent (no IM service can be had here): the text of a text message.
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
