/*
 * The common base of every model here; because it is Serializable, every subclass is Serializable
 * too.
 */
package com.prilavia.hospital.model;

import java.io.Serializable;

public class Result implements Serializable {

}
