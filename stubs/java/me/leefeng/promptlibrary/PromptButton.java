// Replaces the promptlibrary's PromptButton (me.leefeng.promptlibrary): a dialog button's text and listener.
package me.leefeng.promptlibrary;

public class PromptButton {

    final String text;
    final PromptButtonListener listener;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
