/*
 * Callback that receives a selected position as a single int index.
 */
package com.prilavia.hospital.dialog;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
