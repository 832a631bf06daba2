/*
 * A Result subtype that carries only a status message string.
 */
package com.prilavia.hospital.model;

public class AddSubmit extends Result {
    public String statusMsg;
}
