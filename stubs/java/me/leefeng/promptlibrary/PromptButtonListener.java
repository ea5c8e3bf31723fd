// Replaces the promptlibrary's PromptButtonListener (me.leefeng.promptlibrary): called when its PromptButton is tapped.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton promptButton);
}
