/*
 * Empty outer class nesting EventData, a method-less marker interface for event payloads.
 */
package com.zebra.app.data;

public class Event {

    public interface EventData {
    }
}
