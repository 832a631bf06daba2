package com.prilavia.hospital.request;

import com.prilavia.hospital.model.Result;

import java.util.ArrayList;

/**
 * A reply whose result is an array.
 */
public class ResponseList<T extends Result> extends ResponseBase {

    public ArrayList<T> result;
}
