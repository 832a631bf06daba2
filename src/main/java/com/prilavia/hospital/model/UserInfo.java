/*
 * A Result subtype with no fields of its own.
 */
package com.prilavia.hospital.model;

public class UserInfo extends Result {

}
