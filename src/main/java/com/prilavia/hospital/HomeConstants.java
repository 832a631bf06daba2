/*
 * Declares an empty final class that holds no constants or other members.
 */
package com.prilavia.hospital;

public final class HomeConstants {
}
