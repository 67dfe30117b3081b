/*
 * _all, 0, means every property at once; adapter is the only variable.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver;

/** The ids of the variables that the app's binding layouts declare. */
public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;
}
