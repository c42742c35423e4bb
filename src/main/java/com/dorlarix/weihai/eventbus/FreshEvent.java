package com.dorlarix.weihai.eventbus;

/**
 * Tells the screen named by name to reload its data.
 */
public class FreshEvent {
    private final String name;

    public FreshEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
