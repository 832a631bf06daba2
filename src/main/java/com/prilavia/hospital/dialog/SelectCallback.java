package com.prilavia.hospital.dialog;

/**
 * A ResultCallback for a picked choice: onResult(text shown to the user, id of the choice).
 */
public interface SelectCallback extends ResultCallback {
}
