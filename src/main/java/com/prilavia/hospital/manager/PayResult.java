package com.prilavia.hospital.manager;

/**
 * Reads the Alipay SDK result string, e.g. "resultStatus={9000};memo={};result={...}". The status
 * "9000" means the payment succeeded.
 */
class PayResult {
    private final String raw;
    private String resultStatus;

    PayResult(AlipayManager manager, String raw) {
        this.raw = raw;
    }

    /**
     * Takes the text between "resultStatus={" and the next "}". A missing field leaves the status
     * null, which PayHandler treats as failure.
     */
    void parseResult() {
        String key = "resultStatus={";
        int start = raw.indexOf(key);
        if (start < 0) {
            return;
        }
        start += key.length();
        int end = raw.indexOf('}', start);
        if (end < 0) {
            return;
        }
        resultStatus = raw.substring(start, end);
    }

    String getResultStatus() {
        return resultStatus;
    }
}
