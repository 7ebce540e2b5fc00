// Stand-in for com.samsung.android.sdk.healthdata.HealthData of the Samsung Health Data SDK: one
// record, its properties held as ContentValues.
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;

public class HealthData {
    private final ContentValues values;

    public HealthData() {
        this(new ContentValues());
    }

    public HealthData(ContentValues values) {
        this.values = values;
    }

    /** The record's properties by name. */
    public ContentValues getContentValues() {
        return values;
    }
}
