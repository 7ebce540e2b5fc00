package app.health;

import edu.renvedex.eureka.pojos.samsung.health.StepCountData;
import edu.renvedex.eureka.utils.DateUtils;

import java.util.List;

import uc.p_2;

/**
 * Turns every record into a StepCountData appended to the given list, then hands the whole list to
 * the emitter once, after the loop.
 */
public final class StepCountCursorReader implements r9.j_2.b_2 {
    public final uc.p_2 callback;
    public final List stepCounts;

    public StepCountCursorReader(List list, p_2 callback) {
        this.stepCounts = list;
        this.callback = callback;
    }

    @Override // r9.j_2.b_2
    public final void a(r9.j_2.a_2 resultHolder) {
        List list = this.stepCounts;
        uc.p_2 emitter = this.callback;
        r9.e_2 result = (r9.e_2) resultHolder;
        try {
            // Each record is reported with the running total of steps read so far.
            int totalCount = 0;
            for (r9.b_2 record : result) {
                // A missing count, distance, start time or end time is read as zero, so such a
                // record still yields an entry rather than being skipped.
                Integer asInteger = record.g.getAsInteger("count");
                int intValue = asInteger == null ? 0 : asInteger.intValue();
                totalCount += intValue;
                Float asFloat = record.g.getAsFloat("distance");
                float floatValue = asFloat == null ? 0.0f : asFloat.floatValue();
                // The deviceuuid and time_offset values are read but discarded. Neither reaches
                // the StepCountData.
                record.g.getAsString("deviceuuid");
                Long asLong = record.g.getAsLong("start_time");
                long longValue = asLong == null ? 0L : asLong.longValue();
                Long asLong2 = record.g.getAsLong("end_time");
                if (asLong2 == null) {
                    asLong2 = 0L;
                }
                record.g.getAsString("time_offset");
                list.add(new StepCountData(DateUtils.getDate(longValue, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), DateUtils.getDate(asLong2.longValue(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), floatValue, totalCount, "count"));
            }
            ((fd.a_2.a_3) emitter).b(list);
        } finally {
            // The result is closed even when conversion or emitting throws.
            result.close();
        }
    }
}
