// Stand-in for com.samsung.android.sdk.healthdata.HealthDataResolver of the Samsung Health Data
// SDK: here only its ReadResult, the records a read request returned.
package com.samsung.android.sdk.healthdata;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthDataResolver {

    /** The records of one read, iterable until closed. */
    public static class ReadResult extends HealthResultHolder.BaseResult implements Iterable<HealthData>, Closeable {
        private final String dataType;
        private final List<HealthData> records;
        private boolean closed;

        public ReadResult(String dataType, int status, List<HealthData> records) {
            super(status, records.size());
            this.dataType = dataType;
            this.records = new ArrayList<>(records);
        }

        public String getDataType() {
            return dataType;
        }

        @Override
        public Iterator<HealthData> iterator() {
            if (closed) {
                throw new IllegalStateException("calling iterator() when ReadResult is already closed");
            }
            return records.iterator();
        }

        @Override
        public void close() {
            if (closed) {
                throw new IllegalStateException("calling close() when ReadResult is already closed");
            }
            closed = true;
        }
    }
}
