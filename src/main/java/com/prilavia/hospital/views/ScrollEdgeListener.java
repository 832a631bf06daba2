package com.prilavia.hospital.views;

/**
 * Tells a container whether a scrolling child rests at its top or bottom edge.
 */
public interface ScrollEdgeListener {
    boolean isAtTop();

    boolean isAtBottom();
}
