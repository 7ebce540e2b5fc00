// Stand-in for the Samsung Health Data SDK's internal read request (what ReadRequest.Builder.build()
// produces): the data type, the properties to return with their aliases, and the time range. Only
// the local-time range is served by the platform stand-in; the other slots are kept as given.
package com.samsung.android.sdk.internal.healthdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes only the data type, the projections and the local-time property names and range to a
 * parcel. A copy read back through CREATOR therefore has no package name, filter, sort, device
 * list or offset, and its count is 0 and its epoch times -1. The SDK's own request parcels its
 * filter, sort and paging settings too, since the platform applies them.
 */
public class ReadRequestImpl implements Parcelable {
    private final String dataType;
    private final String packageName;
    private final Object filter;
    private final List<Projection> projections;
    private final String sortProperty;
    private final byte sortOrder;
    private final String[] deviceUuids;
    private final long startTime;
    private final long endTime;
    private final int offset;
    private final int count;
    private final long timeAfter;
    private final String localTimeProperty;
    private final String localTimeOffsetProperty;
    private final Long localStartTime;
    private final Long localEndTime;

    public ReadRequestImpl(String dataType, String packageName, Object filter, List<Projection> projections,
            String sortProperty, byte sortOrder, String[] deviceUuids, long startTime, long endTime, int offset,
            int count, long timeAfter, String localTimeProperty, String localTimeOffsetProperty,
            Long localStartTime, Long localEndTime) {
        this.dataType = dataType;
        this.packageName = packageName;
        this.filter = filter;
        this.projections = projections == null ? new ArrayList<>() : new ArrayList<>(projections);
        this.sortProperty = sortProperty;
        this.sortOrder = sortOrder;
        this.deviceUuids = deviceUuids;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.count = count;
        this.timeAfter = timeAfter;
        this.localTimeProperty = localTimeProperty;
        this.localTimeOffsetProperty = localTimeOffsetProperty;
        this.localStartTime = localStartTime;
        this.localEndTime = localEndTime;
    }

    public String getDataType() {
        return dataType;
    }

    public List<Projection> getProjections() {
        return projections;
    }

    public String getLocalTimeProperty() {
        return localTimeProperty;
    }

    public String getLocalTimeOffsetProperty() {
        return localTimeOffsetProperty;
    }

    public Long getLocalStartTime() {
        return localStartTime;
    }

    public Long getLocalEndTime() {
        return localEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the type, the projections and the local-time range (the parts the platform serves). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataType);
        dest.writeInt(projections.size());
        for (Projection projection : projections) {
            dest.writeString(projection.getProperty());
            dest.writeString(projection.getAlias());
        }
        dest.writeString(localTimeProperty);
        dest.writeString(localTimeOffsetProperty);
        dest.writeValue(localStartTime);
        dest.writeValue(localEndTime);
    }

    public static final Creator<ReadRequestImpl> CREATOR = new Creator<ReadRequestImpl>() {
        @Override
        public ReadRequestImpl createFromParcel(Parcel in) {
            String type = in.readString();
            int size = in.readInt();
            List<Projection> projections = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                projections.add(new Projection(in.readString(), in.readString()));
            }
            String timeProperty = in.readString();
            String offsetProperty = in.readString();
            Long start = (Long) in.readValue(Long.class.getClassLoader());
            Long end = (Long) in.readValue(Long.class.getClassLoader());
            return new ReadRequestImpl(type, null, null, projections, null, (byte) 0, null, -1L, -1L, 0, 0, -1L,
                    timeProperty, offsetProperty, start, end);
        }

        @Override
        public ReadRequestImpl[] newArray(int size) {
            return new ReadRequestImpl[size];
        }
    };

    /** One property to return, under its alias (null: the property's own name). */
    public static class Projection {
        private final String property;
        private final String alias;

        public Projection(String property, String alias) {
            this.property = property;
            this.alias = alias;
        }

        public String getProperty() {
            return property;
        }

        public String getAlias() {
            return alias;
        }
    }
}
