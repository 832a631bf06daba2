package com.baidu.platform.comapi.a;

/**
 * A mutable two-component point for the converter in a.java: a is the first component (x), b the
 * second (y).
 */
class b {
    double a;
    double b;
}
