package com.prilavia.hospital.request;

import com.prilavia.hospital.model.Result;

/**
 * A reply whose result is one object.
 */
public class ResponseObject<T extends Result> extends ResponseBase {

    public T result;
}
