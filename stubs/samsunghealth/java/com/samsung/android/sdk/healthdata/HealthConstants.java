// Stand-in for com.samsung.android.sdk.healthdata.HealthConstants of the Samsung Health Data SDK
// (not on any served registry; it also needs the Samsung Health app): the data type names used.
package com.samsung.android.sdk.healthdata;

public class HealthConstants {

    /** Step count records: count, distance, device, start/end time and time offset. */
    public static class StepCount {
        public static final String HEALTH_DATA_TYPE = "com.samsung.health.step_count";
        public static final String COUNT = "count";
        public static final String DISTANCE = "distance";
        public static final String DEVICE_UUID = "deviceuuid";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String TIME_OFFSET = "time_offset";
    }
}
