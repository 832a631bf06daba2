/*
 * A Result subtype with only the isread and status strings.
 */
package com.prilavia.hospital.model;

public class Status extends Result {
    public String isread;
    public String status;

}
