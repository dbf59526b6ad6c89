/*
 * Immutable event that carries one message string, set at construction and returned unchanged.
 */
package com.albenix.intento_internal.event;

public class OfflineEvent {
    private final String message ;

    public OfflineEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
