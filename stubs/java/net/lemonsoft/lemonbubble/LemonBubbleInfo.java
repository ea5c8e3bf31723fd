// Replaces net.lemonsoft.lemonbubble.LemonBubbleInfo (LemonBubble library): the members the app calls.
package net.lemonsoft.lemonbubble;

/**
 * What a bubble shows: its title, optionally a round progress spinner above it, at least the given size in dp.
 */
public class LemonBubbleInfo {

    String title;
    int width;
    int height;
    boolean roundProgress;

    public LemonBubbleInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public LemonBubbleInfo setBubbleSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
