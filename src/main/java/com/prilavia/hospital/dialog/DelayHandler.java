/*
 * A plain Handler subclass that showCallPhoneDialog uses to post its delayed dismissal.
 */
package com.prilavia.hospital.dialog;

import android.os.Handler;

final class DelayHandler extends Handler {
}
