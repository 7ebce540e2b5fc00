/*
 * Turns a Samsung Health read result into StepCountData entries and emits them through a Single.
 * onResult adds one entry per record to the list given at construction, then passes that same list
 * to the emitter. The read result is closed in the finally block whether or not the loop throws.
 */
package app.health;

import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import edu.renvedex.eureka.pojos.samsung.health.StepCountData;
import edu.renvedex.eureka.utils.DateUtils;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class StepCountCursorReader implements HealthResultHolder.ResultListener<HealthResultHolder.BaseResult> {
    public final SingleEmitter callback;
    public final List stepCounts;

    public StepCountCursorReader(List list, SingleEmitter callback) {
        this.stepCounts = list;
        this.callback = callback;
    }

    @Override // HealthResultHolder.ResultListener
    public final void onResult(HealthResultHolder.BaseResult resultHolder) {
        List list = this.stepCounts;
        SingleEmitter emitter = this.callback;
        HealthDataResolver.ReadResult result = (HealthDataResolver.ReadResult) resultHolder;
        try {
            // Each record is reported with the running total of steps read so far.
            int totalCount = 0;
            // For example, records with counts 100 and 250 give entries with values 100 and 350.
            for (HealthData record : result) {
                Integer asInteger = record.getContentValues().getAsInteger("count");
                // A missing count, distance, start time or end time falls back to 0 instead of
                // failing the whole read.
                int intValue = asInteger == null ? 0 : asInteger.intValue();
                totalCount += intValue;
                Float asFloat = record.getContentValues().getAsFloat("distance");
                float floatValue = asFloat == null ? 0.0f : asFloat.floatValue();
                record.getContentValues().getAsString("deviceuuid");
                Long asLong = record.getContentValues().getAsLong("start_time");
                long longValue = asLong == null ? 0L : asLong.longValue();
                Long asLong2 = record.getContentValues().getAsLong("end_time");
                if (asLong2 == null) {
                    asLong2 = 0L;
                }
                record.getContentValues().getAsString("time_offset");
                // Both timestamps are formatted with the offset pattern. The value is the running
                // total, and the type is the literal "count".
                list.add(new StepCountData(DateUtils.getDate(longValue, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), DateUtils.getDate(asLong2.longValue(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), floatValue, totalCount, "count"));
            }
            // The emitted list is the constructor's list, so any entries already in it are emitted
            // too.
            emitter.onSuccess(list);
        } finally {
            result.close();
        }
    }
}
